/*
 * Concrete binding for fragment_room. It locates the root and 28 views through a static id-to-slot
 * table, hands them to FragmentRoomBinding, and evaluates the layout's only expressions: adding
 * the status-bar height to the root and routing taps on the two tab views to the presenter. State
 * lives in mDirtyFlags, a bit set guarded by synchronized(this), where bit 0x2 marks a new
 * presenter and bit 0x4 a full invalidation. Setters and invalidateAll set bits and call
 * requestRebind. executeBindings later takes and clears the bits and repeats only the work they
 * select.
 */
package com.soldanix.oxygenspace.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sunyuan.debounce.lib.DebounceCheck;
import com.soldanix.oxygenspace.BR;
import com.soldanix.oxygenspace.R;

public class FragmentRoomBindingImpl extends FragmentRoomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 2 are missing because
        // the root and the two tab views are found by their binding tags instead, and the
        // constructor clears those tags afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.smart_refresh_layout, 4);
        sViewsWithIds.put(R.id.tvRoomCount, 5);
        sViewsWithIds.put(R.id.tvDeviceCount, 6);
        sViewsWithIds.put(R.id.llShareCount, 7);
        sViewsWithIds.put(R.id.tvRoomCountShare, 8);
        sViewsWithIds.put(R.id.tvDeviceCountShare, 9);
        sViewsWithIds.put(R.id.llTabs, 10);
        sViewsWithIds.put(R.id.llRoomsExclusive, 11);
        sViewsWithIds.put(R.id.pvYesterdayPercent, 12);
        sViewsWithIds.put(R.id.tvYesterdayPercent, 13);
        sViewsWithIds.put(R.id.pv7Percent, 14);
        sViewsWithIds.put(R.id.tv7Percent, 15);
        sViewsWithIds.put(R.id.pv30Percent, 16);
        sViewsWithIds.put(R.id.tv30Percent, 17);
        sViewsWithIds.put(R.id.pvTotalPercent, 18);
        sViewsWithIds.put(R.id.tvTotalPercent, 19);
        sViewsWithIds.put(R.id.llRoomsShare, 20);
        sViewsWithIds.put(R.id.pvYesterdayPercent1, 21);
        sViewsWithIds.put(R.id.tvYesterdayPercent1, 22);
        sViewsWithIds.put(R.id.pv7Percent1, 23);
        sViewsWithIds.put(R.id.tv7Percent1, 24);
        sViewsWithIds.put(R.id.pv30Percent1, 25);
        sViewsWithIds.put(R.id.tv30Percent1, 26);
        sViewsWithIds.put(R.id.pvTotalPercent1, 27);
        sViewsWithIds.put(R.id.tvTotalPercent1, 28);
    }
    /**
     * The root RelativeLayout is kept in its own field because the status-bar height binding is
     * applied to it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * This listener is created on the first pass that sees a non-null presenter and then reused,
     * so later passes only swap the presenter inside it.
     */
    private OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;

    public FragmentRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 29-entry array: slot 0 is the root,
        // slots 1 and 2 are the tabs, and slots 3 to 28 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type the parent constructor expects, in its parameter order; for
        // example, slot 11 becomes llRoomsExclusive and slot 3 becomes tvTitle. The 0 means no
        // observable fields are tracked, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (com.zaltavik.widget.CircleProgressView) bindings[16]
            , (com.zaltavik.widget.CircleProgressView) bindings[25]
            , (com.zaltavik.widget.CircleProgressView) bindings[14]
            , (com.zaltavik.widget.CircleProgressView) bindings[23]
            , (com.zaltavik.widget.CircleProgressView) bindings[18]
            , (com.zaltavik.widget.CircleProgressView) bindings[27]
            , (com.zaltavik.widget.CircleProgressView) bindings[12]
            , (com.zaltavik.widget.CircleProgressView) bindings[21]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tags used during mapping so they do not stay on the views.
        this.mboundView0.setTag(null);
        this.tvTabLeft.setTag(null);
        this.tvTabRight.setTag(null);
        // Stores this binding on the root so that a later lookup or bind on the same view finds
        // this instance.
        setRootTag(root);
        // Marks everything dirty, so the first pass applies both the status-bar height and the
        // click wiring.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set. executeBindings still rebuilds the click listener because it
                // tests the presenter work with the mask 0x6, which includes 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports only this binding's own dirty bits, because the layout has no included child
            // bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so generic callers can tell the
        // variable was not applied.
        boolean variableSet = true;
        // 4: vm, 3: presenter
        if (BR.vm == variableId) {
            setVm((com.soldanix.oxygenspace.ui.room.RoomViewModel) variable);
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
     * No binding reads vm, so the value is stored for getVm only, with no dirty bit and no rebind.
     */
    public void setVm(@Nullable com.soldanix.oxygenspace.ui.room.RoomViewModel Vm) {
        this.mVm = Vm;
    }
    public void setPresenter(@Nullable com.zaltavik.internal.base.state.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x2 is the presenter bit, and executeBindings keys the tab listeners off it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls in a row cost one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable objects are registered (local field count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass sets fresh bits and schedules another pass, instead of being lost.
            mDirtyFlags = 0;
        }
        com.zaltavik.internal.base.state.Presenter presenter = mPresenter;
        android.view.View.OnClickListener presenterOnClickAndroidViewViewOnClickListener = null;

        // 0x6 covers a new presenter (0x2) or a full invalidation (0x4). After construction the
        // flags are 0x4, and 0x4 & 0x6 = 0x4 builds the listener. A later setPresenter gives 0x2,
        // and 0x2 & 0x6 = 0x2 rebuilds it too.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null presenter the listener variable stays null, so both tabs below
                // receive a null click listener.
                if (presenter != null) {
                    // read presenter::onClick
                    presenterOnClickAndroidViewViewOnClickListener = (((mPresenterOnClickAndroidViewViewOnClickListener == null) ? (mPresenterOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // Only a full invalidation reaches this branch: 0x2 & 0x4 = 0, so changing the presenter
        // does not reapply the status-bar height.
        if ((dirtyFlags & 0x4L) != 0) {

            com.soldanix.oxygenspace.global.binding.AppCommonBindingAdapter.addStatusBarHeight(this.mboundView0, true);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both tabs share one listener instance, so the presenter's onClick must tell them
            // apart by the view it receives.
            this.tvTabLeft.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.tvTabRight.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
    }

    /**
     * Adapts a Presenter to View.OnClickListener and drops clicks that its DebounceCheck reports
     * as repeated.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zaltavik.internal.base.state.Presenter value;
        private DebounceCheck $$debounceCheck;
        public OnClickListenerImpl setValue(com.zaltavik.internal.base.state.Presenter value) {
            this.value = value;
            // Returns null for a null presenter, so the result can be passed straight to
            // setOnClickListener to clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // There is one DebounceCheck per listener instance, created lazily. Both tabs share
            // that instance, so a tap on one tab right after a tap on the other is dropped as
            // well.
            if(this.$$debounceCheck == null) {
                this.$$debounceCheck = new DebounceCheck();
            }
            // ignore repeated clicks in quick succession
            if(this.$$debounceCheck.isShake()) {
                return;
            }
            // In executeBindings, setValue is only called with a non-null presenter, so value is
            // set whenever this listener is attached.
            this.value.onClick(arg0); 
        }
    }
    /**
     * Every bit is set at field initialisation, but the constructor's invalidateAll replaces this
     * with 0x4 before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
