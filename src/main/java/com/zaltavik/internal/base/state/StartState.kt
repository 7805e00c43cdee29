package com.zaltavik.internal.base.state

/**
 * 请求开始，这时可以展示等待 progressView
 */
object StartState : StateActionEvent()
