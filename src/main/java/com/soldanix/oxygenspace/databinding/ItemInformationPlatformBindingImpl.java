/*
 * Binds one platform-information row: the item's title and digest go into tvTitle and tvContent,
 * while the image, day and month views are only exposed as fields. The constructor maps six views
 * and calls invalidateAll, and setItem stores the item; both only set a bit in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the binding's lock and
 * writes both texts if either bit was set. All access to mDirtyFlags synchronizes on the binding
 * itself.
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

/**
 * Row binding for item_information_platform. The title and summary come from the item;
 * HomeInformationAdapter sets the cover image, month and day itself.
 */
public class ItemInformationPlatformBindingImpl extends ItemInformationPlatformBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 0 to 2 (root, title, summary) are found by their binding tags, the rest by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_day, 3);
        sViewsWithIds.put(R.id.tv_month, 4);
        sViewsWithIds.put(R.id.iv_img, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemInformationPlatformBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array: slot 0 is the root, slots 1 and 2 are the tagged
        // text views, and slots 3 to 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemInformationPlatformBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass field order, so bindings[2] becomes tvContent and
        // bindings[1] becomes tvTitle; swapping these would swap the two texts.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1 bit, which loses nothing because the 0x3
                // mask in executeBindings treats either bit the same way.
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
        // 2 item. Any other id returns false and changes nothing.
        if (BR.item == variableId) {
            setItem((com.soldanix.oxygenspace.entity.PlatformInformationBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.soldanix.oxygenspace.entity.PlatformInformationBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps any pending 0x2 bit, so an item set before the first bind still gets a
            // single write of both texts.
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
            dirtyFlags = mDirtyFlags;
            // Flags are cleared before the views are written, so a setItem that arrives mid-bind
            // sets a fresh bit and causes another pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        com.soldanix.oxygenspace.entity.PlatformInformationBean item = mItem;
        java.lang.String itemDigest = null;

        // For example, setItem on an already bound row leaves dirtyFlags at 0x1, and 0x1 & 0x3 is
        // nonzero, so both texts are read and rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves both strings null, which clears the texts of a reused row.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.digest
                    itemDigest = item.getDigest();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemDigest);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
