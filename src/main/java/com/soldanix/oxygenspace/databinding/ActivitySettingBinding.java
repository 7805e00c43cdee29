/*
 * Exposes the nine view references of activity_setting that a screen reaches directly, among them
 * five SettingItemLayout rows, together with the presenter variable. The inflate overloads without
 * a component fetch DataBindingUtil's default component and forward to the deprecated ones, which
 * pass R.layout.activity_setting to ViewDataBinding. bind does the same for a view that is already
 * inflated. Only the presenter getter is concrete; storing the presenter and any rebind it causes
 * are left to the subclass.
 */
package com.soldanix.oxygenspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldanix.oxygenspace.R;
import com.soldanix.oxygenspace.view.SettingItemLayout;
import com.zaltavik.internal.base.state.Presenter;
import com.zaltavik.widget.TitleBar;

/**
 * Typed holder for activity_setting. Its only variable is the presenter.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final SettingItemLayout itemFeedback;

  @NonNull
  public final SettingItemLayout itemPrivateProtocol;

  @NonNull
  public final SettingItemLayout itemService;

  @NonNull
  public final SettingItemLayout itemUnregister;

  @NonNull
  public final SettingItemLayout itemUserProtocol;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvLogout;

  @Bindable
  protected Presenter mPresenter;

  /**
   * The nine views arrive in alphabetical order of their field names; a subclass must pass them in
   * exactly this order, because five share the type SettingItemLayout and a swap among them would
   * still compile.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SettingItemLayout itemFeedback, SettingItemLayout itemPrivateProtocol,
      SettingItemLayout itemService, SettingItemLayout itemUnregister,
      SettingItemLayout itemUserProtocol, LinearLayout llRoot, NestedScrollView nsvContent,
      TitleBar titleBar, TextView tvLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFeedback = itemFeedback;
    this.itemPrivateProtocol = itemPrivateProtocol;
    this.itemService = itemService;
    this.itemUnregister = itemUnregister;
    this.itemUserProtocol = itemUserProtocol;
    this.llRoot = llRoot;
    this.nsvContent = nsvContent;
    this.titleBar = titleBar;
    this.tvLogout = tvLogout;
  }

  /**
   * Abstract, so whether a new presenter schedules a rebind depends on the subclass.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * With attachToRoot true the inflated tree joins root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root is detached until the caller places it.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  /**
   * The view must be the root of activity_setting, or the cast fails.
   */
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
