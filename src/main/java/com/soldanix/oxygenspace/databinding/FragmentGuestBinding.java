/*
 * Holds typed references to the fragment_guest layout's views: a title, a refresh container, and
 * twelve text fields named by a 7, 30 or Total prefix with a Total, Boss, Checkin or Checkout
 * suffix. It also carries bindable GuestViewModel and Presenter variables. The static inflate and
 * bind methods pass R.layout.fragment_guest to ViewDataBinding and return the concrete subclass.
 * That subclass supplies every view to the constructor and implements the setters.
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

import com.zaltavik.internal.base.state.Presenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.soldanix.oxygenspace.R;
import com.soldanix.oxygenspace.ui.guest.GuestViewModel;

/**
 * Every view field is final and set once in the constructor; the two bindable fields remain null
 * until their setters run.
 */
public abstract class FragmentGuestBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tv30Boss;

  @NonNull
  public final TextView tv30Checkin;

  @NonNull
  public final TextView tv30Checkout;

  @NonNull
  public final TextView tv30Total;

  @NonNull
  public final TextView tv7Boss;

  @NonNull
  public final TextView tv7Checkin;

  @NonNull
  public final TextView tv7Checkout;

  @NonNull
  public final TextView tv7Total;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalBoss;

  @NonNull
  public final TextView tvTotalCheckin;

  @NonNull
  public final TextView tvTotalCheckout;

  /**
   * Last value given to setVm.
   */
  @Bindable
  protected GuestViewModel mVm;

  /**
   * Last value given to setPresenter.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * Parameters follow the alphabetical order of the field names, so the subclass must pick each
   * view's binding slot to match. For example, tv30Boss is the second view parameter but comes
   * from slot 8.
   */
  protected FragmentGuestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout smartRefreshLayout, TextView tv30Boss, TextView tv30Checkin,
      TextView tv30Checkout, TextView tv30Total, TextView tv7Boss, TextView tv7Checkin,
      TextView tv7Checkout, TextView tv7Total, TextView tvTitle, TextView tvTotal,
      TextView tvTotalBoss, TextView tvTotalCheckin, TextView tvTotalCheckout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smartRefreshLayout = smartRefreshLayout;
    this.tv30Boss = tv30Boss;
    this.tv30Checkin = tv30Checkin;
    this.tv30Checkout = tv30Checkout;
    this.tv30Total = tv30Total;
    this.tv7Boss = tv7Boss;
    this.tv7Checkin = tv7Checkin;
    this.tv7Checkout = tv7Checkout;
    this.tv7Total = tv7Total;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvTotalBoss = tvTotalBoss;
    this.tvTotalCheckin = tvTotalCheckin;
    this.tvTotalCheckout = tvTotalCheckout;
  }

  public abstract void setVm(@Nullable GuestViewModel vm);

  @Nullable
  public GuestViewModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Default-component overload; the view is attached to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths reach inflateInternal keyed on R.layout.fragment_guest.
    return ViewDataBinding.<FragmentGuestBinding>inflateInternal(inflater, R.layout.fragment_guest, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, leaving the root view detached.
   */
  @NonNull
  @Deprecated
  public static FragmentGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGuestBinding>inflateInternal(inflater, R.layout.fragment_guest, null, false, component);
  }

  /**
   * Binds a view that was already inflated from fragment_guest.
   */
  public static FragmentGuestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuestBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGuestBinding)bind(component, view, R.layout.fragment_guest);
  }
}
