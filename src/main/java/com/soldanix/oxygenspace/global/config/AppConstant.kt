/*
 * Groups app-wide constants: identity codes, web page addresses for agreements and info pages,
 * Bundle keys, yes/no flags, list page sizes and earnings filter codes. The interface only gives
 * them a namespace through its nested objects and companion, and nothing here implements it.
 */
package com.soldanix.oxygenspace.global.config

interface AppConstant {

    object Identity {
        /**
         * Identity codes are plain ints, so they can be compared directly with values read from
         * data.
         */
        const val PARTNER = 1 //合作商
        const val HOTEL = 2 //酒店
    }

    object AppUrl{
        const val USER_PROTOCOL = "https://static.h5-site.example/html/oth-app/agreement_protocol.html" // 用户注册协议
        const val GROUP_INTRODUCTION = "https://www.group-site.example/"
        const val FOREST_OXYGEN_BAR = "https://static.h5-site.example/html/obh-app/forest_oxygen.html"// 森氧吧
        const val NEGATIVE_OXYGEN_ION = "https://static.h5-site.example/html/obh-app/negative_oxygen.html"// 负氧吧
        const val BILL_DESCRIPTION = "https://static.h5-site.example/html/obh-app/bill_description.html"// 负氧吧金额描述
        const val PRIVATE_PROTOCOL = "https://static.h5-site.example/html/oth-app/private_protocol.html" // 隐私协议
        const val LOGOUT_PROTOCOL = "https://static.h5-site.example/html/oth-app/logout_protocol.html" // 注销协议
    }


    companion object {

        const val BUNDLE_DATA_KEY = "bundle_data"
        const val BUNDLE_DATA_SUB_KEY = "bundle_data_sub"
        const val BUNDLE_TOAST_CONTENT_KEY = "toast_content"

        const val IS_AGREE_USER = "isAgreeUser"

        const val YES = 1
        const val NO = 0

        /**
         * A full-width comma, not the ASCII one.
         */
        const val COMMA = "，"

        const val CHANNEL_ANDROID = 10 //渠道 android
        const val SLASH = "/"


        const val ZERO = "0"
        const val EMPTY_IMAGE_ID = 7721L //空图标

        const val ROWS = 10
        /**
         * Twice the page size, 10 * 2 = 20, fixed at compile time.
         */
        const val ROWx2 = ROWS * 2
    }

    object EarningsPageClassify {
        /**
         * Earnings filter codes run consecutively from 0 to 4.
         */
        const val TOTAL = 0
        const val LAST_MONTH = 1
        const val IN_7_DAYS = 2
        const val IN_30_DAYS = 3
        const val ACCUMULATE = 4
    }

}
