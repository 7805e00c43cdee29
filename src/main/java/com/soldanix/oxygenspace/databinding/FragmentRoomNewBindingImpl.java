package com.soldanix.oxygenspace.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldanix.oxygenspace.BR;
import com.soldanix.oxygenspace.R;

/**
 * Concrete binding for fragment_room_new. RoomFragment fills the four counters itself, so the only
 * binding work is padding the root below the status bar. vm and presenter are only stored.
 */
public class FragmentRoomNewBindingImpl extends FragmentRoomNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag. Every other view is found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.smart_refresh_layout, 2);
        sViewsWithIds.put(R.id.tvRoomCount, 3);
        sViewsWithIds.put(R.id.tvDeviceCount, 4);
        sViewsWithIds.put(R.id.llShareRoom, 5);
        sViewsWithIds.put(R.id.tvRoomCountShare, 6);
        sViewsWithIds.put(R.id.llShareDevice, 7);
        sViewsWithIds.put(R.id.tvDeviceCountShare, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentRoomNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentRoomNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first bind, so the status bar padding is applied before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // 4 vm, 3 presenter. Any other id returns false and changes nothing.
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

    @Override
    public void setVm(@Nullable com.soldanix.oxygenspace.ui.room.RoomViewModel Vm) {
        // No expression here reads vm, so it is only stored.
        this.mVm = Vm;
    }
    @Override
    public void setPresenter(@Nullable com.zaltavik.internal.base.state.Presenter Presenter) {
        // No expression here reads presenter, so it is only stored.
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full rebind: the page pads itself below the status bar.
            com.soldanix.oxygenspace.global.binding.AppCommonBindingAdapter.addStatusBarHeight(this.mboundView0, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
