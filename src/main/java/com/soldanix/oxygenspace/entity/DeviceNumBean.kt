/*
 * Device and room counts, each defaulting to zero when not supplied.
 */
package com.soldanix.oxygenspace.entity

data class DeviceNumBean(
    val deviceNum: Int = 0,
    val roomNum: Int = 0)
