/*
 * Binds the hotel detail layout. It maps the inflated views into the parent's fields, attaches one
 * debounced click listener from the presenter to the back and share views, and calls
 * AppCommonBindingAdapter.addStatusBarHeight on the root when a full rebind runs. Its state is a
 * dirty-flag word guarded by synchronized(this): setPresenter sets bit 0x2, invalidateAll sets bit
 * 0x4, and executeBindings takes a snapshot of the word and clears it before acting. setVm only
 * stores the model, because no step here reads it.
 */
package com.soldanix.oxygenspace.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldanix.oxygenspace.BR;
import com.soldanix.oxygenspace.R;

public class ActivityHotelDetailBindingImpl extends ActivityHotelDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 13 are filled by view id; slots 0, 1 and 2 are absent from this table and
        // hold the root, ivBack and llShare, whose tags the constructor clears.
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.llBottom, 5);
        sViewsWithIds.put(R.id.rl_content, 6);
        sViewsWithIds.put(R.id.llTitle, 7);
        sViewsWithIds.put(R.id.ivIcon, 8);
        sViewsWithIds.put(R.id.tvName, 9);
        sViewsWithIds.put(R.id.tvAddress, 10);
        sViewsWithIds.put(R.id.tv_star, 11);
        sViewsWithIds.put(R.id.webView, 12);
        sViewsWithIds.put(R.id.errorPage, 13);
    }
    // listeners
    private OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;

    public ActivityHotelDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the length of the bindings array and must exceed the highest slot used, 13 for
        // errorPage.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityHotelDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable object is watched; each view is cast from
        // its slot, for example slot 13 to ErrorPage and slot 0 to the RelativeLayout stored as
        // root.
        super(bindingComponent, root, 0
            , (com.zaltavik.widget.ErrorPage) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (com.zaltavik.widget.ScrollWebView) bindings[12]
            );
        // The tags on slots 0 to 2 are cleared once mapping is done; setRootTag then records this
        // binding on the root view.
        this.ivBack.setTag(null);
        this.llShare.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flag word with 0x4 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already enters every branch of
                // executeBindings, since both masks, 0x6 and 0x4, include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed, including the all-ones starting value.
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
            setVm((com.soldanix.oxygenspace.ui.hotel.HotelDetailModel) variable);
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
     * Stores the model without touching mDirtyFlags or requesting a rebind; executeBindings never
     * reads mVm, so there is nothing to refresh.
     */
    public void setVm(@Nullable com.soldanix.oxygenspace.ui.hotel.HotelDetailModel Vm) {
        this.mVm = Vm;
    }
    public void setPresenter(@Nullable com.zaltavik.internal.base.state.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 marks the presenter as changed, so the next executeBindings reattaches the
            // click listeners.
            mDirtyFlags |= 0x2L;
        }
        // Reports the presenter property change to observers, then schedules a rebind so the new
        // value reaches the views.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a flag set by another thread while views
        // update is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltavik.internal.base.state.Presenter presenter = mPresenter;
        android.view.View.OnClickListener presenterOnClickAndroidViewViewOnClickListener = null;

        // Example: after setPresenter alone the flags are 0x2, and 0x2 & 0x6 = 0x2, so the
        // listener is refreshed; the 0x4 test below gives 0, so the status-bar call is skipped.
        if ((dirtyFlags & 0x6L) != 0 && presenter != null) {
            // the listener instance is reused across rebinds
            if (this.mPresenterOnClickAndroidViewViewOnClickListener == null) {
                this.mPresenterOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            presenterOnClickAndroidViewViewOnClickListener = this.mPresenterOnClickAndroidViewViewOnClickListener.setValue(presenter);
        }
        // Also runs when presenter is null; the local is then still null, so both views get a null
        // listener and lose any earlier click handling.
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivBack.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.llShare.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
        // Only a full invalidation, such as the one during construction, reaches this call; a
        // presenter change alone never repeats it.
        if ((dirtyFlags & 0x4L) != 0) {
            com.soldanix.oxygenspace.global.binding.AppCommonBindingAdapter.addStatusBarHeight(this.root, true);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zaltavik.internal.base.state.Presenter value;
        private com.sunyuan.debounce.lib.DebounceCheck debounceCheck;
        public OnClickListenerImpl setValue(com.zaltavik.internal.base.state.Presenter value) {
            this.value = value;
            // Returns null for a null presenter, so the result can go straight to
            // setOnClickListener and clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                // The DebounceCheck is created on the first click and kept, so every later click
                // on any view using this listener consults the same instance.
                if (debounceCheck == null) {
                    debounceCheck= new com.sunyuan.debounce.lib.DebounceCheck();
                }
                // A click for which isShake() reports true is dropped before it reaches the
                // presenter.
                if (debounceCheck.isShake()) {
                    return;
                }
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
