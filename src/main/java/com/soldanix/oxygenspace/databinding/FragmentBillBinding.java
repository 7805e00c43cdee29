/*
 * Typed view holder for the bill list layout fragment_bill. It exposes the layout's views that
 * have ids and three bindable variables: a view model, a list adapter and a click presenter. The
 * static inflate and bind methods pass the layout id to ViewDataBinding, and the concrete subclass
 * implements the abstract setters. Setting the adapter and presenter after inflation schedules the
 * pass that applies them to rvList and tvIntro.
 */
package com.soldanix.oxygenspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltavik.internal.base.state.Presenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.soldanix.oxygenspace.R;
import com.soldanix.oxygenspace.ui.earnings.bill.BillViewModel;
import com.soldanix.oxygenspace.ui.earnings.bill.TabBillAdapter;
import com.soldanix.oxygenspace.view.TabBillHeader;

/**
 * Abstract: callers obtain instances only through the static factories, which return the concrete
 * subclass.
 */
public abstract class FragmentBillBinding extends ViewDataBinding {
  @NonNull
  public final TabBillHeader billHeader;

  @NonNull
  public final RelativeLayout rlList;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read back only through getVm; the subclass setter stores it without scheduling a rebind.
   */
  @Bindable
  protected BillViewModel mVm;

  /**
   * The subclass reads this in executeBindings and attaches it to rvList.
   */
  @Bindable
  protected TabBillAdapter mAdapter;

  @Bindable
  protected Presenter mPresenter;

  /**
   * The six views arrive already cast from the subclass's bindings array and are never looked up
   * again.
   */
  protected FragmentBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabBillHeader billHeader, RelativeLayout rlList, RecyclerView rvList,
      SmartRefreshLayout smartRefreshLayout, TextView tvIntro, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billHeader = billHeader;
    this.rlList = rlList;
    this.rvList = rvList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvIntro = tvIntro;
    this.tvTitle = tvTitle;
  }

  public abstract void setVm(@Nullable BillViewModel vm);

  @Nullable
  public BillViewModel getVm() {
    return mVm;
  }

  /**
   * The implementation marks the adapter dirty, so the next pass attaches it to the list again.
   */
  public abstract void setAdapter(@Nullable TabBillAdapter adapter);

  @Nullable
  public TabBillAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Delegates with the default DataBindingComponent. attachToRoot false leaves adding the view to
   * the caller.
   */
  @NonNull
  public static FragmentBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBillBinding>inflateInternal(inflater, R.layout.fragment_bill, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the inflated root view gets no layout parameters from a parent.
    return ViewDataBinding.<FragmentBillBinding>inflateInternal(inflater, R.layout.fragment_bill, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_bill; the base bind result is cast to this
   * type.
   */
  public static FragmentBillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBillBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBillBinding)bind(component, view, R.layout.fragment_bill);
  }
}
