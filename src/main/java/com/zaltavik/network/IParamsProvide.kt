package com.zaltavik.network

import org.json.JSONException

/**
 * Lets each service protocol rewrite the business params and headers for a given URL, separately
 * for GET and POST.
 */
interface IParamsProvide {

    /**
     * Headers for a GET to requestUrl, derived from the same business params.
     */
    fun getMethodGetHeads(
        requestUrl: String?,
        originParams: LinkedHashMap<String, Any>
    ): LinkedHashMap<String, String>

    /**
     * 获取GET请求后的params参数
     *
     * @param requestUrl   相对地址
     * @param originParams 业务方提供的Parms
     * @return params
     */
    fun getMethodGetParams(
        requestUrl: String?,
        originParams: LinkedHashMap<String, Any>
    ): LinkedHashMap<String, Any>?

    /**
     * Headers for a POST to requestUrl, derived from the same business params.
     */
    fun getMethodPostHeads(
        requestUrl: String?,
        originParams: LinkedHashMap<String, Any>
    ): LinkedHashMap<String, String>


    /**
     * 获取不同服务协议要求的POST body内容参数
     *
     * @param requestUrl   相对地址
     * @param originParams 业务方提供的Parms
     * @return post body json
     */
    @Throws(JSONException::class)
    fun getMethodPostParams(
        requestUrl: String?,
        originParams: LinkedHashMap<String, Any>
    ): LinkedHashMap<String, Any>?
}
