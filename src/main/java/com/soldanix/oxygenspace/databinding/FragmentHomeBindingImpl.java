/*
 * Binds fragment_home to three variables: the view model's headUrl feeds the avatar image, the
 * presenter becomes the click handler of three text views, and the adapter fills the information
 * list. Each setter ORs its bit into mDirtyFlags and requests a rebind. Changes inside headUrl
 * arrive through onFieldChange, because executeBindings registers that field as local field 0.
 * executeBindings then takes the pending bits, reads only what they cover and applies each view
 * update under its own mask, while the root's status bar padding depends on the full-rebind bit
 * alone.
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
 * Dirty bits are 0x1 for vm.headUrl, 0x2 for vm, 0x4 for presenter, 0x8 for adapter and 0x10 for a
 * full rebind. vm.headUrl is observed as local field 0 and drives the avatar.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 5 hold views found by tag and slots 6 to 21 views found by id, 22 in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smart_refresh_layout, 6);
        sViewsWithIds.put(R.id.nsvContent, 7);
        sViewsWithIds.put(R.id.tvName, 8);
        sViewsWithIds.put(R.id.ivIdentity, 9);
        sViewsWithIds.put(R.id.llEarnings, 10);
        sViewsWithIds.put(R.id.clCurrLastEarnings, 11);
        sViewsWithIds.put(R.id.tvCurrEarningsTitle, 12);
        sViewsWithIds.put(R.id.tvCurrEarningsChar, 13);
        sViewsWithIds.put(R.id.tvCurrEarnings, 14);
        sViewsWithIds.put(R.id.clLastEarnings, 15);
        sViewsWithIds.put(R.id.tvLastEarningsTitle, 16);
        sViewsWithIds.put(R.id.tvLastEarningsChar, 17);
        sViewsWithIds.put(R.id.tvLastEarnings, 18);
        sViewsWithIds.put(R.id.rvMenu, 19);
        sViewsWithIds.put(R.id.tvInformationPlatform, 20);
        sViewsWithIds.put(R.id.rlTitle, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the array; every cast in the private
        // constructor depends on these slot numbers matching the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: vm.headUrl.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // The root has no public field, so it is kept here for the padding binding.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the lookup tags of the root and the five tag-found views so those tags are free
        // afterwards.
        this.mboundView0.setTag(null);
        this.rvInformationPlatform.setTag(null);
        this.sivHead.setTag(null);
        this.tvChange.setTag(null);
        this.tvQuery.setTag(null);
        this.tvQueryTitle.setTag(null);
        // Stores this binding on the root view, so a DataBindingUtil lookup on it returns this
        // instance.
        setRootTag(root);
        // Queues the first full pass, so padding, avatar, list and clicks are all applied once
        // even before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment is enough because 0x10 lies in every mask of executeBindings (0x13,
                // 0x14, 0x10, 0x18), so every update runs.
                mDirtyFlags = 0x10L;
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
            setVm((com.soldanix.oxygenspace.ui.home.TabHomeViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.zaltavik.internal.base.state.Presenter) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.soldanix.oxygenspace.ui.home.HomeInformationAdapter) variable);
        }
        else {
            // Unknown ids return false so the caller can tell this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.soldanix.oxygenspace.ui.home.TabHomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 lies only in mask 0x13, so a new vm redoes the headUrl registration and the
            // avatar but leaves the clicks and the list untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.zaltavik.internal.base.state.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x4 lies only in mask 0x14, so a new presenter rewires just the three click
            // listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.soldanix.oxygenspace.ui.home.HomeInformationAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x8 lies only in mask 0x18, so a new adapter rebinds just the information list.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result makes the base class schedule a rebind; only one local field is declared,
        // so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmHeadUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmHeadUrl(androidx.databinding.ObservableField<java.lang.String> VmHeadUrl, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 lies only in mask 0x13, so a new headUrl value reloads the avatar and
                    // nothing else.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Other property ids are ignored and request no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setter that runs during this pass keeps
            // its bit for the next pass.
            mDirtyFlags = 0;
        }
        // vm
        com.soldanix.oxygenspace.ui.home.TabHomeViewModel vm = mVm;
        // vm.headUrl
        androidx.databinding.ObservableField<java.lang.String> vmHeadUrl = null;
        // vm.headUrl.get()
        java.lang.String vmHeadUrlGet = null;
        // presenter
        com.zaltavik.internal.base.state.Presenter presenter = mPresenter;
        // adapter
        com.soldanix.oxygenspace.ui.home.HomeInformationAdapter adapter = mAdapter;
        // presenter::onClick
        android.view.View.OnClickListener presenterOnClickAndroidViewViewOnClickListener = null;

        // 0x13 = headUrl changed, vm replaced, or full rebind.
        if ((dirtyFlags & 0x13L) != 0) {

                // With vm null, vmHeadUrl stays null, the observer is unregistered, and loadHead
                // receives a null url.
                if (vm != null) {
                    // read vm.headUrl
                    vmHeadUrl = vm.getHeadUrl();
                }
                // Runs even when vmHeadUrl is null, so the observer on a previous vm's field is
                // dropped.
                updateRegistration(0, vmHeadUrl);


                // The value is read after registration, so a set on the field from here on still
                // reaches onChangeVmHeadUrl and is not lost.
                if (vmHeadUrl != null) {
                    // read vm.headUrl.get()
                    vmHeadUrlGet = vmHeadUrl.get();
                }
        }
        // 0x14 = presenter replaced or full rebind.
        if ((dirtyFlags & 0x14L) != 0) {

                // One OnClickListenerImpl is created on first need and reused; setValue swaps in
                // the new presenter, so all three views share one listener object.
                if (presenter != null) {
                    // read presenter::onClick
                    presenterOnClickAndroidViewViewOnClickListener = ((mPresenterOnClickAndroidViewViewOnClickListener == null) ? (mPresenterOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnClickAndroidViewViewOnClickListener).setValue(presenter);
                }
        }
        // Bit 0x10 alone, so the padding is applied after construction or invalidateAll, never on
        // a variable change.
        if ((dirtyFlags & 0x10L) != 0) {

            com.soldanix.oxygenspace.global.binding.AppCommonBindingAdapter.addStatusBarHeight(this.mboundView0, true);
        }
        // 0x18 = adapter replaced or full rebind.
        if ((dirtyFlags & 0x18L) != 0) {

            // adapter is null if none was set yet; bindList receives it as is, with both flags
            // false.
            com.zaltavik.binding.RecyclerViewBindingAdapter.bindList(this.rvInformationPlatform, adapter, false, false);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Guarded by the same mask as the read above, so vmHeadUrlGet is the value just read,
            // or null when vm or its field is missing.
            com.soldanix.oxygenspace.global.binding.AppCommonBindingAdapter.loadHead(this.sivHead, vmHeadUrlGet, (java.lang.String) null, (java.lang.Float) null, (java.lang.Float) null, (java.lang.Float) null, (java.lang.Integer) null);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // With a null presenter the listener stays null, so these calls remove any earlier
            // listener from all three views.
            this.tvChange.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.tvQuery.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.tvQueryTitle.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Replaced on each setValue; since three views share this instance, the latest presenter
         * handles all their clicks.
         */
        private com.zaltavik.internal.base.state.Presenter value;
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
            // value is non-null here, because setValue is only called with a non-null presenter
            // and only then is the listener attached.
            this.value.onClick(arg0);
        }
        /**
         * Held per listener instance, so the three views that share this listener also share one
         * check.
         */
        private com.sunyuan.debounce.lib.DebounceCheck $$__debounce__check;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.headUrl
        flag 1 (0x2L): vm
        flag 2 (0x4L): presenter
        flag 3 (0x8L): adapter
        flag 4 (0x10L): null
    flag mapping end*/
}
