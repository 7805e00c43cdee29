/*
 * Exposes the views of the activity_equipment_repair layout as final fields and carries three
 * bindable variables, vm, adapter and presenter, for the layout's expressions. Callers get an
 * instance from the static inflate or bind factories. Each of these resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_equipment_repair, and the shorter
 * overloads fill in DataBindingUtil.getDefaultComponent(). After creating the binding, callers
 * hand over the module, the image adapter and the presenter through the abstract setters. The
 * getters return whatever was last stored, or null before any setter has run.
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

import com.zaltavik.internal.base.state.Presenter;
import com.zaltavik.widget.TitleBar;
import com.soldanix.oxygenspace.R;
import com.soldanix.oxygenspace.ui.equipment.equipment_repair.EquipmentRepairModule;
import com.soldanix.oxygenspace.ui.equipment.equipment_repair.adapter.ImageListAdapter;

public abstract class ActivityEquipmentRepairBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so a binding points at the same
   * view objects for its whole life; pointing at different views means creating a new binding.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivEtBg;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvEquipmentName;

  @NonNull
  public final TextView tvEquipmentNameValue;

  @NonNull
  public final TextView tvEquipmentNum;

  @NonNull
  public final TextView tvEquipmentNumValue;

  @NonNull
  public final TextView tvEquipmentType;

  @NonNull
  public final TextView tvEquipmentTypeValue;

  @NonNull
  public final TextView tvImageTips;

  @NonNull
  public final TextView tvQuestionNum;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvSubmitBtn;

  @NonNull
  public final TextView tvUploadTitle;

  @Bindable
  protected EquipmentRepairModule mVm;

  @Bindable
  protected ImageListAdapter mAdapter;

  @Bindable
  protected Presenter mPresenter;

  /**
   * Each view parameter is stored into the field of the same name, so a subclass must pass the
   * views in exactly this order; _bindingComponent, _root and _localFieldCount go unchanged to
   * ViewDataBinding.
   */
  protected ActivityEquipmentRepairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, EditText etInput, ImageView ivEtBg, View line1, View line2,
      View line3, NestedScrollView nsv, View placeholderView, RecyclerView rvImages,
      TitleBar titleBar, TextView tvEquipmentName, TextView tvEquipmentNameValue,
      TextView tvEquipmentNum, TextView tvEquipmentNumValue, TextView tvEquipmentType,
      TextView tvEquipmentTypeValue, TextView tvImageTips, TextView tvQuestionNum,
      TextView tvQuestionTitle, TextView tvSubmitBtn, TextView tvUploadTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.etInput = etInput;
    this.ivEtBg = ivEtBg;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.nsv = nsv;
    this.placeholderView = placeholderView;
    this.rvImages = rvImages;
    this.titleBar = titleBar;
    this.tvEquipmentName = tvEquipmentName;
    this.tvEquipmentNameValue = tvEquipmentNameValue;
    this.tvEquipmentNum = tvEquipmentNum;
    this.tvEquipmentNumValue = tvEquipmentNumValue;
    this.tvEquipmentType = tvEquipmentType;
    this.tvEquipmentTypeValue = tvEquipmentTypeValue;
    this.tvImageTips = tvImageTips;
    this.tvQuestionNum = tvQuestionNum;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvSubmitBtn = tvSubmitBtn;
    this.tvUploadTitle = tvUploadTitle;
  }

  /**
   * Implemented by the subclass, which decides whether a new module marks anything dirty; getVm
   * reads mVm directly and does not depend on that choice.
   */
  public abstract void setVm(@Nullable EquipmentRepairModule vm);

  @Nullable
  public EquipmentRepairModule getVm() {
    return mVm;
  }

  public abstract void setAdapter(@Nullable ImageListAdapter adapter);

  @Nullable
  public ImageListAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must place getRoot() into the
   * window or hierarchy itself.
   */
  @NonNull
  public static ActivityEquipmentRepairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit binding component; the one-argument inflate delegates
   * here with the default component.
   */
  @NonNull
  @Deprecated
  public static ActivityEquipmentRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityEquipmentRepairBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_equipment_repair, null, false, bindingComponent);
  }

  /**
   * A non-null root with attachToRoot false lets root's layout parameters apply to the inflated
   * view without adding the view to root, as LayoutInflater does.
   */
  @NonNull
  public static ActivityEquipmentRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEquipmentRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityEquipmentRepairBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_equipment_repair, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view that is already inflated from this layout instead of inflating a new one, again
   * with the default component, and casts the result to this type.
   */
  public static ActivityEquipmentRepairBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEquipmentRepairBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityEquipmentRepairBinding)bind(bindingComponent, view, R.layout.activity_equipment_repair);
  }
}
