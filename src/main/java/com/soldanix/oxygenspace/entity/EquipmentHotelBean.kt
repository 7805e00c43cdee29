/*
 * Holds one equipment record that ties a device to its hotel, room, business and supplier, with
 * integer status codes, dates kept as strings and a nested PageBean; it has no logic of its own.
 */
package com.soldanix.oxygenspace.entity

/**
 * Every property is a non-null val, so each value must be given at construction, and a changed
 * record comes only from the generated copy().
 */
data class EquipmentHotelBean(
    val address: String,
    val businessId: Int,
    val businessMobile: String,
    val businessName: String,
    val createBy: String,
    val createTime: String,
    val crmUserId: String,
    val deviceBrand: String,
    val deviceName: String,
    val deviceType: Int,
    val endDate: String,
    val hotelId: String,
    val hotelName: String,
    val icon: String,
    val id: String,
    val isDel: Int,
    val key: String,
    val layStatus: Int,
    val lockStatus: Int,
    val order: String,
    val oxygenRoomNum: Int,
    val page: PageBean,
    val repairStatus: Int,
    val roomId: String,
    val roomNumber: String,
    val runStatus: Int,
    val star: Int,
    val startDate: String,
    val supplierId: String,
    val supplierName: String,
    val sysOrgCode: String,
    val updateBy: String,
    val updateTime: String,
    val occupancyRate: String

)
