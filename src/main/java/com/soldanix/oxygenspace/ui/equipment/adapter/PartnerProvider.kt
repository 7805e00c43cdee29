/*
 * Provider for EquipmentListAdapter items of view type 1. It reads the item's equipmentHotelBean
 * and fills a partner hotel row: star label, name, address, oxygen room count and occupancy rate.
 * The last two go through formatted string resources.
 */
package com.soldanix.oxygenspace.ui.equipment.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.databinding.ItemEquipmentPartnerBinding
import com.soldanix.oxygenspace.entity.EquipmentListItemBean
import com.soldanix.oxygenspace.global.binding.getString
import com.soldanix.oxygenspace.global.utils.HotelStarUtils
import com.soldanix.oxygenspace.widget.BaseItemBindProvider

class PartnerProvider : BaseItemBindProvider<EquipmentListItemBean>() {
    /**
     * This matches the type carried by partner items; a different value would leave them unbound.
     */
    override val itemViewType: Int get() {
        return 1
    }

    override val layoutId: Int get() {
        return R.layout.item_equipment_partner
    }

    override fun convert(helper: BaseViewHolder, item: EquipmentListItemBean) {
        // A null equipmentHotelBean leaves the row unbound.
        val partnerBean = item.equipmentHotelBean
        if (partnerBean != null) {
            val binding = helper.getBinding<ItemEquipmentPartnerBinding>()
            if (binding != null) {
                // HotelStarUtils gets the star value and the label view, and reports through the
                // lambda whether the label should show; false sets it GONE.
                HotelStarUtils.setHotelStar(
                    partnerBean.star,
                    binding.tvHotelStar
                ) { isVisibility ->
                    binding.tvHotelStar.visibility = if (isVisibility) View.VISIBLE else View.GONE
                }
                binding.tvHotelName.text = partnerBean.hotelName
                binding.tvHotelAddress.text = partnerBean.address
                // The room count is put into the oxygen_bar_room format string.
                binding.tvAirTips.text = getString(R.string.oxygen_bar_room, partnerBean.oxygenRoomNum)
                binding.tvOccupancyRate.text = getString(R.string.occupancy_rate, partnerBean.occupancyRate)
            }
        }
    }


}
