package com.soldanix.oxygenspace.ui.home

import com.zaltavik.contextprovider.HRouterContextProvider
import com.zaltavik.utils.GlideImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.soldanix.oxygenspace.BR
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.databinding.ItemHomeMenu2Binding
import com.soldanix.oxygenspace.entity.MenuBean

class HomeMenuAdapter2(data: MutableList<MenuBean>?)
    : BaseQuickAdapter<MenuBean, BaseDataBindingHolder<ItemHomeMenu2Binding>>(R.layout.item_home_menu_2, data) {
    override fun convert(holder: BaseDataBindingHolder<ItemHomeMenu2Binding>, item: MenuBean) {
        holder.dataBinding?.let {
            // BR.item must name a variable declared in item_home_menu_2, or the item is not bound.
            it.setVariable(BR.item,item)
            // first entry gets the blue background, all others the yellow one
            if(holder.position==0){
                it.llMenu.setBackgroundResource(R.drawable.bg_menu_blue)
            }else{
                it.llMenu.setBackgroundResource(R.drawable.bg_menu_yellow)
            }
            GlideImageUtils.load(HRouterContextProvider.getContext()!!,item.icon,it.ivIcon)
        }
    }
}
