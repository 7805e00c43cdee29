/*
 * Tests the request classes' pattern of building an RxHttp postJson by hand and parsing it with
 * BaseResponseParser, under an interceptor that accepts only code "200". room() runs that pattern
 * synchronously and failure() expects it to throw. Each test enqueues one response and then reads
 * either the parsed Room or the error code and message. The first test also shows that, once the
 * server is shut down, the same request is answered from the cache.
 */
package com.zaltavik.network

import android.app.Application
import com.zaltavik.BaseLanguageConfig
import com.zaltavik.network.http.HttpResult
import com.zaltavik.network.kt.getErrorCode
import com.zaltavik.network.kt.getErrorMsg
import com.zaltavik.network.manager.RxHttpBuildManager
import com.zaltavik.network.parser.BaseResponseParser
import com.zaltavik.network.parser.IParserInterceptor
import kotlinx.coroutines.runBlocking
import okhttp3.Response
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import rxhttp.RxHttp
import rxhttp.toParser
import rxhttp.wrapper.exception.ParseException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestManagerTest {
    class Room(val hotelId: String, val rooms: Int)

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        Url.baseUrl = server.url("/").toString()
        // Same rule as the app's ParserInterceptor: code "200" is success, any other a ParseException.
        RxHttpBuildManager.init(RuntimeEnvironment.getApplication(), null, object : IParserInterceptor {
            override fun <T> onParse(data: HttpResult<T>, t: T, response: Response): T {
                if (data.code == "200") return t
                throw ParseException(data.code, data.message, response)
            }
        })
    }

    @After
    fun tearDown() = server.shutdown()

    /** The request classes' pattern (e.g. LoginRequest): postJson + handleBaseUrl + addHeader + BaseResponseParser. */
    private fun room(): Room = runBlocking {
        val params = BaseRequestParams.build().add("hotelId", "h1").addHeader("X-Auth-Type", "mobile")
        val postJson = RxHttp.postJson("/api/room")
        // With null the request keeps Url.baseUrl, which setUp points at the mock, as the recorded
        // path confirms.
        RequestManager.handleBaseUrl(postJson, null)
        // Params go into the JSON body and headers onto the request, so the body holds only
        // {"hotelId":"h1"} and the auth type travels as a header.
        RequestManager.addHeader(postJson.addAll(params.getParamValues()), params.getHeaderValues())
            .toParser(object : BaseResponseParser<Room>() {}).await()
    }

    /**
     * Returns the thrown error, or fails the test when room() succeeds.
     */
    private fun failure(): Throwable =
        runCatching { room() }.exceptionOrNull() ?: throw AssertionError("expected a failure")

    @Test
    fun success_parsesData_andServesCacheWhenNetworkFails() {
        server.enqueue(MockResponse().setBody("""{"code":"200","message":"ok","data":{"hotelId":"h1","rooms":3}}"""))
        val room = room()
        assertEquals(3, room.rooms)
        val recorded = server.takeRequest()
        assertEquals("/api/room", recorded.path)
        assertEquals("mobile", recorded.getHeader("X-Auth-Type"))
        assertEquals("""{"hotelId":"h1"}""", recorded.body.readUtf8())

        // REQUEST_NETWORK_FAILED_READ_CACHE (set by RxHttpBuildManager): with the server gone, the cache answers.
        server.shutdown()
        // No response is enqueued and the server is down, so the value 3 can only come from the
        // stored first reply.
        assertEquals(3, room().rooms)
    }

    @Test
    fun errorEnvelope_givesServerCodeAndMessage() {
        server.enqueue(MockResponse().setBody("""{"code":"500100","message":"token invalid","data":null}"""))
        val e = failure()
        // getErrorCode turns the envelope's string code "500100" into the int 500100.
        assertEquals(500100, e.getErrorCode())
        assertEquals("token invalid", e.getErrorMsg())
    }

    @Test
    fun http500_givesStatusAndNetworkTip() {
        server.enqueue(MockResponse().setResponseCode(500))
        val e = failure()
        // For an HTTP failure the code is the status and the message is the no-network tip, while
        // the raw exception message still starts with the status.
        assertEquals(500, e.getErrorCode())
        assertEquals(BaseLanguageConfig.noNetworkTips, e.getErrorMsg())
        assertTrue(e.message!!.startsWith("500"))
    }
}
