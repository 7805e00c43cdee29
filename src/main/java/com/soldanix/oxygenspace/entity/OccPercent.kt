package com.soldanix.oxygenspace.entity

/**
 * Four occupancy rates: 30-day, 7-day, cumulative and current month.
 */
data class OccPercent(
    var occupancy_30: Float,//30天入住率
    var occupancy_7: Float,//7天入住率
    var occupancy_lj: Float,//总累计入住率
    var occupancy_zt: Float//本月入住率
)
