/*
 * Holds one revenue bill row and derives a status label and a color resource from its numeric
 * audit status.
 */
package com.soldanix.oxygenspace.entity

import com.soldanix.oxygenspace.R

data class DetailList(
    val auditStatus: Int?,
    val billAmt: String?,
    val month: String?,
    val revenueBillId: String?
){
    val auditStatusText: String
        get() {
            // Null or any code outside 0 to 5 gives an empty label.
            return when(auditStatus) {
                0 -> "待商家确认"
                1 -> "待审核"
                2 -> "审核通过"
                3 -> "审核驳回"
                4 -> "待付款"
                5 -> "已付款"
                else -> ""
            }
        }
    val auditStatusColor: Int
        get() {
            // Only codes 0 and 3 get their own color; null falls back too.
            return when(auditStatus) {
                0 -> R.color.color_DC2F2F
                3 -> R.color.color_3072F6
                else -> R.color.color_666666
            }
        }
}
