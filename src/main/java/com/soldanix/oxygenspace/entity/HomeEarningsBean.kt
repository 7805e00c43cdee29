package com.soldanix.oxygenspace.entity

//收益
data class HomeEarningsBean(
    val lastMonthAmount: String,//上个月收益
    val settleAmount: String//累计收益
)
