/*
 * Declares the typed holder for the earnings list layout. The concrete subclass finds the list,
 * the refresh layout and the title bar and passes them to the protected constructor, which keeps
 * them in public final fields. The model and adapter variables sit in protected fields behind
 * abstract setters, so the subclass decides which changes schedule a rebind. The static inflate
 * and bind factories build that subclass from the layout id through ViewDataBinding.
 */
package com.soldanix.oxygenspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.soldanix.oxygenspace.R;
import com.soldanix.oxygenspace.ui.earnings.detail.EarningsDetailListAdapter;
import com.soldanix.oxygenspace.ui.earnings.detail.EarningsDetailListModel;
import com.zaltavik.widget.TitleBar;

/**
 * Typed holder for activity_earnings_list: a title bar and a pull-to-refresh list.
 */
public abstract class ActivityEarningsListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Stored only; no view reads it.
   */
  @Bindable
  protected EarningsDetailListModel mVm;

  /**
   * Handed to rvList on rebind.
   */
  @Bindable
  protected EarningsDetailListAdapter mAdapter;

  /**
   * The argument order must match the subclass's slot mapping: the list, then the refresh layout,
   * then the title bar.
   */
  protected ActivityEarningsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, SmartRefreshLayout smartRefreshLayout, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
  }

  public abstract void setVm(@Nullable EarningsDetailListModel vm);

  @Nullable
  public EarningsDetailListModel getVm() {
    // Returns the last model passed to setVm, or null before any call.
    return mVm;
  }

  public abstract void setAdapter(@Nullable EarningsDetailListAdapter adapter);

  @Nullable
  public EarningsDetailListAdapter getAdapter() {
    // Null until setAdapter has been called.
    return mAdapter;
  }

  @NonNull
  public static ActivityEarningsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEarningsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the tree is added to it only when attachToRoot is true.
    return ViewDataBinding.<ActivityEarningsListBinding>inflateInternal(inflater, R.layout.activity_earnings_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEarningsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the top element's layout_ attributes stay unapplied until the view is placed
    // in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEarningsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEarningsListBinding>inflateInternal(inflater, R.layout.activity_earnings_list, null, false, component);
  }

  /**
   * The view must be the root of activity_earnings_list, or the cast fails.
   */
  public static ActivityEarningsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEarningsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the mapper which binding class to build for the view.
    return (ActivityEarningsListBinding)bind(component, view, R.layout.activity_earnings_list);
  }
}
