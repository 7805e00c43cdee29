package com.zaltavik.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * File and directory helpers.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The directory of the file: the file itself when it is a directory, otherwise its parent.
     * "" for null.
     */
    public static String getDirName(File file) {
        if (file == null) return "";
        if (file.isDirectory()) return file.getAbsolutePath();
        String parent = file.getParent();
        return parent == null ? "" : parent;
    }

    /**
     * The type sub-directory (e.g. Environment.DIRECTORY_PICTURES) of the app's external cache,
     * created if needed. Falls back to the internal cache when external storage is not mounted.
     */
    public static File getExternalCacheDirectory(Context context, String type) {
        if (context == null) context = Utils.getApp();
        File cacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheDir = context.getExternalCacheDir();
        }
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        File dir = StringUtils.isEmpty(type) ? cacheDir : new File(cacheDir, type);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
