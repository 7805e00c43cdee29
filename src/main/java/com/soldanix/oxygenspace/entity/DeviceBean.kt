/*
 * Immutable pair of a device's name and number, both non-null strings.
 */
package com.soldanix.oxygenspace.entity

data class DeviceBean(val deviceName: String, val deviceNum: String)
