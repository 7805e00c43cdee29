package com.zaltavik

/**
 * Texts the base module shows for network and page errors. They are vars so the app can set
 * them for its language.
 */
object BaseLanguageConfig {

    /** The error message set for failed requests; error states compare against it. */
    var noNetworkTips: String = "网络不给力，请检查网络设置"

    /** What the toast shows in place of noNetworkTips. */
    var noNetworkTips2: String = "网络连接失败，请稍后再试"

    /** A web page that failed to load for a reason other than the network. */
    var errorPageTips: String = "页面加载失败"

    /** HTTP 404 error page title. */
    var err404: String? = "抱歉，您访问的页面不存在"

    /** HTTP 5xx error page title. */
    var err500: String? = "服务器开小差了，请稍后再试"
}
