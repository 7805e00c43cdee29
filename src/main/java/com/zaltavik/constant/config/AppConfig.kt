/*
 * Process-wide configuration singleton. Its fixed constants cover the app key, salt, referer type
 * and log tag. Its mutable fields, such as base URLs, the debug flag, layout flags and language
 * strings, stay at their defaults until some code assigns them. Because they are plain vars on one
 * object, every reader sees the latest assignment, with no synchronization.
 */
package com.zaltavik.constant.config

object AppConfig {
    const val APP_KEY: String = "YOUR_APP_KEY"
    const val APP_SALT: String = "APP"

    //正式地址
    @JvmField
    var BASE_URL: String? = null
    var BASE_H5_URL: String? = null
    var EXPAND_URL_1: String? = null
    var EXPAND_URL_2: String? = null//URL 扩展. big data

    @JvmField
    var DEBUG: Boolean = false
    var APP_VERSION_NAME: String = ""///APP版本名字
    @JvmField
    var isInternation = false

    //request header中的“Referer”，服务器判断是是否来自APP
    const val HTTP_REFERER_TYPE: String = "APP"

    @JvmField
    var PERSONALITEMVIEW_TITLE_TOP: Boolean = false
    @JvmField
    var PERSONALITEMVIEW_SEAT_LEFT: Boolean = false//个人主页 “左对齐”

    @JvmField
    var TITLE_BOLD: Boolean = false//其他模块标题加粗

    /**
     * 默认标签
     */
    const val DEFAULT_TAG: String = "coc_log"

    var LANG_TRANSLATE_TEXT:String = "Translate"  //翻译文字
    var LANG_ORIGINAL_TEXT:String = "View original text"  //原文文字
    var LANG_CODE_CURRENT:String = "en"//默认语言code

    interface IDefaultData {
        companion object {
            const val WEB_URL_APPFLAG = "@appFlag"
            const val WEB_URL_FLAG_STOP = "&stop"//有的web页面不支持加载更多之类的相关操作
            const val WEB_URL_FLAG_NOTITLE = "&nt"
        }
    }

    /**
     * 各个模块application的启动路径，必须继承 BaseApp
     */
    private const val BaseApp: String = "com.zaltavik.BaseApplication"

    /**
     * Holds fully qualified class names of module application classes; by default only the single
     * BaseApp entry, and the whole array can be replaced to list more.
     */
    var muduleApps: Array<String> = arrayOf(BaseApp)
}
