/*
 * Concrete binding for base_module_fragment_web. It walks the inflated hierarchy once with
 * mapBindings and casts the collected views into the parent's fields. It tracks pending work
 * through a single dirty-flag word guarded by synchronized blocks. The layout has no variables and
 * no observed fields, so setVariable stores nothing, onFieldChange ignores every change, and
 * executeBindings only clears the flags.
 */
package com.zaltavik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltavik.R;
import com.zaltavik.widget.ImageTextView;

public class BaseModuleFragmentWebBindingImpl extends BaseModuleFragmentWebBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // maps view ids to their index in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids map to indices 1 to 6 of the bindings array. Index 0 is not mapped here and is read
        // below as rlRoot.
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.tv_back, 2);
        sViewsWithIds.put(R.id.itv_title, 3);
        sViewsWithIds.put(R.id.tv_func, 4);
        sViewsWithIds.put(R.id.webView, 5);
        sViewsWithIds.put(R.id.errorPage, 6);
    }

    public BaseModuleFragmentWebBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: slot 0 plus the six id-mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BaseModuleFragmentWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zaltavik.widget.ErrorPage) bindings[6]
            , (ImageTextView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (com.zaltavik.jsbridge.BridgeWebView) bindings[5]
            );
        // Clears the tag on the root view, then setRootTag associates this binding with the root
        // view.
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag set here; it makes hasPendingBindings report true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variableId without storing the variable.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags under the lock so that a concurrent invalidateAll marks a
            // fresh pending pass; with no expressions, nothing is applied afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. The initializer runs after super() returns, and the constructor's
     * invalidateAll then narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
