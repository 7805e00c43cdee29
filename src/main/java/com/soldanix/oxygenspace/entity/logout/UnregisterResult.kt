package com.soldanix.oxygenspace.entity.logout

/**
 * 注销失败的原因
 */
data class UnregisterResult(val message: String?)
