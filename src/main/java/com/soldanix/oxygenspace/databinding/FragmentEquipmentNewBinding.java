/*
 * Typed holder for the fragment_equipment_new layout: a TabDeviceHeader, the list, the refresh
 * container and a title, plus bindable EquipmentViewNewModel and EquipmentAdapter variables.
 * FragmentEquipmentNewBindingImpl fills the view fields from the inflated hierarchy and implements
 * the setters. Of the two variables, only the adapter takes part in binding there, where it is
 * handed to the list.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.soldanix.oxygenspace.R;
import com.soldanix.oxygenspace.ui.equipment.EquipmentViewNewModel;
import com.soldanix.oxygenspace.ui.equipment.adapter.EquipmentAdapter;
import com.soldanix.oxygenspace.view.TabDeviceHeader;

/**
 * Views are final and resolved once; the two bindable fields change only through the subclass
 * setters.
 */
public abstract class FragmentEquipmentNewBinding extends ViewDataBinding {
  @NonNull
  public final TabDeviceHeader deviceHeader;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stored by setVm; in FragmentEquipmentNewBindingImpl storing it sets no dirty bit and requests
   * no rebind.
   */
  @Bindable
  protected EquipmentViewNewModel mVm;

  /**
   * Setting this marks the adapter dirty and requests a rebind, after which the value is passed to
   * rvList.
   */
  @Bindable
  protected EquipmentAdapter mAdapter;

  /**
   * FragmentEquipmentNewBindingImpl passes 0 for _localFieldCount, since it observes no fields.
   */
  protected FragmentEquipmentNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabDeviceHeader deviceHeader, RecyclerView rvList, SmartRefreshLayout smartRefreshLayout,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceHeader = deviceHeader;
    this.rvList = rvList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvTitle = tvTitle;
  }

  public abstract void setVm(@Nullable EquipmentViewNewModel vm);

  @Nullable
  public EquipmentViewNewModel getVm() {
    return mVm;
  }

  public abstract void setAdapter(@Nullable EquipmentAdapter adapter);

  @Nullable
  public EquipmentAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * The usual entry point, with the default component. The other overloads funnel into
   * inflateInternal with R.layout.fragment_equipment_new.
   */
  @NonNull
  public static FragmentEquipmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEquipmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEquipmentNewBinding>inflateInternal(inflater, R.layout.fragment_equipment_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEquipmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Detached inflation: no parent and nothing attached.
   */
  @NonNull
  @Deprecated
  public static FragmentEquipmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEquipmentNewBinding>inflateInternal(inflater, R.layout.fragment_equipment_new, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout.
   */
  public static FragmentEquipmentNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEquipmentNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEquipmentNewBinding)bind(component, view, R.layout.fragment_equipment_new);
  }
}
