package com.zaltavik.internal.base.state

/**
 * 定义各种状态，当状态改变时会触发对应 view 的行为
 */
sealed class StateActionEvent
