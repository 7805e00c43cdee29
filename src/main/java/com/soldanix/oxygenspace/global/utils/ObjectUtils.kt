/*
 * Copies every non-null field declared directly on origin's runtime class into destination by
 * reflection, then returns destination itself. Null inputs or differing classes return null.
 */
package com.soldanix.oxygenspace.global.utils

object ObjectUtils {

    fun <T> mergeObject(origin: T?, destination: T?): T? {
        if (origin == null || destination == null) return null
        if (origin.javaClass != destination.javaClass) return null
        val fields = origin.javaClass.declaredFields
        fields?.forEach {
            try {
                it.isAccessible = true
                val value = it.get(origin)
                // Null values are not copied, so destination keeps its own value: origin
                // a=1,b=null merged onto a=5,b=7 gives a=1,b=7.
                if (value != null)
                    it[destination] = value
                it.isAccessible = false
            } catch (e: Exception) {
                // 无法复制的字段跳过
            }
        }
        return destination
    }
}
