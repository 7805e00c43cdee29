/*
 * Base type for the item_tab_bill row binding. It keeps the four TextView references and the
 * DetailList item, and routes every inflate and bind overload to ViewDataBinding with
 * R.layout.item_tab_bill. The plain overloads supply DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones.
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
import com.soldanix.oxygenspace.entity.DetailList;

/**
 * Row binding for item_tab_bill, with one DetailList variable called item.
 * TabBillAdapter writes month, year, amount and status itself.
 */
public abstract class ItemTabBillBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvYear;

  @Bindable
  protected DetailList mItem;

  /**
   * The arguments are alphabetical by field name. ItemTabBillBindingImpl maps them from slots 3,
   * 1, 4 and 2, so tvMoney is slot 3 and tvMonth is slot 1.
   */
  protected ItemTabBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMoney, TextView tvMonth, TextView tvStatus, TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMoney = tvMoney;
    this.tvMonth = tvMonth;
    this.tvStatus = tvStatus;
    this.tvYear = tvYear;
  }

  /**
   * ItemTabBillBindingImpl only stores the value here and does not request a rebind, so the views
   * keep whatever TabBillAdapter wrote.
   */
  public abstract void setItem(@Nullable DetailList item);

  @Nullable
  public DetailList getItem() {
    return mItem;
  }

  @NonNull
  public static ItemTabBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTabBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTabBillBinding>inflateInternal(inflater, R.layout.item_tab_bill, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTabBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent given, this passes null and false, so the row is returned unattached.
   */
  @NonNull
  @Deprecated
  public static ItemTabBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTabBillBinding>inflateInternal(inflater, R.layout.item_tab_bill, null, false, component);
  }

  /**
   * The view must be the root of item_tab_bill.
   */
  public static ItemTabBillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTabBillBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTabBillBinding)bind(component, view, R.layout.item_tab_bill);
  }
}
