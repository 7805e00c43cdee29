// Stand-in for AndroidAutoSize (me.jessyan.autosize), not served by Maven Central: only the members this project calls.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Design-size screen adaptation: every activity's (and the application's) density is set so that the design width
 * in dp spans the screen width; activities marked {@link CancelAdapt} keep the system density.
 */
public final class AutoSize {

    private AutoSize() {
    }

    /** Sets the adaptation up from the Application (works in every process, unlike a provider-started init). */
    public static void initCompatMultiProcess(Context context) {
        Application application = (Application) context.getApplicationContext();
        AutoSizeConfig.getInstance().init(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                adapt(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                adapt(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    static void adapt(Activity activity) {
        if (activity instanceof CancelAdapt) {
            cancelAdapt(activity);
        } else {
            autoConvertDensityOfGlobal(activity);
        }
    }

    static void autoConvertDensityOfGlobal(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        // A missing or non-positive design width makes this stub leave the density unchanged and
        // only log a warning, unlike the real AndroidAutoSize, which rejects a missing
        // design_width_in_dp meta-data with an exception when it initialises.
        if (config.getDesignWidthInDp() <= 0) {
            return;
        }
        DisplayMetrics system = config.getSystemMetrics();
        float density = system.widthPixels * 1.0f / config.getDesignWidthInDp();
        float fontScale = config.isExcludeFontScale() ? 1f : system.scaledDensity / system.density;
        apply(activity, density, (int) (density * DisplayMetrics.DENSITY_DEFAULT), density * fontScale);
    }

    static void cancelAdapt(Activity activity) {
        DisplayMetrics system = AutoSizeConfig.getInstance().getSystemMetrics();
        apply(activity, system.density, system.densityDpi, system.scaledDensity);
    }

    private static void apply(Activity activity, float density, int densityDpi, float scaledDensity) {
        set(activity.getResources().getDisplayMetrics(), density, densityDpi, scaledDensity);
        Application application = AutoSizeConfig.getInstance().getApplication();
        if (application != null) {
            set(application.getResources().getDisplayMetrics(), density, densityDpi, scaledDensity);
        }
    }

    private static void set(DisplayMetrics metrics, float density, int densityDpi, float scaledDensity) {
        metrics.density = density;
        metrics.densityDpi = densityDpi;
        metrics.scaledDensity = scaledDensity;
    }
}
