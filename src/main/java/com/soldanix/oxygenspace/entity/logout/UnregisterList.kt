/*
 * Wraps a mutable ArrayList of tip strings in one object.
 */
package com.soldanix.oxygenspace.entity.logout

data class UnregisterList( var tipList: ArrayList<String>) {
}
