package com.soldanix.oxygenspace.entity

//酒店列表
data class HotelBean(
    val address: String,//地址
    val icon: String,//图标
    val id: String,//id
    val name: String,//名
    val occupancyRate: String,//入住率
    val oxygenRoomNum: String,//房间数
    val vision: String,//状态
    val provinceName: String?,//省
    val cityName: String?,//市
    val countyName: String?,//县区
    val deviceList: List<DeviceBean>?//设备列表
)
