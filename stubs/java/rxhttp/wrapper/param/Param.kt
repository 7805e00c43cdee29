// Stand-in for RxHttp (rxhttp.wrapper.param.Param / Method), not served by Maven Central: only the members this project calls.
package rxhttp.wrapper.param

import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.RequestBody

enum class Method {
    GET, POST;

    val isGet: Boolean get() = this == GET
    val isPost: Boolean get() = this == POST
}

/**
 * A request being assembled: URL, method, headers and parameters. Subclasses decide where the
 * parameters go (query, JSON body, form body).
 */
abstract class Param<P : Param<P>>(var url: String, val method: Method) {
    private val headers = Headers.Builder()

    @Suppress("UNCHECKED_CAST")
    fun addAllHeader(headers: Map<String, String>?): P {
        headers?.forEach { (k, v) -> this.headers.set(k, v) }
        return this as P
    }

    /** Adds every entry; null values are left out. */
    abstract fun addAll(map: Map<String, *>?): P

    /** The parameters, as they identify the request for the cache key. */
    internal abstract fun keyParams(): List<Pair<String, Any>>

    internal open fun httpUrl(): HttpUrl = url.toHttpUrl()

    internal abstract fun body(): RequestBody?

    internal fun buildRequest(extraHeaders: Map<String, String>, wrapBody: (RequestBody) -> RequestBody): Request {
        val builder = Request.Builder().url(httpUrl()).headers(headers.build())
        extraHeaders.forEach { (k, v) -> builder.header(k, v) }
        val body = body()
        return builder.method(method.name, body?.let(wrapBody)).build()
    }
}
