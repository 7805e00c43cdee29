/*
 * Paging request made of page index, page size and a paging flag.
 */
package com.soldanix.oxygenspace.entity

data class Page(val index: Int, val size: Int, val paging: Boolean)
