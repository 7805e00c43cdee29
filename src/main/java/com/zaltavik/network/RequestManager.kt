/*
 * Builds and runs HTTP requests through RxHttp for suspend callers. Each helper creates an RxHttp
 * GET, JSON POST or form POST and may move its URL onto another domain through handleBaseUrl. It
 * then adds parameters or a serialized body, attaches headers through addHeader, and parses the
 * reply with an anonymous BaseResponseParser subclass, which inside these reified inline functions
 * carries the concrete T. The variants differ in how the result comes back: await throws on
 * failure, tryAwait yields null, and async hands back a Deferred running in the caller's scope.
 */
package com.zaltavik.network

import com.zaltavik.network.parser.BaseResponseParser
import com.zaltavik.utils.GsonUtil
import com.zaltavik.utils.StringUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import rxhttp.RxHttp
import rxhttp.async
import rxhttp.toDownload
import rxhttp.toParser
import rxhttp.tryAwait
import rxhttp.upload
import rxhttp.wrapper.entity.Progress

/**
 * Stateless, so the helpers may be called from any coroutine at once; each call builds its own
 * request object.
 */
object RequestManager {
    /**
     * 添加header头
     */
    fun <T : RxHttp<*, *>> addHeader(
        request:T,
        headers: Map<String, String>?
    ): T {
        /**添加头部**/
        if (headers != null && headers.isNotEmpty()) {
            // A null or empty map leaves the request as it was; the same instance is returned
            // either way so calls can be chained.
            request.addAllHeader(headers)
        }
        return request
    }

    private fun addDomainIfAbsent(url: String, domain: String): String {
        if (url.startsWith("http")) {
            return url
        } else if (url.startsWith("/")) {
            // 如果domain有/，url也有/
            return if (domain.endsWith("/")) {
                domain + url.substring(1)
            } else {        // 如果domain没有/，url有/，拼在一起就是：https://aaaaaa/bbbbbb
                domain + url
            }
        }
        // 如果url没有/
        return if (domain.endsWith("/")) {
            domain + url
        } else {
            "$domain/$url"
        }
    }

    /**
     * 处理自定义域名
     */
     fun <T: RxHttp<*,*>> handleBaseUrl(
        request: T,
        baseUrl: String?
    ): T {
        // Without a replacement domain the request keeps the URL RxHttp built from the url
        // argument.
        if (StringUtils.isEmpty(baseUrl)) {
            return request
        }
        // The request's simpleUrl is read and the joined result is written back through url, so
        // the path passed to RxHttp.get or postJson decides what gets appended.
        val simpleUrl = request.simpleUrl
        request.url = addDomainIfAbsent(simpleUrl, baseUrl!!)
        return request
    }

    /**
     * Sends a GET and suspends until the parsed T arrives, throwing if the request or parsing
     * fails. A non-empty paramValues implies params is non-null, which is why the first branch
     * reads params.headerValues without a safe call while the second branch needs one.
     */
    suspend inline fun <reified T> onGet(
        url: String,
        newBaseUrl: String? = null,
        params: BaseRequestParams? = null,
    ): T {
        val requestParams = handleBaseUrl(RxHttp.get(url), newBaseUrl)

        val paramsList = params?.paramValues
        return if (!paramsList.isNullOrEmpty()) {
            addHeader(requestParams.addAll(paramsList), params.headerValues).toParser<T>(
                object :
                    BaseResponseParser<T>() {}
            ).await()
        } else {
            addHeader(requestParams, params?.headerValues).toParser<T>(object :
                BaseResponseParser<T>() {}).await()
        }
    }

    /**
     * Same flow as onGet, but the parameters go into a JSON body via RxHttp.postJson.
     */
    suspend inline fun <reified T> onPost(
        url: String,
        newBaseUrl: String? = null,
        params: BaseRequestParams? = null,
    ): T {
        val requestParams = handleBaseUrl(RxHttp.postJson(url), newBaseUrl)
        val paramsList = params?.paramValues
        return if (!paramsList.isNullOrEmpty()) {
            addHeader(requestParams.addAll(paramsList), params.headerValues).toParser<T>(
                object :
                    BaseResponseParser<T>() {}
            ).await()
        } else {
            addHeader(requestParams, params?.headerValues).toParser<T>(object :
                BaseResponseParser<T>() {}).await()
        }

    }

