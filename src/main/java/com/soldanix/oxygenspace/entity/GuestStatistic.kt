/*
 * Counts check-ins, check-outs and the two oxygen record kinds over seven days, thirty days and in
 * total.
 */
package com.soldanix.oxygenspace.entity

/**
 * The fields are mutable vars, so counts can change in place.
 */
data class GuestStatistic(
    //入住领氧记录
    var boosConsumerNumSeven: Int,
    var boosConsumerNumThirty: Int,
    var boosConsumerNumTotal: Int,
    //入住
    var checkInNumSeven: Int,
    var checkInNumThirty: Int,
    var checkInNumTotal: Int,
    //退房
    var checkOutNumSeven: Int,
    var checkOutNumThirty: Int,
    var checkOutNumTotal: Int,
    // 入住存氧记录
    var storeNumSeven: Int,
    var storeNumThirty: Int,
    var storeNumTotal: Int
)
