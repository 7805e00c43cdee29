/*
 * Collects string key constants for recent data, version, bundle data, search type, share text,
 * push type and status, bottom-button and back-icon flags, and member id. Each value is a fixed
 * literal, so changing one changes the key that is written and read.
 */
package com.zaltavik.constant

interface ParamConstant {
    companion object {
        const val RECENTLY_DATA = "recently_data"
        const val VERSION_CODE = "version_code" //版本对比编码字符串
        const val VERSION_DATA = "version_data"
        const val BUNDLE_DATA = "bundle_data"
        const val SEARCH_TYPE = "search_type"
        const val SHARE_MESSAGE = "shareMessage"//分享内容
        const val TR_TYPE = "tr_type"//消息推送类型
        const val PUSH_STATUS = "push_status"//是否打开推送状态
        const val IS_NEED_SHOW_BOTTOM_BTN = "is_need_show_bottom_btn"//是否显示底部按钮
        const val IS_SHOW_BACK_ICON = "is_show_back_icon"//是否显示后退按钮
        const val MEMBER_ID = "member_id" //会员Id
    }
}
