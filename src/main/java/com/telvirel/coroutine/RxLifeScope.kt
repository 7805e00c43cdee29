package com.telvirel.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.io.Closeable

/**
 * 描述　: 用于封装协程
 */
class RxLifeScope : Closeable {
    /**
     * SupervisorJob stops one failed launch from cancelling the others, and Main.immediate skips
     * the redispatch when already on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    fun launch(
        block: suspend CoroutineScope.() -> Unit,
        onError: ((e: Throwable) -> Unit)?,
        onStart: (() -> Unit)?,
        onFinally: (() -> Unit)?
    ): Job = scope.launch {
        try {
            // coroutineScope waits for children launched in block and rethrows their failure here,
            // so onError and onFinally cover them too.
            coroutineScope {
                onStart?.invoke()
                block.invoke(this)
            }
        } catch (e: Throwable) {
            // A cancelled job (the caller's cancel or close) is no failure, so onError is not called.
            if (!isActive) return@launch
            if (onError != null) onError.invoke(e)
            else e.printStackTrace()
        } finally {
            onFinally?.invoke()
        }
    }

    /** Cancels every coroutine launched here (called when the owning ViewModel is cleared). */
    override fun close() = scope.cancel()
}
