/*
 * Holds the login layout's views as final, non-null fields, together with its two bindable
 * variables, a LoginModel and a Presenter. It also offers static ways to inflate
 * R.layout.activity_login or attach to an existing view. The subclass implements the setters, and
 * the getters return the field the setter last stored. The inflate overloads that take no
 * component pass the library's default component to the overloads that do. Those overloads hand
 * the layout id to the base class, so each path builds or binds this one layout.
 */
package com.soldanix.oxygenspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldanix.oxygenspace.R;
import com.soldanix.oxygenspace.ui.login.LoginModel;
import com.zaltavik.internal.base.state.Presenter;
import com.zaltavik.widget.ClearEditText;

/**
 * Typed holder for activity_login, with two-way phone and code fields.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSwitchEnv;

  @NonNull
  public final EditText etCode;

  /**
   * Typed as ClearEditText rather than EditText, so callers can use that widget's own methods
   * without a cast.
   */
  @NonNull
  public final ClearEditText etMobile;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final ImageView ivMobileClear;

  @NonNull
  public final LinearLayout llProtocol;

  /**
   * A view field named root. It is separate from the getRoot() accessor that the binding inherits.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPrivateProtocol;

  @NonNull
  public final TextView tvUserProtocol;

  /**
   * Holds the phone and verifyCode fields the two inputs write back to.
   */
  @Bindable
  protected LoginModel mVm;

  /**
   * Stored by the subclass's setter and returned by getPresenter. Null until a presenter is set.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * The subclass passes the views in this order after mapping them from the inflated layout.
   * _localFieldCount tells the base class how many observable slots to keep. Each field is
   * assigned once here.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSwitchEnv, EditText etCode, ClearEditText etMobile, TextView getCode,
      ImageView iv, ImageView ivAgreement, ImageView ivMobileClear, LinearLayout llProtocol,
      ConstraintLayout root, TextView tvLogin, TextView tvPrivateProtocol,
      TextView tvUserProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSwitchEnv = btnSwitchEnv;
    this.etCode = etCode;
    this.etMobile = etMobile;
    this.getCode = getCode;
    this.iv = iv;
    this.ivAgreement = ivAgreement;
    this.ivMobileClear = ivMobileClear;
    this.llProtocol = llProtocol;
    this.root = root;
    this.tvLogin = tvLogin;
    this.tvPrivateProtocol = tvPrivateProtocol;
    this.tvUserProtocol = tvUserProtocol;
  }

  /**
   * Replacing the model means the two inputs write back to the new model's fields from then on.
   */
  public abstract void setVm(@Nullable LoginModel vm);

  @Nullable
  public LoginModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * With attachToRoot false, root only supplies layout params. The caller adds the returned root
   * view itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root is unattached and takes no container layout params.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * The view must be the root of activity_login, or the cast fails.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class looks up the binding for the layout id, and this method casts it to the login
    // type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
