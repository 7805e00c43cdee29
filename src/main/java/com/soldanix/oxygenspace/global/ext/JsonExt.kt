/*
 * Builds a JSONObject from pairs in order, so a repeated key keeps its last value.
 */
package com.soldanix.oxygenspace.global.ext

import org.json.JSONObject

fun <V> jsonOf(vararg pairs: kotlin.Pair<String, @kotlin.UnsafeVariance V>): JSONObject{
    val json = JSONObject()
    if(pairs.isNotEmpty()){
        pairs.forEach {
            json.put(it.first,it.second)
        }
    }
    return json
}
