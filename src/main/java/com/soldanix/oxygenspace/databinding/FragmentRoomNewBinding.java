/*
 * Holds typed references to the views of the fragment_room_new layout and the same two binding
 * variables as FragmentRoomBinding: a RoomViewModel and a Presenter. It keeps the title, the
 * refresh container and the room and device counts with their ...Share twins. It has no tab or
 * progress views, and adds llShareDevice and llShareRoom. Every inflate and bind method is fixed
 * to R.layout.fragment_room_new, and the abstract setters leave storing the variables to a
 * subclass.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.soldanix.oxygenspace.R;
import com.soldanix.oxygenspace.ui.room.RoomViewModel;

public abstract class FragmentRoomNewBinding extends ViewDataBinding {
  /**
   * llShareDevice and llShareRoom have no counterpart fields in FragmentRoomBinding.
   */
  @NonNull
  public final LinearLayout llShareDevice;

  @NonNull
  public final LinearLayout llShareRoom;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvDeviceCount;

  @NonNull
  public final TextView tvDeviceCountShare;

  @NonNull
  public final TextView tvRoomCount;

  @NonNull
  public final TextView tvRoomCountShare;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected RoomViewModel mVm;

  @Bindable
  protected Presenter mPresenter;

  /**
   * Takes eight views in a fixed order. The five consecutive TextViews have similar names, so a
   * swapped argument compiles silently.
   */
  protected FragmentRoomNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llShareDevice, LinearLayout llShareRoom, SmartRefreshLayout smartRefreshLayout,
      TextView tvDeviceCount, TextView tvDeviceCountShare, TextView tvRoomCount,
      TextView tvRoomCountShare, TextView tvTitle) {
    // _localFieldCount sets how many observable slots the base class reserves.
    super(_bindingComponent, _root, _localFieldCount);
    this.llShareDevice = llShareDevice;
    this.llShareRoom = llShareRoom;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvDeviceCount = tvDeviceCount;
    this.tvDeviceCountShare = tvDeviceCountShare;
    this.tvRoomCount = tvRoomCount;
    this.tvRoomCountShare = tvRoomCountShare;
    this.tvTitle = tvTitle;
  }

  /**
   * The concrete subclass decides whether a new view model triggers any rebinding.
   */
  public abstract void setVm(@Nullable RoomViewModel vm);

  /**
   * Returns the stored view model, or null until a subclass setter assigns mVm.
   */
  @Nullable
  public RoomViewModel getVm() {
    return mVm;
  }

  /**
   * As with setVm, storing the value and any rebinding happen in the subclass.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    // Returns the stored presenter, or null before setPresenter has run.
    return mPresenter;
  }

  @NonNull
  public static FragmentRoomNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which may be null.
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
  public static FragmentRoomNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This and the two-argument overload both inflate R.layout.fragment_room_new, so this binding
    // never describes another layout.
    return ViewDataBinding.<FragmentRoomNewBinding>inflateInternal(inflater, R.layout.fragment_room_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRoomNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root.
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
  public static FragmentRoomNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are fixed here, so nothing is attached during inflation.
    return ViewDataBinding.<FragmentRoomNewBinding>inflateInternal(inflater, R.layout.fragment_room_new, null, false, component);
  }

  public static FragmentRoomNewBinding bind(@NonNull View view) {
    // Wraps an existing view from R.layout.fragment_room_new instead of inflating a new one.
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
  public static FragmentRoomNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding found for this layout id to FragmentRoomNewBinding.
    return (FragmentRoomNewBinding)bind(component, view, R.layout.fragment_room_new);
  }
}
