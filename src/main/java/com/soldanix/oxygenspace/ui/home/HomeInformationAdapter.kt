/*
 * Binds each platform information entry to an item_information_platform row through a data-binding
 * holder. The whole entry goes to the layout's item variable, the cover image is loaded into
 * ivImg, and the month and day are cut out of createTime. Nothing is bound when the holder has no
 * data binding.
 */
package com.soldanix.oxygenspace.ui.home

import com.zaltavik.contextprovider.HRouterContextProvider
import com.zaltavik.utils.GlideImageUtils
import com.zaltavik.utils.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.soldanix.oxygenspace.BR
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.databinding.ItemInformationPlatformBinding
import com.soldanix.oxygenspace.entity.PlatformInformationBean
import com.soldanix.oxygenspace.global.binding.getString

class HomeInformationAdapter(data: MutableList<PlatformInformationBean>?)
    : BaseQuickAdapter<PlatformInformationBean, BaseDataBindingHolder<ItemInformationPlatformBinding>>(R.layout.item_information_platform,data) {
    override fun convert(holder: BaseDataBindingHolder<ItemInformationPlatformBinding>, item: PlatformInformationBean) {
        holder.dataBinding?.let {
            it.setVariable(BR.item,item)
            GlideImageUtils.load(HRouterContextProvider.getContext()!!,item.coverImg,it.ivImg)
            if(!StringUtils.isEmpty(item.createTime)){
                // the character after the four-digit year is taken as the date separator
                val timeArray = item.createTime.split(item.createTime[4])
                // A createTime shaped like yyyy-MM-dd splits on '-' into year, month and day, so
                // index 1 fills the month string and index 2 the day; the text needs at least five
                // characters and two separators for this indexing to succeed.
                it.tvMonth.text = getString(R.string.month_str,timeArray[1])
                it.tvDay.text = timeArray[2]
            }
        }
    }
}
