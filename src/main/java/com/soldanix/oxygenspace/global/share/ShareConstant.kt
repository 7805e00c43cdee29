/*
 * Groups the integer codes for the kind of content shared and the WeChat target receiving it.
 */
package com.soldanix.oxygenspace.global.share

object ShareConstant {

    object ShareType {
        const val URL = 0//链接
        const val IMAGE = 1//图片
        const val MINI_PROGRAM = 2 //小程序
    }

    object SharePlatform {
        const val WECHAT_FRIENDS = 0//微信好友
        const val WECHAT_MOMENTS = 1//微信朋友圈
    }


}
