/*
 * Holds the single splash ImageView of activity_splash and offers the usual inflate and bind
 * factories; the layout declares no variables, so there are no setters or getters. Factories
 * without a component fetch DataBindingUtil's default component and forward to the deprecated
 * overloads, which hand R.layout.activity_splash to ViewDataBinding.
 */
package com.soldanix.oxygenspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldanix.oxygenspace.R;

/**
 * Typed holder for activity_splash. SplashActivity uses plain setContentView, so this exists for
 * the mapper only.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSplashContent;

  /**
   * The subclass passes 0 for _localFieldCount, since nothing here is observed, and the image is
   * the only view it hands over.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSplashContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSplashContent = ivSplashContent;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false keeps it detached, with root only
   * supplying layout parameters.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  /**
   * No parent at all, so the root has no parent layout parameters and stays unattached.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  /**
   * The view must be the root of activity_splash, or the cast fails.
   */
  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
