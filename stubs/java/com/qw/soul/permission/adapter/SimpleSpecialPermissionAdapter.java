// Stand-in for SoulPermission (com.qw.soul.permission), not served by Maven Central: only the members this project calls.
package com.qw.soul.permission.adapter;

import com.qw.soul.permission.bean.Special;

/** Outcome of a special-permission request; override what is needed. */
public class SimpleSpecialPermissionAdapter {

    public void onGranted(Special permission) {
    }

    public void onDenied(Special permission) {
    }
}
