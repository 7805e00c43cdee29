/*
 * Binds fragment_earnings with no observed fields: the constructor fills four slots, the root by
 * tag and the title, tab layout and pager by id, then invalidateAll schedules one full pass.
 * executeBindings reacts only to the full-rebind bit. The vm and presenter setters store the value
 * without marking a bit or calling requestRebind, so they never change the views.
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
 * Dirty bits are 0x1 for vm, 0x2 for presenter and 0x4 for a full rebind. EarningsFragment wires
 * the tabs and the pager itself, so the only binding is the status bar padding of the root.
 */
public class FragmentEarningsBindingImpl extends FragmentEarningsBinding  {

    /**
     * Null because the layout has no included layouts; views come from the root tag and the three
     * ids below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; every other view is found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.stlEarnings, 2);
        sViewsWithIds.put(R.id.vpEarnings, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentEarningsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root in slot 0 plus the ids in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentEarningsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.flyco.tablayout.CommonTabLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag, then setRootTag links root to this binding before the
        // first pass is scheduled.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, the one bit executeBindings checks.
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
        // Accepts vm and presenter and returns false for any other id, such as BR.adapter.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.soldanix.oxygenspace.ui.earnings.EarningsViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.zaltavik.internal.base.state.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.soldanix.oxygenspace.ui.earnings.EarningsViewModel Vm) {
        this.mVm = Vm;
    }
    public void setPresenter(@Nullable com.zaltavik.internal.base.state.Presenter Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock so a concurrent invalidateAll sets a bit for
        // a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs on the first pass and again only after another invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            com.soldanix.oxygenspace.global.binding.AppCommonBindingAdapter.addStatusBarHeight(this.mboundView0, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
