/*
 * Binds each menu entry to an item_home_menu_1 row. The entry is set as the layout's item
 * variable, and its icon is loaded into ivIcon using the context from HRouterContextProvider,
 * which must already be set because it is asserted non-null.
 */
package com.soldanix.oxygenspace.ui.home

import com.zaltavik.contextprovider.HRouterContextProvider
import com.zaltavik.utils.GlideImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.soldanix.oxygenspace.BR
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.databinding.ItemHomeMenu1Binding
import com.soldanix.oxygenspace.entity.MenuBean

class HomeMenuAdapter1(data: MutableList<MenuBean>?)
    : BaseQuickAdapter<MenuBean, BaseDataBindingHolder<ItemHomeMenu1Binding>>(R.layout.item_home_menu_1, data) {
    override fun convert(holder: BaseDataBindingHolder<ItemHomeMenu1Binding>, item: MenuBean) {
        holder.dataBinding?.let {
            // BR.item must name a variable in item_home_menu_1, or the item is silently not bound.
            it.setVariable(BR.item,item)
            // The icon is loaded again on every rebind, so a recycled row shows the icon of its
            // new entry.
            GlideImageUtils.load(HRouterContextProvider.getContext()!!,item.icon,it.ivIcon)
        }
    }
}
