/*
 * Holds one revenue bill record with payer, payee, amount, dates and certificates, and turns its
 * numeric audit status into display text and a status icon resource.
 */
package com.soldanix.oxygenspace.entity

import com.soldanix.oxygenspace.R

data class ObhRevenueBillVo(
    /**
     * 付款方
     */
    val paymentAuthor: String,
    /**
     * 收款方
     */
    val payerName: String,
    /*
   * 待商家确认:0.待审核：1.审核通过：2.审核拒绝：3.待付款：4.已付款：5.
   */
    val auditStatus: Int?,
    var billAmt: String?,
    /**
     * 账单日期
     */
    val billDate: String?,
    /**
     * 话单结束时间
     */
    val billEndTime: String?,
    /**
     * 话单开始时间
     */
    val billStartTime: String?,
    /**
     * 创建时间
     */
    val createTime: String?,
    /**
     * 付款凭证
     */
    val payTicketCertificate: String?,
    /**
     * 实际凭证
     */
    val realCertificate: String?,
) {
    /**
     * Maps auditStatus 0 to 5 to its status label; null or any other code returns an empty string.
     */
    fun getStatus(): String {
        var result = ""
        when {
            (auditStatus == 0) -> result = "待商家确认"
            (auditStatus == 1) -> result = "待审核"
            (auditStatus == 2) -> result = "审核通过"
            (auditStatus == 3) -> result = "审核驳回"
            (auditStatus == 4) -> result = "待付款"
            (auditStatus == 5) -> result = "账单已付款"
        }
        return result
    }

    /**
     * Picks a drawable id from R.mipmap by auditStatus, e.g. 5 gives the paid icon and 3 the
     * audit-failed icon.
     */
    fun getStatusIcon(): Int {
        var result = 0
        when {
            //0-待商家确认，1-待审核 ; 2-审核通过,5-已付款(显示已付款图标) 3-审核驳回; 4-待付款(显示待确认图标)
            ((auditStatus == 0 || auditStatus == 1) && auditStatus != 4) -> {
                result = R.mipmap.icon_bill_wait_confirm
            }
            (auditStatus == 2 || auditStatus == 5) -> {
                result = R.mipmap.icon_bill_payed
            }
            (auditStatus == 3) -> {
                result = R.mipmap.icon_bill_audit_fail
            }
            else -> {
                // Codes 4, null and any unlisted value land here and share the wait-confirm icon
                // with 0 and 1.
                result = R.mipmap.icon_bill_wait_confirm
            }
        }
        return result
    }
}
