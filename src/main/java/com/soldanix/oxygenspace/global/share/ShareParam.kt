/*
 * Carries the inputs for one share request; only sharePlatform and shareType lack defaults, so
 * every caller passes both.
 */
package com.soldanix.oxygenspace.global.share

import android.graphics.Bitmap

/**
 * Image sources (path, URL, resource id, bitmap) default to null or 0 when unset.
 */
data class ShareParam(
    var title: String = "", //链接、小程序标题
    var subTitle: String = "",//链接描述
    var shareUrl: String = "",//分享链接
    var sharePlatform: Int,//分享的平台
    var shareType: Int,//分享类型
    var imageLocalPath: String? = null,//分享图片的文件路径
    var imageUrl: String? = null,//分享图片的链接
    var imageResId: Int = 0,
    var imageBitmap: Bitmap? = null,
    var webpageUrl: String = "",//网页链接
    var miniProgramType: Int = 0,//小程序类型
    var weChatProgramId: String = "",//小程序Id
    var weChatProgramPath: String = ""//小程序的页面路径
)
