/*
 * Implements the bill detail binding. mapBindings walks the inflated tree once and fills fourteen
 * slots from view tags and from the id table, and the constructor hands them to the base class in
 * its argument order. The presenter and adapter setters set a dirty bit and request a rebind;
 * executeBindings later applies only the parts whose bits are set. The setters and executeBindings
 * share the mDirtyFlags word under the instance lock. One OnClickListenerImpl is created lazily
 * and reused, re-pointed at each new presenter.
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
 * Dirty bits are 0x1 for vm, 0x2 for presenter, 0x4 for adapter and 0x8 for a full rebind. The
 * activity fills every text itself; the binding wires the clicks, the list adapter and the title
 * bar's back action.
 */
public class ActivityBillDetailBindingImpl extends ActivityBillDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 6 hold views found by tag and slots 7 to 13 views found by id.
        sViewsWithIds = new SparseIntArray();
        // The layout names these views but binds nothing on them; looking them up by id lets the
        // base class expose them as fields.
        sViewsWithIds.put(R.id.ivImage, 7);
        sViewsWithIds.put(R.id.tvStatus, 8);
        sViewsWithIds.put(R.id.tvBillMoney, 9);
        sViewsWithIds.put(R.id.tvBillWeek, 10);
        sViewsWithIds.put(R.id.tvPayInfo, 11);
        sViewsWithIds.put(R.id.tvTime, 12);
        sViewsWithIds.put(R.id.clPayInfo, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;

    public ActivityBillDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the highest index used, 13, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityBillDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.zaltavik.widget.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            );
        // Clearing the binding tags that mapBindings relied on frees the views' tag slot for other
        // code.
        this.ivPayImage1.setTag(null);
        this.ivPayImage2.setTag(null);
        this.ivPayImage3.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvList.setTag(null);
        this.titleBar.setTag(null);
        this.tvConfirm.setTag(null);
        // Marks the root so a later bind on the same view can find this binding.
        setRootTag(root);
        // Schedules the first full pass, so the click listeners, the adapter and the back action
        // are applied even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any earlier bits, because the full-rebind bit alone
                // makes every block in executeBindings run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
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
            setVm((com.soldanix.oxygenspace.ui.earnings.bill.BillDetailModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.zaltavik.internal.base.state.Presenter) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.soldanix.oxygenspace.ui.earnings.bill.BillDetailAdapter) variable);
        }
        else {
            // Unknown ids, such as BR.item, return false so the caller can tell that the variable
            // is not part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.soldanix.oxygenspace.ui.earnings.bill.BillDetailModel Vm) {
        // Unlike the other setters, this one marks no bit and requests no rebind, so a new model
        // never reaches the views by itself.
        this.mVm = Vm;
    }
    public void setPresenter(@Nullable com.zaltavik.internal.base.state.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // OR-ing keeps the bits of other pending changes. For example, calling setPresenter
            // and then setAdapter before the next frame leaves 0x6, and one pass rewires the
            // clicks and the list together.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners registered for this property before the rebind runs.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.soldanix.oxygenspace.ui.earnings.bill.BillDetailAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // presenter
        com.zaltavik.internal.base.state.Presenter presenter = mPresenter;
        // adapter
        com.soldanix.oxygenspace.ui.earnings.bill.BillDetailAdapter adapter = mAdapter;
        // presenter::onClick
        android.view.View.OnClickListener presenterOnClickAndroidViewViewOnClickListener = null;

        // 0xa is presenter (0x2) plus full rebind (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

                // setValue returns this listener for a non-null presenter, so the same instance is
                // reused across presenter changes.
                if (presenter != null) {
                    // read presenter::onClick
                    presenterOnClickAndroidViewViewOnClickListener = ((mPresenterOnClickAndroidViewViewOnClickListener == null) ? (mPresenterOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnClickAndroidViewViewOnClickListener).setValue(presenter);
                }
        }
        // A null presenter leaves the listener null, which clears the four click handlers.
        if ((dirtyFlags & 0xaL) != 0) {

            this.ivPayImage1.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.ivPayImage2.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.ivPayImage3.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.tvConfirm.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
        // 0xc is adapter (0x4) plus full rebind (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs when the adapter changes or on the first full pass; a null adapter is passed
            // through as is.
            com.zaltavik.binding.RecyclerViewBindingAdapter.bindList(this.rvList, adapter, false, false);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on full rebinds, because its argument is the constant true and depends on
            // no variable.
            com.zaltavik.binding.CommonBindingAdapter.titleBarClose(this.titleBar, true);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zaltavik.internal.base.state.Presenter value;
        /**
         * Each call overwrites the held presenter, so all four views that share this listener
         * switch to the new presenter at once.
         */
        public OnClickListenerImpl setValue(com.zaltavik.internal.base.state.Presenter value) {
            this.value = value;
            // A null presenter yields a null listener, so nothing is attached that would throw.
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
            // value is non-null here, because executeBindings attaches this listener only after
            // calling setValue with a non-null presenter.
            this.value.onClick(arg0);
        }
        private com.sunyuan.debounce.lib.DebounceCheck $$__debounce__check;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): presenter
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
