/*
 * Exercises RequestManager's GET, POST, async, try-await, upload and download calls against a
 * MockWebServer, with a provider that adds a token header and a "sign" parameter to every request.
 * setUp starts the server, points Url.baseUrl at it and initialises RxHttpBuildManager with that
 * provider before any call is made. tearDown resets the process-wide parameter hook so later tests
 * start unchanged. Responses are enqueued in the order the calls consume them, and each
 * takeRequest pops the next recorded request in that same order.
 */
package com.zaltavik.network

import android.app.Application
import com.zaltavik.network.kt.getErrorCode
import com.zaltavik.network.kt.getErrorMsg
import com.zaltavik.network.manager.RxHttpBuildManager
import java.io.File
import java.util.Collections
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import rxhttp.RxHttp
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.exception.ParseException

/** RequestManager's calls with the global params/headers of an IParamsProvide and the default envelope rule (code 0). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestManagerCallsTest {
    class Room(val hotelId: String, val rooms: Int)

    private val server = MockWebServer()

    /**
     * The sign value joins the original parameter names with commas, so params {id} give "id" and
     * a body with hotelId and rooms gives "hotelId,rooms"; this lets the tests see which keys
     * reached the provider.
     */
    private val provider = object : IParamsProvide {
        override fun getMethodGetHeads(requestUrl: String?, originParams: LinkedHashMap<String, Any>) =
            linkedMapOf("token" to "t-1")

        override fun getMethodGetParams(requestUrl: String?, originParams: LinkedHashMap<String, Any>) =
            linkedMapOf<String, Any>("sign" to originParams.keys.joinToString(","))

        override fun getMethodPostHeads(requestUrl: String?, originParams: LinkedHashMap<String, Any>) =
            linkedMapOf("token" to "t-1")

        override fun getMethodPostParams(requestUrl: String?, originParams: LinkedHashMap<String, Any>) =
            linkedMapOf<String, Any>("sign" to originParams.keys.joinToString(","))
    }

    /**
     * Wraps data in the envelope with code "0", which the default rule treats as success.
     */
    private fun ok(data: String) = MockResponse().setBody("""{"code":"0","message":"ok","data":$data}""")

    @Before
    fun setUp() {
        server.start()
        Url.baseUrl = server.url("/").toString()
        RxHttpBuildManager.init(RuntimeEnvironment.getApplication(), provider)
    }

    @After
    fun tearDown() {
        RxHttp.setOnParamAssembly { it }   // the assembly hook is global: leave none for other tests
        server.shutdown()
    }

    @Test
    fun getPostAsync_carryParamsHeadersAndGlobalOnes() = runBlocking {
        server.enqueue(ok("""{"hotelId":"h1","rooms":2}"""))
        server.enqueue(ok("""{"hotelId":"h2","rooms":5}"""))
        server.enqueue(ok("""{"hotelId":"h3","rooms":7}"""))

        // The second argument replaces the base URL, so the path lands under /v2/; the expected
        // query "id=h1&sign=id" shows the call's own params come before the provider's.
        val got = RequestManager.onGet<Room>("/api/room", server.url("/v2/").toString(),
            BaseRequestParams.build().add("id", "h1").addHeader("X-Lang", "zh"))
        assertEquals(2, got.rooms)
        val get = server.takeRequest()
        assertEquals("/v2/api/room?id=h1&sign=id", get.path)
        assertEquals("zh", get.getHeader("X-Lang"))
        assertEquals("t-1", get.getHeader("token"))

        val posted = RequestManager.onPost<Room>("api/room", requestBody = Room("h2", 1), headers = mapOf("X-Lang" to "en"))
        assertEquals("h2", posted.hotelId)
        val post = server.takeRequest()
        // The POST goes out as a JSON body, where the object's fields and the provider's sign sit
        // side by side.
        val body = JSONObject(post.body.readUtf8())
        assertEquals("h2", body.getString("hotelId"))
        assertEquals("hotelId,rooms", body.getString("sign"))
        assertEquals("t-1", post.getHeader("token"))
        assertEquals("en", post.getHeader("X-Lang"))

        // Passing the test's coroutine scope makes the call return a Deferred; await yields the
        // third enqueued room.
        val deferred = RequestManager.onPostAsync<Room>("/api/room", null, BaseRequestParams.build().add("id", "h3"), this)
        assertEquals(7, deferred.await().rooms)
        assertEquals("h3", JSONObject(server.takeRequest().body.readUtf8()).getString("id"))
    }

    @Test
    fun errors_envelopeHttpAndTryForms() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"code":"1001","message":"no room","data":null}"""))
        // A non-zero envelope code surfaces as a ParseException whose code and message come from
        // the envelope, here 1001 and "no room".
        val e = runCatching { RequestManager.onGet<Room>("/api/room") }.exceptionOrNull()
        assertTrue(e is ParseException)
        assertEquals(1001, e!!.getErrorCode())
        assertEquals("no room", e.getErrorMsg())

        server.enqueue(MockResponse().setResponseCode(502))
        // The TryAwait forms return null instead of throwing, both for an HTTP 502 and, below, for
        // an envelope error.
        assertNull(RequestManager.onGetTryAwait<Room>("/api/room/x"))
        server.enqueue(MockResponse().setBody("""{"code":"1002","message":"closed","data":null}"""))
        assertNull(RequestManager.onPostTryAwait<Room>("/api/room", requestBody = mapOf("id" to "h1")))

        // a retry after the failure goes through
        server.enqueue(ok("""{"hotelId":"h1","rooms":4}"""))
        assertEquals(4, RequestManager.onPostTryAwait<Room>("/api/room", requestBody = mapOf("id" to "h1"))!!.rooms)
    }

    @Test
    fun uploadWithProgress_andResumedDownload() = runBlocking {
        val dir = RuntimeEnvironment.getApplication().cacheDir
        // 64 KiB gives the upload enough length for several progress callbacks; the list is
        // synchronized so callbacks can add to it from any thread.
        val photo = File(dir, "photo.jpg").apply { writeBytes(ByteArray(64 * 1024) { it.toByte() }) }
        server.enqueue(MockResponse().setBody("""{"code":"0","message":"uploaded","data":null}"""))
        val percents = Collections.synchronizedList(ArrayList<Int>())
        val answer = RequestManager.upLoadFiles<String>("/api/upload", null, this, listOf(photo),
            object : RequestManager.ProgressListener {
                override fun onRequestProgress(progress: Progress) {
                    percents.add(progress.progress)
                }
            }, BaseRequestParams.build().add("kind", "repair"))
        assertEquals("uploaded", answer)
        val upload = server.takeRequest()
        val form = upload.body.readUtf8()
        assertTrue(upload.getHeader("Content-Type")!!.startsWith("multipart/form-data"))
        // The file part is named "files" and keeps the file's own name; extra params such as kind
        // become separate form fields.
        assertTrue(form.contains("name=\"files\"; filename=\"photo.jpg\""))
        assertTrue(form.contains("name=\"kind\""))
        // The final progress report must be 100, meaning the whole body was sent.
        assertEquals(100, percents.last())

        // 4 bytes are on disk: the rest is asked for with a Range header and appended
        val dest = File(dir, "dl/app.bin").apply { parentFile!!.mkdirs(); writeText("abcd") }
        server.enqueue(MockResponse().setResponseCode(206).setBody("efgh"))
        val path = RequestManager.downLoad<Any>("/files/app.bin", destPath = dest.path, coroutine = this)
        // The Range start equals the 4 bytes already on disk; the call returns the destination
        // path once the 206 body has been appended.
        assertEquals(dest.path, path)
        assertEquals("bytes=4-", server.takeRequest().getHeader("Range"))
        assertEquals("abcdefgh", dest.readText())
    }
}
