/*
 * Supplies the headers and body parameters handed to RxHttpBuildManager, as registered in
 * ModuleConfig.initRxHttp. GET and POST get the same headers from addHeads. For extra parameters,
 * GET gets null and POST gets an empty map from addCommonParams. None of the overrides reads
 * requestUrl, and the values they return don't depend on originParams.
 */
package com.soldanix.oxygenspace.application

import com.zaltavik.network.IParamsProvide
import com.zaltavik.utils.AppUtils
import java.util.LinkedHashMap
import com.soldanix.oxygenspace.global.config.NetConstance

//网络请求辅助类(添加全局请求参数、添加全局请求头)
class ParamsProviderImp : IParamsProvide {
    override fun getMethodGetParams(
        requestUrl: String?,
        originParams: LinkedHashMap<String, Any>
    ): LinkedHashMap<String, Any>? {
        return null
    }

    override fun getMethodGetHeads(
        requestUrl: String?,
        originParams: LinkedHashMap<String, Any>
    ): LinkedHashMap<String, String> {
        return addHeads(originParams)
    }

    override fun getMethodPostParams(
        requestUrl: String?,
        originParams: LinkedHashMap<String, Any>
    ): LinkedHashMap<String, Any>? {
        return addCommonParams(originParams)
    }

    override fun getMethodPostHeads(
        requestUrl: String?,
        originParams: LinkedHashMap<String, Any>
    ): LinkedHashMap<String, String> {
        return addHeads(originParams)
    }

    private fun addHeads(paramsMap: LinkedHashMap<String, Any>): LinkedHashMap<String, String> {
        val headerMap = LinkedHashMap<String, String>()
        headerMap["Content-Type"] = "application/json"
        headerMap["X-Auth-Type"] = NetConstance.AUTH_TYPE
        headerMap["osType"] = NetConstance.OS_TYPE
        // Token, user id and phone are read from the shared AppModel on every call, so the headers
        // follow login and logout at once. When logged out, each is an empty string rather than
        // absent.
        headerMap["X-Auth-Token"] = AppModelManager.getAppModel().getLoginData()?.token?:""
        headerMap["X-Auth-Version-HotVip"] = AppUtils.getAppVersionName()
        headerMap["userId"] = AppModelManager.getAppModel().getLoginData()?.id?:""
        headerMap["saasSelleUserMobile"] = AppModelManager.getAppModel().getLoginData()?.userPhone?:""
        headerMap["platformId"] = "7"
        return headerMap
    }

    private fun addCommonParams(paramsMap: LinkedHashMap<String, Any>): LinkedHashMap<String, Any>? {
        // A new empty map each call; the incoming parameters are not copied into it.
        val bodyMap = LinkedHashMap<String, Any>()
        return bodyMap
    }
}
