/*
 * Resolves the starred hotel list views by slot and keeps a bit mask of which inputs changed. On a
 * rebind it pushes those inputs into the views. The constructor marks everything dirty through
 * invalidateAll, and setAdapter sets the adapter bit and schedules a rebind. executeBindings then
 * reads and clears the mask, applies status-bar padding to the root, and hands the adapter to the
 * RecyclerView. Setters and the rebind share the mask, so after construction every read or change
 * of it happens under the object lock.
 */
package com.soldanix.oxygenspace.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldanix.oxygenspace.BR;
import com.soldanix.oxygenspace.R;

public class FragmentStarrtedHotelListBindingImpl extends FragmentStarrtedHotelListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills: tv_title goes to slot 2 and
        // smart_refresh_layout to slot 3, and the private constructor reads them back from there.
        // Slots 0 and 1 are not listed, so the root and the RecyclerView are found through the
        // tags that the constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.smart_refresh_layout, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentStarrtedHotelListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the size of the bindings array: slot 0 is the root, 1 the list, 2 the
        // title and 3 the refresh layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentStarrtedHotelListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views. setRootTag then stores this
        // binding on the root so that bind can find it later.
        this.mboundView0.setTag(null);
        this.rvList.setTag(null);
        setRootTag(root);
        // Forces the first rebind to apply both the status-bar padding and the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag with no variable behind it. executeBindings tests 0x4 and 0x6,
                // so this single bit runs both blocks even though the adapter bit 0x2 is clear.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the mask. The initial all-ones value also
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare. A value of the wrong class for a
        // known id throws ClassCastException at the cast.
        if (BR.vm == variableId) {
            setVm((com.soldanix.oxygenspace.ui.hotel.StarredHotelListModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.soldanix.oxygenspace.ui.hotel.StarredHotelListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.soldanix.oxygenspace.ui.hotel.StarredHotelListModel Vm) {
        this.mVm = Vm;
    }
    @Override
    public void setAdapter(@Nullable com.soldanix.oxygenspace.ui.hotel.StarredHotelListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x2 is covered by the 0x6 test in executeBindings, so a new adapter, null
            // included, is applied to rvList on the next pass.
            mDirtyFlags |= 0x2L;
        }
        // Observers of the adapter property are told of the change before the rebind is requested.
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0 and no observable fields are tracked, so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the mask in one locked step. A setter that runs during the pass
            // sets its bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldanix.oxygenspace.ui.hotel.StarredHotelListAdapter adapter = mAdapter;

        if ((dirtyFlags & 0x4L) != 0) {
                    // Runs only on full invalidation, so the padding is applied once per
                    // invalidateAll and not on every adapter change.
                    com.soldanix.oxygenspace.global.binding.AppCommonBindingAdapter.addStatusBarHeight(this.mboundView0, true);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                    // Runs for the invalidation bit or the adapter bit. For example, after
                    // setAdapter alone the mask is 0x2, and 0x2 & 0x6 is nonzero.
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
