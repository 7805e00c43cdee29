package com.soldanix.oxygenspace.entity

//菜单列表
data class HomeMenuBean(
    val hotel_list: ArrayList<MenuBean>,
    val partner_list: ArrayList<MenuBean>
)
