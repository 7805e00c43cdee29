// Stand-in for SoulPermission (com.qw.soul.permission), not served by Maven Central: only the members this project calls.
package com.qw.soul.permission;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.qw.soul.permission.adapter.SimpleSpecialPermissionAdapter;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.bean.Special;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.qw.soul.permission.callbcak.GoAppDetailCallBack;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Checks and requests runtime permissions over the platform API (checkSelfPermission / requestPermissions on the
 * top activity through a headless fragment), checks special permissions and opens the matching settings pages.
 * {@link #init(Application)} must run first (it starts tracking the top activity).
 */
public class SoulPermission {

    private static final String TAG = "SoulPermission";
    private static final String FRAGMENT_TAG = "soul_permission_request";
    private static volatile SoulPermission instance;
    private static boolean debug;

    private final Application application;
    private WeakReference<Activity> topActivity = new WeakReference<>(null);

    private SoulPermission(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = new WeakReference<>(activity);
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
                if (topActivity.get() == activity) {
                    topActivity = new WeakReference<>(null);
                }
            }
        });
    }

    public static void init(Application application) {
        // a new Application (a new process; or the next test on Robolectric) gets its own tracker
        if (instance == null || instance.application != application) {
            synchronized (SoulPermission.class) {
                if (instance == null || instance.application != application) {
                    instance = new SoulPermission(application);
                }
            }
        }
    }

    public static SoulPermission getInstance() {
        if (instance == null) {
            // This stub throws until init has run, unlike the real SoulPermission, which
            // initialises itself at app start through its own ContentProvider, so there
            // getInstance works without an explicit init call.
            throw new IllegalStateException("SoulPermission is not initialised: call SoulPermission.init(Application) first");
        }
        return instance;
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public Permission checkSinglePermission(String permission) {
        int result = ContextCompat.checkSelfPermission(application, permission);
        Activity activity = usableActivity();
        boolean rationale = activity != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        return new Permission(permission, result, rationale);
    }

    /** Reports at once when everything is granted; otherwise asks for the missing ones and reports the answer. */
    public void checkAndRequestPermissions(Permissions permissions, final CheckRequestPermissionsListener listener) {
        final String[] names = permissions.getPermissionsString();
        Permission[] now = check(names);
        List<String> missing = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            if (!now[i].isGranted()) {
                missing.add(names[i]);
            }
        }
        if (missing.isEmpty()) {
            log("all granted already");
            listener.onAllPermissionOk(now);
            return;
        }
        PermissionRequestFragment fragment = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? attachFragment() : null;
        if (fragment == null) {
            log("no activity to ask from, refused: " + missing);
            listener.onPermissionDenied(check(missing.toArray(new String[0])));
            return;
        }
        log("requesting " + missing);
        fragment.requestPermissions(missing.toArray(new String[0]), new PermissionRequestFragment.PermissionsResult() {
            @Override
            public void onResult(String[] requested, int[] grantResults) {
                Permission[] answered = check(names);
                List<Permission> refused = new ArrayList<>();
                for (Permission permission : answered) {
                    if (!permission.isGranted()) {
                        refused.add(permission);
                    }
                }
                log("request answered, refused: " + refused);
                if (refused.isEmpty()) {
                    listener.onAllPermissionOk(answered);
                } else {
                    listener.onPermissionDenied(refused.toArray(new Permission[0]));
                }
            }
        });
    }

    public boolean checkSpecialPermission(Special special) {
        switch (special) {
            case NOTIFICATION:
                return NotificationManagerCompat.from(application).areNotificationsEnabled();
            case SYSTEM_ALERT:
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(application);
            case UNKNOWN_APP_SOURCES:
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                        || application.getPackageManager().canRequestPackageInstalls();
            case WRITE_SETTINGS:
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(application);
            default:
                return false;
        }
    }

    /** Reports at once when granted; otherwise opens the settings page for it and reports the state on return. */
    public void checkAndRequestPermission(final Special special, final SimpleSpecialPermissionAdapter listener) {
        if (checkSpecialPermission(special)) {
            listener.onGranted(special);
            return;
        }
        PermissionRequestFragment fragment = attachFragment();
        if (fragment == null) {
            listener.onDenied(special);
            return;
        }
        fragment.startForResult(specialSettingsIntent(special), new PermissionRequestFragment.SettingsResult() {
            @Override
            public void onBack(Intent data) {
                if (checkSpecialPermission(special)) {
                    listener.onGranted(special);
                } else {
                    listener.onDenied(special);
                }
            }
        });
    }

    public void goApplicationSettings() {
        Activity activity = usableActivity();
        Intent intent = appDetailsIntent();
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            application.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public void goApplicationSettings(final GoAppDetailCallBack callBack) {
        PermissionRequestFragment fragment = attachFragment();
        if (fragment == null) {
            goApplicationSettings();
            return;
        }
        fragment.startForResult(appDetailsIntent(), new PermissionRequestFragment.SettingsResult() {
            @Override
            public void onBack(Intent data) {
                if (callBack != null) {
                    callBack.onBackFromAppDetail(data);
                }
            }
        });
    }

    private Permission[] check(String[] names) {
        Permission[] result = new Permission[names.length];
        for (int i = 0; i < names.length; i++) {
            result[i] = checkSinglePermission(names[i]);
        }
        return result;
    }

    private Intent appDetailsIntent() {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri());
    }

    private Intent specialSettingsIntent(Special special) {
        switch (special) {
            case NOTIFICATION:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    return new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, application.getPackageName());
                }
                return appDetailsIntent();
            case SYSTEM_ALERT:
                return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri());
            case UNKNOWN_APP_SOURCES:
                return new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri());
            case WRITE_SETTINGS:
                return new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, packageUri());
            default:
                return appDetailsIntent();
        }
    }

    private Uri packageUri() {
        return Uri.parse("package:" + application.getPackageName());
    }

    private Activity usableActivity() {
        Activity activity = topActivity.get();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        return activity;
    }

    @SuppressWarnings("deprecation")
    private PermissionRequestFragment attachFragment() {
        Activity activity = usableActivity();
        if (activity == null) {
            return null;
        }
        android.app.FragmentManager manager = activity.getFragmentManager();
        PermissionRequestFragment fragment = (PermissionRequestFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new PermissionRequestFragment();
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        return fragment;
    }

    private static void log(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }
}
