// Stand-in for RxHttp's coroutine extensions (rxhttp.toParser/await/tryAwait/async/upload/toDownload), not served by Maven Central: only the members this project calls.
package rxhttp

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.parse.AbstractParser

/** A request ready to run: await() sends it and returns the result. */
interface IAwait<T> {
    suspend fun await(): T
}

/** Sends the request (off the main thread) and parses the response with [parser]. */
fun <T> RxHttp<*, *>.toParser(parser: AbstractParser<T>): IAwait<T> = object : IAwait<T> {
    override suspend fun await(): T {
        val (param, request) = buildRequest()
        val key = RxHttpPlugins.cacheKey(param, request)
        val response = try {
            execute(request)
        } catch (e: IOException) {
            // Network failure: fall back to the cached response, if any.
            key?.let { RxHttpPlugins.read(it, request) } ?: throw e
        }
        return withContext(Dispatchers.IO) {
            (if (key != null) RxHttpPlugins.write(key, response) else response).use { parser.onParse(it) }
        }
    }
}

/** Like await, but any failure gives null (cancellation still cancels). */
suspend fun <T> IAwait<T>.tryAwait(): T? = try {
    await()
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    null
}

/** Starts the request in [scope] and returns at once. */
fun <T> IAwait<T>.async(scope: CoroutineScope): Deferred<T> = scope.async { await() }

/** Reports upload progress to [progress], called in [scope] whenever the percentage grows. */
fun RxHttpFormParam.upload(scope: CoroutineScope, progress: suspend (Progress) -> Unit): RxHttpFormParam {
    uploadListener = { p -> scope.launch { progress(p) } }
    return this
}

/**
 * Downloads the body to [destPath] and returns that path. A 206 answer to setRangeHeader is
 * appended to the file (resume); any other 2xx answer replaces it. [progress] runs in [context]
 * (or the caller's context) whenever the percentage grows.
 */
fun RxHttp<*, *>.toDownload(
    destPath: String,
    context: CoroutineContext?,
    progress: suspend (Progress) -> Unit
): IAwait<String> = object : IAwait<String> {
    override suspend fun await(): String {
        val response = execute(buildRequest().second)
        return withContext(Dispatchers.IO) {
            response.use {
                if (!it.isSuccessful) throw HttpStatusCodeException(it)
                val body = it.body ?: throw IOException("Empty body: ${it.request.url}")
                val append = it.code == 206 && rangeStart > 0
                val offset = if (append && connectLastProgress) rangeStart else 0L
                val total = if (body.contentLength() < 0) -1L else body.contentLength() + offset
                val file = File(destPath)
                file.parentFile?.mkdirs()
                var current = offset
                var last = -2
                FileOutputStream(file, append).use { out ->
                    val input = body.byteStream()
                    val buf = ByteArray(8192)
                    while (true) {
                        val n = input.read(buf)
                        if (n < 0) break
                        out.write(buf, 0, n)
                        current += n
                        val p = percent(current, total)
                        if (p != last) {
                            last = p
                            val pr = Progress(p, current, total)
                            if (context != null) withContext(context.minusKey(Job)) { progress(pr) } else progress(pr)
                        }
                    }
                }
                destPath
            }
        }
    }
}

private fun percent(current: Long, total: Long): Int = if (total > 0) (current * 100 / total).toInt() else -1

/** Runs the call on OkHttp's threads; cancelling the coroutine cancels the call. */
@OptIn(ExperimentalCoroutinesApi::class)
private suspend fun execute(request: Request): Response = suspendCancellableCoroutine { cont ->
    val call = RxHttpPlugins.client.newCall(request)
    cont.invokeOnCancellation { call.cancel() }
    call.enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            cont.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: Response) {
            cont.resume(response) { response.close() }
        }
    })
}

/** Counts the bytes written to the network; writes into a plain Buffer (logging) are not counted. */
internal class ProgressRequestBody(
    private val delegate: RequestBody,
    private val listener: (Progress) -> Unit
) : RequestBody() {
    override fun contentType(): MediaType? = delegate.contentType()
    override fun contentLength(): Long = delegate.contentLength()

    override fun writeTo(sink: BufferedSink) {
        if (sink is Buffer) {
            delegate.writeTo(sink)
            return
        }
        val total = contentLength()
        var written = 0L
        var last = -2
        val counting = object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                val p = percent(written, total)
                if (p != last) {
                    last = p
                    listener(Progress(p, written, total))
                }
            }
        }.buffer()
        delegate.writeTo(counting)
        counting.flush()
    }
}
