package com.zaltavik.utils;

import android.app.Application;

/**
 * Holds the Application for the other utils. Utils.init also starts the activity stack that
 * ActivityUtils reads.
 */
public class Utils {

    private static Application sApp;

    /**
     * Call once from Application.onCreate.
     */
    public static void init(Application app) {
        sApp = app;
        ActivityUtils.register(app);
    }

    public static Application getApp() {
        return sApp;
    }

    /**
     * Receives a value, e.g. the result of an async check.
     */
    public interface Consumer<T> {
        void accept(T t);
    }
}
