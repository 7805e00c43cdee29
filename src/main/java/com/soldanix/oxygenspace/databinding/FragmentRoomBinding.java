/*
 * Holds typed references to the views of the fragment_room layout, together with two binding
 * variables, a RoomViewModel and a Presenter. Besides a title, a tab pair and room and device
 * counts with ...Share twins, the views form two parallel sets of four CircleProgressView and
 * TextView pairs named for yesterday, 7, 30 and total. One set is unsuffixed and the other ends in
 * 1. Every inflate and bind method is fixed to R.layout.fragment_room. Storing the variables and
 * rebinding are left to a subclass such as FragmentRoomBindingImpl, which passes the views in this
 * constructor's parameter order.
 */
package com.soldanix.oxygenspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltavik.internal.base.state.Presenter;
import com.zaltavik.widget.CircleProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.soldanix.oxygenspace.R;
import com.soldanix.oxygenspace.ui.room.RoomViewModel;

public abstract class FragmentRoomBinding extends ViewDataBinding {
  /**
   * In FragmentRoomBindingImpl's id map, llRoomsExclusive is followed by the unsuffixed progress
   * views and llRoomsShare by the ones ending in 1.
   */
  @NonNull
  public final LinearLayout llRoomsExclusive;

  @NonNull
  public final LinearLayout llRoomsShare;

  @NonNull
  public final LinearLayout llShareCount;

  @NonNull
  public final LinearLayout llTabs;

  /**
   * Each CircleProgressView field has a TextView field with the same stem, for example pv30Percent
   * with tv30Percent. The 1-suffixed pairs repeat the four unsuffixed ones.
   */
  @NonNull
  public final CircleProgressView pv30Percent;

  @NonNull
  public final CircleProgressView pv30Percent1;

  @NonNull
  public final CircleProgressView pv7Percent;

  @NonNull
  public final CircleProgressView pv7Percent1;

  @NonNull
  public final CircleProgressView pvTotalPercent;

  @NonNull
  public final CircleProgressView pvTotalPercent1;

  @NonNull
  public final CircleProgressView pvYesterdayPercent;

  @NonNull
  public final CircleProgressView pvYesterdayPercent1;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tv30Percent;

  @NonNull
  public final TextView tv30Percent1;

  @NonNull
  public final TextView tv7Percent;

  @NonNull
  public final TextView tv7Percent1;

  @NonNull
  public final TextView tvDeviceCount;

  @NonNull
  public final TextView tvDeviceCountShare;

  @NonNull
  public final TextView tvRoomCount;

  @NonNull
  public final TextView tvRoomCountShare;

  /**
   * tvTabLeft and tvTabRight are the only views here whose tags FragmentRoomBindingImpl clears,
   * because they carry the presenter click binding. The presenter's onClick receives whichever of
   * the two was tapped.
   */
  @NonNull
  public final TextView tvTabLeft;

  @NonNull
  public final TextView tvTabRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPercent;

  @NonNull
  public final TextView tvTotalPercent1;

  @NonNull
  public final TextView tvYesterdayPercent;

  @NonNull
  public final TextView tvYesterdayPercent1;

  /**
   * Both variables stay null until a subclass setter writes them. In FragmentRoomBindingImpl, mVm
   * is only stored and is never read by a binding.
   */
  @Bindable
  protected RoomViewModel mVm;

  @Bindable
  protected Presenter mPresenter;

