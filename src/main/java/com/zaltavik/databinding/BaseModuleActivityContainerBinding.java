/*
 * Gives typed access to the two views of the base_module_activity_container layout, a LinearLayout
 * and a FrameLayout. It offers static factories that either inflate that layout or bind to a view
 * already inflated from it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout id, and every bind overload ends in ViewDataBinding.bind. The shorter overloads fill
 * in DataBindingUtil's default component and forward to the longer ones.
 */
package com.zaltavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltavik.R;

/**
 * 通用Activity的容器Layout
 */
public abstract class BaseModuleActivityContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Takes views already located in the inflated hierarchy. _localFieldCount is the number of
   * observable fields the subclass tracks, and it is passed unchanged to ViewDataBinding.
   */
  protected BaseModuleActivityContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainer, LinearLayout llRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.llRoot = llRoot;
  }

  @NonNull
  public static BaseModuleActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, so callers that never choose a
    // component still reach the same inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseModuleActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseModuleActivityContainerBinding>inflateInternal(inflater, R.layout.base_module_activity_container, root, attachToRoot, component);
  }

  @NonNull
  public static BaseModuleActivityContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseModuleActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so no parent-derived layout params are applied
    // and the caller must add the returned root view to a container.
    return ViewDataBinding.<BaseModuleActivityContainerBinding>inflateInternal(inflater, R.layout.base_module_activity_container, null, false, component);
  }

  public static BaseModuleActivityContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseModuleActivityContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a base_module_activity_container hierarchy; a view from
    // another layout does not yield this binding type.
    return (BaseModuleActivityContainerBinding)bind(component, view, R.layout.base_module_activity_container);
  }
}
