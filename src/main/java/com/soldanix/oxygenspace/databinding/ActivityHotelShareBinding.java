/*
 * Exposes the views of the activity_hotel_share layout as final fields, including a close button,
 * two share rows and the hotel name and address texts, plus two bindable variables, vm and
 * presenter. Instances come from the static inflate or bind factories, which all resolve to
 * R.layout.activity_hotel_share; the shorter overloads supply
 * DataBindingUtil.getDefaultComponent(). The model and presenter are then set through the abstract
 * setters, and the getters read the stored values back, or null before any set.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltavik.internal.base.state.Presenter;
import com.soldanix.oxygenspace.R;
import com.soldanix.oxygenspace.ui.hotel.HotelShareModel;

public abstract class ActivityHotelShareBinding extends ViewDataBinding {
  /**
   * Final references assigned once in the constructor, so they stay tied to the same inflated
   * views for the binding's lifetime.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final LinearLayout llShareFriend;

  @NonNull
  public final LinearLayout llShareLine;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvHotelName;

  @NonNull
  public final TextView tvName;

  /**
   * Written only by the subclass setters; getVm and getPresenter return them unchanged.
   */
  @Bindable
  protected HotelShareModel mVm;

  @Bindable
  protected Presenter mPresenter;

  /**
   * Each view argument is stored into the field of the same name, so a subclass must pass them in
   * this order; _root goes to ViewDataBinding and is separate from the root RelativeLayout field.
   */
  protected ActivityHotelShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivIcon, ImageView ivImage, ImageView ivMask,
      LinearLayout llShareFriend, LinearLayout llShareLine, NestedScrollView nestedScrollView,
      RelativeLayout rlTop, RelativeLayout root, TextView tvAddress, TextView tvHotelName,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.ivImage = ivImage;
    this.ivMask = ivMask;
    this.llShareFriend = llShareFriend;
    this.llShareLine = llShareLine;
    this.nestedScrollView = nestedScrollView;
    this.rlTop = rlTop;
    this.root = root;
    this.tvAddress = tvAddress;
    this.tvHotelName = tvHotelName;
    this.tvName = tvName;
  }

  /**
   * Abstract so the subclass decides whether a new model schedules a rebind; getVm reads mVm in
   * any case.
   */
  public abstract void setVm(@Nullable HotelShareModel vm);

  @Nullable
  public HotelShareModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityHotelShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHotelShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityHotelShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_hotel_share, null, false, bindingComponent);
  }

  /**
   * A non-null root with attachToRoot false only lends its layout parameters; with true, the view
   * is also added to root.
   */
  @NonNull
  public static ActivityHotelShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHotelShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityHotelShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_hotel_share, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds a view already inflated from this layout rather than inflating a new one, and casts the
   * result to this type.
   */
  public static ActivityHotelShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHotelShareBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityHotelShareBinding)bind(bindingComponent, view, R.layout.activity_hotel_share);
  }
}
