/*
 * Revenue entry whose fields may all be null, with a helper that formats the amount for display.
 */
package com.soldanix.oxygenspace.entity

import com.soldanix.oxygenspace.global.ext.formatPrice

data class RevenueDetail(
    val payTime: String?,
    val revenueAmt: String?,
    val revenueClassify: String?
) {
    /**
     * Puts the fullwidth yen sign in front of the formatted amount. A null revenueAmt gives that
     * sign followed by the text "null".
     */
    fun getRevenue():String{
        return "\uFFE5"+this.revenueAmt?.formatPrice()
    }
}
