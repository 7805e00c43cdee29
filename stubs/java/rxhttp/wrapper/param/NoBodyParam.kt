// Stand-in for RxHttp (rxhttp.wrapper.param.NoBodyParam), not served by Maven Central: only the members this project calls.
package rxhttp.wrapper.param

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.RequestBody
import rxhttp.wrapper.entity.KeyValuePair

/** GET: parameters go into the query string. */
class NoBodyParam(url: String) : Param<NoBodyParam>(url, Method.GET) {
    val queryParam: MutableList<KeyValuePair> = ArrayList()

    override fun addAll(map: Map<String, *>?): NoBodyParam {
        map?.forEach { (k, v) -> if (v != null) queryParam.add(KeyValuePair(k, v)) }
        return this
    }

    override fun keyParams() = queryParam.map { it.key to it.value }

    override fun httpUrl(): HttpUrl {
        val builder = url.toHttpUrl().newBuilder()
        queryParam.forEach { builder.addQueryParameter(it.key, it.value.toString()) }
        return builder.build()
    }

    override fun body(): RequestBody? = null
}
