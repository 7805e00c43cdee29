/*
 * Declares the icon, container and name views of item_home_menu_2 and a bindable MenuBean, mItem.
 * ItemHomeMenu2BindingImpl implements setItem by storing the item and scheduling a rebind, and
 * getItem reads the field back. Inflation and attachment go through ViewDataBinding with
 * R.layout.item_home_menu_2, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.soldanix.oxygenspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldanix.oxygenspace.R;
import com.soldanix.oxygenspace.entity.MenuBean;

public abstract class ItemHomeMenu2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected MenuBean mItem;

  protected ItemHomeMenu2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, LinearLayout llMenu, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llMenu = llMenu;
    this.tvName = tvName;
  }

  /**
   * Storing an item schedules a rebind; tvName changes only when pending bindings execute.
   */
  public abstract void setItem(@Nullable MenuBean Item);

  @Nullable
  public MenuBean getItem() {
    // Null until setItem is first called; it may be ahead of what tvName currently shows.
    return mItem;
  }

  @NonNull
  public static ItemHomeMenu2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeMenu2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding inflateInternal returns.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_menu_2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeMenu2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeMenu2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_menu_2, null, false, component);
  }

  public static ItemHomeMenu2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeMenu2Binding bind(@NonNull View view, @Nullable Object component) {
    // Fails with a cast error for views inflated from any layout but item_home_menu_2.
    return (ItemHomeMenu2Binding)bind(component, view, R.layout.item_home_menu_2);
  }
}
