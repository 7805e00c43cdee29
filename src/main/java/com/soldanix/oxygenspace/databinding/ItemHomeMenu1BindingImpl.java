/*
 * Writes the title of the bound MenuBean into tvName and tracks what needs rewriting in
 * mDirtyFlags. setItem sets bit 0x1 and invalidateAll sets bit 0x2; both request a rebind.
 * executeBindings later copies and clears the bits under a lock and sets the text only if either
 * bit was set. The constructor resolves the three views with mapBindings, drops their lookup tags
 * and calls invalidateAll, so the first pass always writes tvName, even with no item.
 */
package com.soldanix.oxygenspace.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soldanix.oxygenspace.BR;
import com.soldanix.oxygenspace.R;
import com.soldanix.oxygenspace.entity.MenuBean;

public class ItemHomeMenu1BindingImpl extends ItemHomeMenu1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // iv_icon has no expression, so it is found by id and stored at index 2; indexes 0 and 1
        // hold llMenu and tvName.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 2);
    }

    public ItemHomeMenu1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 sizes the bindings array to cover indexes 0 to 2 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomeMenu1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.llMenu.setTag(null);
        this.tvName.setTag(null);
        // Stores this binding on the root view so that bind on the same view can return it.
        setRootTag(root);
        // Guarantees a first executeBindings pass; with no item set, tvName receives null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but any earlier bit lies inside mask 0x3, so the
                // next pass behaves the same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so this reports pending work until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the "item" binding variable
        if (BR.item == variableId) {
            // A null variable is accepted; a non-MenuBean value throws ClassCastException.
            setItem((MenuBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable MenuBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            // Copying and clearing under the same lock as setItem means a set during this pass
            // raises a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemTitle = null;
        MenuBean item = mItem;

        // Mask 0x3 covers both bits; after only setItem, dirtyFlags is 0x1 and 0x1 & 0x3 = 1, so
        // the title is read.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves itemTitle null, which clears the text.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter skips the write when the new text equals the current text.
            TextViewBindingAdapter.setText(this.tvName, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
