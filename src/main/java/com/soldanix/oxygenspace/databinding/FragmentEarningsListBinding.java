/*
 * Gives typed access to the views of the fragment_earnings_list layout and holds its three
 * bindable variables: a model, a list adapter and a presenter. Callers get an instance through one
 * of the inflate overloads or bind. Each of these hands the layout id to ViewDataBinding, which
 * returns the concrete subclass for this layout. That subclass implements the abstract setters,
 * and the getters here only read back the stored fields.
 */
package com.soldanix.oxygenspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltavik.internal.base.state.Presenter;
import com.github.mikephil.charting.charts.PieChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.soldanix.oxygenspace.R;
import com.soldanix.oxygenspace.ui.earnings.fragments.EarningsListAdapter;
import com.soldanix.oxygenspace.ui.earnings.fragments.EarningsListModel;

/**
 * The view fields are assigned once in the constructor and never reassigned, so they stay valid
 * for the life of the binding. The bindable fields stay null until a setter stores a value.
 */
public abstract class FragmentEarningsListBinding extends ViewDataBinding {
  @NonNull
  public final PieChart chart;

  @NonNull
  public final LinearLayout llChart;

  @NonNull
  public final ConstraintLayout rlEarnings;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTip;

  /**
   * Null until setVm runs; getVm returns whatever the subclass last stored here.
   */
  @Bindable
  protected EarningsListModel mVm;

  @Bindable
  protected EarningsListAdapter mAdapter;

  @Bindable
  protected Presenter mPresenter;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches. The
   * view arguments must already be resolved from the inflated hierarchy.
   */
  protected FragmentEarningsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PieChart chart, LinearLayout llChart, ConstraintLayout rlEarnings, RecyclerView rvList,
      SmartRefreshLayout smartRefreshLayout, TextView tvMonth, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.llChart = llChart;
    this.rlEarnings = rlEarnings;
    this.rvList = rvList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvMonth = tvMonth;
    this.tvTip = tvTip;
  }

  public abstract void setVm(@Nullable EarningsListModel vm);

  @Nullable
  public EarningsListModel getVm() {
    return mVm;
  }

  public abstract void setAdapter(@Nullable EarningsListAdapter adapter);

  @Nullable
  public EarningsListAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Supplies the default binding component. With attachToRoot false, root only provides layout
   * params and the caller must add the returned root view itself.
   */
  @NonNull
  public static FragmentEarningsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEarningsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_earnings_list and returns the binding built for
    // it.
    return ViewDataBinding.<FragmentEarningsListBinding>inflateInternal(inflater, R.layout.fragment_earnings_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEarningsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEarningsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root view detached, with no layout params
    // from a parent.
    return ViewDataBinding.<FragmentEarningsListBinding>inflateInternal(inflater, R.layout.fragment_earnings_list, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout by other means.
   */
  public static FragmentEarningsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEarningsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base-class result to this binding type.
    return (FragmentEarningsListBinding)bind(component, view, R.layout.fragment_earnings_list);
  }
}
