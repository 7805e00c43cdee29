/*
 * Binds each HotelBean to an item_equipment_partner_new row. It sets the item binding variable,
 * loads the icon into sivImg with GlideImageUtils, and fills the hotel name and oxygen room count.
 * The row also holds a nested list, a new HotelDeviceAdapter over at most the hotel's first two
 * devices.
 */
package com.soldanix.oxygenspace.ui.equipment.adapter

import com.zaltavik.contextprovider.HRouterContextProvider
import com.zaltavik.utils.GlideImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.soldanix.oxygenspace.BR
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.databinding.ItemEquipmentPartnerNewBinding
import com.soldanix.oxygenspace.entity.DeviceBean
import com.soldanix.oxygenspace.entity.HotelBean

class EquipmentAdapter(data: MutableList<HotelBean>?) :
    BaseQuickAdapter<HotelBean, BaseDataBindingHolder<ItemEquipmentPartnerNewBinding>>(
        R.layout.item_equipment_partner_new,
        data
    ) {
    override fun convert(holder: BaseDataBindingHolder<ItemEquipmentPartnerNewBinding>, item: HotelBean) {
        val binding = holder.dataBinding
        if (binding != null) {
            binding.setVariable(BR.item, item)
            // The !! throws if HRouterContextProvider.context is null at bind time.
            GlideImageUtils.load(HRouterContextProvider.context!!, item.icon, binding.sivImg)
            binding.tvHotelName.text = item.name
            binding.tvRoomNum.text = item.oxygenRoomNum
            // A null deviceList counts as size 0, so showList stays empty.
            val deviceSize = item.deviceList?.size ?: 0
            val showList = ArrayList<DeviceBean>()
            if (item.deviceList != null && item.deviceList.isNotEmpty()) {
                // Five devices gives subList(0, 2), the first two; two or fewer are all copied.
                if (deviceSize > 2) {
                    showList.addAll(item.deviceList.subList(0, 2))
                } else {
                    showList.addAll(item.deviceList)
                }
            }
            // A fresh adapter is set on each bind, so a recycled row never keeps another hotel's
            // devices.
            binding.recyclerView.adapter = HotelDeviceAdapter(showList)
        }
    }
}
