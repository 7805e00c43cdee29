/*
 * Sets up RxHttp once. It stores the parser interceptor that BaseResponseParser reads on each
 * parse, initializes RxHttp with the shared OkHttp client, and sets a disk cache. When a provider
 * is given, it also installs a per-request hook. The hook gathers the request's own parameters
 * into a map, passes the URL and that map to the provider, and merges the returned parameters and
 * headers into the request.
 */
package com.zaltavik.network.manager

import android.app.Application
import com.zaltavik.BuildConfig
import com.zaltavik.network.IParamsProvide
import com.zaltavik.network.OKHttpFactory
import com.zaltavik.network.parser.IParserInterceptor
import java.io.File
import kotlin.jvm.JvmStatic
import rxhttp.RxHttp
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.entity.KeyValuePair
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.JsonParam
import rxhttp.wrapper.param.NoBodyParam
import rxhttp.wrapper.param.Param

/**
 * RxHttp初始化帮助类
 */
object RxHttpBuildManager {
    /**
     * 自己实现的业务拦截,
     * 因为不同的项目可能会采用不同的标准,所以默认抛出异常
     */
    var mIParserInterceptor: IParserInterceptor? = null

    @JvmStatic
    fun init(
        context: Application,
        paramsProvide: IParamsProvide?,
        parserInterceptor: IParserInterceptor? = null,
    ) {
        // Overwritten on each init; passing null makes BaseResponseParser fall back to its own
        // code check.
        mIParserInterceptor = parserInterceptor

        val okHttpClient = OKHttpFactory.okHttpClient
        /*初始化*/
        RxHttp.init(okHttpClient, BuildConfig.DEBUG)

        /*设置网络缓存目录及缓存大小*/
        val cacheDir = File(context.externalCacheDir, "RxHttpCache")
        // The size limit is 100 * 1000 = 100000; this mode goes to the network first and reads the
        // cache only when the request fails.
        RxHttpPlugins.setCache(cacheDir, 100 * 1000L, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE)

        /*配置全局固定参数导致相同请求的缓存 key 不一致的 key*/
        RxHttpPlugins.setExcludeCacheKeys("time")

        /*全局统一添加的公共参数*/
        paramsProvide?.let {
            // The map is created anew inside the hook for every request, so values from one
            // request never carry into the next.
            RxHttp.setOnParamAssembly { param: Param<*> ->
                val urlParamsMap: LinkedHashMap<String, Any> = LinkedHashMap()
                // 将请求原有的参数收集到 urlParamsMap 中
                fun getOriginParams(keyValuePairs: List<KeyValuePair>?) {
                    if (keyValuePairs.isNullOrEmpty()) return
                    val size = keyValuePairs.size
                    for (i in 0 until size) {
                        urlParamsMap[keyValuePairs[i].key] = keyValuePairs[i].value
                    }
                }
                // Other POST param types contribute no original parameters, yet still receive the
                // provider's extras with an empty map.
                if (param.method.isPost) { //这里是Post请求
                    if (param is JsonParam) {
                        /*JsonParam 的原有参数在 body 中*/
                        val bodyParam = param.bodyParam
                        if (!bodyParam.isNullOrEmpty())
                            urlParamsMap.putAll(bodyParam)
                    } else if (param is FormParam) {
                        /*表单参数*/
                        getOriginParams(param.bodyParam)
                    }
                    param.addAll(paramsProvide.getMethodPostParams(param.url, urlParamsMap))
                    param.addAllHeader(paramsProvide.getMethodPostHeads(param.url, urlParamsMap))
                } else if (param.method.isGet) {
                    // The cast makes queryParam readable; a GET request whose param is not a
                    // NoBodyParam throws ClassCastException here.
                    param as NoBodyParam
                    /*查询参数*/
                    getOriginParams(param.queryParam)
                    //添加get请求的公共参数
                    paramsProvide.getMethodGetParams(param.url, urlParamsMap)?.let{if (it.isNotEmpty()) param.addAll(it) }
                    // 添加get请求的公共头
                    paramsProvide.getMethodGetHeads(param.url, urlParamsMap)?.let{if (it.isNotEmpty()) param.addAllHeader(it) }
                }
                // Returned as the assembled param; requests that are neither POST nor GET pass
                // through unchanged.
                param
            }
        }
    }
}
