/*
 * Binds the item_earningns_detail_list row to typed fields: four text views for earnings, hotel
 * name, room and time, and one bindable EarningsDetailBean item. The constructor sets the views
 * once. setItem is abstract, so a concrete subclass decides how a new item updates the views.
 * Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.item_earningns_detail_list. The overloads without a component use DataBindingUtil's
 * default component.
 */
package com.soldanix.oxygenspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldanix.oxygenspace.R;
import com.soldanix.oxygenspace.entity.EarningsDetailBean;

public abstract class ItemEarningnsDetailListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvEarnings;

  @NonNull
  public final TextView tvHotelName;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final TextView tvTime;

  /**
   * Returned by getItem. It stays null until a subclass assigns it.
   */
  @Bindable
  protected EarningsDetailBean mItem;

  /**
   * The views arrive already resolved and are stored in final fields, so they cannot be swapped
   * after construction.
   */
  protected ItemEarningnsDetailListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvEarnings, TextView tvHotelName, TextView tvRoom,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEarnings = tvEarnings;
    this.tvHotelName = tvHotelName;
    this.tvRoom = tvRoom;
    this.tvTime = tvTime;
  }

  public abstract void setItem(@Nullable EarningsDetailBean item);

  @Nullable
  public EarningsDetailBean getItem() {
    return mItem;
  }

  /**
   * If attachToRoot is true the row is added to root at once. Otherwise root only provides layout
   * parameters.
   */
  @NonNull
  public static ItemEarningnsDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEarningnsDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEarningnsDetailListBinding>inflateInternal(inflater, R.layout.item_earningns_detail_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEarningnsDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent and attachToRoot false, using the given component instead of
   * the default one.
   */
  @NonNull
  @Deprecated
  public static ItemEarningnsDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEarningnsDetailListBinding>inflateInternal(inflater, R.layout.item_earningns_detail_list, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this row layout.
   */
  public static ItemEarningnsDetailListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEarningnsDetailListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEarningnsDetailListBinding)bind(component, view, R.layout.item_earningns_detail_list);
  }
}
