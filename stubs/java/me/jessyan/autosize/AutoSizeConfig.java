// Stand-in for AndroidAutoSize (me.jessyan.autosize), not served by Maven Central: only the members this project calls.
package me.jessyan.autosize;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

/**
 * Settings of the density adaptation: the design width in dp (from the manifest's application meta-data
 * {@code design_width_in_dp}) and whether the user's font scale is ignored.
 */
public class AutoSizeConfig {

    private static final String TAG = "AutoSize";
    private static final String KEY_DESIGN_WIDTH = "design_width_in_dp";
    private static volatile AutoSizeConfig instance;

    private Application application;
    private boolean excludeFontScale;
    private int designWidthInDp;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        if (instance == null) {
            synchronized (AutoSizeConfig.class) {
                if (instance == null) {
                    instance = new AutoSizeConfig();
                }
            }
        }
        return instance;
    }

    /** When true, text scales with the design size only, not with the system font size setting. */
    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        this.excludeFontScale = excludeFontScale;
        return this;
    }

    void init(Application application) {
        this.application = application;
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                designWidthInDp = metaData.getInt(KEY_DESIGN_WIDTH, 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "cannot read the application meta-data", e);
        }
        if (designWidthInDp <= 0) {
            Log.w(TAG, "no <meta-data android:name=\"" + KEY_DESIGN_WIDTH + "\"> in the manifest: density left as is");
        }
    }

    Application getApplication() {
        return application;
    }

    boolean isExcludeFontScale() {
        return excludeFontScale;
    }

    int getDesignWidthInDp() {
        return designWidthInDp;
    }

    /** The device's own metrics, which the adaptation never changes. */
    DisplayMetrics getSystemMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }
}
