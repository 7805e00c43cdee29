/*
 * Attaches a data binding to each row view when its view holder is created, so every subclass gets
 * bound item views.
 */
package com.soldanix.oxygenspace.widget

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * <p>描述：RecyclerViewProvider，创建 ViewHolder 时绑定 DataBinding</p>
 */
abstract class BaseItemBindProvider<T> : BaseItemProvider<T>() {
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // The returned binding is not kept here; DataBindingUtil stores it on the item view, where
        // DataBindingUtil.getBinding can find it later.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }
}
