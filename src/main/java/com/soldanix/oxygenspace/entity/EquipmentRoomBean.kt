/*
 * Holds one hotel room as an immutable record, with the room's devices nested as a list of
 * ObhDeviceVos so that a room and its equipment travel together.
 */
package com.soldanix.oxygenspace.entity

/**
 * Price, times and occupancyRate stay as raw strings, and status, type and coopStatus stay as
 * integer codes; data-class equality compares every field, including the device list.
 */
data class EquipmentRoomBean(
                         val code: String,
                         val coopStatus: Int,
                         val createBy: String,//创建人
                         val createTime: String,//创建时间
                         val delFlag: Int,
                         val deviceNum: String,
                         val hotelId: String,//酒店id
                         val hotelName: String,//酒店名
                         val id: String,
    val obhDeviceListVos: List<ObhDeviceVos>,//设备数据
                        val orderCode: String,//房间订单
                         val price: String,//房间价格
                         val roomNo: String,//房间号
                         val sort: Int,
                         val status: Int,//房间状态
                         val sysOrgCode: String,
                         val type: Int,//房间类型
                         val updateBy: String,
    val updateTime: String,
    val useEndTime: String,
    val useStartTime: String,
    val occupancyRate:String)//入住率
