/*
 * Mutable room and device counts with four occupancy rates, plus two OccPercent breakdowns, one of
 * them for shared rooms.
 */
package com.soldanix.oxygenspace.entity

data class RoomStatistic(
    var deviceNums:Int,
    var roomNums: Int,
    var shareRoomNums: Int,
    var shareDeviceNums: Int,
    var occupancy_30: Float,
    var occupancy_7: Float,
    var occupancy_lj: Float,
    var occupancy_zt: Float,
    var occupancyDto: OccPercent,
    var shareOccupancyDto: OccPercent
)
