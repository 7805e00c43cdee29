/*
 * Exposes the four views of the base_module_activity_scroll_web layout (an ErrorPage, a
 * RelativeLayout, a TitleBar and a ScrollWebView) as final fields set once in the constructor.
 * Static inflate overloads build the hierarchy from that layout id through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that was already inflated from
 * it. The shorter overload of each pair fills in DataBindingUtil's default component and forwards
 * to the longer one.
 */
package com.zaltavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltavik.R;
import com.zaltavik.widget.ErrorPage;
import com.zaltavik.widget.ScrollWebView;
import com.zaltavik.widget.TitleBar;

public abstract class BaseModuleActivityScrollWebBinding extends ViewDataBinding {
  @NonNull
  public final ErrorPage errorPage;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ScrollWebView webView;

  /**
   * Arguments arrive in the order the subclass extracts them from the view hierarchy; because the
   * fields are final, the views held here cannot be swapped after construction.
   */
  protected BaseModuleActivityScrollWebBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ErrorPage errorPage, RelativeLayout rlContent, TitleBar titleBar,
      ScrollWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorPage = errorPage;
    this.rlContent = rlContent;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @NonNull
  public static BaseModuleActivityScrollWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For example, inflate(inflater, parent, false) uses parent's layout params for the root but
    // leaves attaching to the caller, while passing true adds the root to parent at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseModuleActivityScrollWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseModuleActivityScrollWebBinding>inflateInternal(inflater, R.layout.base_module_activity_scroll_web, root, attachToRoot, component);
  }

  @NonNull
  public static BaseModuleActivityScrollWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseModuleActivityScrollWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root carries no layout params derived from a
    // parent.
    return ViewDataBinding.<BaseModuleActivityScrollWebBinding>inflateInternal(inflater, R.layout.base_module_activity_scroll_web, null, false, component);
  }

  public static BaseModuleActivityScrollWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseModuleActivityScrollWebBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for view against this layout id and casts it; view should be the root
    // inflated from base_module_activity_scroll_web.
    return (BaseModuleActivityScrollWebBinding)bind(component, view, R.layout.base_module_activity_scroll_web);
  }
}
