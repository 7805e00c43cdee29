/*
 * Binds the fragment_starrted_hotel_list layout to typed fields. The constructor takes the
 * RecyclerView, refresh layout and title view once and stores them in final fields. A
 * StarredHotelListModel and a StarredHotelListAdapter are held as bindable variables, and a
 * concrete subclass applies them through the abstract setters. Callers get an instance from the
 * static inflate or bind factories, and each of those passes the layout resource id to
 * ViewDataBinding.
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
import com.soldanix.oxygenspace.ui.hotel.StarredHotelListAdapter;
import com.soldanix.oxygenspace.ui.hotel.StarredHotelListModel;

public abstract class FragmentStarrtedHotelListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read back by getVm. Writes go through the abstract setVm, so the concrete binding decides
   * whether a change leads to a rebind.
   */
  @Bindable
  protected StarredHotelListModel mVm;

  @Bindable
  protected StarredHotelListAdapter mAdapter;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * must already be resolved from the inflated hierarchy.
   */
  protected FragmentStarrtedHotelListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvList, SmartRefreshLayout smartRefreshLayout,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvTitle = tvTitle;
  }

  public abstract void setVm(@Nullable StarredHotelListModel vm);

  public abstract void setAdapter(@Nullable StarredHotelListAdapter adapter);

  @Nullable
  public StarredHotelListModel getVm() {
    return mVm;
  }

  @Nullable
  public StarredHotelListAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root only supplies
   * layout parameters and the caller adds the view later.
   */
  @NonNull
  public static FragmentStarrtedHotelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStarrtedHotelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStarrtedHotelListBinding>inflateInternal(inflater, R.layout.fragment_starrted_hotel_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is added somewhere.
   */
  @NonNull
  public static FragmentStarrtedHotelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStarrtedHotelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStarrtedHotelListBinding>inflateInternal(inflater, R.layout.fragment_starrted_hotel_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_starrted_hotel_list, using the default binding
   * component.
   */
  public static FragmentStarrtedHotelListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStarrtedHotelListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStarrtedHotelListBinding)bind(component, view, R.layout.fragment_starrted_hotel_list);
  }
}
