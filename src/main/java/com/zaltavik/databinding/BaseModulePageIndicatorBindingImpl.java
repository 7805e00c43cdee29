/*
 * Binding for base_module_page_indicator, a layout with no variables or expressions that exposes
 * its root LinearLayout and its TitleBar. The constructor fills a two-slot array through
 * mapBindings, passes both views to the superclass, clears the root's layout tag, records this
 * binding on the root and marks the binding dirty so that a first bind pass is requested. Every
 * bind pass only clears the dirty flag.
 */
package com.zaltavik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltavik.R;
import com.zaltavik.widget.TitleBar;

public class BaseModulePageIndicatorBindingImpl extends BaseModulePageIndicatorBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // maps view ids to their index in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Index 0 is the root (ll_root), found by its layout tag; titleBar is index 1.
        sViewsWithIds.put(R.id.titleBar, 1);
    }

    public BaseModulePageIndicatorBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array size: the root at slot 0 and titleBar at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BaseModulePageIndicatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root goes first here because the superclass takes llRoot before titleBar.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TitleBar) bindings[1]
            );
        // Clears the layout tag the mapper checked, then setRootTag stores this binding on the
        // root.
        this.llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag; the layout has no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first executeBindings clears the flags set at construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist, so every id reports true with nothing stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the same lock as invalidateAll; no view depends on them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set at start, so the binding is pending before the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
