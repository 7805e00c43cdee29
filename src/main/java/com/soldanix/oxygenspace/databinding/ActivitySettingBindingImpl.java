/*
 * Binds the settings screen to a Presenter. One shared click listener goes on five setting items
 * and the logout text, and the title bar receives titleBarClose with true. setPresenter sets bit 0
 * and requests a rebind, while invalidateAll sets bit 1. executeBindings rebuilds the listeners
 * when either bit is set, but applies the title bar binding only on a full rebind.
 */
package com.soldanix.oxygenspace.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldanix.oxygenspace.BR;
import com.soldanix.oxygenspace.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only nsv_content is found by id, in slot 8. Slots 0 to 7 are the views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.nsv_content, 8);
    }
    @Nullable
    private OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots, indexes 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing observable is registered, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.soldanix.oxygenspace.view.SettingItemLayout) bindings[5]
            , (com.soldanix.oxygenspace.view.SettingItemLayout) bindings[3]
            , (com.soldanix.oxygenspace.view.SettingItemLayout) bindings[4]
            , (com.soldanix.oxygenspace.view.SettingItemLayout) bindings[6]
            , (com.soldanix.oxygenspace.view.SettingItemLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.zaltavik.widget.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.itemFeedback.setTag(null);
        this.itemPrivateProtocol.setTag(null);
        this.itemService.setTag(null);
        this.itemUnregister.setTag(null);
        this.itemUserProtocol.setTag(null);
        this.llRoot.setTag(null);
        this.titleBar.setTag(null);
        this.tvLogout.setTag(null);
        setRootTag(root);
        // Ensures the first pass sets the click listeners and applies the title bar binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is bit 1, rebind all, and both masks in executeBindings include it.
                mDirtyFlags = 0x2L;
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
        // Only presenter belongs to this layout; any other id, including vm, returns false.
        if (BR.presenter == variableId) {
            setPresenter((com.zaltavik.internal.base.state.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zaltavik.internal.base.state.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0 makes the next pass rebuild and reassign the click listener, without touching
            // the title bar.
            mDirtyFlags |= 0x1L;
        }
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
        synchronized(this) {
            // Copy and clear under the lock, so a setPresenter call during the pass leaves bit 0
            // set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // presenter
        com.zaltavik.internal.base.state.Presenter presenter = mPresenter;
        android.view.View.OnClickListener presenterOnClickAndroidViewViewOnClickListener = null;



        // 0x3 is presenter or rebind all. Example: setPresenter(null) sets 0x1, so the listener
        // stays null and the next block clears all six handlers. The title bar test, 0x1 & 0x2, is
        // 0, so that binding is skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                if (presenter != null) {
                    // read presenter::onClick
                    presenterOnClickAndroidViewViewOnClickListener = ((mPresenterOnClickAndroidViewViewOnClickListener == null) ? (mPresenterOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnClickAndroidViewViewOnClickListener).setValue(presenter);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All six views share one listener, so the view passed to onClick is what
            // distinguishes them.
            this.itemFeedback.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.itemPrivateProtocol.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.itemService.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.itemUnregister.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.itemUserProtocol.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.tvLogout.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
        // Runs only on a full rebind, so a presenter change on its own leaves the title bar as it
        // was.
        if ((dirtyFlags & 0x2L) != 0) {

            com.zaltavik.binding.CommonBindingAdapter.titleBarClose(this.titleBar, true);
        }
    }
    /**
     * Adapts a Presenter to View.OnClickListener. setValue returns null for a null presenter, so
     * the caller can pass its result directly to setOnClickListener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zaltavik.internal.base.state.Presenter value;
        public OnClickListenerImpl setValue(com.zaltavik.internal.base.state.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Created lazily on the first click and shared by every view using this listener, so
            // one check applies across all six of them.
            if ($$__debounce__check == null) {
                $$__debounce__check = new com.sunyuan.debounce.lib.DebounceCheck();
            }
            if ($$__debounce__check.isShake()) {
                return;
            }
            // value is non-null whenever this listener is installed, because executeBindings calls
            // setValue only with a non-null presenter.
            this.value.onClick(arg0); 
        }
        private com.sunyuan.debounce.lib.DebounceCheck $$__debounce__check;
    }
    // bit 0: presenter, bit 1: rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
