/*
 * Multi-type list adapter over EquipmentListItemBean. Each item's type picks the provider with the
 * matching itemViewType: 2 for HotelProvider, which gets the repair-click callback, and 1 for
 * PartnerProvider.
 */
package com.soldanix.oxygenspace.ui.equipment.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.soldanix.oxygenspace.entity.EquipmentListItemBean
import com.soldanix.oxygenspace.entity.ObhDeviceVos

class EquipmentListAdapter(
    data: MutableList<EquipmentListItemBean>?,
    handleRepairClick: (obh: ObhDeviceVos) -> Unit
) : BaseProviderMultiAdapter<EquipmentListItemBean>(data) {
    init {
        addItemProvider(HotelProvider(handleRepairClick))
        addItemProvider(PartnerProvider())
    }

    override fun getItemType(data: List<EquipmentListItemBean>, position: Int): Int {
        return data[position].type
    }

}
