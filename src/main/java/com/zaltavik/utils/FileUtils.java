package com.zaltavik.utils;

import android.content.Context;

import java.io.File;

/**
 * File and directory helpers.
 */
public class FileUtils {

    /**
     * The directory of the file: the file itself when it is a directory, otherwise its parent.
     */
    public static String getDirName(File file) {
        return file.isDirectory() ? file.getAbsolutePath() : file.getParent();
    }

    /**
     * The type sub-directory (e.g. Environment.DIRECTORY_PICTURES) of the app's external cache,
     * created if needed.
     */
    public static File getExternalCacheDirectory(Context context, String type) {
        File dir = new File(context.getExternalCacheDir(), type);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
