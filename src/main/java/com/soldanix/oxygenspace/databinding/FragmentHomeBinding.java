/*
 * Holds typed references to the views of the fragment_home layout, plus three binding variables: a
 * TabHomeViewModel, a Presenter and a HomeInformationAdapter. Every static inflate and bind method
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_home, so
 * callers get an instance whose view fields are already filled. The variable setters are abstract,
 * and this class never writes mVm, mPresenter or mAdapter itself. The getters therefore return
 * whatever a subclass setter last stored.
 */
package com.soldanix.oxygenspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltavik.internal.base.state.Presenter;
import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.soldanix.oxygenspace.R;
import com.soldanix.oxygenspace.ui.home.HomeInformationAdapter;
import com.soldanix.oxygenspace.ui.home.TabHomeViewModel;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCurrLastEarnings;

  @NonNull
  public final ConstraintLayout clLastEarnings;

  @NonNull
  public final ImageView ivIdentity;

  @NonNull
  public final LinearLayout llEarnings;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvInformationPlatform;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final ShapeableImageView sivHead;

  /**
   * smartRefreshLayout is the pull-to-refresh container from the SmartRefreshLayout library, and
   * nsvContent is a separate NestedScrollView field.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvCurrEarnings;

  @NonNull
  public final TextView tvCurrEarningsChar;

  @NonNull
  public final TextView tvCurrEarningsTitle;

  @NonNull
  public final TextView tvInformationPlatform;

  @NonNull
  public final TextView tvLastEarnings;

  @NonNull
  public final TextView tvLastEarningsChar;

  @NonNull
  public final TextView tvLastEarningsTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuery;

  @NonNull
  public final TextView tvQueryTitle;

  /**
   * These three binding variables are null until a subclass setter assigns them, so code that
   * reads them through the getters must handle null.
   */
  @Bindable
  protected TabHomeViewModel mVm;

  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected HomeInformationAdapter mAdapter;

  /**
   * The views arrive already looked up from the inflated hierarchy, in this fixed parameter order.
   * Many parameters share a type (eleven TextViews, two RecyclerViews, two ConstraintLayouts), so
   * a swapped argument still compiles but wires the wrong view to a field.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCurrLastEarnings, ConstraintLayout clLastEarnings, ImageView ivIdentity,
      LinearLayout llEarnings, NestedScrollView nsvContent, RelativeLayout rlTitle,
      RecyclerView rvInformationPlatform, RecyclerView rvMenu, ShapeableImageView sivHead,
      SmartRefreshLayout smartRefreshLayout, TextView tvChange, TextView tvCurrEarnings,
      TextView tvCurrEarningsChar, TextView tvCurrEarningsTitle, TextView tvInformationPlatform,
      TextView tvLastEarnings, TextView tvLastEarningsChar, TextView tvLastEarningsTitle,
      TextView tvName, TextView tvQuery, TextView tvQueryTitle) {
    // _localFieldCount sets how many observable slots ViewDataBinding reserves for listening to
    // changes inside bound objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCurrLastEarnings = clCurrLastEarnings;
    this.clLastEarnings = clLastEarnings;
    this.ivIdentity = ivIdentity;
    this.llEarnings = llEarnings;
    this.nsvContent = nsvContent;
    this.rlTitle = rlTitle;
    this.rvInformationPlatform = rvInformationPlatform;
    this.rvMenu = rvMenu;
    this.sivHead = sivHead;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvChange = tvChange;
    this.tvCurrEarnings = tvCurrEarnings;
    this.tvCurrEarningsChar = tvCurrEarningsChar;
    this.tvCurrEarningsTitle = tvCurrEarningsTitle;
    this.tvInformationPlatform = tvInformationPlatform;
    this.tvLastEarnings = tvLastEarnings;
    this.tvLastEarningsChar = tvLastEarningsChar;
    this.tvLastEarningsTitle = tvLastEarningsTitle;
    this.tvName = tvName;
    this.tvQuery = tvQuery;
    this.tvQueryTitle = tvQueryTitle;
  }

  /**
   * This setter is abstract because only the concrete subclass knows which bound expressions read
   * the view model, and so what rebinding a new value requires.
   */
  public abstract void setVm(@Nullable TabHomeViewModel vm);

  /**
   * Returns the last stored value, or null before any setter has run. It neither triggers nor
   * waits for a binding pass.
   */
  @Nullable
  public TabHomeViewModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * The adapter is a binding variable rather than something this class sets on
   * rvInformationPlatform or rvMenu, so attaching it to a list is left to the subclass's bindings.
   */
  public abstract void setAdapter(@Nullable HomeInformationAdapter adapter);

  @Nullable
  public HomeInformationAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * With a parent and attachToRoot false, the inflater builds the root's layout params from that
   * parent without adding the view to it. With true, the root is added to the parent at once.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent from DataBindingUtil, which is null
    // unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Data Binding Component can be
   * cast to type DataBindingComponent.
   *
   * @deprecated use
   *     {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload and the two-argument one are the only places that inflate, and both are fixed
    // to R.layout.fragment_home.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
   * until the caller adds the returned root to a parent.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Data Binding Component can be
   * cast to type DataBindingComponent.
   *
   * @deprecated use
   *     {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Binds an already inflated view instead of inflating one. Because the result is cast to
   * FragmentHomeBinding, the view must come from R.layout.fragment_home.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Data Binding Component can be
   * cast to type DataBindingComponent.
   *
   * @deprecated use
   *     {@link #bind(View)}
   */
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind looks up the binding for the given layout id around this view. The cast
    // narrows the general ViewDataBinding it returns.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