    /**
     * Posts an arbitrary object: GsonUtil.trans2Str turns requestBody into a string, and when it
     * returns null the request is sent with no body fields.
     */
    suspend inline fun <reified T> onPost(
        url: String,
        newBaseUrl: String? = null,
        requestBody: Any?,
        headers: Map<String, String>? = null,
    ):T{
        val requestParams = handleBaseUrl(RxHttp.postJson(url), newBaseUrl)
        val paramsList = GsonUtil.trans2Str(requestBody)
        return if (paramsList!=null){
            addHeader(requestParams.addAll(paramsList), headers).toParser<T>(
                object :
                    BaseResponseParser<T>() {}
            ).await()
        }else{
            addHeader(requestParams,headers).toParser<T>(object :
                BaseResponseParser<T>() {}).await()
        }
    }

    /**
     * Like onGet, but tryAwait returns null instead of throwing when the request or parsing fails.
     */
    suspend inline fun <reified T> onGetTryAwait(
        url: String,
        newBaseUrl: String? = null,
        params: BaseRequestParams? = null,
    ): T? {
        val requestParams = handleBaseUrl(RxHttp.get(url), newBaseUrl)
        val paramsList = params?.paramValues
        return if (!paramsList.isNullOrEmpty()) {
            addHeader(requestParams.addAll(paramsList), params.headerValues).toParser<T>(
                object :
                    BaseResponseParser<T>() {}
            ).tryAwait()
        } else {
            addHeader(requestParams, params?.headerValues).toParser<T>(object :
                BaseResponseParser<T>() {}).tryAwait()
        }

    }

    /**
     * JSON POST counterpart of onGetTryAwait, returning null on failure.
     */
    suspend inline fun <reified T> onPostTryAwait(
        url: String,
        newBaseUrl: String? = null,
        params: BaseRequestParams? = null,
    ): T? {
        val requestParams = handleBaseUrl(RxHttp.postJson(url), newBaseUrl)
        val paramsList = params?.paramValues
        return if (!paramsList.isNullOrEmpty()) {
            addHeader(requestParams.addAll(paramsList), params.headerValues).toParser<T>(
                object :
                    BaseResponseParser<T>() {}
            ).tryAwait()
        } else {
            addHeader(requestParams, params?.headerValues).toParser<T>(object :
                BaseResponseParser<T>() {}).tryAwait()
        }
    }

    /**
     * Object-body POST that returns null on failure; the body is skipped when trans2Str yields
     * null.
     */
    suspend inline fun <reified T> onPostTryAwait(
        url: String,
        newBaseUrl: String? = null,
        requestBody: Any?,
        headers: Map<String, String>? = null,
    ):T?{
        val requestParams = handleBaseUrl(RxHttp.postJson(url),newBaseUrl)
        val paramsList = GsonUtil.trans2Str(requestBody)
        return if (paramsList!=null){
            addHeader(requestParams.addAll(paramsList),headers).toParser<T>(object :BaseResponseParser<T>(){}).tryAwait()
        }else{
            addHeader(requestParams,headers).toParser<T>(object :BaseResponseParser<T>(){}).tryAwait()
        }
    }

    /**
     * Starts the GET in the given scope and returns at once with a Deferred; failures surface when
     * the caller awaits it.
     */
    suspend inline fun <reified T> onGetAsync(
        url: String,
        newBaseUrl: String? = null,
        params: BaseRequestParams?,
        scope: CoroutineScope
    ): Deferred<T> {
        val requestParams = handleBaseUrl(RxHttp.get(url), newBaseUrl)
        val paramsList = params?.paramValues
        return if (!paramsList.isNullOrEmpty()) {
            addHeader(requestParams.addAll(paramsList),params.headerValues).toParser<T>(
                object :
                    BaseResponseParser<T>() {}
            ).async(
                scope
            )
        } else {
            addHeader(requestParams,params?.headerValues).toParser<T>(object :
                BaseResponseParser<T>() {}).async(scope)
        }

    }

