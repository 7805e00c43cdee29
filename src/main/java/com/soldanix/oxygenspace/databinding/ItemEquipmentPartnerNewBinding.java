/*
 * Binds the item_equipment_partner_new layout to typed fields: a room row container, a nested
 * RecyclerView, a hotel image, and text views for hotel name and room number. No bindable variable
 * is declared, so callers fill these views themselves, including giving recyclerView any adapter
 * it needs. Instances come from inflate or bind, which pass R.layout.item_equipment_partner_new to
 * ViewDataBinding. The shorter overloads fill in DataBindingUtil's default component.
 */
package com.soldanix.oxygenspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.soldanix.oxygenspace.R;

public abstract class ItemEquipmentPartnerNewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRoom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeableImageView sivImg;

  @NonNull
  public final TextView tvHotelName;

  @NonNull
  public final TextView tvRoomNum;

  /**
   * The subclass supplies each view already resolved from the inflated hierarchy. They are final,
   * so they stay fixed for the life of the binding.
   */
  protected ItemEquipmentPartnerNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llRoom, RecyclerView recyclerView,
      ShapeableImageView sivImg, TextView tvHotelName, TextView tvRoomNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoom = llRoom;
    this.recyclerView = recyclerView;
    this.sivImg = sivImg;
    this.tvHotelName = tvHotelName;
    this.tvRoomNum = tvRoomNum;
  }

  /**
   * attachToRoot decides whether the view is added to root now. With false, root only provides
   * layout parameters.
   */
  @NonNull
  public static ItemEquipmentPartnerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEquipmentPartnerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEquipmentPartnerNewBinding>inflateInternal(inflater, R.layout.item_equipment_partner_new, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent to take layout parameters from.
   */
  @NonNull
  public static ItemEquipmentPartnerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload takes an explicit component and fixes root to null and attachToRoot to false.
   */
  @NonNull
  @Deprecated
  public static ItemEquipmentPartnerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEquipmentPartnerNewBinding>inflateInternal(inflater, R.layout.item_equipment_partner_new, null, false, component);
  }

  /**
   * Binds a view already inflated from item_equipment_partner_new, using the default component.
   */
  public static ItemEquipmentPartnerNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view's layout matches this class.
   */
  @Deprecated
  public static ItemEquipmentPartnerNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEquipmentPartnerNewBinding)bind(component, view, R.layout.item_equipment_partner_new);
  }
}