  /**
   * Takes twenty-eight views positionally: four LinearLayouts, eight CircleProgressViews, one
   * SmartRefreshLayout and fifteen TextViews. Because the names differ only by suffix and the
   * types repeat, a swapped argument compiles silently.
   */
  protected FragmentRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRoomsExclusive, LinearLayout llRoomsShare, LinearLayout llShareCount,
      LinearLayout llTabs, CircleProgressView pv30Percent, CircleProgressView pv30Percent1,
      CircleProgressView pv7Percent, CircleProgressView pv7Percent1,
      CircleProgressView pvTotalPercent, CircleProgressView pvTotalPercent1,
      CircleProgressView pvYesterdayPercent, CircleProgressView pvYesterdayPercent1,
      SmartRefreshLayout smartRefreshLayout, TextView tv30Percent, TextView tv30Percent1,
      TextView tv7Percent, TextView tv7Percent1, TextView tvDeviceCount, TextView tvDeviceCountShare,
      TextView tvRoomCount, TextView tvRoomCountShare, TextView tvTabLeft, TextView tvTabRight,
      TextView tvTitle, TextView tvTotalPercent, TextView tvTotalPercent1,
      TextView tvYesterdayPercent, TextView tvYesterdayPercent1) {
    // FragmentRoomBindingImpl passes 0 here, so no observable slots are reserved and field changes
    // inside bound objects are not tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoomsExclusive = llRoomsExclusive;
    this.llRoomsShare = llRoomsShare;
    this.llShareCount = llShareCount;
    this.llTabs = llTabs;
    this.pv30Percent = pv30Percent;
    this.pv30Percent1 = pv30Percent1;
    this.pv7Percent = pv7Percent;
    this.pv7Percent1 = pv7Percent1;
    this.pvTotalPercent = pvTotalPercent;
    this.pvTotalPercent1 = pvTotalPercent1;
    this.pvYesterdayPercent = pvYesterdayPercent;
    this.pvYesterdayPercent1 = pvYesterdayPercent1;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tv30Percent = tv30Percent;
    this.tv30Percent1 = tv30Percent1;
    this.tv7Percent = tv7Percent;
    this.tv7Percent1 = tv7Percent1;
    this.tvDeviceCount = tvDeviceCount;
    this.tvDeviceCountShare = tvDeviceCountShare;
    this.tvRoomCount = tvRoomCount;
    this.tvRoomCountShare = tvRoomCountShare;
    this.tvTabLeft = tvTabLeft;
    this.tvTabRight = tvTabRight;
    this.tvTitle = tvTitle;
    this.tvTotalPercent = tvTotalPercent;
    this.tvTotalPercent1 = tvTotalPercent1;
    this.tvYesterdayPercent = tvYesterdayPercent;
    this.tvYesterdayPercent1 = tvYesterdayPercent1;
  }

  /**
   * In FragmentRoomBindingImpl this only stores the value: no expression reads vm, so no dirty bit
   * is set and no rebind follows.
   */
  public abstract void setVm(@Nullable RoomViewModel vm);

  /**
   * Returns the stored view model, or null before setVm has run.
   */
  @Nullable
  public RoomViewModel getVm() {
    return mVm;
  }

  /**
   * In FragmentRoomBindingImpl, a new presenter marks the tab click listeners dirty and schedules
   * a rebind, so the tabs switch to it on the next binding pass rather than at once.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Pass a parent with attachToRoot false to get layout params from that parent without adding the
   * view to it.
   */
  @NonNull
  public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Data Binding Component can be
   * cast to type DataBindingComponent.
   *
   * @deprecated use
   *     {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflating overloads resolve to R.layout.fragment_room, so this binding type always
    // describes that one layout.
    return ViewDataBinding.<FragmentRoomBinding>inflateInternal(inflater, R.layout.fragment_room, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form: the returned root has no layout params from a parent until the caller
    // attaches it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Data Binding Component can be
   * cast to type DataBindingComponent.
   *
   * @deprecated use
   *     {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are fixed here, so nothing is attached during inflation.
    return ViewDataBinding.<FragmentRoomBinding>inflateInternal(inflater, R.layout.fragment_room, null, false, component);
  }

  /**
   * Wraps a view that was inflated elsewhere from R.layout.fragment_room instead of inflating a
   * new one.
   */
  public static FragmentRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Data Binding Component can be
   * cast to type DataBindingComponent.
   *
   * @deprecated use
   *     {@link #bind(View)}
   */
  @Deprecated
  public static FragmentRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind resolves a binding for the layout id around the view, and the cast
    // narrows its ViewDataBinding result to this type.
    return (FragmentRoomBinding)bind(component, view, R.layout.fragment_room);
  }
}
