package com.zaltavik.utils;

import android.app.Application;

import com.zaltavik.contextprovider.HRouterContextProvider;

/**
 * Holds the Application for the other utils. Utils.init also starts the activity stack that
 * ActivityUtils reads.
 */
public final class Utils {

    private static Application sApp;

    private Utils() {
    }

    /**
     * Call once from Application.onCreate. Later calls with the same app do nothing.
     */
    public static void init(Application app) {
        if (app == null || sApp == app) return;
        sApp = app;
        ActivityUtils.register(app);
    }

    /**
     * The app given to init; before init, the one the context provider holds.
     */
    public static Application getApp() {
        if (sApp != null) return sApp;
        Application app = HRouterContextProvider.INSTANCE.getApplication();
        if (app == null) throw new NullPointerException("Utils.init(Application) has not been called");
        return app;
    }

    /**
     * Receives a value, e.g. the result of an async check.
     */
    public interface Consumer<T> {
        void accept(T t);
    }
}
