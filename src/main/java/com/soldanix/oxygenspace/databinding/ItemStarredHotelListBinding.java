/*
 * Base type for the item_starred_hotel_list row binding. It holds the five view references and the
 * bound bean, and its static inflate and bind factories all go through ViewDataBinding with
 * R.layout.item_starred_hotel_list. The two non-deprecated factories pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take the component
 * explicitly. A subclass supplies the views through the constructor and implements setItem.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.soldanix.oxygenspace.R;
import com.soldanix.oxygenspace.entity.StarredHotelBean;

/**
 * Row binding for item_starred_hotel_list, with one StarredHotelBean variable called item.
 * StarredHotelListAdapter fills the views itself; tv_share is a child-click id.
 */
public abstract class ItemStarredHotelListBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView sivImg;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvHotelName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvStar;

  @Bindable
  protected StarredHotelBean mItem;

  /**
   * The views come in alphabetical field order, not layout slot order: the Impl passes slots 1, 4,
   * 2, 5 and 3. A count of 0 means no observable fields are watched.
   */
  protected ItemStarredHotelListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView sivImg, TextView tvAddress, TextView tvHotelName, TextView tvShare, TextView tvStar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sivImg = sivImg;
    this.tvAddress = tvAddress;
    this.tvHotelName = tvHotelName;
    this.tvShare = tvShare;
    this.tvStar = tvStar;
  }

  /**
   * In ItemStarredHotelListBindingImpl this only stores the bean and requests no rebind, so
   * setting it never changes a view by itself.
   */
  public abstract void setItem(@Nullable StarredHotelBean item);

  @Nullable
  public StarredHotelBean getItem() {
    return mItem;
  }

  /**
   * Giving a parent lets the root's layout params be resolved against it, even when attachToRoot
   * is false.
   */
  @NonNull
  public static ItemStarredHotelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStarredHotelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStarredHotelListBinding>inflateInternal(inflater, R.layout.item_starred_hotel_list, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attach, so the root's XML layout params are not resolved
   * here.
   */
  @NonNull
  public static ItemStarredHotelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStarredHotelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStarredHotelListBinding>inflateInternal(inflater, R.layout.item_starred_hotel_list, null, false, component);
  }

  /**
   * The view must be the root of item_starred_hotel_list.
   */
  public static ItemStarredHotelListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStarredHotelListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemStarredHotelListBinding)bind(component, view, R.layout.item_starred_hotel_list);
  }
}
