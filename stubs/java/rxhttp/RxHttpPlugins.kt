// Stand-in for RxHttp (rxhttp.RxHttpPlugins), not served by Maven Central: only the members this project calls.
package rxhttp

import java.io.File
import java.io.IOException
import java.security.MessageDigest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.param.Param

/**
 * Global settings: the OkHttp client, the parameter-assembly hook and the disk cache.
 * Cache entries are files named by the MD5 of method, URL and parameters (without the excluded
 * keys); each holds the content type on its first line and the body after it.
 */
object RxHttpPlugins {
    internal var okHttpClient: OkHttpClient? = null
    internal var debug = false
    internal var onParamAssembly: ((Param<*>) -> Param<*>)? = null

    private var cacheDir: File? = null
    private var cacheMaxSize = 0L
    private var cacheMode: CacheMode? = null
    private var excludeCacheKeys: Set<String> = emptySet()

    @JvmStatic
    fun setCache(directory: File, maxSize: Long, mode: CacheMode) {
        cacheDir = directory
        cacheMaxSize = maxSize
        cacheMode = mode
    }

    @JvmStatic
    fun setExcludeCacheKeys(vararg keys: String) {
        excludeCacheKeys = keys.toSet()
    }

    internal val client: OkHttpClient
        get() = okHttpClient ?: OkHttpClient().also { okHttpClient = it }

    /** The cache key for a built request, or null when no cache is set. */
    internal fun cacheKey(param: Param<*>, request: Request): String? {
        if (cacheDir == null || cacheMode == null) return null
        val params = param.keyParams().filter { it.first !in excludeCacheKeys }
            .joinToString("&") { "${it.first}=${it.second}" }
        val text = "${request.method} ${request.url.newBuilder().query(null).build()}?$params"
        return MessageDigest.getInstance("MD5").digest(text.toByteArray())
            .joinToString("") { "%02x".format(it) }
    }

    /** Stores a 2xx response body under key and returns a response that can still be read. */
    @Synchronized
    internal fun write(key: String, response: Response): Response {
        if (!response.isSuccessful || cacheMode != CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE) return response
        val dir = cacheDir ?: return response
        val body = response.body ?: return response
        val type = body.contentType()
        val bytes = body.bytes()
        try {
            dir.mkdirs()
            File(dir, key).writeBytes((type?.toString() ?: "").toByteArray() + '\n'.code.toByte() + bytes)
            trim(dir)
        } catch (e: IOException) {
            if (debug) e.printStackTrace()
        }
        return response.newBuilder().body(bytes.toResponseBody(type)).build()
    }

    /** The cached response for key, or null. */
    @Synchronized
    internal fun read(key: String, request: Request): Response? {
        if (cacheMode != CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE) return null
        val file = File(cacheDir ?: return null, key)
        if (!file.isFile) return null
        val all = file.readBytes()
        val nl = all.indexOf('\n'.code.toByte())
        if (nl < 0) return null
        val type = String(all, 0, nl).toMediaTypeOrNull()
        return Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(all.copyOfRange(nl + 1, all.size).toResponseBody(type)).build()
    }

    /** Deletes the oldest entries until the directory fits in the maximum size. */
    private fun trim(dir: File) {
        val files = dir.listFiles()?.sortedBy { it.lastModified() } ?: return
        var total = files.sumOf { it.length() }
        for (f in files) {
            if (total <= cacheMaxSize) break
            total -= f.length()
            f.delete()
        }
    }
}
