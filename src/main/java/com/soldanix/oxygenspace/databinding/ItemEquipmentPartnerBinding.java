/*
 * Binds the item_equipment_partner layout to five text views: air tips, hotel address, hotel name,
 * hotel star and occupancy rate. It declares no bindable variable and no setter, so callers fill
 * the text views directly. An instance comes from inflate or bind, and each of those passes
 * R.layout.item_equipment_partner to ViewDataBinding. The shorter overloads use DataBindingUtil's
 * default component.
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

public abstract class ItemEquipmentPartnerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAirTips;

  @NonNull
  public final TextView tvHotelAddress;

  @NonNull
  public final TextView tvHotelName;

  @NonNull
  public final TextView tvHotelStar;

  @NonNull
  public final TextView tvOccupancyRate;

  /**
   * Each view is stored once in a final field, so callers can keep references to them for the
   * whole life of the binding.
   */
  protected ItemEquipmentPartnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAirTips, TextView tvHotelAddress, TextView tvHotelName, TextView tvHotelStar,
      TextView tvOccupancyRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAirTips = tvAirTips;
    this.tvHotelAddress = tvHotelAddress;
    this.tvHotelName = tvHotelName;
    this.tvHotelStar = tvHotelStar;
    this.tvOccupancyRate = tvOccupancyRate;
  }

  /**
   * With attachToRoot false the caller adds the returned root to its parent, and root still lends
   * its layout parameters.
   */
  @NonNull
  public static ItemEquipmentPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEquipmentPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEquipmentPartnerBinding>inflateInternal(inflater, R.layout.item_equipment_partner, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent view and attachToRoot false, using the default component.
   */
  @NonNull
  public static ItemEquipmentPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEquipmentPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEquipmentPartnerBinding>inflateInternal(inflater, R.layout.item_equipment_partner, null, false, component);
  }

  /**
   * Binds to a view already inflated from item_equipment_partner.
   */
  public static ItemEquipmentPartnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEquipmentPartnerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEquipmentPartnerBinding)bind(component, view, R.layout.item_equipment_partner);
  }
}
