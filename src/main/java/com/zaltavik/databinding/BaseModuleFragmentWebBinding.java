/*
 * Holds the seven views of the base_module_fragment_web layout: two RelativeLayouts, two
 * TextViews, an ImageTextView, a BridgeWebView and an ErrorPage. It also supplies the factories
 * that create such a binding or attach one to an existing view. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with base_module_fragment_web, and each bind overload ends in
 * ViewDataBinding.bind. The view lookup itself happens in a subclass, which passes the views it
 * finds to the protected constructor.
 */
package com.zaltavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltavik.R;
import com.zaltavik.jsbridge.BridgeWebView;
import com.zaltavik.widget.ErrorPage;
import com.zaltavik.widget.ImageTextView;

public abstract class BaseModuleFragmentWebBinding extends ViewDataBinding {
  @NonNull
  public final ErrorPage errorPage;

  @NonNull
  public final ImageTextView itvTitle;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvFunc;

  @NonNull
  public final BridgeWebView webView;

  protected BaseModuleFragmentWebBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ErrorPage errorPage, ImageTextView itvTitle, RelativeLayout rlRoot,
      RelativeLayout rlTitle, TextView tvBack, TextView tvFunc, BridgeWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorPage = errorPage;
    this.itvTitle = itvTitle;
    this.rlRoot = rlRoot;
    this.rlTitle = rlTitle;
    this.tvBack = tvBack;
    this.tvFunc = tvFunc;
    this.webView = webView;
  }

  @NonNull
  public static BaseModuleFragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseModuleFragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseModuleFragmentWebBinding>inflateInternal(inflater, R.layout.base_module_fragment_web, root, attachToRoot, component);
  }

  @NonNull
  public static BaseModuleFragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseModuleFragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller receives a detached hierarchy and is
    // responsible for adding getRoot() to a container.
    return ViewDataBinding.<BaseModuleFragmentWebBinding>inflateInternal(inflater, R.layout.base_module_fragment_web, null, false, component);
  }

  public static BaseModuleFragmentWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseModuleFragmentWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view under this layout id; the cast holds only when view is that
    // layout's root.
    return (BaseModuleFragmentWebBinding)bind(component, view, R.layout.base_module_fragment_web);
  }
}
