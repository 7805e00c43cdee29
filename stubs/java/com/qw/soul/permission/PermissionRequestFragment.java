// Stand-in for SoulPermission (com.qw.soul.permission), not served by Maven Central: only the members this project calls.
package com.qw.soul.permission;

import android.app.Fragment;
import android.content.Intent;

/**
 * Headless fragment put on the top activity to receive the result of one permission request or settings visit,
 * which it hands to its callback before removing itself.
 */
@SuppressWarnings("deprecation")
public class PermissionRequestFragment extends Fragment {

    static final int REQUEST_PERMISSIONS = 0x501;
    static final int REQUEST_SETTINGS = 0x502;

    interface PermissionsResult {
        void onResult(String[] permissions, int[] grantResults);
    }

    interface SettingsResult {
        void onBack(Intent data);
    }

    private PermissionsResult permissionsResult;
    private SettingsResult settingsResult;

    void requestPermissions(String[] permissions, PermissionsResult result) {
        permissionsResult = result;
        requestPermissions(permissions, REQUEST_PERMISSIONS);
    }

    void startForResult(Intent intent, SettingsResult result) {
        settingsResult = result;
        startActivityForResult(intent, REQUEST_SETTINGS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_PERMISSIONS || permissionsResult == null) {
            return;
        }
        PermissionsResult result = permissionsResult;
        permissionsResult = null;
        removeSelf();
        result.onResult(permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_SETTINGS || settingsResult == null) {
            return;
        }
        SettingsResult result = settingsResult;
        settingsResult = null;
        removeSelf();
        result.onBack(data);
    }

    private void removeSelf() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
