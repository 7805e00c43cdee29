/*
 * Declares the typed view fields and bindable variables of activity_main, plus static factories
 * that either inflate that layout or attach to a view already inflated from it. Every factory
 * without a component argument fetches DataBindingUtil's default component and forwards to the
 * deprecated overload that takes one. That overload passes R.layout.activity_main to
 * ViewDataBinding. The setters are abstract, so the subclass decides which variable marks the
 * binding dirty and triggers a rebind; the getters only return the stored fields.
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

import com.flyco.tablayout.CommonTabLayout;
import com.soldanix.oxygenspace.R;
import com.soldanix.oxygenspace.ui.main.MainViewModel;
import com.zaltavik.internal.base.state.Presenter;

/**
 * Typed holder for activity_main: the bottom tab bar and the container its fragments go in.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final CommonTabLayout stlTab;

  /**
   * Supplies the tab entities and their fragments.
   */
  @Bindable
  protected MainViewModel mVm;

  /**
   * Stored only; no view of this layout is clickable.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * Receives views the subclass has already located, and _localFieldCount, the number of
   * observable fields that subclass watches, which goes straight to the base class.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, CommonTabLayout stlTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.stlTab = stlTab;
  }

  public abstract void setVm(@Nullable MainViewModel vm);

  @Nullable
  public MainViewModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only lends layout
   * parameters and may be null.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Passes no parent and attachToRoot false, so the result stays detached until the caller adds it
   * somewhere.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * The view must be the root of activity_main, or the cast fails.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component-free bind forwards here, so both overloads end in the same cast.
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
