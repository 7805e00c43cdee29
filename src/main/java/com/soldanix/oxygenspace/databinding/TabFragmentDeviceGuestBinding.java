/*
 * Base type for the tab_fragment_device_guest binding. It exposes the single FrameLayout, keeps
 * the TabDeviceGuestViewModel, and builds instances through inflate and bind overloads that all
 * name R.layout.tab_fragment_device_guest. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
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
import com.soldanix.oxygenspace.ui.guest.TabDeviceGuestViewModel;

/**
 * Binding for tab_fragment_device_guest. Its root is the FrameLayout fl_container,
 * into which TabDeviceGuestFragment puts its child fragment.
 */
public abstract class TabFragmentDeviceGuestBinding extends ViewDataBinding {
  /**
   * This is also the layout root: TabFragmentDeviceGuestBindingImpl passes slot 0, and it maps no
   * other views by id.
   */
  @NonNull
  public final FrameLayout flContainer;

  @Bindable
  protected TabDeviceGuestViewModel mVm;

  protected TabFragmentDeviceGuestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  /**
   * In TabFragmentDeviceGuestBindingImpl this only assigns mVm, so replacing the view model
   * triggers no binding work.
   */
  public abstract void setVm(@Nullable TabDeviceGuestViewModel vm);

  @Nullable
  public TabDeviceGuestViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static TabFragmentDeviceGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabFragmentDeviceGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id given here must match the view's root tag, or the binding built does not fit
    // this class.
    return ViewDataBinding.<TabFragmentDeviceGuestBinding>inflateInternal(inflater, R.layout.tab_fragment_device_guest, root, attachToRoot, component);
  }

  @NonNull
  public static TabFragmentDeviceGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabFragmentDeviceGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TabFragmentDeviceGuestBinding>inflateInternal(inflater, R.layout.tab_fragment_device_guest, null, false, component);
  }

  /**
   * The view must be the root of tab_fragment_device_guest.
   */
  public static TabFragmentDeviceGuestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabFragmentDeviceGuestBinding bind(@NonNull View view, @Nullable Object component) {
    return (TabFragmentDeviceGuestBinding)bind(component, view, R.layout.tab_fragment_device_guest);
  }
}
