/*
 * Connects fragment_equipment to its list adapter and pads its root below the status bar. Setting
 * the adapter records its bit and requests a rebind. executeBindings later takes and clears the
 * pending bits under the lock, pads clRoot only on a full rebind, and pushes the adapter to rvList
 * whenever the adapter bit or a full rebind is pending. The vm variable is stored, but no binding
 * reads it.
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
 * Dirty bits are 0x1 for vm, 0x2 for adapter and 0x4 for a full rebind. Built like
 * fragment_equipment_new: the root gets the status bar padding and the list gets the adapter.
 */
public class FragmentEquipmentBindingImpl extends FragmentEquipmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root clRoot and slot 1 is rvList (tag binding_1); slots 2 to 4 are found
        // by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_tips, 3);
        sViewsWithIds.put(R.id.smart_refresh_layout, 4);
    }

    public FragmentEquipmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: root, rvList and the three id-mapped views; mapBindings fills the
        // array before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentEquipmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields, since nothing here watches an ObservableField; the views are
        // passed in the superclass's parameter order (slots 0, 1, 4, 3, 2), not in slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags used to find these views during mapBindings so the view tags are free
        // afterwards.
        this.clRoot.setTag(null);
        this.rvList.setTag(null);
        // Stores this binding on the root view, so a later DataBindingUtil lookup on that view
        // returns it instead of building another.
        setRootTag(root);
        // Queues the first pass, so the padding and the list binding run even if no variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: pending vm or adapter bits can be dropped because 0x4
                // already satisfies both masks in executeBindings.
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
            setVm((com.soldanix.oxygenspace.ui.equipment.EquipmentViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.soldanix.oxygenspace.ui.equipment.adapter.EquipmentListAdapter) variable);
        }
        else {
            // Any other id, presenter included, returns false so the caller can tell this layout
            // has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.soldanix.oxygenspace.ui.equipment.EquipmentViewModel Vm) {
        // Only stored: no bit is set and no rebind requested, since no expression reads vm.
        this.mVm = Vm;
    }
    public void setAdapter(@Nullable com.soldanix.oxygenspace.ui.equipment.adapter.EquipmentListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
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
            // Bits are copied and cleared together under the lock, so a setter running during this
            // pass leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // adapter
        com.soldanix.oxygenspace.ui.equipment.adapter.EquipmentListAdapter adapter = mAdapter;
        if ((dirtyFlags & 0x4L) != 0) {

            // Tied to the full-rebind bit alone, so it runs after construction or invalidateAll
            // but not on an adapter change.
            com.soldanix.oxygenspace.global.binding.AppCommonBindingAdapter.addStatusBarHeight(this.clRoot, true);
        }
        // 0x6 is adapter (0x2) plus full rebind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

            // adapter is null if none was set yet; bindList receives it as is, with both flags
            // false.
            com.zaltavik.binding.RecyclerViewBindingAdapter.bindList(this.rvList, adapter, false, false);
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
