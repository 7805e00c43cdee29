/*
 * Binds fragment_earnings_list: the constructor fills eight slots, three by tag and five by id,
 * clears the tags and schedules a full pass. setAdapter and setPresenter OR their bits into
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits, then rebinds only
 * rvList for the adapter and only tvMonth's click listener for the presenter. setVm stores the
 * model without marking a bit, and no step reads it.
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
 * Dirty bits are 0x1 for vm, 0x2 for adapter, 0x4 for presenter and 0x8 for a full rebind. The
 * fragment writes the month label and the chart itself; the binding wires the month click and the
 * list adapter.
 */
public class FragmentEarningsListBindingImpl extends FragmentEarningsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 2 hold views found by tag (root, tvMonth, rvList) and slots 3 to 7 views
        // found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_earnings, 3);
        sViewsWithIds.put(R.id.smart_refresh_layout, 4);
        sViewsWithIds.put(R.id.llChart, 5);
        sViewsWithIds.put(R.id.chart, 6);
        sViewsWithIds.put(R.id.tvTip, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;

    public FragmentEarningsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 must be one more than the highest slot, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentEarningsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.PieChart) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared only on the three views found by tag; the views found by id carry no
        // binding tag.
        this.rvList.setTag(null);
        this.tvMonth.setTag(null);
        setRootTag(root);
        // Last step, once all view fields are assigned: sets 0x8 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x8 alone, which is part of both masks 0xa and 0xc, so
                // every step runs.
                mDirtyFlags = 0x8L;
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
        // Returns false for ids this layout does not declare, for example BR.item.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.soldanix.oxygenspace.ui.earnings.fragments.EarningsListModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.soldanix.oxygenspace.ui.earnings.fragments.EarningsListAdapter) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.zaltavik.internal.base.state.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.soldanix.oxygenspace.ui.earnings.fragments.EarningsListModel Vm) {
        // Stores the model only: no bit is set and no rebind is requested.
        this.mVm = Vm;
    }
    public void setAdapter(@Nullable com.soldanix.oxygenspace.ui.earnings.fragments.EarningsListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x2 passes mask 0xa only, so a new adapter rebinds rvList while tvMonth keeps
            // its listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.zaltavik.internal.base.state.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x4 passes mask 0xc only, so only tvMonth's listener is recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        // Setting adapter and presenter before the next frame shares one pass with flags 0x6,
        // which passes both masks.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the setters' lock, so bits set during this pass wait
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // adapter
        com.soldanix.oxygenspace.ui.earnings.fragments.EarningsListAdapter adapter = mAdapter;
        // presenter
        com.zaltavik.internal.base.state.Presenter presenter = mPresenter;
        // presenter::onClick
        android.view.View.OnClickListener presenterOnClickAndroidViewViewOnClickListener = null;

        // 0xc is presenter (0x4) plus full rebind (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

                // With a null presenter the local stays null and tvMonth's listener is removed
                // below; otherwise the kept instance receives the new presenter.
                if (presenter != null) {
                    // read presenter::onClick
                    presenterOnClickAndroidViewViewOnClickListener = ((mPresenterOnClickAndroidViewViewOnClickListener == null) ? (mPresenterOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnClickAndroidViewViewOnClickListener).setValue(presenter);
                }
        }
        // 0xa is adapter (0x2) plus full rebind (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

            // Passes the adapter, null or not, with both boolean arguments false.
            com.zaltavik.binding.RecyclerViewBindingAdapter.bindList(this.rvList, adapter, false, false);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Sets the listener built above, or null, on each presenter change or full rebind.
            this.tvMonth.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zaltavik.internal.base.state.Presenter value;
        public OnClickListenerImpl setValue(com.zaltavik.internal.base.state.Presenter value) {
            this.value = value;
            // Null for a null presenter, so no listener with a null target is attached.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Created on the first click; a click for which isShake returns true is dropped.
            if ($$__debounce__check == null) {
                $$__debounce__check = new com.sunyuan.debounce.lib.DebounceCheck();
            }
            if ($$__debounce__check.isShake()) {
                return;
            }
            // value is set here because setValue is only called with a non-null presenter before
            // the instance is attached.
            this.value.onClick(arg0);
        }
        private com.sunyuan.debounce.lib.DebounceCheck $$__debounce__check;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): adapter
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
    flag mapping end*/
}
