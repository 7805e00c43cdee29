/*
 * Pairs a numeric pay_status with the orderId it refers to.
 */
package com.soldanix.oxygenspace.entity

data class WminiprogramBean(var pay_status:Int ,var orderId:String)
