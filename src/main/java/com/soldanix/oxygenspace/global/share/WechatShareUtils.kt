/*
 * Shares a web page, an image or a mini program to WeChat through the OpenSDK. shareToWx runs on a
 * single-thread pool: it builds a transaction tag and a WXMediaMessage from the ShareParam's
 * shareType, sets the scene from sharePlatform, and sends the request only if WeChat is installed.
 * Each message builder takes its picture from imageBitmap when that is set; otherwise
 * getImageBitmap loads it from a resource id, a local file or a URL, and falls back to the
 * launcher icon. Thumbnails are shrunk with createScaledBitmap, or for mini programs through
 * isOverSize and zoomImage.
 */
package com.soldanix.oxygenspace.global.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.zaltavik.utils.ThreadUtils
import com.zaltavik.widget.ToastManager
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.global.config.Configs

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL

import top.zibin.luban.Luban

/**
 * Description:微信分享
 */
class WechatShareUtils(
    private val context: Context
) {

    /**
     * Creates a new API instance on every call and registers the app id from Configs with it, so
     * each share starts with a registered client.
     */
    private fun wApi(): IWXAPI {
        val wApi = WXAPIFactory.createWXAPI(context, Configs.wxAppId, false)
        wApi.registerApp(Configs.wxAppId)
        return wApi
    }


    fun shareToWx(shareParam: ShareParam){
        // The work runs off the caller's thread because building the message may decode files or
        // download an image. The whole message, including that load, is built before the installed
        // check, and any exception along the way ends in the failure toast.
        ThreadUtils.getSinglePool().submit {
            try {
                val req = SendMessageToWX.Req()
                req.transaction = buildTransaction(shareParam.shareType)
                req.message = createObject(shareParam)
                // The scene is taken as given from sharePlatform, so its values must be the
                // SendMessageToWX scene constants.
                req.scene = shareParam.sharePlatform
                val wApi = wApi()
                if (wApi.isWXAppInstalled) {
                    wApi.sendReq(req)
                } else {
                    ToastManager.showToast(context, "请先安装微信客户端", null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ToastManager.showToast(context, "分享失败", null)
            }
        }
    }

    /**
     * Returns a type prefix followed by the current millisecond count, so an image share gives
     * "img" plus digits. A shareType outside the three cases yields the digits alone.
     */
    private fun buildTransaction(shareType: Int): String {
        var typeStr = ""
        when (shareType) {
            ShareConstant.ShareType.URL -> {
                // 网页
                typeStr = "webpage"
            }
            ShareConstant.ShareType.IMAGE -> {
                //图片
                typeStr = "img"
            }
            ShareConstant.ShareType.MINI_PROGRAM -> {
                //小程序
                typeStr = "miniProgram"
            }
        }
        return typeStr + System.currentTimeMillis()
    }

    /**
     * A shareType outside URL, IMAGE and MINI_PROGRAM returns the empty WXMediaMessage created
     * first, which has no media object.
     */
    private fun createObject(shareParam: ShareParam): WXMediaMessage {
        var msg = WXMediaMessage()
        when (shareParam.shareType) {
            ShareConstant.ShareType.URL -> {
                //网页对象
                msg = createUrlObject(shareParam)
            }
            ShareConstant.ShareType.IMAGE -> {
                //图片对象
                msg = createImageObject(shareParam)
            }
            ShareConstant.ShareType.MINI_PROGRAM -> {
                //小程序
                msg = createMiniProgram(shareParam)
            }
        }
        return msg
    }

    /**
     * Description:创建网页分享
     */
    private fun createUrlObject(shareParam: ShareParam): WXMediaMessage {
        val webpage = WXWebpageObject()
        webpage.webpageUrl = shareParam.shareUrl
        val bmp = if (shareParam.imageBitmap == null) {
            getImageBitmap(
                context,
                shareParam.imageLocalPath,
                shareParam.imageUrl,
                shareParam.imageResId
            )
        } else {
            shareParam.imageBitmap!!
        }
        val msg = WXMediaMessage(webpage)
        msg.title = shareParam.title
        msg.description = shareParam.subTitle
        // The thumbnail is forced to 100x100 whatever the source proportions. A 400x200 picture is
        // scaled by 1/4 across and by 1/2 down.
        val thumbBmp =
            Bitmap.createScaledBitmap(bmp, 100, 100, true)
        msg.thumbData = thumbBmp.toByteArray(35)
        return msg
    }

    /**
     * Description:创建图片分享
     */
    private fun createImageObject(shareParam: ShareParam): WXMediaMessage {
        val bitmap = if (shareParam.imageBitmap == null) {
            getImageBitmap(
                context,
                shareParam.imageLocalPath,
                shareParam.imageUrl,
                shareParam.imageResId
            )
        } else {
            shareParam.imageBitmap!!
        }
        val imgObj = WXImageObject(bitmap)
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj
        val thumbBitmap =
            Bitmap.createScaledBitmap(bitmap, 100, 100, true)
        // This also recycles a caller-supplied imageBitmap, so that bitmap must not be reused
        // after sharing. The thumbnail is made before this line so that it still has a live
        // source.
        if (!bitmap.isRecycled) bitmap.recycle()
        msg.thumbData = thumbBitmap.toByteArray(35)
        return msg
    }

    /**
     * Description:创建小程序分享
     */
    private fun createMiniProgram(shareParam: ShareParam): WXMediaMessage {
        val miniProgramObj = WXMiniProgramObject()
        // 兼容低版本的网页链接
        miniProgramObj.webpageUrl = shareParam.webpageUrl
        miniProgramObj.miniprogramType = shareParam.miniProgramType
        // 小程序原始id
        miniProgramObj.userName = shareParam.weChatProgramId
        miniProgramObj.path = shareParam.weChatProgramPath
        val msg = WXMediaMessage(miniProgramObj)
        //小程序消息title
        msg.title = shareParam.title
        //小程序消息desc
        msg.description = shareParam.subTitle

        val bmp = if (shareParam.imageBitmap == null) {
            getImageBitmap(
                context,
                shareParam.imageLocalPath,
                shareParam.imageUrl,
                shareParam.imageResId
            )
        } else {
            shareParam.imageBitmap!!
        }
        // Bitmaps whose quality-100 JPEG is over 128 KB are scaled to width 300 and then cropped
        // to a top square. For example, 1200x1600 becomes 300x400, which is cropped to 300x300;
        // a landscape one scaled below 300 high (1600x1200 becomes 300x225) is kept whole.
        val overSize = isOverSize(bmp, 128)
        if (overSize) {
            val ysBitmap = zoomImage(
                bmp, 300
            )
            val resultBitmap = Bitmap.createBitmap(
                ysBitmap, 0, 0, ysBitmap.width, minOf(ysBitmap.width, ysBitmap.height)
            )
            msg.thumbData = resultBitmap?.toByteArray(128)
        } else {
            msg.thumbData = bmp?.toByteArray(128)//小程序消息封面图片，小于128k
        }
        // Recycles the source only after its thumbnail bytes have been written, and this includes
        // a caller-supplied imageBitmap.
        bmp.recycle()
        return msg
    }

    /**
     * Description:图片大小大于多少
     */
    private fun isOverSize(bitmap: Bitmap, maxSize: Int): Boolean {
        //定义一个字节数组，将Bitmap的压缩结果写入到该字节数组，
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val b: ByteArray = baos.toByteArray()
        //返回值表示该数组占用的内存空间字节数。 单位：字节
        val mid = (b.size / 1024).toDouble()
        return mid > maxSize
    }

    private fun zoomImage(bgimage: Bitmap, dstWidth: Int): Bitmap { // 获取这个图片的宽和高
        val width = bgimage.width.toFloat()
        val height = bgimage.height.toFloat()
        // The height keeps the aspect ratio and is truncated. For example, 1000x333 at dstWidth
        // 300 gives 300*333/1000 = 99.9, so 99.
        val dstHeight = (dstWidth * height / width).toInt()
        return Bitmap.createScaledBitmap(bgimage, dstWidth, dstHeight, true)
    }


    /**
     * 获取网络图片，本地图片bitmap
     */
    private fun getImageBitmap(
        context: Context,
        imageLocalPath: String?,
        imageUrl: String?,
        imageResId: Int
    ): Bitmap {
        // Sources are tried in a fixed order: a non-zero imageResId wins, then imageLocalPath,
        // then imageUrl. Whichever one is chosen, a null decode falls back to the launcher icon.
        var imageBitmap: Bitmap? = null
        if (imageResId != 0) {
            imageBitmap = BitmapFactory.decodeResource(context.resources, imageResId)
        } else if (imageLocalPath != null) {

            // The file Luban returns for this path is what gets decoded, not the original file.
            val file = Luban.with(context)
                .load(imageLocalPath)
                .get(imageLocalPath)
            val tempFile = file.absolutePath
            imageBitmap = BitmapFactory.decodeFile(tempFile)
        } else if (imageUrl != null) {
            imageBitmap = downloadImage(imageUrl)
        }
        if (imageBitmap == null) {
            imageBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
        }
        return imageBitmap
    }

    private fun downloadImage(imageUrl: String): Bitmap? {
        var inputStream: InputStream? = null
        // Any failure, from a malformed URL to a network error, returns null, so getImageBitmap
        // falls back to the launcher icon. The stream is closed in finally whether or not decoding
        // succeeded.
        return try {
            @Suppress("UNUSED_VARIABLE")
            val startTime = System.currentTimeMillis()
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = false
            // 打开连接并获取输入流
            val url = URL(imageUrl)
            inputStream = url.openStream()
            // 解码图片
            BitmapFactory.decodeStream(inputStream, null, options)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            // 关闭输入流
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

}
