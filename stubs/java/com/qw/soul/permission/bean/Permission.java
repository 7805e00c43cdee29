// Stand-in for SoulPermission (com.qw.soul.permission), not served by Maven Central: only the members this project calls.
package com.qw.soul.permission.bean;

import android.content.pm.PackageManager;

/** One runtime permission and its state at the time it was checked. */
public class Permission {

    private final String permissionName;
    private final int grantResult;
    private final boolean shouldRationale;

    public Permission(String permissionName, int grantResult, boolean shouldRationale) {
        this.permissionName = permissionName;
        this.grantResult = grantResult;
        this.shouldRationale = shouldRationale;
    }

    public boolean isGranted() {
        return grantResult == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public String toString() {
        return permissionName + (isGranted() ? " granted" : shouldRationale ? " denied (rationale)" : " denied");
    }
}
