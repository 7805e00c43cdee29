/*
 * Downloads an upgrade APK described by a VersionUpgrade extra, shows its progress in a custom
 * notification and hands the finished file to UpdateUtils for installation. onHandleIntent builds
 * and posts the notification, with a channel on Android 8.0 and later, then calls startDownload on
 * the IntentService worker thread. startDownload streams the response into the file from
 * UpdateUtils.getUpgradeFile and posts byte counts to a main-looper handler. The handler redraws
 * the notification only when more than 500 ms have passed since its last redraw or when the
 * downloaded count equals the total. The manager, notification, timestamp and byte-count fields
 * are shared by the worker and the handler, so the notification has to exist before the first
 * progress message arrives.
 */
package com.soldanix.oxygenspace.update

import android.annotation.SuppressLint
import android.app.IntentService
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.widget.RemoteViews
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.entity.VersionUpgrade
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.URL

private const val TAG: String = "UpgradeService"

/**
 *  app升级更新服务
 */
class UpgradeService:IntentService("UpgradeService") {

    /**
     * Both are assigned in onHandleIntent before the download starts and are dereferenced with !!
     * in the handler, so no progress message may be posted before they are set.
     */
    private var manager: NotificationManager? = null
    private var notification: Notification? = null
    /**
     * 更新通知的ID
     */
    private val NOTIFICATION_ID=1

    /**
     * 刷新页面
     */
    private val REFRESH_MSG=1000

    /**
     * 记录刷新进度的时间
     */
    private var timestamp:Long=0
    /**
     * 升级文件的大小
     */
    private var contentLength:Long=0
    /**
     * 当前已经下载的大小
     */
    private var currentLen:Long=0
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    @SuppressLint("NewApi")
    override fun onHandleIntent(intent: Intent?) {
        // Without a versionUpgrade extra the intent is ignored and no notification or download
        // happens.
        val data = intent?.getParcelableExtra<VersionUpgrade>("versionUpgrade")
        if (data != null) {
            // 发送通知，开始下载
            manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val CHANNEL_ID = "ybjdseller_notification_channel_01"
            // Android 8.0 and later drop notifications that have no channel, so a low-importance
            // channel is created first; creating the same id again does not add a second channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name: CharSequence = getString(R.string.app_name)
                val importance: Int = NotificationManager.IMPORTANCE_LOW
                val mChannel = NotificationChannel(CHANNEL_ID, name, importance)
                mChannel.description = "氧疗堂APP更新中……"
                manager!!.createNotificationChannel(mChannel)
                notification = Notification.Builder(
                    this
                )
                    .setCustomContentView(RemoteViews(packageName, R.layout.notification_download))
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setTicker("氧疗堂APP更新中……")
                    .setChannelId(CHANNEL_ID)
                    .build()
            } else {
                // 兼容低版本机
                notification = Notification()
                notification!!.icon = R.mipmap.ic_launcher
                notification!!.tickerText = "氧疗堂APP更新中……"
                notification!!.contentView =
                    RemoteViews(packageName, R.layout.notification_download)
                notification!!.contentView.setTextViewText(
                    R.id.load_text,
                    "氧疗堂APP更新中……"
                )
                notification!!.flags =
                    notification!!.flags or Notification.FLAG_AUTO_CANCEL
                notification!!.defaults =
                    notification!!.defaults or Notification.DEFAULT_SOUND
            }
            manager?.notify(NOTIFICATION_ID, notification) // 显示通知
            startDownload(data) // 开始下载APK
        }

    }

    /** 开始下载APK */
    private fun startDownload( info:VersionUpgrade) {
        var  inputStream: InputStream? = null
        var output: OutputStream? = null
        try {
            //避免从缓存获取
            val conn = URL(info.link+"?timestamp=" + System.currentTimeMillis()).openConnection()

            // Both timeouts are 60 s; a timeout throws into the outer catch, which stops the
            // service without installing anything.
            conn.doInput = true
            conn.connectTimeout = 60000
            conn.readTimeout = 60000
            conn.allowUserInteraction = true
            conn.connect() // 连接
            try {
                // A response without a length header (chunked) leaves contentLength 0.
                val lenStr: String? = conn.getHeaderField("Content-Length")
                // A header that is not a number throws NumberFormatException, which is ignored, so
                // contentLength keeps its previous value.
                contentLength = lenStr?.toLong() ?: 0
            } catch (e: NumberFormatException) {
            }
            // 输出文件流
            val file: File? = UpdateUtils.getUpgradeFile(this)
            inputStream = conn.getInputStream()
            output = FileOutputStream(file)
            val BUFFER_SIZE = 1024 * 8
            val buffer = ByteArray(BUFFER_SIZE)
            var len = 0
            // Reads up to 8 KB at a time; each chunk adds to currentLen and posts one message, and
            // the handler decides whether to redraw.
            while (inputStream.read(buffer).also { len = it } != -1) {
                currentLen += len.toLong()
                output.write(buffer, 0, len)
                val msg = handler.obtainMessage(REFRESH_MSG)
                msg.obj = arrayOf(currentLen, contentLength)
                handler.sendMessage(msg)
            }
            // Reached only after the stream hits end-of-file: the progress notification is
            // removed, then the saved file is passed to UpdateUtils.installApk.
            manager?.cancel(NOTIFICATION_ID) // 取消通知
            UpdateUtils.installApk(this, file?.getAbsolutePath()) // 安装APK

            stopSelf()
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure the streams are closed here, and errors raised while closing are
            // swallowed.
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (e: Exception) {
                }
            }
            if (output != null) {
                try {
                    output.flush()
                    output.close()
                } catch (e: Exception) {
                }
            }
            stopSelf()
        }
    }

    /**
     * Bound to the main looper, so messages sent from the worker thread are handled there and
     * timestamp is read and written only on the main thread.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The equality check lets the final 100% show even if the previous redraw was less
            // than 500 ms ago.
            if (msg.what == REFRESH_MSG) {
                val arr = msg.obj as Array<Long>
                // 刷新通知
                if (System.currentTimeMillis() - timestamp > 500 || arr.get(0)
                        .equals(arr.get(1))
                ) {
                    // 超过一定时间，刷新一次界面
                    val progress = if (arr.get(1) > 0) (arr.get(0) * 100 / arr.get(1)).toInt() else 0
                    // Example: 4096 of 8192 bytes gives 4096*100/8192 = 50; with an unknown total
                    // of 0 the bar stays at 0.
                    notification!!.contentView.setProgressBar(
                        R.id.progress_load, 100, progress,
                        false
                    )
                    // Clears the DEFAULT_SOUND flag set at creation, so these progress updates do
                    // not ask for sound.
                    notification!!.defaults = 0

                    manager!!.notify(NOTIFICATION_ID, notification)
                    timestamp = System.currentTimeMillis()
                }
            }
        }
    }
}
