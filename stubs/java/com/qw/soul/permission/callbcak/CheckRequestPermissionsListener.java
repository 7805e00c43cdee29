// Stand-in for SoulPermission (com.qw.soul.permission), not served by Maven Central: only the members this project calls.
package com.qw.soul.permission.callbcak;

import com.qw.soul.permission.bean.Permission;

/** Outcome of checking (and, if needed, requesting) a set of runtime permissions. */
public interface CheckRequestPermissionsListener {
    /** Every permission asked for is granted. */
    void onAllPermissionOk(Permission[] allPermissions);

    /** At least one was refused; only the refused ones are passed. */
    void onPermissionDenied(Permission[] refusedPermissions);
}
