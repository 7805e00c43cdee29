package com.telvirel.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * 描述　: 用于封装协程
 */
class RxLifeScope {
    /**
     * SupervisorJob stops one failed launch from cancelling the others, and Main.immediate skips
     * the redispatch when already on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    @PublishedApi
    internal fun launch(
        onStart: (() -> Unit)?,
        block: suspend CoroutineScope.() -> Unit,
        onFinally: (() -> Unit)?,
        onError: ((e: Throwable) -> Unit)?
    ): Job = scope.launch {
        try {
            // coroutineScope waits for children launched in block and rethrows their failure here,
            // so onError and onFinally cover them too.
            coroutineScope {
                onStart?.invoke()
                block.invoke(this)
            }
        } catch (e: Throwable) {
            if (onError != null) onError.invoke(e)
            else e.printStackTrace()
        } finally {
            onFinally?.invoke()
        }
    }
}
