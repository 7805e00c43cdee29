/*
 * One revenue entry, with income and percentage held as strings, not numbers.
 */
package com.soldanix.oxygenspace.entity

data class Detail(
    val id: String,
    val income: String,
    val name: String,
    val percentage: String,
    val revenueType: String
)
