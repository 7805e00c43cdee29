/*
 * Exposes the views of the fragment_equipment layout as typed fields and carries two bindable
 * variables, an EquipmentViewModel and an EquipmentListAdapter. Instances come from the static
 * inflate and bind methods. Each of these reaches ViewDataBinding with R.layout.fragment_equipment
 * and gets back the subclass that implements the abstract setters.
 */
package com.soldanix.oxygenspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.soldanix.oxygenspace.R;
import com.soldanix.oxygenspace.ui.equipment.EquipmentViewModel;
import com.soldanix.oxygenspace.ui.equipment.adapter.EquipmentListAdapter;

/**
 * Views are fixed at construction; only mVm and mAdapter can change afterwards, and only through
 * the setters.
 */
public abstract class FragmentEquipmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the last value passed to setVm; it is null before any call.
   */
  @Bindable
  protected EquipmentViewModel mVm;

  /**
   * Holds the last value passed to setAdapter; getAdapter reads it back without side effects.
   */
  @Bindable
  protected EquipmentListAdapter mAdapter;

  /**
   * Called by the concrete subclass after it has located each view in the inflated hierarchy.
   */
  protected FragmentEquipmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, RecyclerView rvList, SmartRefreshLayout smartRefreshLayout,
      TextView tvTips, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.rvList = rvList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  public abstract void setVm(@Nullable EquipmentViewModel vm);

  @Nullable
  public EquipmentViewModel getVm() {
    return mVm;
  }

  public abstract void setAdapter(@Nullable EquipmentListAdapter adapter);

  @Nullable
  public EquipmentListAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Uses the default binding component. root supplies layout params and also receives the inflated
   * view when attachToRoot is true.
   */
  @NonNull
  public static FragmentEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the parentless variant, both keyed on
    // R.layout.fragment_equipment.
    return ViewDataBinding.<FragmentEquipmentBinding>inflateInternal(inflater, R.layout.fragment_equipment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root view comes back detached and without parent layout
   * params.
   */
  @NonNull
  @Deprecated
  public static FragmentEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEquipmentBinding>inflateInternal(inflater, R.layout.fragment_equipment, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from fragment_equipment by other means.
   */
  public static FragmentEquipmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEquipmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEquipmentBinding)bind(component, view, R.layout.fragment_equipment);
  }
}
