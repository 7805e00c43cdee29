/*
 * Binds the hotel share layout. It maps the inflated views into the parent's fields and attaches
 * one debounced click listener, built around the presenter, to the close button and both share
 * rows. A dirty-flag word guarded by synchronized(this) drives rebinding: setPresenter sets 0x2,
 * invalidateAll sets 0x4, and executeBindings reads and clears the word, then refreshes the
 * listeners when either bit is present. setVm only stores the model, because nothing here reads
 * it.
 */
package com.soldanix.oxygenspace.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldanix.oxygenspace.BR;
import com.soldanix.oxygenspace.R;

public class ActivityHotelShareBindingImpl extends ActivityHotelShareBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 11 are filled by view id; slots 0 to 3 are absent from this table and hold
        // root, ivClose, llShareFriend and llShareLine, whose tags the constructor clears.
        sViewsWithIds.put(R.id.nestedScrollView, 4);
        sViewsWithIds.put(R.id.rlTop, 5);
        sViewsWithIds.put(R.id.ivImage, 6);
        sViewsWithIds.put(R.id.ivMask, 7);
        sViewsWithIds.put(R.id.ivIcon, 8);
        sViewsWithIds.put(R.id.tvName, 9);
        sViewsWithIds.put(R.id.tvHotelName, 10);
        sViewsWithIds.put(R.id.tvAddress, 11);
    }
    // listeners
    private OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;

    public ActivityHotelShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the length of the bindings array and must exceed the highest slot used, 11 for
        // tvAddress.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityHotelShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is watched; views are cast from their
        // slots, for example slot 0 to the RelativeLayout stored as root and slot 1 to ivClose.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Tags on the four views in slots 0 to 3 are cleared after mapping; setRootTag then
        // records this binding on the root view.
        this.ivClose.setTag(null);
        this.llShareFriend.setTag(null);
        this.llShareLine.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than ORing it, because 0x4 alone already satisfies the 0x6
                // mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a bind is still owed.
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
            setVm((com.soldanix.oxygenspace.ui.hotel.HotelShareModel) variable);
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
     * Stores the model only, with no dirty bit or rebind, because executeBindings never reads mVm.
     */
    public void setVm(@Nullable com.soldanix.oxygenspace.ui.hotel.HotelShareModel Vm) {
        this.mVm = Vm;
    }
    public void setPresenter(@Nullable com.zaltavik.internal.base.state.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings reattach the three click listeners.
            mDirtyFlags |= 0x2L;
        }
        // Reports the presenter change to observers, then schedules a rebind so the new value
        // reaches the views.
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
        // Reading and clearing under the lock means flags set by another thread mid-bind are kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltavik.internal.base.state.Presenter presenter = mPresenter;
        android.view.View.OnClickListener presenterOnClickAndroidViewViewOnClickListener = null;

        // Example: on the first bind the flags are 0x4, and 0x4 & 0x6 = 0x4, so a non-null
        // presenter gets the cached listener; 0x2 after setPresenter takes the same path.
        if ((dirtyFlags & 0x6L) != 0 && presenter != null) {
            // the listener instance is reused across rebinds
            if (this.mPresenterOnClickAndroidViewViewOnClickListener == null) {
                this.mPresenterOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            presenterOnClickAndroidViewViewOnClickListener = this.mPresenterOnClickAndroidViewViewOnClickListener.setValue(presenter);
        }
        // With a null presenter, the local stays null and all three views lose their click
        // listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivClose.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.llShareFriend.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.llShareLine.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zaltavik.internal.base.state.Presenter value;
        private com.sunyuan.debounce.lib.DebounceCheck debounceCheck;
        public OnClickListenerImpl setValue(com.zaltavik.internal.base.state.Presenter value) {
            this.value = value;
            // Returns null for a null presenter, so the result can go straight to
            // setOnClickListener and clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                // Created on the first click and kept, so clicks on any of the three views consult
                // the same DebounceCheck.
                if (debounceCheck == null) {
                    debounceCheck= new com.sunyuan.debounce.lib.DebounceCheck();
                }
                // A click for which isShake() reports true is dropped before reaching the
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
