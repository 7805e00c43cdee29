/*
 * Runs a countdown that passes each tick and the finish to caller-supplied callbacks and records
 * in isCountDown whether it is running. As a lifecycle observer of its owner, it cancels itself
 * when that owner is destroyed.
 */
package com.zaltavik.utils

import android.os.CountDownTimer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class TimeCountHelper : CountDownTimer, LifecycleObserver {
    private val countDownFinish: () -> Unit
    private val onTick: (Long) -> Unit
    /**
     * Becomes true only at the first tick, not when start() is called, and false on finish or
     * destroy.
     */
    var isCountDown = false


    constructor(millisInFuture: Long, countDownFinish: () -> Unit, onTick: (Long) -> Unit) : this(millisInFuture, 1000, countDownFinish, onTick)
    /**
     * With these defaults the timer runs 60 000 ms and ticks every 1000 ms.
     */
    constructor(countDownFinish: () -> Unit, onTick: (Long) -> Unit) : this(60 * 1000, 1000, countDownFinish, onTick)

    constructor(millisInFuture: Long = 60 * 1000, countDownInterval: Long = 1000, countDownFinish: () -> Unit, onTick: (Long) -> Unit) : super(millisInFuture, countDownInterval) {
        this.onTick = onTick
        this.countDownFinish = countDownFinish
    }

    override fun onFinish() {
        countDownFinish.invoke()
        isCountDown = false
    }

    override fun onTick(millisUntilFinished: Long) {
        onTick.invoke(millisUntilFinished)
        isCountDown = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        isCountDown = false
        // Cancelling stops further ticks without calling onFinish, so countDownFinish does not
        // run.
        cancel()
    }
}
