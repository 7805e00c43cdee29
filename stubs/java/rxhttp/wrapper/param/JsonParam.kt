// Stand-in for RxHttp (rxhttp.wrapper.param.JsonParam), not served by Maven Central: only the members this project calls.
package rxhttp.wrapper.param

import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** POST with a JSON object body built from the parameters (Gson). */
class JsonParam(url: String) : Param<JsonParam>(url, Method.POST) {
    val bodyParam: MutableMap<String, Any> = LinkedHashMap()

    override fun addAll(map: Map<String, *>?): JsonParam {
        map?.forEach { (k, v) -> if (v != null) bodyParam[k] = v }
        return this
    }

    /** Adds the members of a JSON object text; null or blank text adds nothing. */
    fun addAll(json: String?): JsonParam {
        if (json.isNullOrBlank()) return this
        JsonParser.parseString(json).asJsonObject.entrySet().forEach { (k, v) -> bodyParam[k] = v }
        return this
    }

    override fun keyParams() = bodyParam.map { it.key to it.value }

    override fun body(): RequestBody =
        gson.toJson(bodyParam).toRequestBody("application/json; charset=utf-8".toMediaType())

    private companion object {
        val gson = Gson()
    }
}
