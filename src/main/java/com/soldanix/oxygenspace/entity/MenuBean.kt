/*
 * Immutable data holder for one menu entry's icon, title, type and URL strings.
 */
package com.soldanix.oxygenspace.entity

data class MenuBean(val icon: String, val title: String, val type: String,val founction_url:String)
