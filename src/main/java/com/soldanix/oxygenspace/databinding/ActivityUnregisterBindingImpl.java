/*
 * Concrete binding for activity_unregister that maps the inflated views into the parent's fields
 * and keeps a bit mask of what needs refreshing. Setters record a dirty bit and request a rebind.
 * executeBindings later copies and clears the mask under the object's lock, then updates only the
 * views whose bits are set. One cached click listener wraps the presenter and is installed on the
 * unregister button, the protocol row and the protocol text. A full pass also calls
 * CommonBindingAdapter.titleBarClose on the title bar with true.
 */
package com.soldanix.oxygenspace.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldanix.oxygenspace.BR;
import com.soldanix.oxygenspace.R;

public class ActivityUnregisterBindingImpl extends ActivityUnregisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expression take array slots 5 to 10. Slots 0 to 4
        // belong to the views whose tags are cleared in the constructor.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llContent, 5);
        sViewsWithIds.put(R.id.tvTop, 6);
        sViewsWithIds.put(R.id.llRights, 7);
        sViewsWithIds.put(R.id.viewBottomShadow, 8);
        sViewsWithIds.put(R.id.ivProtocol, 9);
        sViewsWithIds.put(R.id.rlNoticeAll, 10);
    }
    // variables
    private OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;

    public ActivityUnregisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, one slot for each index from 0 to 10 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityUnregisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable object is watched, which is why
        // onFieldChange returns false. Each index is a slot from mapping, e.g. bindings[9] is
        // ivProtocol.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (com.zaltavik.widget.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[8]
            );
        // Clears the tags that mapBindings used to locate the views in slots 0 to 4.
        this.btnUnregister.setTag(null);
        this.llProtocol.setTag(null);
        this.llRoot.setTag(null);
        this.titleBar.setTag(null);
        this.tvProtocol.setTag(null);
        // Links the root view to this binding. invalidateAll then marks everything dirty, so the
        // first pass sets the listeners and the title bar.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. Both masks tested in executeBindings, 0x6 and 0x4,
                // contain it, so every branch runs on the next pass.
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
        // Returns false for ids this layout does not declare, so a generic caller can tell the
        // variable was ignored.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.soldanix.oxygenspace.ui.setting.UnRegisterModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.zaltavik.internal.base.state.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.soldanix.oxygenspace.ui.setting.UnRegisterModel Vm) {
        // Only stores the model. No bit is set, no rebind is requested, and executeBindings reads
        // nothing from it.
        this.mVm = Vm;
    }
    public void setPresenter(@Nullable com.zaltavik.internal.base.state.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 marks the presenter; the lock keeps this update from racing the
            // copy-and-clear in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged informs observers of this binding. requestRebind schedules
        // executeBindings rather than running it immediately.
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
        // Copies and clears the mask together under the lock. A setter that runs during the pass
        // then sets its bit in the cleared mask and causes another pass, so the change is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // presenter
        com.zaltavik.internal.base.state.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter::onClick
        android.view.View.OnClickListener presenterOnClickAndroidViewViewOnClickListener = null;



        presenterJavaLangObjectNull = (presenter) != (null);
        // Example: after setPresenter(p) the mask is 0x2, and 0x2 & 0x6 is nonzero, so the
        // listener is refreshed with p. For a null presenter this block is skipped and the local
        // listener stays null.
        if ((dirtyFlags & 0x6L) != 0 && presenterJavaLangObjectNull) {


            // Creates the listener on first use and reuses it afterwards; setValue returns the
            // same instance for a non-null presenter.
            mPresenterOnClickAndroidViewViewOnClickListener = ((mPresenterOnClickAndroidViewViewOnClickListener == null) ? (mPresenterOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnClickAndroidViewViewOnClickListener).setValue(presenter);
            presenterOnClickAndroidViewViewOnClickListener = mPresenterOnClickAndroidViewViewOnClickListener;
        }
        // Runs on a presenter change or a full refresh even when the presenter is null; that case
        // removes the click handlers from all three views.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnUnregister.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.llProtocol.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.tvProtocol.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
        // Only the full-refresh bit reaches this branch, so setPresenter alone (mask 0x2) never
        // repeats the title bar call.
        if ((dirtyFlags & 0x4L) != 0) {

            com.zaltavik.binding.CommonBindingAdapter.titleBarClose(this.titleBar, true);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zaltavik.internal.base.state.Presenter value;
        public OnClickListenerImpl setValue(com.zaltavik.internal.base.state.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
       

        @Override
        public void onClick(android.view.View arg0) {
                 // The check object is created on the first click and kept for the life of this
                 // listener.
                 if (this.$$debounceCheck == null){this.$$debounceCheck = new com.sunyuan.debounce.lib.DebounceCheck();}  
    	
                 // When isShake returns true, the click is dropped and the presenter is not
                 // called.
                 if (this.$$debounceCheck.isShake()) 
                     return ; 
         
                             
            // value is non-null here, because setValue returns null for a null presenter, and such
            // a listener is never installed.
            this.value.onClick(arg0); 
    
        }
                private com.sunyuan.debounce.lib.DebounceCheck $$debounceCheck;}
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
