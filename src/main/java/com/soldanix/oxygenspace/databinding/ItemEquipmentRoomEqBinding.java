/*
 * Gives typed access to the five views of item_equipment_room_eq, including the divider lineView
 * and the two repair text views. Inflation always runs through ViewDataBinding.inflateInternal
 * with R.layout.item_equipment_room_eq, and attaching to an existing view runs through
 * ViewDataBinding.bind with that id. The short overloads forward
 * DataBindingUtil.getDefaultComponent() to the longer ones. No binding variables are declared, so
 * no rebinding state lives here.
 */
package com.soldanix.oxygenspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldanix.oxygenspace.R;

public abstract class ItemEquipmentRoomEqBinding extends ViewDataBinding {
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvEquipmentName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRepairBtn;

  @NonNull
  public final TextView tvRepaired;

  /**
   * Subclasses supply the already resolved views in this order; the field count is forwarded to
   * ViewDataBinding.
   */
  protected ItemEquipmentRoomEqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View lineView, TextView tvEquipmentName, TextView tvNum, TextView tvRepairBtn,
      TextView tvRepaired) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineView = lineView;
    this.tvEquipmentName = tvEquipmentName;
    this.tvNum = tvNum;
    this.tvRepairBtn = tvRepairBtn;
    this.tvRepaired = tvRepaired;
  }

  @NonNull
  public static ItemEquipmentRoomEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEquipmentRoomEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot pair follows LayoutInflater: false keeps the new view detached
    // from root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_equipment_room_eq, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEquipmentRoomEqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEquipmentRoomEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the layout's own root layout parameters are not resolved against
    // a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_equipment_room_eq, null, false, component);
  }

  public static ItemEquipmentRoomEqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEquipmentRoomEqBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_equipment_room_eq, or the binding found for its layout id will
    // not be this type.
    return (ItemEquipmentRoomEqBinding)bind(component, view, R.layout.item_equipment_room_eq);
  }
}
