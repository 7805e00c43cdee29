package com.soldanix.oxygenspace.global.share

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64

import com.zaltavik.widget.ToastManager

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * A PNG within maxKb kilobytes is kept; a larger one is encoded as JPEG, whose quality drops by 10
 * after each pass (100, 90 … 20) and stops once it reaches 10, so the result can still be larger
 * than maxKb.
 */
fun Bitmap.toByteArray(maxKb: Int): ByteArray {
    val output = ByteArrayOutputStream()
    this.compress(Bitmap.CompressFormat.PNG, 100, output)
    var options = 100
    while (output.toByteArray().size > maxKb * 1024) { //循环判断压缩后图片是否大于maxKb,大于继续压缩
        output.reset()//清空output
        this.compress(Bitmap.CompressFormat.JPEG, options, output) //这里压缩options%，把压缩后的数据存放到output中
        options -= 10//每次都减少10
        if (options == 10) {
            break;
        }
    }
    return output.toByteArray()
}

private fun Bitmap.saveBitmap(activity: Activity, path: String, picName: String, showToast: Boolean): String? {
    var imagePath: String? = null
    var fos: FileOutputStream? = null
    try {
        var name = picName
        // The check matches these strings anywhere in the name, not only as a suffix; any other
        // name gets ".jpg" appended.
        if (!picName.contains("jpg") && !picName.contains("png") && !picName.contains("jpeg")) {
            name += ".jpg"
        }
        val file = File(path, name)
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        fos = FileOutputStream(file)

        val format = if (picName.contains("png")) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        val quality = if (picName.contains("png")) 100 else 50
        this.compress(format, quality, fos)
        // Set once the picture is written: a file that cannot be opened or written returns null.
        imagePath = file.absolutePath
        // 保存图片后发送广播通知更新数据库
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DATA, file.absolutePath)
        values.put(MediaStore.Images.Media.MIME_TYPE, if (format == Bitmap.CompressFormat.PNG) "image/png" else "image/jpeg")
        activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val uri = Uri.fromFile(file)
        intent.data = uri
        activity.sendBroadcast(intent)

        if (showToast) {
            // Toasts must be shown on the main thread, and this may run on another one.
            activity.runOnUiThread {
                ToastManager.showToast(activity, "图片保存成功", null)
            }
        }
    } catch (e: Exception) {
        // Failures are only logged; the caller learns that the picture was not written through a
        // null return.
        e.printStackTrace()
    } finally {
        // Closing in finally releases the stream even when writing fails.
        try {
            fos?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return imagePath
}

fun Bitmap.saveBmp2Gallery(activity: Activity, picName: String, showToast: Boolean): String? {

    val path = Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_PICTURES + File.separator
    return saveBitmap(activity, path, picName, showToast)
}

fun Bitmap.saveBmp2Cache(activity: Activity, picName: String, showToast: Boolean): String? {

    val path = activity.cacheDir.absolutePath + File.separator + "luban_disk_cache" + File.separator
    return saveBitmap(activity, path, picName, showToast)
}

/**
 * 计算出应该缩放多少
 *
 * @param options 即将处理的options
 * @param reqWidth 展示的控件宽度
 * @param reqHeight 展示的控件高度
 * @return 缩放的比例
 */
fun BitmapFactory.Options.calculateInSampleSize(reqWidth: Int, reqHeight: Int): Int {
    var inSampleSize = 1

    // Example: 4000x3000 into 1000x1000 gives ratios 4 and 3, so 3. A side under half its target
    // rounds to 0; BitmapFactory treats values below 1 as 1.
    if (this.outHeight > reqHeight || this.outWidth > reqWidth) {
        val heightRatio = Math.rint(this.outHeight.toDouble() / reqHeight.toDouble()).toFloat()
        val widthRatio = Math.rint(this.outWidth.toDouble() / reqWidth.toDouble()).toFloat()
        inSampleSize = if (heightRatio < widthRatio) {
            heightRatio.toInt()
        } else {
            widthRatio.toInt()
        }
    }
    return inSampleSize
}

/**
 * Returns null for invalid Base64 or bytes that are not a decodable image.
 */
fun String.base64toBitmap(): Bitmap? {
    try {
        val encode = Base64.decode(this, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(encode, 0, encode.size)
    } catch (e: Exception) {
        return null
    }

}
