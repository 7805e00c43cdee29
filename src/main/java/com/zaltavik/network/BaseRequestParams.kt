/*
 * Collects request parameters and headers through chained calls on an instance made only by
 * build(); both live in hash maps, so insertion order is not kept.
 */
package com.zaltavik.network

class BaseRequestParams private constructor() {
    private val mParamMap: MutableMap<String, Any?> = HashMap()
    private val mHeaderMap: MutableMap<String, String> = HashMap()

    /**
     * A repeated key replaces the earlier value, and null values are stored.
     */
    fun add(key: String, value: Any?): BaseRequestParams {
        mParamMap[key] = value
        return this
    }

    /**
     * JvmName stops these getters from clashing with getParamValues and getHeaderValues on the
     * JVM.
     */
    val paramValues: Map<String, Any?> @JvmName("paramValues") get() = mParamMap
    val headerValues: Map<String, String> @JvmName("headerValues") get() = mHeaderMap

    fun getParamValues(): Map<String, Any?> {
        return mParamMap
    }

    /**
     * Add a request header
     *
     * @param key   Key name in the request header
     * @param value Header value
     * @return this
     */
    fun addHeader(key: String, value: String): BaseRequestParams {
        mHeaderMap[key] = value
        return this
    }

    fun getHeaderValues(): Map<String, String> {
        return mHeaderMap
    }

    companion object {
        fun build(): BaseRequestParams {
            return BaseRequestParams()
        }
    }
}
