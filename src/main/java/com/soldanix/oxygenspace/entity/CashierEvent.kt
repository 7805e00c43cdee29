/*
 * Payment-result bus event; only payStatus 1 counts as success in isSuccess.
 */
package com.soldanix.oxygenspace.entity

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * @description 支付结果事件
 */
data class CashierEvent(var payStatus:Int,var orderId:String):LiveEvent{
    fun isSuccess() = payStatus == 1
}
