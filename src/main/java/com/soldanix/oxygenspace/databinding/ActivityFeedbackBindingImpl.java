/*
 * Keeps the feedback layout in step with a FeedbackModule, a Presenter and an ImageListAdapter
 * through a bit mask of dirty flags. Setters and observer callbacks only OR bits into mDirtyFlags
 * and request a rebind. executeBindings later takes and clears the mask under the lock, re-reads
 * only the vm fields whose bits are set, and re-registers observers for them in slots 0 to 3. It
 * then pushes the values to the views. The inverse listener carries data the other way, from
 * etInput's text into vm.feedBackContent. Bit 7 marks a full rebind and is the only bit
 * invalidateAll sets.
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
 * Binding for the feedback screen: the chosen type with its arrow, the clickable service line,
 * the two-way feedback text in vm.feedBackContent, the image list adapter and two clicks.
 */
public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding  {

    /**
     * Null because the layout pulls in no included bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 6 hold views found by tag and slots 7 to 15 static views found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivEtBg, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.nsv, 9);
        sViewsWithIds.put(R.id.placeholderView, 10);
        sViewsWithIds.put(R.id.tvImageTips, 11);
        sViewsWithIds.put(R.id.tvQuestionNum, 12);
        sViewsWithIds.put(R.id.tvQuestionTitle, 13);
        sViewsWithIds.put(R.id.tvType, 14);
        sViewsWithIds.put(R.id.tvUploadTitle, 15);
    }
    // variables
    @Nullable
    private OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;
    /**
     * Two-way half for etInput: copies the field's current text into vm.feedBackContent, which
     * submit() reads. Does nothing if vm or vm.feedBackContent is null.
     */
    private androidx.databinding.InverseBindingListener etInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the text watcher attached on a full rebind, so it fires for every edit of
        // etInput. Writing the LiveData sets flag 0x8 through onChangeVmFeedBackContent. That
        // leads to a rebind that writes the same text back.
        @Override
        public void onChange() {
            // Inverse of vm.feedBackContent.getValue()
            //         is vm.feedBackContent.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInput);
            // vm.feedBackContent != null
            boolean vmFeedBackContentJavaLangObjectNull = false;
            // vm.feedBackContent
            androidx.lifecycle.MutableLiveData<java.lang.String> vmFeedBackContent = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.soldanix.oxygenspace.ui.setting.feedback.FeedbackModule vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                // The model is read again on each edit rather than cached, so a vm replaced by
                // setVm gets the next keystroke.
                vmFeedBackContent = vm.getFeedBackContent();

                vmFeedBackContentJavaLangObjectNull = (vmFeedBackContent) != (null);
                if (vmFeedBackContentJavaLangObjectNull) {




                    vmFeedBackContent.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree once and fills a 16-slot array: tagged views go to slots
     * 0 to 6, and the ids listed above go to slots 7 to 15.
     */
    public ActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local fields: vm.arrowIcon (0), vm.type (1), vm.servicePhone (2), vm.feedBackContent (3).
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.view.View) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.zaltavik.widget.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            );
        // These tags only served to locate views during mapBindings. Clearing them frees the
        // views' tags for other uses.
        this.clRoot.setTag(null);
        this.etInput.setTag(null);
        this.rvImages.setTag(null);
        this.titleBar.setTag(null);
        this.tvServiceNum.setTag(null);
        this.tvSubmitBtn.setTag(null);
        this.tvTypeValue.setTag(null);
        // Stores this binding on the root so that a later bind on the same view finds it.
        setRootTag(root);
        // Schedules the first pass so that every view gets its initial value and the one-time
        // watcher and back action are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 7 lies inside every mask that executeBindings
                // tests, so 0x80 alone refreshes everything.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the setters use, so a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This lets generic code set variables by BR id. An unknown id returns false and changes
        // nothing, and a value of the wrong type for a known id throws a ClassCastException.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.soldanix.oxygenspace.ui.setting.feedback.FeedbackModule) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.zaltavik.internal.base.state.Presenter) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.soldanix.oxygenspace.ui.equipment.equipment_repair.adapter.ImageListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.soldanix.oxygenspace.ui.setting.feedback.FeedbackModule Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x10 is in all four vm masks but not in 0xa0 or 0xc0. So a new vm re-reads
            // arrowIcon, type, servicePhone and feedBackContent, while the click listeners and the
            // adapter are left as they are.
            mDirtyFlags |= 0x10L;
        }
        // Notifies anyone observing this binding's vm property before the rebind runs.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.zaltavik.internal.base.state.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.soldanix.oxygenspace.ui.equipment.equipment_repair.adapter.ImageListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    /**
     * The base class calls this when a registered observable in a slot reports a change. Returning
     * true makes it request a rebind. A slot id outside 0 to 3 is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids match the registration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmArrowIcon((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmType((androidx.databinding.ObservableField<kotlin.Pair<java.lang.Integer, java.lang.String>>) object, fieldId);
            case 2 :
                return onChangeVmServicePhone((androidx.databinding.ObservableField<android.text.SpannableStringBuilder>) object, fieldId);
            case 3 :
                return onChangeVmFeedBackContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmArrowIcon(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmArrowIcon, int fieldId) {
        // Only a whole-object change counts. A different fieldId returns false and schedules
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmType(androidx.databinding.ObservableField<kotlin.Pair<java.lang.Integer, java.lang.String>> VmType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmServicePhone(androidx.databinding.ObservableField<android.text.SpannableStringBuilder> VmServicePhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFeedBackContent(androidx.lifecycle.MutableLiveData<java.lang.String> VmFeedBackContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A flag set while the views are
            // being updated therefore starts a fresh pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm
        com.soldanix.oxygenspace.ui.setting.feedback.FeedbackModule vm = mVm;
        // vm.arrowIcon
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmArrowIcon = null;
        // androidx.databinding.ViewDataBinding.safeUnbox(vm.arrowIcon.getValue())
        int androidxDatabindingViewDataBindingSafeUnboxVmArrowIconGetValue = 0;
        // vm.type
        androidx.databinding.ObservableField<kotlin.Pair<java.lang.Integer, java.lang.String>> vmType = null;
        // vm.type.get()
        kotlin.Pair<java.lang.Integer, java.lang.String> vmTypeGet = null;
        // vm.type.get().second
        java.lang.String vmTypeSecond = null;
        // vm.servicePhone
        androidx.databinding.ObservableField<android.text.SpannableStringBuilder> vmServicePhone = null;
        // vm.servicePhone.get()
        android.text.SpannableStringBuilder vmServicePhoneGet = null;
        // vm.feedBackContent
        androidx.lifecycle.MutableLiveData<java.lang.String> vmFeedBackContent = null;
        // vm.feedBackContent.getValue()
        java.lang.String vmFeedBackContentGetValue = null;
        // presenter
        com.zaltavik.internal.base.state.Presenter presenter = mPresenter;
        // adapter
        com.soldanix.oxygenspace.ui.equipment.equipment_repair.adapter.ImageListAdapter adapter = mAdapter;
        android.view.View.OnClickListener presenterOnClickAndroidViewViewOnClickListener = null;


        // 0x9f = the four observed fields, vm replaced, or full rebind.
        if ((dirtyFlags & 0x9fL) != 0) {


            // 0x91 = arrowIcon posted, vm replaced, or full rebind.
            if ((dirtyFlags & 0x91L) != 0) {

                    // With a null vm, the local stays null. Registering null in slot 0 then drops
                    // the observer on the previous model's arrowIcon.
                    if (vm != null) {
                        // read vm.arrowIcon
                        vmArrowIcon = vm.getArrowIcon();
                    }
                // LiveData in slots 0 and 3 updates the views only while a lifecycle owner is set
                // on this binding. Without one, the views keep the values read here.
                updateLiveDataRegistration(0, vmArrowIcon);


                if (vmArrowIcon != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.arrowIcon.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmArrowIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmArrowIcon.getValue());
                }
            }
            // 0x92 = type chosen, vm replaced, or full rebind.
            if ((dirtyFlags & 0x92L) != 0) {

                    if (vm != null) {
                        // read vm.type
                        vmType = vm.getType();
                    }
                // ObservableField registrations need no lifecycle owner. Replacing vm.type moves
                // the callback from the old field to the new one.
                updateRegistration(1, vmType);


                if (vmType != null) {
                    // read vm.type.get()
                    vmTypeGet = vmType.get();
                }
                // A null Pair leaves vmTypeSecond null. Only the Pair's second element, the
                // String, reaches the view. For example, a Pair of (2, "Suggestion") shows
                // "Suggestion".
                if (vmTypeGet != null) {
                    // read vm.type.get().second
                    vmTypeSecond = vmTypeGet.getSecond();
                }
            }
            // 0x94 = servicePhone set, vm replaced, or full rebind.
            if ((dirtyFlags & 0x94L) != 0) {

                    if (vm != null) {
                        // read vm.servicePhone
                        vmServicePhone = vm.getServicePhone();
                    }
                updateRegistration(2, vmServicePhone);


                if (vmServicePhone != null) {
                    // read vm.servicePhone.get()
                    vmServicePhoneGet = vmServicePhone.get();
                }
            }
            // 0x98 = feedBackContent changed, vm replaced, or full rebind.
            if ((dirtyFlags & 0x98L) != 0) {

                    if (vm != null) {
                        // read vm.feedBackContent
                        vmFeedBackContent = vm.getFeedBackContent();
                    }
                updateLiveDataRegistration(3, vmFeedBackContent);


                if (vmFeedBackContent != null) {
                    // read vm.feedBackContent.getValue()
                    vmFeedBackContentGetValue = vmFeedBackContent.getValue();
                }
            }
        }
        // 0xa0 = presenter replaced or full rebind.
        if ((dirtyFlags & 0xa0L) != 0) {

                // One listener object is reused across rebinds, and only its presenter is swapped.
                // With a null presenter the local stays null, so both views lose their listener.
                if (presenter != null) {
                    // read presenter::onClick
                    presenterOnClickAndroidViewViewOnClickListener = ((mPresenterOnClickAndroidViewViewOnClickListener == null) ? (mPresenterOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnClickAndroidViewViewOnClickListener).setValue(presenter);
                }
        }
        // setText returns early when the text is unchanged, so the value echoed back by the
        // inverse listener does not reset the cursor.
        if ((dirtyFlags & 0x98L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, vmFeedBackContentGetValue);
        }
        // The watcher and the back action never change, so attaching them once per full rebind is
        // enough.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputandroidTextAttrChanged);
            com.zaltavik.binding.CommonBindingAdapter.titleBarClose(this.titleBar, true);
        }
        // 0xc0 = adapter replaced or full rebind.
        if ((dirtyFlags & 0xc0L) != 0) {

            // This runs only when the adapter is replaced or on a full rebind, so posting items to
            // the same adapter does not pass through here.
            com.zaltavik.binding.RecyclerViewBindingAdapter.bindList(this.rvImages, adapter, false, false);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            // Goes through the adapter's setText, which also returns early on unchanged text, so
            // any spans in the builder stay as given.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvServiceNum, vmServicePhoneGet);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // Both views share one listener instance and therefore one debounce check. The
            // presenter can tell them apart only by the view passed to onClick.
            this.tvSubmitBtn.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.tvTypeValue.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
        // The arrow goes on the right of the type text; 0 on a side means no icon there.
        if ((dirtyFlags & 0x91L) != 0) {

            com.soldanix.oxygenspace.global.binding.AppCommonBindingAdapter.setTextViewDrawable(this.tvTypeValue, 0, androidxDatabindingViewDataBindingSafeUnboxVmArrowIconGetValue, 0);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTypeValue, vmTypeSecond);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Set by setValue before the listener is installed. Because setValue returns null for a
         * null presenter, a listener that is installed always has a non-null value.
         */
        private com.zaltavik.internal.base.state.Presenter value;
        /**
         * Returns null for a null value, so callers install no listener.
         */
        public OnClickListenerImpl setValue(com.zaltavik.internal.base.state.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Created on the first click; when isShake reports true the click is dropped before
            // the presenter sees it.
            if ($$__debounce__check == null) {
                $$__debounce__check = new com.sunyuan.debounce.lib.DebounceCheck();
            }
            // The check lives in this one reused instance, so it spans clicks on both views it
            // serves.
            if ($$__debounce__check.isShake()) {
                return;
            }
            this.value.onClick(arg0);
        }
        private com.sunyuan.debounce.lib.DebounceCheck $$__debounce__check;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.arrowIcon
        flag 1 (0x2L): vm.type
        flag 2 (0x4L): vm.servicePhone
        flag 3 (0x8L): vm.feedBackContent
        flag 4 (0x10L): vm
        flag 5 (0x20L): presenter
        flag 6 (0x40L): adapter
        flag 7 (0x80L): null
    flag mapping end*/
}
