/*
 * Bill summary whose amounts are all strings, plus its detail entries.
 */
package com.soldanix.oxygenspace.entity

data class BillBean(
    val settleAmount: String,
    var sumCollectAmount: String,
    var sumCollectedAmount: String,
    var sumPayAmount: String,
    var sumPayedAmount: String,
    var unSettleAmount: String,
    val detailList: List<DetailList>
)
