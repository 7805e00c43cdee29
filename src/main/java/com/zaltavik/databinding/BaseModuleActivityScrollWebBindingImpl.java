/*
 * Binding for base_module_activity_scroll_web, a layout with no variables or expressions. The
 * constructor finds the unnamed root and the four views with ids in one pass of mapBindings,
 * passes the four to the superclass and keeps the root in a private field. It then clears the
 * root's layout tag, records this binding on the root and marks the binding dirty so a first bind
 * pass is requested; each pass only clears the dirty flag.
 */
package com.zaltavik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltavik.R;
import com.zaltavik.widget.TitleBar;

public class BaseModuleActivityScrollWebBindingImpl extends BaseModuleActivityScrollWebBinding {
    /**
     * The layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // maps view ids to their index in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Index 0 is the unnamed root, found by its layout tag; the views with ids follow in layout
        // order.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.rl_content, 2);
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.errorPage, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public BaseModuleActivityScrollWebBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root at slot 0 and the four ids at slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BaseModuleActivityScrollWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own field order, not in slot order, so each cast
        // must use the slot from sViewsWithIds: errorPage 4, rl_content 2, titleBar 1, webView 3.
        super(bindingComponent, root, 0
            , (com.zaltavik.widget.ErrorPage) bindings[4]
            , (RelativeLayout) bindings[2]
            , (TitleBar) bindings[1]
            , (com.zaltavik.widget.ScrollWebView) bindings[3]
            );
        // The root has no id, so it is kept only here, as mboundView0.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, as the layout has no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // With no variables, every id reports true and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the lock invalidateAll takes; no views depend on the flags,
            // so the pass ends here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding is pending from the moment it is created.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
