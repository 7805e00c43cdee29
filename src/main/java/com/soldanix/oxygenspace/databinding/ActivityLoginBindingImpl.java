/*
 * Connects the login screen's views to a LoginModel and a Presenter. Two ObservableField<String>
 * values from the model, phone and verifyCode, flow into etMobile and etCode through setText. They
 * flow back through two InverseBindingListeners that copy typed text into the fields. Setters and
 * field-change callbacks set bits in mDirtyFlags and request a rebind, and executeBindings clears
 * the flags and re-reads only what those bits cover. It then registers the observables and applies
 * text, text watchers and one shared click listener, which forwards clicks from six views to the
 * presenter unless the DebounceCheck drops them.
 */
package com.soldanix.oxygenspace.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldanix.oxygenspace.BR;
import com.soldanix.oxygenspace.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id get slots 9 to 11. Slots 0 to 8 are the views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.iv, 9);
        sViewsWithIds.put(R.id.ivMobileClear, 10);
        sViewsWithIds.put(R.id.llProtocol, 11);
    }
    /**
     * Reused across rebinds, so a new presenter replaces the target of this one listener object
     * instead of causing another allocation.
     */
    @Nullable
    private OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;
    /**
     * Two-way path for the phone field: it fires when the text of etMobile changes and writes the
     * current text into vm.phone.
     */
    private androidx.databinding.InverseBindingListener etMobileandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.phone.get()
            //         is vm.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMobile);
            // vm.phone != null
            boolean vmPhoneJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.phone
            androidx.databinding.ObservableField<java.lang.String> vmPhone = null;
            // vm
            com.soldanix.oxygenspace.ui.login.LoginModel vm = mVm;



            // With a null model or a null phone field there is nowhere to store the text, so the
            // change is dropped.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPhone = vm.getPhone();

                vmPhoneJavaLangObjectNull = (vmPhone) != (null);
                if (vmPhoneJavaLangObjectNull) {




                    vmPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as etMobileandroidTextAttrChanged, applied to etCode and vm.verifyCode.
     */
    private androidx.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.verifyCode.get()
            //         is vm.verifyCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // vm.verifyCode != null
            boolean vmVerifyCodeJavaLangObjectNull = false;
            // vm.verifyCode
            androidx.databinding.ObservableField<java.lang.String> vmVerifyCode = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.soldanix.oxygenspace.ui.login.LoginModel vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmVerifyCode = vm.getVerifyCode();

                vmVerifyCodeJavaLangObjectNull = (vmVerifyCode) != (null);
                if (vmVerifyCodeJavaLangObjectNull) {




                    vmVerifyCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, indexes 0 to 11, which matches the largest index the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 for vm.phone and slot 1 for vm.verifyCode, the ids later passed
        // to updateRegistration in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (com.zaltavik.widget.ClearEditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.btnSwitchEnv.setTag(null);
        this.etCode.setTag(null);
        this.etMobile.setTag(null);
        this.getCode.setTag(null);
        this.ivAgreement.setTag(null);
        this.root.setTag(null);
        this.tvLogin.setTag(null);
        this.tvPrivateProtocol.setTag(null);
        this.tvUserProtocol.setTag(null);
        setRootTag(root);
        // Guarantees that the first pass installs the text watchers, which are set only when the
        // rebind-all bit is present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is bit 4, rebind all. Every mask tested in executeBindings includes this
                // bit, so a full pass follows.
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
            setVm((com.soldanix.oxygenspace.ui.login.LoginModel) variable);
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
     * Setting bit 2 makes the next pass re-read and re-register both model fields.
     * notifyPropertyChanged lets property callbacks on this binding see the new model.
     */
    public void setVm(@Nullable com.soldanix.oxygenspace.ui.login.LoginModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Setting bit 3 rebuilds the click listener and reassigns it to all six views on the next
     * pass.
     */
    public void setPresenter(@Nullable com.zaltavik.internal.base.state.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmVerifyCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPhone(androidx.databinding.ObservableField<java.lang.String> VmPhone, int fieldId) {
        // Only a change reported as BR._all sets bit 0; any other fieldId returns false and
        // triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVerifyCode(androidx.databinding.ObservableField<java.lang.String> VmVerifyCode, int fieldId) {
        // Mirrors onChangeVmPhone for slot 1 and bit 1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving during this
            // pass leaves bits set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm.phone
        androidx.databinding.ObservableField<java.lang.String> vmPhone = null;
        // vm
        com.soldanix.oxygenspace.ui.login.LoginModel vm = mVm;
        // vm.verifyCode
        androidx.databinding.ObservableField<java.lang.String> vmVerifyCode = null;
        // vm.phone.get()
        java.lang.String vmPhoneGet = null;
        // presenter
        com.zaltavik.internal.base.state.Presenter presenter = mPresenter;
        // vm.verifyCode.get()
        java.lang.String vmVerifyCodeGet = null;
        android.view.View.OnClickListener presenterOnClickAndroidViewViewOnClickListener = null;


        // 0x17 covers bits 0, 1, 2 and 4, every cause that can change the two text values. The
        // inner masks split these up: 0x15 is phone, vm and rebind all, and 0x16 is verifyCode, vm
        // and rebind all. Example: after only setVm, dirtyFlags is 0x4. Both inner tests pass and
        // both fields are re-read, while 0x4 & 0x18 is 0, so the click listeners are left alone.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (vm != null) {
                        // read vm.phone
                        vmPhone = vm.getPhone();
                    }
                // This runs even when vmPhone is null, so a field that belonged to an earlier
                // model stops being observed once it is gone.
                updateRegistration(0, vmPhone);


                if (vmPhone != null) {
                    // read vm.phone.get()
                    vmPhoneGet = vmPhone.get();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (vm != null) {
                        // read vm.verifyCode
                        vmVerifyCode = vm.getVerifyCode();
                    }
                // Same role as the phone registration, for slot 1.
                updateRegistration(1, vmVerifyCode);


                if (vmVerifyCode != null) {
                    // read vm.verifyCode.get()
                    vmVerifyCodeGet = vmVerifyCode.get();
                }
            }
        }
        // 0x18 is presenter or rebind all. With a null presenter the local listener stays null,
        // and the setOnClickListener calls below then clear the handlers.
        if ((dirtyFlags & 0x18L) != 0) {



                if (presenter != null) {
                    // read presenter::onClick
                    presenterOnClickAndroidViewViewOnClickListener = ((mPresenterOnClickAndroidViewViewOnClickListener == null) ? (mPresenterOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnClickAndroidViewViewOnClickListener).setValue(presenter);
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // A null model or field leaves vmVerifyCodeGet null, and that null is passed straight
            // to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, vmVerifyCodeGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The watchers are installed only on a full rebind. Each listener reads mVm when it
            // fires, so swapping the model does not need a new watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobile, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMobileandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // All six views share one listener, so the view passed to onClick is the only thing
            // that tells them apart.
            this.btnSwitchEnv.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.getCode.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.ivAgreement.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.tvLogin.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.tvPrivateProtocol.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.tvUserProtocol.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMobile, vmPhoneGet);
        }
    }
    /**
     * Adapts a Presenter to View.OnClickListener. setValue returns null for a null presenter, so
     * its result can go straight to setOnClickListener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zaltavik.internal.base.state.Presenter value;
        public OnClickListenerImpl setValue(com.zaltavik.internal.base.state.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The DebounceCheck is created on the first click and kept per listener instance.
            // Since one instance serves all six views, the check applies to clicks on all of them
            // together.
            if ($$__debounce__check == null) {
                $$__debounce__check = new com.sunyuan.debounce.lib.DebounceCheck();
            }
            if ($$__debounce__check.isShake()) {
                return;
            }
            // value is non-null whenever executeBindings installed this listener, because setValue
            // is only called there with a non-null presenter.
            this.value.onClick(arg0); 
        }
        private com.sunyuan.debounce.lib.DebounceCheck $$__debounce__check;
    }
    // bit 0: vm.phone, bit 1: vm.verifyCode, bit 2: vm, bit 3: presenter, bit 4: rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
