package com.soldanix.oxygenspace.entity

/**
 * 合作方的酒店列表项
 */
data class StarredHotelBean(
    val hotelId: String?,
    val hotelName: String?,
    val icon: String?,
    val vision: String?,
    val star: Int,
    val provinceName: String?,
    val cityName: String?,
    val countyName: String?,
    val address: String?
)
