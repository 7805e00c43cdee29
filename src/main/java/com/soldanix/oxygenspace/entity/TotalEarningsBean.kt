/*
 * Holds a nullable list of Detail entries and a totalNum string defaulting to "0".
 */
package com.soldanix.oxygenspace.entity

data class TotalEarningsBean(val detail: ArrayList<Detail>? , val totalNum:String = "0")
