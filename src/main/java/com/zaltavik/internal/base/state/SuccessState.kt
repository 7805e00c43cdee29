package com.zaltavik.internal.base.state

/**
 * 请求成功，用以取消等待 progressView
 */
object SuccessState : StateActionEvent()
