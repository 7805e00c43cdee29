/*
 * Concrete binding for fragment_guest: it resolves fourteen views by id plus the root, stores the
 * model and presenter, and on rebind only pads the root RelativeLayout for the status bar. One
 * dirty bit, 0x4, drives the whole cycle. invalidateAll sets it and requests a rebind, and
 * executeBindings clears it and applies the padding once per invalidation. Neither setter sets a
 * bit, so changing the model or presenter schedules no work.
 */
package com.soldanix.oxygenspace.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldanix.oxygenspace.BR;
import com.soldanix.oxygenspace.R;

public class FragmentGuestBindingImpl extends FragmentGuestBinding  {

    /**
     * No included layouts here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a slot from 1 to 14; slot 0 is reserved for the root, which needs no entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.smart_refresh_layout, 2);
        sViewsWithIds.put(R.id.tv7Total, 3);
        sViewsWithIds.put(R.id.tv7Boss, 4);
        sViewsWithIds.put(R.id.tv7Checkin, 5);
        sViewsWithIds.put(R.id.tv7Checkout, 6);
        sViewsWithIds.put(R.id.tv30Total, 7);
        sViewsWithIds.put(R.id.tv30Boss, 8);
        sViewsWithIds.put(R.id.tv30Checkin, 9);
        sViewsWithIds.put(R.id.tv30Checkout, 10);
        sViewsWithIds.put(R.id.tvTotal, 11);
        sViewsWithIds.put(R.id.tvTotalBoss, 12);
        sViewsWithIds.put(R.id.tvTotalCheckin, 13);
        sViewsWithIds.put(R.id.tvTotalCheckout, 14);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentGuestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root at 0 and the fourteen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentGuestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields. The casts pick slots so that each view lands in its
        // alphabetical constructor parameter; for example, bindings[3] (tv7Total) is the ninth
        // view passed.
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the library placed on the root to find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which adds the status-bar padding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit this class ever sets.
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
        // Unknown ids return false so the caller can tell the variable is not part of this layout.
        // A value of the wrong type throws ClassCastException at the cast.
        if (BR.vm == variableId) {
            setVm((com.soldanix.oxygenspace.ui.guest.GuestViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.zaltavik.internal.base.state.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores only; executeBindings reads neither this field nor mPresenter, so no rebind is
     * requested.
     */
    public void setVm(@Nullable com.soldanix.oxygenspace.ui.guest.GuestViewModel Vm) {
        this.mVm = Vm;
    }
    public void setPresenter(@Nullable com.zaltavik.internal.base.state.Presenter Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so an invalidateAll arriving during the pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Example: right after construction the flags are 0x4, so this runs. A second
            // executeBindings without another invalidateAll sees 0 and skips it, so the padding is
            // not added twice.
            com.soldanix.oxygenspace.global.binding.AppCommonBindingAdapter.addStatusBarHeight(this.mboundView0, true);
        }
    }
    /**
     * All bits set until the constructor's invalidateAll narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
