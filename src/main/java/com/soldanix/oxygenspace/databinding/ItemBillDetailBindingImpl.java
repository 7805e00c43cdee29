/*
 * Shows one RevenueDetail in a row: its classification goes into the content view, its pay time
 * into the date view and its revenue into the money view. The constructor resolves five views by
 * slot and calls invalidateAll. setItem records bit 0x1 in the shared dirty mask and schedules a
 * rebind. executeBindings takes and clears the mask under the lock, reads the three strings and
 * writes them with TextViewBindingAdapter.setText. A null item gives null strings, so the texts
 * are cleared rather than kept from an earlier row.
 */
package com.soldanix.oxygenspace.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldanix.oxygenspace.BR;
import com.soldanix.oxygenspace.R;

public class ItemBillDetailBindingImpl extends ItemBillDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the divider needs an id mapping, to slot 4. Slots 0 to 3 (root, date, content,
        // money) are found by binding tag, which is why the constructor clears those tags.
        sViewsWithIds.put(R.id.bottom_line, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBillDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root at 0, date at 1, content at 2, money at 3 and the divider at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBillDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The four views that take expressions drop the tags that were used to find them.
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvDate.setTag(null);
        this.tvMoney.setTag(null);
        setRootTag(root);
        // Makes the first pass write the item text even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag with no variable behind it. executeBindings tests 0x3, so this
                // bit alone drives a full text update.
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
        // An unknown id returns false. A value that is not a RevenueDetail for the item id throws
        // ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((com.soldanix.oxygenspace.entity.RevenueDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.soldanix.oxygenspace.entity.RevenueDetail Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x3 mask, so every setItem call, even with the same object,
            // rewrites all three texts on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this binding does not see changes inside a
        // RevenueDetail until setItem or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the mask together. A concurrent setItem then sets its bit in the
            // cleared mask for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPayTime = null;
        com.soldanix.oxygenspace.entity.RevenueDetail item = mItem;
        java.lang.String itemRevenue = null;
        java.lang.String itemRevenueClassify = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the three locals stay null, and the views are cleared below.
                if (item != null) {
                    // read item.payTime
                    itemPayTime = item.getPayTime();
                    // read item.revenue
                    itemRevenue = item.getRevenue();
                    // read item.revenueClassify
                    itemRevenueClassify = item.getRevenueClassify();
                }
        }
        // Uses the same 0x3 test as the read block, so values are pushed only when they were just
        // read. For example, a mask of 0x1 after setItem passes both tests.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemRevenueClassify);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, itemPayTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, itemRevenue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
