/*
 * Base type for the tab_fragment_hotel_room binding. It holds the FrameLayout and a
 * TabHotelRoomViewModel, and creates instances only through inflate and bind factories tied to
 * R.layout.tab_fragment_hotel_room. The non-deprecated factories pass
 * DataBindingUtil.getDefaultComponent() on to the overloads that accept an explicit component.
 */
package com.soldanix.oxygenspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldanix.oxygenspace.R;
import com.soldanix.oxygenspace.ui.hotel.TabHotelRoomViewModel;

/**
 * Binding for tab_fragment_hotel_room. Its root is the FrameLayout fl_container,
 * into which TabHotelRoomFragment puts its child fragment.
 */
public abstract class TabFragmentHotelRoomBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @Bindable
  protected TabHotelRoomViewModel mVm;

  /**
   * The count of observable local fields goes straight to ViewDataBinding; the container view is
   * stored once and never reassigned.
   */
  protected TabFragmentHotelRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  /**
   * Each concrete subclass decides whether storing the view model also schedules a rebind.
   */
  public abstract void setVm(@Nullable TabHotelRoomViewModel vm);

  @Nullable
  public TabHotelRoomViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static TabFragmentHotelRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabFragmentHotelRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TabFragmentHotelRoomBinding>inflateInternal(inflater, R.layout.tab_fragment_hotel_room, root, attachToRoot, component);
  }

  @NonNull
  public static TabFragmentHotelRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabFragmentHotelRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and not attached, so the caller places it in a hierarchy
    // afterwards.
    return ViewDataBinding.<TabFragmentHotelRoomBinding>inflateInternal(inflater, R.layout.tab_fragment_hotel_room, null, false, component);
  }

  /**
   * The view must be the root of tab_fragment_hotel_room.
   */
  public static TabFragmentHotelRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabFragmentHotelRoomBinding bind(@NonNull View view, @Nullable Object component) {
    return (TabFragmentHotelRoomBinding)bind(component, view, R.layout.tab_fragment_hotel_room);
  }
}
