/*
 * Binds each DeviceBean to an item_hotel_device row showing its deviceName and deviceNum. The
 * marker circle alternates between two drawables by position, and every row but the last shows a
 * divider.
 */
package com.soldanix.oxygenspace.ui.equipment.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.databinding.ItemHotelDeviceBinding
import com.soldanix.oxygenspace.entity.DeviceBean

class HotelDeviceAdapter(data: MutableList<DeviceBean>?) :
    BaseQuickAdapter<DeviceBean, BaseDataBindingHolder<ItemHotelDeviceBinding>>(
        R.layout.item_hotel_device,
        data
    ) {
    override fun convert(holder: BaseDataBindingHolder<ItemHotelDeviceBinding>, item: DeviceBean) {
        val binding = holder.dataBinding
        if (binding != null) {
            // Even positions (0, 2, …) get the first circle drawable and odd ones the second, so
            // three devices go first, second, first.
            if (holder.layoutPosition % 2 == 0) {
                binding.ivCircle.setImageResource(R.drawable.bg_3072f6_3_circle)
            } else {
                binding.ivCircle.setImageResource(R.drawable.bg_fab326_3_circle)
            }
            // Only the row at data.size - 1 hides its divider; with the two-device list from
            // EquipmentAdapter, that is row 1.
            if (holder.layoutPosition == data.size - 1) {
                binding.viewDiv.visibility = View.GONE
            } else {
                binding.viewDiv.visibility = View.VISIBLE
            }
            binding.tvBarTip.text = item.deviceName
            binding.tvBarNum.text = item.deviceNum
        }
    }

}
