/*
 * Bill detail response; both the bill and its revenue list are nullable.
 */
package com.soldanix.oxygenspace.entity

data class BillDetailBean(
    val obhRevenueBillVo: ObhRevenueBillVo?,
    val obhRevenueDetailIndexVOList: List<RevenueDetail>?
)
