/*
 * Binds each room device to a list row and sends repair-button taps back to the caller through the
 * handleRepairClick lambda. Which of the two status views shows depends only on repairStatus.
 */
package com.soldanix.oxygenspace.ui.equipment.adapter

import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sunyuan.debounce.lib.DebounceCheck
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.databinding.ItemEquipmentRoomEqBinding
import com.soldanix.oxygenspace.entity.ObhDeviceVos
import com.soldanix.oxygenspace.global.binding.combineStrings
import com.soldanix.oxygenspace.global.binding.string

class RoomEquipmentListAdapter(
    data: MutableList<ObhDeviceVos>?,
    private val handleRepairClick: (ObhDeviceVos) -> Unit
) :
    BaseQuickAdapter<ObhDeviceVos, BaseDataBindingHolder<ItemEquipmentRoomEqBinding>>(
        R.layout.item_equipment_room_eq,
        data
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemEquipmentRoomEqBinding>,
        item: ObhDeviceVos
    ) {
        holder.dataBinding?.run {
            //去维修点击事件
            tvRepairBtn.setOnClickListener {
                if (DebounceCheck.DEBOUNCE_CHECK_INSTANCE.isShake) return@setOnClickListener
                handleRepairClick.invoke(item)
            }
            tvEquipmentName.text = item.deviceName
            tvNum.text = combineStrings(
                R.string.equipment_num.string, "\uff1a", item.id
            )
            // Exactly one of the two views is visible: repairStatus 1 shows the repair button, and
            // any other value, such as 0, shows the repaired label.
            tvRepairBtn.isVisible = (item.repairStatus == 1)
            tvRepaired.isVisible = !(item.repairStatus == 1)
        }
    }

}
