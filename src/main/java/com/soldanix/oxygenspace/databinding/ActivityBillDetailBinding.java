/*
 * Declares the typed view holder for the bill detail layout. The concrete subclass locates
 * thirteen views and passes them to the protected constructor, which keeps them in public final
 * fields. The three bound variables live in protected fields behind abstract setters, so the
 * subclass decides which changes set its dirty bits and schedule a rebind. The static inflate and
 * bind factories hand the layout id to ViewDataBinding, which builds the matching concrete
 * binding. Callers inflate or bind, then set the variables, and the getters only return what was
 * set.
 */
package com.soldanix.oxygenspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldanix.oxygenspace.R;
import com.soldanix.oxygenspace.ui.earnings.bill.BillDetailAdapter;
import com.soldanix.oxygenspace.ui.earnings.bill.BillDetailModel;
import com.zaltavik.internal.base.state.Presenter;
import com.zaltavik.widget.TitleBar;

/**
 * Typed holder for activity_bill_detail: the bill header, the payment-proof thumbnails and the
 * revenue list.
 */
public abstract class ActivityBillDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPayInfo;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivPayImage1;

  @NonNull
  public final ImageView ivPayImage2;

  @NonNull
  public final ImageView ivPayImage3;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBillMoney;

  @NonNull
  public final TextView tvBillWeek;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPayInfo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Stored only; no view reads it.
   */
  @Bindable
  protected BillDetailModel mVm;

  /**
   * Receives the clicks on tv_confirm and iv_pay_image_1..3.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * Handed to rvList on rebind.
   */
  @Bindable
  protected BillDetailAdapter mAdapter;

  /**
   * The view arguments must come in the declared order: the subclass pulls each one from its slot
   * array, so swapping two views of the same type would silently bind the wrong ones.
   */
  protected ActivityBillDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPayInfo, ImageView ivImage, ImageView ivPayImage1, ImageView ivPayImage2,
      ImageView ivPayImage3, RecyclerView rvList, TitleBar titleBar, TextView tvBillMoney,
      TextView tvBillWeek, TextView tvConfirm, TextView tvPayInfo, TextView tvStatus,
      TextView tvTime) {
    // _localFieldCount sets how many observable fields the base class tracks, and the
    // implementation passes 0 because it observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.clPayInfo = clPayInfo;
    this.ivImage = ivImage;
    this.ivPayImage1 = ivPayImage1;
    this.ivPayImage2 = ivPayImage2;
    this.ivPayImage3 = ivPayImage3;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvBillMoney = tvBillMoney;
    this.tvBillWeek = tvBillWeek;
    this.tvConfirm = tvConfirm;
    this.tvPayInfo = tvPayInfo;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  public abstract void setVm(@Nullable BillDetailModel vm);

  @Nullable
  public BillDetailModel getVm() {
    // Null until setVm has been called.
    return mVm;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setAdapter(@Nullable BillDetailAdapter adapter);

  @Nullable
  public BillDetailAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component DataBindingUtil holds as its default, which is null unless the app
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters for the top element.
    return ViewDataBinding.<ActivityBillDetailBinding>inflateInternal(inflater, R.layout.activity_bill_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout_ attributes on the top element have nothing to
    // apply to until the view is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBillDetailBinding>inflateInternal(inflater, R.layout.activity_bill_detail, null, false, component);
  }

  /**
   * The view must be the root of activity_bill_detail, or the cast fails.
   */
  public static ActivityBillDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBillDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the mapper builds for the existing view.
    return (ActivityBillDetailBinding)bind(component, view, R.layout.activity_bill_detail);
  }
}
