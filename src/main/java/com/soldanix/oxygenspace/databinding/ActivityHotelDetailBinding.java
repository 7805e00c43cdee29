/*
 * Exposes the views of the activity_hotel_detail layout as final fields, among them an error page,
 * a scrolling web view and the back and share controls, plus two bindable variables, vm and
 * presenter. The static inflate and bind factories all resolve to R.layout.activity_hotel_detail,
 * and the shorter overloads supply DataBindingUtil.getDefaultComponent(). Callers set the model
 * and presenter through the abstract setters after creating the binding, and getVm and
 * getPresenter return the stored values or null.
 */
package com.soldanix.oxygenspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltavik.internal.base.state.Presenter;
import com.zaltavik.widget.ErrorPage;
import com.zaltavik.widget.ScrollWebView;
import com.google.android.material.imageview.ShapeableImageView;
import com.soldanix.oxygenspace.R;
import com.soldanix.oxygenspace.ui.hotel.HotelDetailModel;

public abstract class ActivityHotelDetailBinding extends ViewDataBinding {
  /**
   * Final view references, assigned once by the constructor, so they stay tied to the views of the
   * inflated layout for the binding's lifetime.
   */
  @NonNull
  public final ErrorPage errorPage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ScrollWebView webView;

  /**
   * Stored by the subclass setters; the getters return these fields as they are, so each is null
   * until its setter has run.
   */
  @Bindable
  protected HotelDetailModel mVm;

  @Bindable
  protected Presenter mPresenter;

  /**
   * _root is the view handed to ViewDataBinding, while root is the RelativeLayout kept in the
   * field of that name; the two parameters are distinct and the view arguments must follow the
   * field order used here.
   */
  protected ActivityHotelDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorPage errorPage, ImageView ivBack, ShapeableImageView ivIcon, LinearLayout llBottom,
      LinearLayout llShare, LinearLayout llTitle, RelativeLayout rlContent, RelativeLayout root,
      RelativeLayout titleBar, TextView tvAddress, TextView tvName, TextView tvStar, TextView tvTitle,
      ScrollWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorPage = errorPage;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.llBottom = llBottom;
    this.llShare = llShare;
    this.llTitle = llTitle;
    this.rlContent = rlContent;
    this.root = root;
    this.titleBar = titleBar;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvStar = tvStar;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  /**
   * Abstract so the subclass chooses whether a new model schedules a rebind; getVm reads mVm
   * regardless.
   */
  public abstract void setVm(@Nullable HotelDetailModel vm);

  @Nullable
  public HotelDetailModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Inflates detached, with no parent and attachToRoot false, so the caller must attach getRoot()
   * itself.
   */
  @NonNull
  public static ActivityHotelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHotelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityHotelDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_hotel_detail, null, false, bindingComponent);
  }

  /**
   * With attachToRoot false, a supplied root only provides layout parameters; with true, the
   * inflated view is added to root as LayoutInflater does.
   */
  @NonNull
  public static ActivityHotelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHotelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityHotelDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_hotel_detail, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds an existing view of this layout instead of inflating a new one, and casts the result to
   * this type.
   */
  public static ActivityHotelDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHotelDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityHotelDetailBinding)bind(bindingComponent, view, R.layout.activity_hotel_detail);
  }
}
