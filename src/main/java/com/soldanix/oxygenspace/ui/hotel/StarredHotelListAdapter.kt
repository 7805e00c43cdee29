/*
 * Binds each starred hotel to a list row: the item is set as the row's binding variable, and the
 * star rating, icon, name and region are filled in by code.
 */
package com.soldanix.oxygenspace.ui.hotel

import com.zaltavik.contextprovider.HRouterContextProvider
import com.zaltavik.utils.GlideImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.soldanix.oxygenspace.BR
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.databinding.ItemStarredHotelListBinding
import com.soldanix.oxygenspace.entity.StarredHotelBean
import com.soldanix.oxygenspace.global.utils.HotelStarUtils

class StarredHotelListAdapter(data: ArrayList<StarredHotelBean>?) :
    BaseQuickAdapter<StarredHotelBean, BaseDataBindingHolder<ItemStarredHotelListBinding>>(
        R.layout.item_starred_hotel_list,
        data
    ) {

    override fun convert(holder: BaseDataBindingHolder<ItemStarredHotelListBinding>, item: StarredHotelBean) {
        val binding = holder.dataBinding
        // A row whose holder has no data binding is left unfilled.
        if (binding != null) {
            binding.setVariable(BR.item, item)
            HotelStarUtils.setHotelStar(item.star, binding.tvStar)
            // Glide loads with the app-wide context from HRouterContextProvider; the !! throws if
            // that context is unset.
            GlideImageUtils.load(HRouterContextProvider.context!!, item.icon, binding.sivImg)
            binding.tvHotelName.text = item.hotelName
            // The row shows only province, city and county, separated by spaces, unlike the full
            // address the fragment passes on click.
            binding.tvAddress.text = "${item.provinceName} ${item.cityName} ${item.countyName}"
        }
    }
}
