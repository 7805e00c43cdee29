/*
 * Holds app-wide settings: wxAppId, which must be assigned before it is first read, a default log
 * tag, string codes for home menu entries and int codes for error display styles.
 */
package com.soldanix.oxygenspace.global.config

object Configs {

    /**
     * Being lateinit, reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var wxAppId: String
    const val DEFAULT_TAG = "tjqx_log"

    interface HomeMenuType{
        companion object {
            /**
             * Menu codes are strings, so compare them with string values.
             */
            const val STARRED_HOTEL = "1"
            const val FOREST_OXYGEN_BAR = "2"
            const val NEGATIVE_OXYGEN_ION = "3"
            const val GROUP_INTRODUCTION = "4"
            const val DEVICE = "5"
            const val EARNINGS = "6"
            const val ROOM = "7"
            const val GUEST = "8"
        }
    }

    interface ErrorStyleType{
        companion object {
            const val DEF = 1 //默认
            const val TITLE_CONTENT = 2 //标题+提示
            const val TIPS_LEFT = 3 //左提示
            const val TIPS_CENTER = 4 //中间提示
        }
    }

}
