/*
 * Concrete binding for fragment_equipment_new: it finds the layout's views, then tracks pending
 * work in a bit set so that each rebind applies only what changed. Bit 0x4 stands for a full
 * rebind and bit 0x2 for a new adapter. setAdapter and invalidateAll set bits and request a
 * rebind. executeBindings later clears the bits under the lock, then pads the root for the status
 * bar, hands the adapter to the list, or both.
 */
package com.soldanix.oxygenspace.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldanix.oxygenspace.BR;
import com.soldanix.oxygenspace.R;

public class FragmentEquipmentNewBindingImpl extends FragmentEquipmentNewBinding  {

    /**
     * No included layouts, so mapBindings has nothing nested to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root, and slot 1 (rvList)
        // has no entry because it is located through its binding tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.smart_refresh_layout, 3);
        sViewsWithIds.put(R.id.deviceHeader, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentEquipmentNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four views passed to the super constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentEquipmentNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.soldanix.oxygenspace.view.TabDeviceHeader) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing these tags removes the markers the library used to locate the two views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvList.setTag(null);
        setRootTag(root);
        // Queues the first full rebind, so the status-bar padding and the list binding are each
        // applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. That is enough because 0x4 already triggers everything
                // 0x2 would: executeBindings tests 0x4 for the padding and 0x6 for the list.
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
        // Returns false for any other variable id. A value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.soldanix.oxygenspace.ui.equipment.EquipmentViewNewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.soldanix.oxygenspace.ui.equipment.adapter.EquipmentAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model; executeBindings never reads it, so no flag is set.
     */
    public void setVm(@Nullable com.soldanix.oxygenspace.ui.equipment.EquipmentViewNewModel Vm) {
        this.mVm = Vm;
    }
    public void setAdapter(@Nullable com.soldanix.oxygenspace.ui.equipment.adapter.EquipmentAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Example: once the initial pass has left the flags at 0, this makes them 0x2. The
            // next executeBindings then skips the padding (0x2 & 0x4 is 0) and runs bindList (0x2
            // & 0x6 is 2).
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
            // Copying and resetting under the lock means a setter running meanwhile sets bits for
            // the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copy of the adapter used by the list binding below.
        com.soldanix.oxygenspace.ui.equipment.adapter.EquipmentAdapter adapter = mAdapter;
        if ((dirtyFlags & 0x4L) != 0) {
            com.soldanix.oxygenspace.global.binding.AppCommonBindingAdapter.addStatusBarHeight(this.mboundView0, true);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs when either the full-rebind bit or the adapter bit is set. The adapter is
            // passed as is, including null, with the same two false arguments every time.
            com.zaltavik.binding.RecyclerViewBindingAdapter.bindList(this.rvList, adapter, false, false);
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
