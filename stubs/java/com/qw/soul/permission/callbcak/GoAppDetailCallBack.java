// Stand-in for SoulPermission (com.qw.soul.permission), not served by Maven Central: only the members this project calls.
package com.qw.soul.permission.callbcak;

import android.content.Intent;

/** Called when the user comes back from the app's system settings page. */
public interface GoAppDetailCallBack {
    void onBackFromAppDetail(Intent data);
}
