/*
 * Holds one device record as an immutable value, with text fields for the device, hotel, room,
 * business and supplier, integer status codes, id lists, and dates kept as strings.
 */
package com.soldanix.oxygenspace.entity

/**
 * No property is nullable or has a default, so every field must be given; the data-class equality,
 * copy and toString use all of them.
 */
data class ObhDeviceVos(
    val address: String,
    val businessId: String,
    val businessMobile: String,
    val businessName: String,
    val createBy: String,
    val createTime: String,
    val crmUserId: String,
    val deviceBrand: String,
    val deviceCode: String,
    val deviceName: String,
    val deviceType: Int,
    val endDate: String,
    val hotelId: String,
    val hotelIds: List<String>,
    val hotelName: String,
    val icon: String,
    val id: String,
    val ids: List<String>,
    val isDel: Int,
    val key: String,
    val layStatus: Int,
    val lockStatus: Int,
    val num: String,
    val order: String,
    val oxygenRoomNum: String,
    val repairStatus: Int,
    val roomId: String,
    val roomIds: List<String>,
    val roomNumber: String,
    val runStatus: Int,
    val star: Int,
    val startDate: String,
    val supplierId: String,
    val supplierName: String,
    val sysOrgCode: String,
    val updateBy: String,
    val updateTime: String
)
