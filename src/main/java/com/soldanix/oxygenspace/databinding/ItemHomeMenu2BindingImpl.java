/*
 * Binds MenuBean.getTitle() to tvName for item_home_menu_2, using two bits in mDirtyFlags: 0x1 for
 * a new item and 0x2 for a full invalidation. setItem and invalidateAll set their bit and request
 * a rebind. executeBindings takes and clears the bits under a lock and sets the text when either
 * bit is present. The constructor locates the views with mapBindings, clears their tags and calls
 * invalidateAll, so tvName is always written on the first pass.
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

public class ItemHomeMenu2BindingImpl extends ItemHomeMenu2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_icon is located by id into slot 2 because no expression targets it; slots 0 and 1 are
        // llMenu and tvName.
        sViewsWithIds.put(R.id.iv_icon, 2);
    }

    public ItemHomeMenu2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 3 matches the indexes 0, 1 and 2 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomeMenu2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // The tags used to locate these views are cleared once mapBindings has read them.
        this.llMenu.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Forces one bind pass at creation, writing null text when no item has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits, which is harmless because bit 0x1 and bit 0x2 both pass
                // mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, because the field starts at all ones, until executeBindings
            // resets it.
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
            // Null passes through; any type other than MenuBean throws ClassCastException.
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
            // OR preserves a pending invalidation bit.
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
            // Clearing under the lock lets a concurrent setItem set a new bit and get its own
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemTitle = null;
        MenuBean item = mItem;

        // Either bit triggers the read; for example, invalidateAll gives 0x2, and 0x2 & 0x3 = 2,
        // which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

                // Without an item, itemTitle stays null and tvName is cleared.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter compares with the current text and does nothing when they are equal.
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
