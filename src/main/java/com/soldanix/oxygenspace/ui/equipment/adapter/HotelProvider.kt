/*
 * Provider for EquipmentListAdapter items of view type 2. It reads the item's equipmentRoomBean
 * and shows the room number and occupancy rate through formatted string resources. It then shows
 * either a nested RoomEquipmentListAdapter of the room's devices or a no-equipment tip. The
 * repair-click callback from the list adapter's constructor is passed straight into that nested
 * adapter.
 */
package com.soldanix.oxygenspace.ui.equipment.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.databinding.ItemEquipmentRoomBinding
import com.soldanix.oxygenspace.entity.EquipmentListItemBean
import com.soldanix.oxygenspace.entity.ObhDeviceVos
import com.soldanix.oxygenspace.global.binding.getString
import com.soldanix.oxygenspace.widget.BaseItemBindProvider

class HotelProvider(
    private val handleRepairClick: (obh: ObhDeviceVos) -> Unit
) : BaseItemBindProvider<EquipmentListItemBean>() {
    /**
     * This must equal the type value carried by room items, or EquipmentListAdapter.getItemType
     * finds no match.
     */
    override val itemViewType: Int get() {
        return 2
    }

    override val layoutId: Int get() {
        return R.layout.item_equipment_room
    }

    override fun convert(helper: BaseViewHolder, item: EquipmentListItemBean) {
        val binding = helper.getBinding<ItemEquipmentRoomBinding>()
        if (binding != null) {
            val roomBean = item.equipmentRoomBean
            // With a null roomBean, no view in the row is set.
            if (roomBean != null) {
                binding.tvRoomNum.text = getString(R.string.room_num, roomBean.roomNo)
                binding.tvOccupancyRate.text = getString(R.string.occupancy_rate, roomBean.occupancyRate)
                val obhDeviceListVos = roomBean.obhDeviceListVos
                // A null and an empty device list both hide the list and show the tip.
                if (obhDeviceListVos == null || obhDeviceListVos.isEmpty()) {
                    binding.rvEquipmentList.visibility = View.GONE
                    binding.tvNoEquipmentTips.visibility = View.VISIBLE
                } else {
                    binding.rvEquipmentList.visibility = View.VISIBLE
                    // toMutableList gives the nested adapter its own list, and each bind sets a
                    // new adapter.
                    binding.rvEquipmentList.adapter = RoomEquipmentListAdapter(roomBean.obhDeviceListVos?.toMutableList(), handleRepairClick)
                    binding.tvNoEquipmentTips.visibility = View.GONE
                }
            }
        }
    }


}
