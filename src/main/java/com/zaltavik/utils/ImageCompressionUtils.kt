/*
 * Compresses images with Luban, using the application context from HRouterContextProvider. The
 * five-argument imageCompression runs Luban's launch and relays its start, success and error
 * callbacks to an ImageCompressListener. The two-argument overload fills in a pictures cache
 * directory, a 100 KB threshold and focusAlpha true. imageCompressSync instead returns Luban's get
 * result directly and refuses to run on the main thread.
 */
package com.zaltavik.utils

import android.os.Environment
import com.zaltavik.contextprovider.HRouterContextProvider
import java.io.File
import java.io.IOException
import java.util.Locale
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * 图片压缩器
 */
object ImageCompressionUtils {

    /**
     * 图片压缩
     */
    fun imageCompression(
        //图片完整路径
        path: String,
        //压缩之后的图片完整路径
        dirPath: String,
        //小于无需压缩的size (kb)
        ignoreBy: Int,
        focusAlpha: Boolean,
        listener: ImageCompressListener
    ) {
        // The filter keeps a path only when it is non-empty and does not end in ".gif" in any
        // letter case, so "a.GIF" is excluded.
        Luban.with(HRouterContextProvider.context)
            .load(path)
            .ignoreBy(ignoreBy)
           .setTargetDir(dirPath)
            .setFocusAlpha(focusAlpha)
            .filter {
                //过滤点gif图
                !StringUtils.isEmpty(it) && it?.lowercase(Locale.ROOT)?.endsWith(".gif") != true
            }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    listener.onStart()
                }

                override fun onSuccess(file: File) {
                    listener.onSuccess(file)
                }

                override fun onError(e: Throwable) {
                    listener.onError(e)
                }
            }).launch()
    }

    /**
     * 压缩图片
     */
    fun imageCompression(
        path: String,
        listener: ImageCompressListener
    ) {
        // The target is the directory name derived from the external cache directory for
        // DIRECTORY_PICTURES.
        val dirPath = FileUtils.getDirName(
            FileUtils.getExternalCacheDirectory(
                HRouterContextProvider.context,
                Environment.DIRECTORY_PICTURES
            )
        )
        // Files under 100 KB are left uncompressed, and alpha is preserved.
        imageCompression(path, dirPath, 100, true, listener)
    }

    /**
     * Any IOException raised by Luban's get propagates to the caller.
     */
    @Throws(IOException::class)
    fun imageCompressSync(
        paths: List<String>,
        dirPath: String? = null,
        ignoreBy: Int? = null,
        focusAlpha: Boolean? = null
    ): MutableList<File>? {
        // get compresses on the calling thread, so the main thread is rejected with a
        // RuntimeException.
        if (ThreadUtils.isMainThread()) {
            throw RuntimeException("you can't call it in main thread")
        }
        // An empty list yields null rather than an empty list.
        if (paths.isEmpty()) {
            return null
        }
        val luban = Luban.with(HRouterContextProvider.context).load(paths)
        // Each optional left null keeps Luban's own default for that setting.
        if (dirPath != null) {
            luban.setTargetDir(dirPath)
        }
        if (ignoreBy != null) {
            luban.ignoreBy(ignoreBy)
        }
        if (focusAlpha != null) {
            luban.setFocusAlpha(focusAlpha)
        }
        return luban.get()
    }

    /**
     * 图片压缩回调接口
     */
    interface ImageCompressListener {
        /**
         * 开始压缩
         */
        fun onStart()

        /**
         * 压缩图片成功返回路径
         */
        fun onSuccess(file: File)

        /**
         * 压缩中报错了
         */
        fun onError(e: Throwable)
    }


}
