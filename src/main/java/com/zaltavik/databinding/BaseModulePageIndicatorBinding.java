/*
 * Wraps the base_module_page_indicator layout, exposing its LinearLayout and TitleBar as final
 * fields. It provides static factories that inflate that layout or bind to an existing view of it.
 * Inflation goes through ViewDataBinding.inflateInternal and binding goes through
 * ViewDataBinding.bind. The overloads that take no component use DataBindingUtil's default one.
 */
package com.zaltavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltavik.R;
import com.zaltavik.widget.TitleBar;

public abstract class BaseModulePageIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Stores the two views handed in by the subclass that located them; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected BaseModulePageIndicatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llRoot, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
    this.titleBar = titleBar;
  }

  @NonNull
  public static BaseModulePageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only takes effect when root is non-null; with a null root the hierarchy is
    // returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseModulePageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseModulePageIndicatorBinding>inflateInternal(inflater, R.layout.base_module_page_indicator, root, attachToRoot, component);
  }

  @NonNull
  public static BaseModulePageIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseModulePageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout params.
    return ViewDataBinding.<BaseModulePageIndicatorBinding>inflateInternal(inflater, R.layout.base_module_page_indicator, null, false, component);
  }

  public static BaseModulePageIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseModulePageIndicatorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a base_module_page_indicator hierarchy.
    return (BaseModulePageIndicatorBinding)bind(component, view, R.layout.base_module_page_indicator);
  }
}
