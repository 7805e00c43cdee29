/*
 * Binds the item_earningns_list row to typed fields: a trailing icon, a ShapeableImageView for the
 * hotel, text views for earnings and hotel name, and one bindable Detail item. The subclass
 * resolves the views and passes them to the constructor. It also implements setItem to react to a
 * new item. The static factories create the binding by handing R.layout.item_earningns_list to
 * ViewDataBinding, and the shorter overloads add the default component.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.soldanix.oxygenspace.R;
import com.soldanix.oxygenspace.entity.Detail;

public abstract class ItemEarningnsListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIconRight;

  @NonNull
  public final ShapeableImageView sivHotel;

  @NonNull
  public final TextView tvEarnings;

  @NonNull
  public final TextView tvHotelName;

  /**
   * Holds the last Detail passed to setItem. getItem returns it unchanged, and it may be null.
   */
  @Bindable
  protected Detail mItem;

  /**
   * _localFieldCount tells ViewDataBinding how many observable-field listener slots to reserve for
   * this binding.
   */
  protected ItemEarningnsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIconRight, ShapeableImageView sivHotel, TextView tvEarnings, TextView tvHotelName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIconRight = ivIconRight;
    this.sivHotel = sivHotel;
    this.tvEarnings = tvEarnings;
    this.tvHotelName = tvHotelName;
  }

  public abstract void setItem(@Nullable Detail item);

  @Nullable
  public Detail getItem() {
    return mItem;
  }

  /**
   * root supplies layout parameters. With attachToRoot true the view is also added to it, and the
   * binding is returned either way.
   */
  @NonNull
  public static ItemEarningnsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEarningnsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEarningnsListBinding>inflateInternal(inflater, R.layout.item_earningns_list, root, attachToRoot, component);
  }

  /**
   * Builds the row with no parent and the default component.
   */
  @NonNull
  public static ItemEarningnsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEarningnsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEarningnsListBinding>inflateInternal(inflater, R.layout.item_earningns_list, null, false, component);
  }

  /**
   * Wraps an existing view inflated from item_earningns_list.
   */
  public static ItemEarningnsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated form takes an explicit component. The cast assumes the view was inflated from
   * this layout.
   */
  @Deprecated
  public static ItemEarningnsListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEarningnsListBinding)bind(component, view, R.layout.item_earningns_list);
  }
}
