/*
 * Pairs device and oxygen-room counts, both held as strings, with a nullable list of HotelBean.
 */
package com.soldanix.oxygenspace.entity

data class EquipmentHotelNewBean(
    val deviceNum: String,
    val oxygenRoomNum: String,
    val list: List<HotelBean>?
)
