// Stand-in for RxHttp (rxhttp.wrapper.exception.ParseException), not served by Maven Central: only the members this project calls.
package rxhttp.wrapper.exception

import java.io.IOException
import okhttp3.Response

/**
 * The server answered, but its envelope reports a failure: [errorCode] is the envelope's code,
 * message its message.
 */
class ParseException(
    val errorCode: String,
    message: String?,
    response: Response
) : IOException(message)
