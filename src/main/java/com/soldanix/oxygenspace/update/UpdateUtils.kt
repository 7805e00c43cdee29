package com.soldanix.oxygenspace.update

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File

/**
 * Where the downloaded APK is kept, and the install intent for it.
 */
object UpdateUtils {
    private const val APK_NAME = "upgrade.apk"

    /**
     * The APK file under the app's download dir.
     */
    fun getUpgradeFile(context: Context): File {
        return File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), APK_NAME)
    }

    /**
     * Starts the system installer; a null path does nothing. Callers may pass a Service context or call from a worker thread.
     */
    fun installApk(context: Context, path: String?) {
        if (path == null) return
        val file = File(path)
        val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        } else {
            android.net.Uri.fromFile(file)
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        context.startActivity(intent)
    }
}