    /**
     * Always calls addAll, falling back to an empty map, instead of branching on the parameters
     * like the other variants.
     */
    suspend inline fun <reified T> onPostAsync(
        url: String,
        newBaseUrl: String? = null,
        params: BaseRequestParams?,
        scope: CoroutineScope
    ): Deferred<T> {
        val requestParams = handleBaseUrl(RxHttp.postJson(url), newBaseUrl)
        // Null params add nothing, as in the other post variants.
        return addHeader(requestParams.addAll(params?.paramValues ?: emptyMap<String, Any?>()),params?.headerValues).toParser<T>(object :BaseResponseParser<T>(){}).async(scope)
    }

    /**
     * When trans2Str returns null the string "{}" is added instead, so a body is always supplied.
     */
    suspend inline fun <reified T> onPostAsync(
        url: String,
        newBaseUrl: String? = null,
        requestBody: Any?,
        headers: Map<String, String>? = null,
        scope: CoroutineScope
    ):Deferred<T>{
        val requestParams = handleBaseUrl(RxHttp.postJson(url), newBaseUrl)
        return addHeader(requestParams.addAll(GsonUtil.trans2Str(requestBody) ?: "{}"),headers).toParser<T>(object :BaseResponseParser<T>(){}).async(scope)
    }


    /**
     * Posts the files as a multipart form under the single field name "files", forwarding each
     * upload Progress to progressListener, then suspends for the parsed T.
     */
    suspend inline fun <reified T> upLoadFiles(
        url: String,
        newBaseUrl: String? = null,
        scope: CoroutineScope,
        fileList: List<File>,
        progressListener: ProgressListener? = null,
        params: BaseRequestParams? = null,
    ): T {
        val requestParams = handleBaseUrl(RxHttp.postForm(url), newBaseUrl)
        val paramsList = params?.paramValues
        // The files are added before setMultiForm and the extra parameters, so they appear in the
        // form in every branch.
        requestParams.addFile("files",fileList)
        return if (!paramsList.isNullOrEmpty()) {
            addHeader(requestParams.setMultiForm().addAll(params.paramValues),params.headerValues).upload(scope) { onProgress ->
                progressListener?.onRequestProgress(onProgress)
            }.toParser<T>(object : BaseResponseParser<T>() {}).await()
        } else {
            // With no parameters only the files and the headers (if params is present) are sent.
            addHeader(requestParams.setMultiForm(),params?.headerValues).upload(scope) { onProgress ->
                progressListener?.onRequestProgress(onProgress)
            }.toParser<T>(object : BaseResponseParser<T>() {}).await()
        }
    }

    /**
     * Downloads to destPath and returns the path that the await yields; the progress callback is
     * left empty.
     */
    suspend inline fun <T> downLoad(
        url: String,
        newBaseUrl: String? = null,
        destPath: String,
        headers: Map<String, String>? = null,
        coroutine: CoroutineScope
    ): String {
        // Resume from the bytes already present in the destination file
        val destFileLen = File(destPath).length()
        // File.length() is 0 for a missing file, so the range then starts at byte 0; with 1024
        // bytes already on disk it starts at 1024 and runs to the end (-1).
        val requestParams = handleBaseUrl(RxHttp.get(url),baseUrl = newBaseUrl)
        return addHeader(requestParams.setRangeHeader(destFileLen, -1, true),headers).toDownload(destPath, coroutine.coroutineContext) {}.await()

    }

    /**
     * Receives upload progress updates from upLoadFiles; passing null simply drops them.
     */
    interface ProgressListener {
        fun onRequestProgress(progress: Progress)
    }


}
