/*
 * One earnings record whose five fields are all required non-null strings.
 */
package com.soldanix.oxygenspace.entity

data class EarningsDetailBean(
    val createTime: String,
    val id: String,
    val income: String,
    val mobile: String,
    val name: String
)
