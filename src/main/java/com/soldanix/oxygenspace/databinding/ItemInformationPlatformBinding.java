/*
 * Declares the image, content, day, month and title views of item_information_platform and one
 * bindable PlatformInformationBean, mItem. setItem is abstract, so how an item reaches the views
 * is decided by the concrete subclass for this layout; getItem only returns the stored field. All
 * inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.item_information_platform, and both bind overloads end in ViewDataBinding.bind with
 * that id, defaulting to DataBindingUtil.getDefaultComponent().
 */
package com.soldanix.oxygenspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldanix.oxygenspace.R;
import com.soldanix.oxygenspace.entity.PlatformInformationBean;

public abstract class ItemInformationPlatformBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected PlatformInformationBean mItem;

  /**
   * The five views arrive from the subclass in this parameter order; _localFieldCount is forwarded
   * to ViewDataBinding.
   */
  protected ItemInformationPlatformBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImg, TextView tvContent, TextView tvDay, TextView tvMonth,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.tvContent = tvContent;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvTitle = tvTitle;
  }

  /**
   * The concrete binding for item_information_platform supplies the body that stores the item and
   * updates the views.
   */
  public abstract void setItem(@Nullable PlatformInformationBean Item);

  @Nullable
  public PlatformInformationBean getItem() {
    // Returns whatever setItem last stored, or null if it was never called.
    return mItem;
  }

  @NonNull
  public static ItemInformationPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInformationPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the concrete binding returned; attachToRoot follows LayoutInflater
    // rules.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_information_platform, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInformationPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInformationPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root is not attached and gets no container layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_information_platform, null, false, component);
  }

  public static ItemInformationPlatformBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInformationPlatformBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from item_information_platform, or this cast fails.
    return (ItemInformationPlatformBinding)bind(component, view, R.layout.item_information_platform);
  }
}
