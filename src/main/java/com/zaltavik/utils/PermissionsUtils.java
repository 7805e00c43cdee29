/*
 * Static layer over the SoulPermission library for runtime and special permissions. The check
 * methods ask SoulPermission for each permission's state. The request methods hand the list to
 * SoulPermission and relay its result to the caller's listener, which may be null. _init passes
 * the Application to SoulPermission, and the settings-page helpers open the app's system settings,
 * optionally reporting back when the user returns.
 */
package com.zaltavik.utils;

import android.app.Application;
import android.content.Intent;

import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.adapter.SimpleSpecialPermissionAdapter;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.bean.Special;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.qw.soul.permission.callbcak.GoAppDetailCallBack;

public class PermissionsUtils {

    /**
     * Returns true only when a request was started because at least one permission is missing, and
     * the grant result arrives later through the listener. An empty list, or a list that is fully
     * granted, returns false with no callback.
     */
    public static boolean checkNeedAndRequestPermission(CheckPermissionListener checkPermissionListener, String... permissions) {
        int length = permissions.length;
        if (length <= 0)
            return false;
        boolean need = false;
        for (String ps : permissions) {
            if (!checkSinglePermission(ps)) {
                need = true;
                // One missing permission is enough to request the whole list, because
                // SoulPermission is given all of them.
                break;
            }
        }
        if (!need) {
            return false;
        }

        checkAndRequestPermission(checkPermissionListener, permissions);
        return true;
    }

    /**
     * Only checks and never requests: true means at least one listed permission is not granted,
     * and an empty list gives false.
     */
    public static boolean checkRequestPermission(String... permissions) {
        int length = permissions.length;
        if (length <= 0)
            return false;
        boolean need = false;
        for (String ps : permissions) {
            if (!checkSinglePermission(ps)) {
                need = true;
                break;
            }
        }
        return need;
    }

    public static void checkAndRequestPermission(final CheckPermissionListener checkPermissionListener, String... permissions) {
        if (permissions == null || permissions.length == 0) {
            return;
        }
        // Permissions.build wraps the names; the listener then hears either that all are granted
        // or which ones were refused.
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(permissions), new CheckRequestPermissionsListener() {
            @Override
            public void onAllPermissionOk(Permission[] allPermissions) {
                if (checkPermissionListener != null) {
                    checkPermissionListener.onAllPermissionOk(allPermissions);
                }
            }

            @Override
            public void onPermissionDenied(Permission[] refusedPermissions) {
                if (checkPermissionListener != null) {
                    checkPermissionListener.onPermissionDenied(refusedPermissions);
                }
            }
        });
    }

    public static boolean checkSinglePermission(String permission) {
        Permission checkResult = SoulPermission.getInstance().checkSinglePermission(permission);
        // Reflects the grant state at this moment; nothing is shown to the user.
        return checkResult.isGranted();
    }

    public static boolean checkSpecialPermission(Special special) {
        return SoulPermission.getInstance().checkSpecialPermission(special);
    }

    public static void checkAndRequestSpecialPermission(Special special, final SpecialPermissionListener listener) {
        // A null special returns without calling the listener, so a caller waiting on it gets no
        // answer.
        if (special == null) {
            return;
        }
        // The adapter overrides only granted and denied, and each is forwarded when a listener
        // exists.
        SoulPermission.getInstance().checkAndRequestPermission(special, new SimpleSpecialPermissionAdapter() {
            @Override
            public void onDenied(Special permission) {
                if (listener != null) {
                    listener.onDenied(permission);
                }
            }

            @Override
            public void onGranted(Special permission) {
                if (listener != null) {
                    listener.onGranted(permission);
                }
            }
        });
    }

    public static void _init(Application application) {
        SoulPermission.init(application);
    }

    public static void goAppSettingPage() {
        SoulPermission.getInstance().goApplicationSettings();
    }

    public static void goAppSettingPage(final AppSettingCallBack callBack) {
        // The callback fires when the user comes back from the settings page, so permissions can
        // be checked again there.
        SoulPermission.getInstance().goApplicationSettings(new GoAppDetailCallBack() {
            @Override
            public void onBackFromAppDetail(Intent data) {
                if (callBack != null) {
                    callBack.onBackFromAppDetail(data);
                }
            }
        });
    }

    public interface CheckPermissionListener {
        void onAllPermissionOk(Permission[] allPermissions);

        void onPermissionDenied(Permission[] refusedPermissions);
    }

    public interface AppSettingCallBack {
        void onBackFromAppDetail(Intent data);
    }

    public interface SpecialPermissionListener {
        void onGranted(Special permission);

        void onDenied(Special permission);
    }

    public static void setPermissionDebug(boolean isDebug) {
        SoulPermission.setDebug(isDebug);
    }
}
