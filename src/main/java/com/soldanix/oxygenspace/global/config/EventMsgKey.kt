/*
 * An event object sent through LiveEventBus. what holds one of the codes below, and message holds
 * its payload.
 */
package com.soldanix.oxygenspace.global.config

import com.jeremyliao.liveeventbus.core.LiveEvent

class EventMsgKey(var what: Int, var message: Any) : LiveEvent {

    companion object {
        const val CHANGE_IDENTITY = 1
        const val BILL_CONFIRM = 2
    }

}
