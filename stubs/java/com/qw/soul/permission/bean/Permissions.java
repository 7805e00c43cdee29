// Stand-in for SoulPermission (com.qw.soul.permission), not served by Maven Central: only the members this project calls.
package com.qw.soul.permission.bean;

import java.util.Arrays;
import java.util.LinkedHashSet;

/** The names of the runtime permissions one request asks for (duplicates dropped, order kept). */
public class Permissions {

    private final String[] permissionNames;

    private Permissions(String[] permissionNames) {
        this.permissionNames = permissionNames;
    }

    public static Permissions build(String... permissions) {
        return new Permissions(new LinkedHashSet<>(Arrays.asList(permissions)).toArray(new String[0]));
    }

    public String[] getPermissionsString() {
        return permissionNames.clone();
    }
}
