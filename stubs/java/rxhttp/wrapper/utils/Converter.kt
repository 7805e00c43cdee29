// Stand-in for RxHttp (rxhttp.wrapper.utils.Converter), not served by Maven Central: only the members this project calls.
package rxhttp.wrapper.utils

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.wrapper.exception.HttpStatusCodeException

object Converter {
    private val gson = Gson()

    /**
     * Reads the body of a 2xx response as JSON of the given type (Gson). A non-2xx status throws
     * HttpStatusCodeException; an empty body throws JsonSyntaxException.
     */
    @JvmStatic
    fun <R> convert(response: Response, type: Type): R {
        if (!response.isSuccessful) throw HttpStatusCodeException(response)
        val body = response.body?.string().orEmpty()
        return gson.fromJson<R>(body, type)
            ?: throw JsonSyntaxException("Empty response body from ${response.request.url}")
    }
}
