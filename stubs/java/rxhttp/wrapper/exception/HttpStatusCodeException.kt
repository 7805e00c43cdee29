// Stand-in for RxHttp (rxhttp.wrapper.exception.HttpStatusCodeException), not served by Maven Central: only the members this project calls.
package rxhttp.wrapper.exception

import java.io.IOException
import okhttp3.Response

/**
 * The HTTP status was not 2xx. [statusCode] is that status as a String (e.g. "500").
 */
class HttpStatusCodeException(response: Response) :
    IOException("${response.code} ${response.message} (${response.request.url})") {
    val statusCode: String = response.code.toString()
}
