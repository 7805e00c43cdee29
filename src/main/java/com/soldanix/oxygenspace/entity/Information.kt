/*
 * Mutable data holder for one content record, with every field stored as a non-null String.
 */
package com.soldanix.oxygenspace.entity

data class Information(var id:String, var title:String, var contType:String, var coverImg:String, var digest:String, var createTime:String,var cont:String)
