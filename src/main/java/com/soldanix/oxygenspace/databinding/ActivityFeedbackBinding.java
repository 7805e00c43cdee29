/*
 * Holds the feedback layout's views as final, non-null fields and its three bindable variables
 * (vm, presenter, adapter), and offers static ways to inflate the layout or attach to an existing
 * view. The subclass supplies the setters and the rebind logic. Each getter returns the field that
 * the subclass's setter last stored. Each inflate overload that takes no component passes the
 * library's default component to the overload that does. That overload asks the base class to
 * inflate R.layout.activity_feedback, so every path builds or binds that one layout.
 */
package com.soldanix.oxygenspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldanix.oxygenspace.R;
import com.soldanix.oxygenspace.ui.equipment.equipment_repair.adapter.ImageListAdapter;
import com.soldanix.oxygenspace.ui.setting.feedback.FeedbackModule;
import com.zaltavik.internal.base.state.Presenter;
import com.zaltavik.widget.TitleBar;

/**
 * Typed holder for activity_feedback, the sibling of activity_equipment_repair with a type
 * selector and a service line.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivEtBg;

  @NonNull
  public final View line;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvImageTips;

  @NonNull
  public final TextView tvQuestionNum;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvServiceNum;

  @NonNull
  public final TextView tvSubmitBtn;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeValue;

  @NonNull
  public final TextView tvUploadTitle;

  /**
   * Source of the type text and arrow, the service line and the two-way feedback text.
   */
  @Bindable
  protected FeedbackModule mVm;

  /**
   * Receives the clicks on tv_type_value and tv_submit_btn.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * Handed to rvImages on rebind.
   */
  @Bindable
  protected ImageListAdapter mAdapter;

  /**
   * The subclass passes the views in this order after mapping them from the inflated layout.
   * _localFieldCount is the number of observable slots the base class keeps for re-registering
   * observers: the subclass passes 4. Each view is assigned once here and never replaced.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, EditText etInput, ImageView ivEtBg, View line, NestedScrollView nsv,
      View placeholderView, RecyclerView rvImages, TitleBar titleBar, TextView tvImageTips,
      TextView tvQuestionNum, TextView tvQuestionTitle, TextView tvServiceNum, TextView tvSubmitBtn,
      TextView tvType, TextView tvTypeValue, TextView tvUploadTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.etInput = etInput;
    this.ivEtBg = ivEtBg;
    this.line = line;
    this.nsv = nsv;
    this.placeholderView = placeholderView;
    this.rvImages = rvImages;
    this.titleBar = titleBar;
    this.tvImageTips = tvImageTips;
    this.tvQuestionNum = tvQuestionNum;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvServiceNum = tvServiceNum;
    this.tvSubmitBtn = tvSubmitBtn;
    this.tvType = tvType;
    this.tvTypeValue = tvTypeValue;
    this.tvUploadTitle = tvUploadTitle;
  }

  /**
   * An implementation must store the value, mark it dirty and request a rebind. Passing null
   * detaches the screen from any model.
   */
  public abstract void setVm(@Nullable FeedbackModule vm);

  @Nullable
  public FeedbackModule getVm() {
    return mVm;
  }

  /**
   * When a non-null presenter is set, the subclass wires it to both click targets. Setting null
   * clears those listeners.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * The adapter is applied to rvImages on the next rebind, not at once.
   */
  public abstract void setAdapter(@Nullable ImageListAdapter adapter);

  @Nullable
  public ImageListAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * With attachToRoot false, root only supplies layout params. The caller must still add the
   * returned root view itself.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root before the binding is returned.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  /**
   * Has no parent, so the new root gets no layout params from a container. This suits a call that
   * sets it as the activity's content view.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  /**
   * The view must be the root of activity_feedback, or the cast fails.
   */
  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and layout id to the base class's lookup. That lookup returns the binding for
    // this layout, which is then cast down.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
