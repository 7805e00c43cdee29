package com.zaltavik.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Network reachability.
 */
public class NetworkUtils {

    /**
     * Checks off the main thread whether the network is connected, then hands the answer to the
     * consumer on the main thread.
     */
    public static void isAvailableAsync(final Utils.Consumer<Boolean> consumer) {
        ThreadUtils.getSinglePool().execute(new Runnable() {
            @Override
            public void run() {
                final boolean available = isAvailable();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        consumer.accept(available);
                    }
                });
            }
        });
    }

    private static boolean isAvailable() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
