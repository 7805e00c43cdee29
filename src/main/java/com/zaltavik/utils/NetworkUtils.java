package com.zaltavik.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Network reachability.
 */
public final class NetworkUtils {

    // Resolved to tell a working connection from one that is up but cannot reach anything.
    private static final String CHECK_HOST = "www.baidu.com";

    private NetworkUtils() {
    }

    /**
     * Checks off the main thread whether the network is usable (connected and able to resolve a
     * public host), then hands the answer to the consumer on the main thread.
     */
    public static void isAvailableAsync(final Utils.Consumer<Boolean> consumer) {
        ThreadUtils.getSinglePool().execute(new Runnable() {
            @Override
            public void run() {
                final boolean available = isAvailable();
                if (consumer == null) return;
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
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return false;
        try {
            return InetAddress.getByName(CHECK_HOST) != null;
        } catch (UnknownHostException e) {
            return false;
        }
    }
}
