/*
 * Tags a list row with an integer type, and either of its hotel or room beans starts null but may
 * be assigned later.
 */
package com.soldanix.oxygenspace.entity

data class EquipmentListItemBean(val type: Int) {
    var equipmentHotelBean: EquipmentHotelBean? = null
    var equipmentRoomBean: EquipmentRoomBean? = null

    companion object{
        const val TYPE_PARTNER = 1
        const val TYPE_HOTEL = 2
    }
}
