/*
 * Implements the earnings list binding. mapBindings fills four slots, the constructor hands three
 * of them to the base class and keeps the root LinearLayout, and invalidateAll then schedules the
 * first pass. Only setAdapter marks a dirty bit and requests a rebind. executeBindings reads and
 * clears mDirtyFlags under the instance lock, then applies the adapter and, on a full rebind, the
 * title bar's back action.
 */
package com.soldanix.oxygenspace.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldanix.oxygenspace.BR;
import com.soldanix.oxygenspace.R;

/**
 * Dirty bits are 0x1 for vm, 0x2 for adapter and 0x4 for a full rebind.
 */
public class ActivityEarningsListBindingImpl extends ActivityEarningsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 2 come from tags (root, titleBar, rvList); slot 3 is found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smart_refresh_layout, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEarningsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count, covering indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityEarningsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.zaltavik.widget.TitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags used for binding lookup frees the views' tag slot for other code.
        this.mboundView0.setTag(null);
        this.rvList.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // Without this first full pass, the back action would never be attached if no adapter is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit alone enables both blocks in executeBindings, so earlier
                // bits need not be kept.
                mDirtyFlags = 0x4L;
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
        if (BR.vm == variableId) {
            setVm((com.soldanix.oxygenspace.ui.earnings.detail.EarningsDetailListModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.soldanix.oxygenspace.ui.earnings.detail.EarningsDetailListAdapter) variable);
        }
        else {
            // Returns false for ids this layout does not use, such as BR.presenter or BR.item.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.soldanix.oxygenspace.ui.earnings.detail.EarningsDetailListModel Vm) {
        // Sets no dirty bit and requests no rebind, so the views stay unchanged when the model is
        // replaced.
        this.mVm = Vm;
    }
    public void setAdapter(@Nullable com.soldanix.oxygenspace.ui.earnings.detail.EarningsDetailListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // A second setAdapter before the next frame only sets 0x2 again, and the pass binds
            // just the latest adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and reset happen under the lock, so a setter called during this pass
            // schedules another pass rather than being lost.
            mDirtyFlags = 0;
        }
        // adapter
        com.soldanix.oxygenspace.ui.earnings.detail.EarningsDetailListAdapter adapter = mAdapter;
        // 0x6 is adapter (0x2) plus full rebind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

            // For example, after setAdapter alone the flags are 0x2, so this block runs while the
            // title bar block below is skipped.
            com.zaltavik.binding.RecyclerViewBindingAdapter.bindList(this.rvList, adapter, false, false);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs on full rebinds only, because its argument is the constant true.
            com.zaltavik.binding.CommonBindingAdapter.titleBarClose(this.titleBar, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): adapter
        flag 2 (0x4L): null
    flag mapping end*/
}
