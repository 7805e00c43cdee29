/*
 * Holds typed references to the views of the item_equipment_room layout and gives static factories
 * that create or attach such a binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_equipment_room, and every bind overload ends
 * in ViewDataBinding.bind with the same layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). No binding variables are declared, so callers fill the
 * views directly.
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
import androidx.recyclerview.widget.RecyclerView;

import com.soldanix.oxygenspace.R;

public abstract class ItemEquipmentRoomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RecyclerView rvEquipmentList;

  @NonNull
  public final TextView tvNoEquipmentTips;

  @NonNull
  public final TextView tvOccupancyRate;

  @NonNull
  public final TextView tvRoomNum;

  /**
   * Only subclasses call this; they pass the views in this parameter order, and _localFieldCount
   * goes unchanged to ViewDataBinding.
   */
  protected ItemEquipmentRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, RecyclerView rvEquipmentList, TextView tvNoEquipmentTips,
      TextView tvOccupancyRate, TextView tvRoomNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.rvEquipmentList = rvEquipmentList;
    this.tvNoEquipmentTips = tvNoEquipmentTips;
    this.tvOccupancyRate = tvOccupancyRate;
    this.tvRoomNum = tvRoomNum;
  }

  @NonNull
  public static ItemEquipmentRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEquipmentRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_equipment_room, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEquipmentRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEquipmentRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root view gets no parent layout parameters, so list rows
    // should use the overload that takes the parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_equipment_room, null, false, component);
  }

  public static ItemEquipmentRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEquipmentRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_equipment_room, because the binding
    // is chosen by that layout id.
    return (ItemEquipmentRoomBinding)bind(component, view, R.layout.item_equipment_room);
  }
}
