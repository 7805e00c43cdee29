/*
 * Mutable holder of four strings, where content and cancel may be null.
 */
package com.soldanix.oxygenspace.entity

data class RemindData(var title:String,
                 var content:String?,
                 var sure:String,
                 var cancel:String?)
