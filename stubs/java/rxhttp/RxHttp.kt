// Stand-in for RxHttp's generated class (rxhttp.RxHttp, made by rxhttp-compiler), not served by Maven Central: only the members this project calls.
package rxhttp

import android.util.Log
import com.zaltavik.network.Url
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.JsonParam
import rxhttp.wrapper.param.NoBodyParam
import rxhttp.wrapper.param.Param

/**
 * A request under construction. A relative URL gets the default domain [Url.baseUrl] (the
 * project's default-domain field) when the request is built, so handleBaseUrl-style callers can
 * still replace the domain before that. The parameter-assembly hook runs at build time too.
 */
@Suppress("UNCHECKED_CAST")
abstract class RxHttp<P : Param<P>, R : RxHttp<P, R>> protected constructor(internal val param: P) {
    internal var rangeStart = -1L
    internal var connectLastProgress = false
    private val extraHeaders = LinkedHashMap<String, String>()

    /** The URL as given (no default domain, no query). */
    val simpleUrl: String get() = param.url

    var url: String
        get() = param.url
        set(value) {
            param.url = value
        }

    fun addAllHeader(headers: Map<String, String>): R {
        param.addAllHeader(headers)
        return this as R
    }

    fun addAll(map: Map<String, *>?): R {
        param.addAll(map)
        return this as R
    }

    /** Asks for bytes [startIndex]..[endIndex] (endIndex < 0: to the end). */
    fun setRangeHeader(startIndex: Long, endIndex: Long, connectLastProgress: Boolean): R {
        rangeStart = startIndex
        this.connectLastProgress = connectLastProgress
        extraHeaders["Range"] = if (endIndex < 0) "bytes=$startIndex-" else "bytes=$startIndex-$endIndex"
        return this as R
    }

    internal open fun wrapBody(body: RequestBody): RequestBody = body

    /** Applies the default domain and the assembly hook, then builds the OkHttp request. */
    internal fun buildRequest(): Pair<Param<*>, Request> {
        if (!param.url.startsWith("http")) {
            val domain = Url.baseUrl.orEmpty()
            param.url = domain.trimEnd('/') + "/" + param.url.trimStart('/')
        }
        val assembled = RxHttpPlugins.onParamAssembly?.invoke(param) ?: param
        val request = assembled.buildRequest(extraHeaders) { wrapBody(it) }
        if (RxHttpPlugins.debug) Log.d("RxHttp", "${request.method} ${request.url}")
        return assembled to request
    }

    companion object {
        @JvmStatic
        fun init(okHttpClient: OkHttpClient, debug: Boolean) {
            RxHttpPlugins.okHttpClient = okHttpClient
            RxHttpPlugins.debug = debug
        }

        @JvmStatic
        fun setOnParamAssembly(onParamAssembly: (Param<*>) -> Param<*>) {
            RxHttpPlugins.onParamAssembly = onParamAssembly
        }

        @JvmStatic
        fun get(url: String) = RxHttpNoBodyParam(NoBodyParam(url))

        @JvmStatic
        fun postJson(url: String) = RxHttpJsonParam(JsonParam(url))

        @JvmStatic
        fun postForm(url: String) = RxHttpFormParam(FormParam(url))
    }
}

class RxHttpNoBodyParam(param: NoBodyParam) : RxHttp<NoBodyParam, RxHttpNoBodyParam>(param)

class RxHttpJsonParam(param: JsonParam) : RxHttp<JsonParam, RxHttpJsonParam>(param) {
    /** Adds the members of a JSON object text (null adds nothing). */
    fun addAll(json: String?): RxHttpJsonParam {
        param.addAll(json)
        return this
    }
}

class RxHttpFormParam(param: FormParam) : RxHttp<FormParam, RxHttpFormParam>(param) {
    internal var uploadListener: ((Progress) -> Unit)? = null

    fun addFile(key: String, fileList: List<File>): RxHttpFormParam {
        param.addFile(key, fileList)
        return this
    }

    fun setMultiForm(): RxHttpFormParam {
        param.setMultiForm()
        return this
    }

    override fun wrapBody(body: RequestBody): RequestBody =
        uploadListener?.let { ProgressRequestBody(body, it) } ?: body
}
