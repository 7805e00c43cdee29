/*
 * Holds typed references to the circle image, the two bar text views and the divider view of
 * item_hotel_device. The inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.item_hotel_device, and the bind overloads reach ViewDataBinding.bind with the same id.
 * Overloads without a component forward DataBindingUtil.getDefaultComponent(). No binding
 * variables exist, so view contents are set by callers.
 */
package com.soldanix.oxygenspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldanix.oxygenspace.R;

public abstract class ItemHotelDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final TextView tvBarNum;

  @NonNull
  public final TextView tvBarTip;

  @NonNull
  public final View viewDiv;

  /**
   * Subclasses hand in the resolved views in this order; the field count passes to ViewDataBinding
   * unchanged.
   */
  protected ItemHotelDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCircle, TextView tvBarNum, TextView tvBarTip, View viewDiv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCircle = ivCircle;
    this.tvBarNum = tvBarNum;
    this.tvBarTip = tvBarTip;
    this.viewDiv = viewDiv;
  }

  @NonNull
  public static ItemHotelDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHotelDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: true adds the view to root, and false uses root only
    // for layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_hotel_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHotelDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHotelDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so root layout parameters from the layout are not applied against a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_hotel_device, null, false, component);
  }

  public static ItemHotelDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotelDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_hotel_device.
    return (ItemHotelDeviceBinding)bind(component, view, R.layout.item_hotel_device);
  }
}
