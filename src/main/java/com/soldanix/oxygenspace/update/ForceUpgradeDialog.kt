/*
 * Downloads an upgrade package in a dialog that cannot be cancelled, with the work on a background
 * thread and progress drawn on the main thread. onCreate starts startDownload on a new Thread.
 * That method streams the response into the file from UpdateUtils.getUpgradeFile and posts running
 * and total byte counts to handler, which limits how often it redraws. When the stream ends, the
 * worker calls installApk. An exception instead sets failed on the main thread, and a tap on the
 * progress row then restarts the download; once the bar reads 100, a tap installs.
 */
package com.soldanix.oxygenspace.update

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.format.Formatter
import android.view.Gravity
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.zaltavik.widget.dialog.IDialog
import com.sunyuan.debounce.lib.DebounceCheck
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.entity.VersionUpgrade
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.URL

class ForceUpgradeDialog(context: Context,private val version: VersionUpgrade) : IDialog(context) {
    private lateinit var upgradeTitle: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var upgradeSize: TextView
    private lateinit var progress: TextView
    private lateinit var llProgress: LinearLayout
    /**
     * The what code that handler accepts; it marks a progress update.
     */
    private val REFRESH_MSG = 1000//刷新内容
    /**
     * Written by the worker from the length header and read through message snapshots.
     */
    private var contentLength: Long = 0//总长度
    private var currentLen: Long = 0 //已下载进度

    /**
     * Time of the last redraw; starting at 0 means the first message always redraws.
     */
    private var timestamp = 0L
    /**
     * Set by the worker before streaming; the row tap reads it to install.
     */
    private var downloadFile:File? = null
    /**
     * Only set inside handler.post, so it is written on the main thread, where the tap reads it.
     */
    private var failed = false//下载失败，点击进度重试

    companion object {
        fun show(context: Context,version: VersionUpgrade){
            val layer = ForceUpgradeDialog(context,version)
            if (!layer.isShowing){
                layer.show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_force_upgrade)
        setWindow(Gravity.CENTER_VERTICAL, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        setCancelable(false)

        upgradeTitle = findViewById(R.id.upgrade_title)
        progressBar = findViewById(R.id.upgrade_progress_bar)
        upgradeSize = findViewById(R.id.upgrade_size)
        progress = findViewById(R.id.upgrade_progress)
        llProgress = findViewById(R.id.ll_progress)

        upgradeTitle.text = version.title

        // The connection cannot be opened on the main thread, hence the separate thread.
        Thread{
            startDownload(version)
        }.start()

        llProgress.setOnClickListener {
            if (DebounceCheck.DEBOUNCE_CHECK_INSTANCE.isShake()) return@setOnClickListener
            if (failed) {
                failed = false
                // Resetting the count keeps the new attempt from adding onto the bytes of the
                // failed one; contentLength is only replaced if the new header parses.
                currentLen = 0
                upgradeTitle.text = version.title
                Thread{
                    startDownload(version)
                }.start()
                return@setOnClickListener
            }
            // With no length header the percent stays 0, so this tap never installs and only the
            // worker's own installApk call does.
            if (progressBar.progress < 100) return@setOnClickListener
            UpdateUtils.installApk(context, downloadFile?.absolutePath)
        }
    }

    private fun startDownload(version: VersionUpgrade) {
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        try {
            // The current millis appended as a query makes each request URL differ.
            val url = URL(version.link + "?timestamp=" + System.currentTimeMillis())
            val conn = url.openConnection()
            /** 设置阅读 */
            conn.doInput = true
            /** 设置连接超时时间 */
            conn.connectTimeout = 60 * 1000
            /** 设置读取超时时间 */
            conn.readTimeout = 60 * 1000
            conn.allowUserInteraction = true
            conn.connect()
            try {
                val lenStr = conn.getHeaderField("Content-Length")
                // A value that does not parse leaves contentLength unchanged.
                contentLength = lenStr.toLong()
            } catch (e: NumberFormatException) {

            }
            downloadFile = UpdateUtils.getUpgradeFile(context)
            //表示要读了
            inputStream = conn.getInputStream()
            //写入文件
            outputStream = FileOutputStream(downloadFile)
            // Each read fills up to 8 KB and sends one message, so a 1 MB file sends at least 128.
            val data = ByteArray(1024 * 8)
            var len = 0
            while (inputStream.read(data).also { len = it } != -1) {
                currentLen += len.toLong()
                outputStream.write(data, 0, len)
                val msg = handler.obtainMessage(REFRESH_MSG)
                // A fresh array is a snapshot of both counts at send time, since the worker keeps
                // changing currentLen.
                msg.obj = arrayOf<Long>(currentLen, contentLength)
                handler.sendMessage(msg)
            }

            UpdateUtils.installApk(context, downloadFile?.absolutePath)
        } catch (e: Exception) {
            // The dialog cannot be cancelled: it says the download failed, and tapping the progress downloads again.
            handler.post {
                upgradeTitle.text = "下载失败，点击进度重试"
                failed = true
            }
        } finally {
            // Each stream closes in its own try, so a failed input close still lets the output
            // flush and close.
            try {
                inputStream?.close()
            } catch (e: Exception) {
            }
            try {
                outputStream?.flush()
                outputStream?.close()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Bound to the main looper, so handleMessage can touch views while the worker posts to it.
     */
    private var handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == REFRESH_MSG) {
                val arr = msg.obj as Array<Long>
                // Redraws at most about every 500 ms, plus the message where downloaded equals
                // total, so the last state always shows; with updates every 100 ms, roughly every
                // sixth one redraws.
                if (System.currentTimeMillis() - timestamp > 500L || arr[0] == arr[1]) {
                    upgradeSize.setText(Formatter.formatFileSize(context, arr[0]) + "-" + Formatter.formatFileSize(context, arr[1]))
                    // Without a length header the total is 0 and no percentage is known.
                    val percent = if (arr[1] > 0) arr[0] * 100 / arr[1] else 0L
                    progress.setText(percent.toString() + "%")
                    progressBar.progress = percent.toInt()
                    timestamp = System.currentTimeMillis()
                }
            }
        }
    }
}
