/*
 * Typed view holder for the earnings layout fragment_earnings. It exposes a tab strip, a title and
 * a ViewPager, plus two bindable variables: a view model and a presenter. The static inflate and
 * bind methods pass the layout id to ViewDataBinding, which returns the concrete subclass that
 * implements the abstract setters.
 */
package com.soldanix.oxygenspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zaltavik.internal.base.state.Presenter;
import com.flyco.tablayout.CommonTabLayout;
import com.soldanix.oxygenspace.R;
import com.soldanix.oxygenspace.ui.earnings.EarningsViewModel;

/**
 * 收益
 */
public abstract class FragmentEarningsBinding extends ViewDataBinding {
  /**
   * The tab strip and the pager are separate fields, and nothing in this class connects tab
   * selection to pages.
   */
  @NonNull
  public final CommonTabLayout stlEarnings;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpEarnings;

  /**
   * Protected so subclass setters can store values; the getters return whatever was stored last,
   * null before any set.
   */
  @Bindable
  protected EarningsViewModel mVm;

  @Bindable
  protected Presenter mPresenter;

  /**
   * The views arrive already found in the layout, so these fields never change after construction.
   */
  protected FragmentEarningsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTabLayout stlEarnings, TextView tvTitle, ViewPager vpEarnings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stlEarnings = stlEarnings;
    this.tvTitle = tvTitle;
    this.vpEarnings = vpEarnings;
  }

  public abstract void setVm(@Nullable EarningsViewModel vm);

  @Nullable
  public EarningsViewModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent with the caller's root and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEarningsBinding>inflateInternal(inflater, R.layout.fragment_earnings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and no attaching: the caller must place the returned root view itself.
    return ViewDataBinding.<FragmentEarningsBinding>inflateInternal(inflater, R.layout.fragment_earnings, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_earnings; the base bind result is cast to this type.
   */
  public static FragmentEarningsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEarningsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEarningsBinding)bind(component, view, R.layout.fragment_earnings);
  }
}
