/*
 * Keeps the repair screen's views in step with an EquipmentRepairModule, an ImageListAdapter and a
 * Presenter. Setters and LiveData callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, reads only the values whose
 * bits are set, and writes them to the views. The two LiveData fields of vm are observed through
 * slots 0 and 1. The inverse listener carries typed text back into vm.repairContent, which returns
 * as bit 0x2.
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
 * Binding for the repair screen: the device name, number and type shown from vm.equipmentInfo,
 * the two-way problem text in vm.repairContent, the image list adapter and the submit click.
 */
public class ActivityEquipmentRepairBindingImpl extends ActivityEquipmentRepairBinding  {

    /**
     * Null because the layout has no included layouts, so mapBindings resolves only tagged views
     * and the ids below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the 21-entry bindings array; tagged views take their slot from
     * the number in their binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 7 hold views found by tag and slots 8 to 20 static views found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivEtBg, 8);
        sViewsWithIds.put(R.id.line1, 9);
        sViewsWithIds.put(R.id.line2, 10);
        sViewsWithIds.put(R.id.line3, 11);
        sViewsWithIds.put(R.id.nsv, 12);
        sViewsWithIds.put(R.id.placeholderView, 13);
        sViewsWithIds.put(R.id.tvEquipmentName, 14);
        sViewsWithIds.put(R.id.tvEquipmentNum, 15);
        sViewsWithIds.put(R.id.tvEquipmentType, 16);
        sViewsWithIds.put(R.id.tvImageTips, 17);
        sViewsWithIds.put(R.id.tvQuestionNum, 18);
        sViewsWithIds.put(R.id.tvQuestionTitle, 19);
        sViewsWithIds.put(R.id.tvUploadTitle, 20);
    }
    // variables
    @Nullable
    private OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;
    /**
     * Two-way half for etInput: copies the field's current text into vm.repairContent, which
     * submit() reads. Does nothing if vm or vm.repairContent is null.
     */
    private androidx.databinding.InverseBindingListener etInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called on each text change by the watcher that a full rebind attaches to etInput;
        // getTextString turns the field's text into a String first.
        @Override
        public void onChange() {
            // Inverse of vm.repairContent.getValue()
            //         is vm.repairContent.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInput);
            // vm.repairContent != null
            boolean vmRepairContentJavaLangObjectNull = false;
            // vm.repairContent
            androidx.lifecycle.MutableLiveData<java.lang.String> vmRepairContent = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.soldanix.oxygenspace.ui.equipment.equipment_repair.EquipmentRepairModule vm = mVm;



            // The checks go from vm to its field, so text typed while no vm is set causes no
            // NullPointerException and is simply not stored.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmRepairContent = vm.getRepairContent();

                vmRepairContentJavaLangObjectNull = (vmRepairContent) != (null);
                if (vmRepairContentJavaLangObjectNull) {




                    // setValue fires the observer registered as field 1, which sets bit 0x2 and
                    // rebinds etInput with the same text; text watcher callbacks run on the main
                    // thread, as LiveData.setValue requires.
                    vmRepairContent.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Walks root once with mapBindings; 21 is the slot count and must stay one more than the
     * highest slot, 20.
     */
    public ActivityEquipmentRepairBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityEquipmentRepairBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: vm.equipmentInfo is observed as field 0 and vm.repairContent as field 1.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.view.View) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.zaltavik.widget.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the binding tags mapBindings used to find these views; setRootTag then ties root
        // to this binding so DataBindingUtil.getBinding can return it.
        this.clRoot.setTag(null);
        this.etInput.setTag(null);
        this.rvImages.setTag(null);
        this.titleBar.setTag(null);
        this.tvEquipmentNameValue.setTag(null);
        this.tvEquipmentNumValue.setTag(null);
        this.tvEquipmentTypeValue.setTag(null);
        this.tvSubmitBtn.setTag(null);
        setRootTag(root);
        // Must come last, after every view field is assigned, because it schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, overwriting the initial all-ones value; every mask in
                // executeBindings contains 0x20, so a full rebind runs each step.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setter or LiveData change until the next executeBindings clears the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare, for example BR.item (2), so the
        // caller learns the value was ignored.
        if (BR.vm == variableId) {
            setVm((com.soldanix.oxygenspace.ui.equipment.equipment_repair.EquipmentRepairModule) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.soldanix.oxygenspace.ui.equipment.equipment_repair.adapter.ImageListAdapter) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.zaltavik.internal.base.state.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.soldanix.oxygenspace.ui.equipment.equipment_repair.EquipmentRepairModule Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 passes masks 0x27, 0x25 and 0x26 but not 0x30, so a new vm re-reads and
            // re-registers both LiveData fields while the click listener is left as is.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        // Several setters before the next frame share one pass with their bits ORed; setVm then
        // setPresenter leave 0x14, which passes 0x25, 0x26 and 0x30 but not 0x28 or 0x20.
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.soldanix.oxygenspace.ui.equipment.equipment_repair.adapter.ImageListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x8 matches only mask 0x28, so replacing the adapter rebinds rvImages and
            // nothing else.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.zaltavik.internal.base.state.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x10 matches only mask 0x30: the click listener is recomputed and the texts are
            // left alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids match the updateLiveDataRegistration calls: 0 for vm.equipmentInfo, 1 for
        // vm.repairContent.
        switch (localFieldId) {
            case 0 :
                // The casts hold because slot 0 is only registered with vm.getEquipmentInfo() and
                // slot 1 with vm.getRepairContent().
                return onChangeVmEquipmentInfo((androidx.lifecycle.MutableLiveData<com.soldanix.oxygenspace.entity.RepairInfoDataBean>) object, fieldId);
            case 1 :
                return onChangeVmRepairContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmEquipmentInfo(androidx.lifecycle.MutableLiveData<com.soldanix.oxygenspace.entity.RepairInfoDataBean> VmEquipmentInfo, int fieldId) {
        // A LiveData change is reported with BR._all, and returning true makes the base class
        // schedule a rebind. Bit 0x1 passes only 0x27 and 0x25, so new device info rewrites the
        // three texts but leaves etInput alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRepairContent(androidx.lifecycle.MutableLiveData<java.lang.String> VmRepairContent, int fieldId) {
        // Bit 0x2 passes 0x27 and 0x26 but not 0x25, so a new repairContent reaches etInput
        // without rereading the device info.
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
        // Copies and clears the flags under the same lock the setters use, so a change made during
        // this pass sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm
        com.soldanix.oxygenspace.ui.equipment.equipment_repair.EquipmentRepairModule vm = mVm;
        // vm.equipmentInfo
        androidx.lifecycle.MutableLiveData<com.soldanix.oxygenspace.entity.RepairInfoDataBean> vmEquipmentInfo = null;
        // vm.equipmentInfo.getValue()
        com.soldanix.oxygenspace.entity.RepairInfoDataBean vmEquipmentInfoGetValue = null;
        // vm.equipmentInfo.deviceName
        java.lang.String vmEquipmentInfoDeviceName = null;
        // vm.equipmentInfo.deviceCode
        java.lang.String vmEquipmentInfoDeviceCode = null;
        // vm.getRoomType(vm.equipmentInfo.deviceType)
        java.lang.String vmGetRoomTypeVmEquipmentInfoDeviceType = null;
        // vm.repairContent
        androidx.lifecycle.MutableLiveData<java.lang.String> vmRepairContent = null;
        // vm.repairContent.getValue()
        java.lang.String vmRepairContentGetValue = null;
        // adapter
        com.soldanix.oxygenspace.ui.equipment.equipment_repair.adapter.ImageListAdapter adapter = mAdapter;
        // presenter
        com.zaltavik.internal.base.state.Presenter presenter = mPresenter;
        // Stays null when presenter is null, and that null is then set on tvSubmitBtn, removing
        // any earlier listener.
        android.view.View.OnClickListener presenterOnClickAndroidViewViewOnClickListener = null;


        // 0x27 = bits 0, 1, 2 and 5, everything that can change a vm-driven text.
        if ((dirtyFlags & 0x27L) != 0) {


            // 0x25 = equipmentInfo posted, vm replaced, or full rebind.
            if ((dirtyFlags & 0x25L) != 0) {

                    // With no vm every value below stays null, so the three device texts are set
                    // to null and emptied.
                    if (vm != null) {
                        // read vm.equipmentInfo
                        vmEquipmentInfo = vm.getEquipmentInfo();
                    }
                // Runs even when vmEquipmentInfo is null, so the observer on a previous vm's field
                // is dropped.
                updateLiveDataRegistration(0, vmEquipmentInfo);


                if (vmEquipmentInfo != null) {
                    // read vm.equipmentInfo.getValue()
                    vmEquipmentInfoGetValue = vmEquipmentInfo.getValue();
                }
                // The three values stay empty until the activity posts the device it was opened
                // for.
                if (vmEquipmentInfoGetValue != null) {
                    // read vm.equipmentInfo.deviceName
                    vmEquipmentInfoDeviceName = vmEquipmentInfoGetValue.getDeviceName();
                    // read vm.equipmentInfo.deviceCode
                    vmEquipmentInfoDeviceCode = vmEquipmentInfoGetValue.getDeviceCode();
                    // The type text is whatever vm.getRoomType returns for deviceType, not the raw
                    // field.
                    if (vm != null) {
                        // read vm.getRoomType(vm.equipmentInfo.deviceType)
                        vmGetRoomTypeVmEquipmentInfoDeviceType = vm.getRoomType(vmEquipmentInfoGetValue.getDeviceType());
                    }
                }
            }
            // 0x26 = repairContent changed, vm replaced, or full rebind.
            if ((dirtyFlags & 0x26L) != 0) {

                    if (vm != null) {
                        // read vm.repairContent
                        vmRepairContent = vm.getRepairContent();
                    }
                // A null here releases the observer on a previous vm's repairContent, like slot 0
                // above.
                updateLiveDataRegistration(1, vmRepairContent);


                if (vmRepairContent != null) {
                    // read vm.repairContent.getValue()
                    vmRepairContentGetValue = vmRepairContent.getValue();
                }
            }
        }
        // 0x30 = presenter replaced or full rebind.
        if ((dirtyFlags & 0x30L) != 0) {

                // One OnClickListenerImpl is made lazily and kept; each new presenter is written
                // into it, so tvSubmitBtn receives the same instance again.
                if (presenter != null) {
                    // read presenter::onClick
                    presenterOnClickAndroidViewViewOnClickListener = ((mPresenterOnClickAndroidViewViewOnClickListener == null) ? (mPresenterOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnClickAndroidViewViewOnClickListener).setValue(presenter);
                }
        }
        // setText returns early when the text is unchanged, so the value echoed back by the
        // inverse listener does not reset the cursor.
        if ((dirtyFlags & 0x26L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, vmRepairContentGetValue);
        }
        // The watcher and the back action never change, so attaching them once per full rebind is
        // enough.
        if ((dirtyFlags & 0x20L) != 0) {

            // Only the after-change inverse listener is attached; the before, on and after
            // callbacks are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputandroidTextAttrChanged);
            com.zaltavik.binding.CommonBindingAdapter.titleBarClose(this.titleBar, true);
        }
        // 0x28 = adapter replaced or full rebind.
        if ((dirtyFlags & 0x28L) != 0) {

            // Passes the current adapter, which may be null, with both boolean arguments false.
            com.zaltavik.binding.RecyclerViewBindingAdapter.bindList(this.rvImages, adapter, false, false);
        }
        // Uses the same mask as the reading block, so the three texts are written exactly when
        // their values were recomputed.
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEquipmentNameValue, vmEquipmentInfoDeviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEquipmentNumValue, vmEquipmentInfoDeviceCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEquipmentTypeValue, vmGetRoomTypeVmEquipmentInfoDeviceType);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Runs only on a presenter bit or full rebind; between such passes tvSubmitBtn keeps
            // its listener.
            this.tvSubmitBtn.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zaltavik.internal.base.state.Presenter value;
        /**
         * Returns null for a null presenter so that no listener with a null target is attached;
         * this binding only calls it with a non-null presenter.
         */
        public OnClickListenerImpl setValue(com.zaltavik.internal.base.state.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The debounce state lives in this instance, which the binding reuses, so it carries
            // over when a new presenter is set.
            if ($$__debounce__check == null) {
                $$__debounce__check = new com.sunyuan.debounce.lib.DebounceCheck();
            }
            if ($$__debounce__check.isShake()) {
                return;
            }
            // value is non-null here because the instance is only attached after setValue received
            // a non-null presenter.
            this.value.onClick(arg0);
        }
        private com.sunyuan.debounce.lib.DebounceCheck $$__debounce__check;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.equipmentInfo
        flag 1 (0x2L): vm.repairContent
        flag 2 (0x4L): vm
        flag 3 (0x8L): adapter
        flag 4 (0x10L): presenter
        flag 5 (0x20L): null
    flag mapping end*/
}
