/*
 * Groups a top image string, a top description and a tip list.
 */
package com.soldanix.oxygenspace.entity.logout

data class UnregisterTips(var topImage: String, var topDes: String,var list: ArrayList<String>) {

}
