/*
 * Typed view holder for the account cancellation layout activity_unregister. It exposes the
 * layout's views that have ids as final fields, plus two bindable variables: a view model and a
 * click presenter. Instances come only from the static inflate and bind methods, which pass the
 * layout id to ViewDataBinding. The concrete subclass supplies the setters and the logic that
 * applies them. After inflation, setting the presenter lets the next rebind pass route clicks to
 * it.
 */
package com.soldanix.oxygenspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltavik.internal.base.state.Presenter;
import com.zaltavik.widget.TitleBar;
import com.soldanix.oxygenspace.R;
import com.soldanix.oxygenspace.ui.setting.UnRegisterModel;

/**
 * 账号注销
 */
public abstract class ActivityUnregisterBinding extends ViewDataBinding {
  /**
   * The subclass constructor passes each view in after mapping the layout, so each field is fixed
   * for the life of the binding.
   */
  @NonNull
  public final TextView btnUnregister;

  @NonNull
  public final ImageView ivProtocol;

  @NonNull
  public final ScrollView llContent;

  @NonNull
  public final LinearLayout llProtocol;

  @NonNull
  public final LinearLayout llRights;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView rlNoticeAll;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final View viewBottomShadow;

  /**
   * Protected so the subclass setter can write it; getVm returns the stored reference as is, null
   * until a model is set.
   */
  @Bindable
  protected UnRegisterModel mVm;

  /**
   * The subclass wraps this presenter in one click listener shared by the unregister button and
   * both protocol views.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * _localFieldCount tells the base class how many observable objects to watch; the subclass
   * passes 0.
   */
  protected ActivityUnregisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnUnregister, ImageView ivProtocol, ScrollView llContent, LinearLayout llProtocol,
      LinearLayout llRights, LinearLayout llRoot, TextView rlNoticeAll, TitleBar titleBar,
      TextView tvProtocol, TextView tvTop, View viewBottomShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUnregister = btnUnregister;
    this.ivProtocol = ivProtocol;
    this.llContent = llContent;
    this.llProtocol = llProtocol;
    this.llRights = llRights;
    this.llRoot = llRoot;
    this.rlNoticeAll = rlNoticeAll;
    this.titleBar = titleBar;
    this.tvProtocol = tvProtocol;
    this.tvTop = tvTop;
    this.viewBottomShadow = viewBottomShadow;
  }

  /**
   * Abstract so the concrete binding decides whether setting the model marks anything dirty or
   * requests a rebind.
   */
  public abstract void setVm(@Nullable UnRegisterModel vm);

  @Nullable
  public UnRegisterModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Delegates with the default DataBindingComponent. With attachToRoot false, root only supplies
   * layout parameters, and the caller adds the view.
   */
  @NonNull
  public static ActivityUnregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUnregisterBinding>inflateInternal(inflater, R.layout.activity_unregister, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root view still has to be
   * placed by the caller.
   */
  @NonNull
  public static ActivityUnregisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUnregisterBinding>inflateInternal(inflater, R.layout.activity_unregister, null, false, component);
  }

  /**
   * The view must have been inflated from activity_unregister; the base bind maps it, and the
   * result is cast to this type.
   */
  public static ActivityUnregisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnregisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUnregisterBinding)bind(component, view, R.layout.activity_unregister);
  }
}
