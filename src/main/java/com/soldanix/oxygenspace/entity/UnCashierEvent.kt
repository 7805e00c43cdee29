/*
 * Carries an order id as a LiveEvent so it can be posted through LiveEventBus.
 */
package com.soldanix.oxygenspace.entity

import com.jeremyliao.liveeventbus.core.LiveEvent

data class UnCashierEvent(var orderId:String): LiveEvent
