/*
 * Concrete binding for fragment_bill that keeps a dirty-bit mask and refreshes only the parts
 * whose inputs changed. Setting the presenter or the adapter records a bit and requests a rebind.
 * executeBindings copies and clears the mask under the lock and installs a presenter-backed click
 * listener on tvIntro. It also attaches the adapter to the RecyclerView. On a full pass it applies
 * AppCommonBindingAdapter.addStatusBarHeight to the root RelativeLayout.
 */
package com.soldanix.oxygenspace.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldanix.oxygenspace.BR;
import com.soldanix.oxygenspace.R;

public class FragmentBillBindingImpl extends FragmentBillBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expression take slots 3 to 6. Slots 0 to 2 are the
        // root, tvIntro and rvList, whose tags the constructor clears.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.smart_refresh_layout, 4);
        sViewsWithIds.put(R.id.billHeader, 5);
        sViewsWithIds.put(R.id.rl_list, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;

    public FragmentBillBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, covering indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentBillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The index order follows the parent constructor's parameters, e.g. bindings[2] is rvList
        // and bindings[1] is tvIntro.
        super(bindingComponent, root, 0
            , (com.soldanix.oxygenspace.view.TabBillHeader) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvList.setTag(null);
        this.tvIntro.setTag(null);
        // invalidateAll then sets the full-refresh bit, so the first pass runs every branch.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of all three masks tested in executeBindings (0xa, 0xc and 0x8), so
                // a full refresh updates the listener, the list and the root.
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
        // Ids this layout does not declare fall through and return false.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.soldanix.oxygenspace.ui.earnings.bill.BillViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.zaltavik.internal.base.state.Presenter) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.soldanix.oxygenspace.ui.earnings.bill.TabBillAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.soldanix.oxygenspace.ui.earnings.bill.BillViewModel Vm) {
        // Stores the model only; no bit is set and no rebind follows, since no view reads it.
        this.mVm = Vm;
    }
    public void setPresenter(@Nullable com.zaltavik.internal.base.state.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Presenter bit 0x2, set under the same lock that executeBindings uses.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.soldanix.oxygenspace.ui.earnings.bill.TabBillAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Adapter bit 0x4. notifyPropertyChanged and requestRebind then follow, as for the
            // presenter.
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
            // Copying and clearing together means a setter that races this pass leaves its bit set
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // presenter
        com.zaltavik.internal.base.state.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // adapter
        com.soldanix.oxygenspace.ui.earnings.bill.TabBillAdapter adapter = mAdapter;
        // presenter::onClick
        android.view.View.OnClickListener presenterOnClickAndroidViewViewOnClickListener = null;



        presenterJavaLangObjectNull = (presenter) != (null);
        // 0xa is the presenter bit 0x2 plus the full bit 0x8. Example: setAdapter alone gives 0x4,
        // and 0x4 & 0xa is 0, so the listener is untouched. 0x4 & 0xc is nonzero, so the list is
        // bound again.
        if ((dirtyFlags & 0xaL) != 0 && presenterJavaLangObjectNull) {


            mPresenterOnClickAndroidViewViewOnClickListener = ((mPresenterOnClickAndroidViewViewOnClickListener == null) ? (mPresenterOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnClickAndroidViewViewOnClickListener).setValue(presenter);
            presenterOnClickAndroidViewViewOnClickListener = mPresenterOnClickAndroidViewViewOnClickListener;
        }
        // Runs even with a null presenter; tvIntro then gets a null listener and no longer
        // responds to clicks.
        if ((dirtyFlags & 0xaL) != 0) {

            this.tvIntro.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The adapter is passed as is, null included, with both boolean options false.
            com.zaltavik.binding.RecyclerViewBindingAdapter.bindList(this.rvList, adapter, false, false);
        }
        // Only a full refresh reaches this branch, so later presenter or adapter changes do not
        // repeat the status bar adjustment.
        if ((dirtyFlags & 0x8L) != 0) {

            com.soldanix.oxygenspace.global.binding.AppCommonBindingAdapter.addStatusBarHeight(this.mboundView0, true);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zaltavik.internal.base.state.Presenter value;
        public OnClickListenerImpl setValue(com.zaltavik.internal.base.state.Presenter value) {
            this.value = value;
            // Returning null for a null presenter means a listener wrapping a null value is never
            // installed.
            return value == null ? null : this;
        }
       

        @Override
        public void onClick(android.view.View arg0) {
                 if (this.$$debounceCheck == null){this.$$debounceCheck = new com.sunyuan.debounce.lib.DebounceCheck();}  
    	
                 // A click for which isShake returns true is discarded before reaching the
                 // presenter.
                 if (this.$$debounceCheck.isShake()) 
                     return ; 
         
                             
            // value cannot be null here, since a listener is installed only after setValue
            // returned it for a non-null presenter.
            this.value.onClick(arg0); 
    
        }
                private com.sunyuan.debounce.lib.DebounceCheck $$debounceCheck;}
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): presenter
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
