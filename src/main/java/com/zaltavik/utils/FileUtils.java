package com.zaltavik.utils;

import android.content.Context;

import java.io.File;

/**
 * File and directory helpers.
 */
public class FileUtils {

    /**
     * The directory the file is in.
     */
    public static String getDirName(File file) {
        return file.getParent();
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
