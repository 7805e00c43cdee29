package com.zaltavik.internal.base.state

/**
 * 异常，可用于请求异常及回调异常，
 * 会通过 liveData 发送到 view 层展示错误页面
 */
class ErrorState(
    /**
     * 错误原始码 默认为null
     */
    val originalCode: String? = null,

    /**
     * 错误码
     */
    val code: String?,
    /**
     * 错误提示信息
     */
    val message: String?,

    /**
     * 错误标题
     */
    val errorTitle: String? = null,

    /**
     * 错误内容
     */
    val errorContent: String? = null,

    /**
     * 重试按钮文字
     */
    val retryBtnStr: String? = null,

    /**
     * 占位图Id
     */
    val iconId: Int? = null,

    /**
     * 源错误信息
     */
    val originalErrorMessage: String? = null,
    /**
     * 错误展示方式
     * [errorTypeToast]、[errorTypePage] 或 [errorTypeEmpty]，默认 [errorTypeToast]
     */
    val type: Int = errorTypeToast
) : StateActionEvent() {
    /**
     * The allowed values of type, which is toast by default.
     */
    companion object Type{
        /**
         * toast类型
         */
        public const val errorTypeToast =1
        /**
         * 错误占位页类型
         */
        public const val errorTypePage =2

        /**
         * 空数据占位类型
         */
        public const val errorTypeEmpty =3
    }
}
