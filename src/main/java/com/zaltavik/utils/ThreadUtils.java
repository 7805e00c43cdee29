package com.zaltavik.utils;

import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Thread checks and a shared single-thread pool.
 */
public class ThreadUtils {

    private static ExecutorService sSinglePool;

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * One background thread shared by all callers; tasks run one after another in order.
     */
    public static synchronized ExecutorService getSinglePool() {
        if (sSinglePool == null) {
            sSinglePool = Executors.newSingleThreadExecutor();
        }
        return sSinglePool;
    }
}
