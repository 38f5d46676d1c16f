/*
 * Puts startValderixCall behind a runtime CALL_PHONE check, using PermissionUtils and
 * ActivityCompat. The activity's permission-result callback has to pass its request code and grant
 * results to onRequestPermissionsResult. That method starts the call only when verifyPermissions
 * accepts the grant results; a denial does nothing.
 */
package com.valderix.core.ui.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Runs startValderixCall only once CALL_PHONE is held. If it is missing, the permission is
 * requested first.
 */
final class DoctorProfileActivityPermissionsDispatcher {
    /**
     * Links the permission request to its result; any other request code falls through the switch
     * unhandled.
     */
    private static final int REQUEST_STARTLYBRATECALL = 3;
    private static final String[] PERMISSION_STARTLYBRATECALL = new String[] { "android.permission.CALL_PHONE" };

    static void startValderixCallWithCheck(DoctorProfileActivity target) {

        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTLYBRATECALL)) {
            target.startValderixCall();
        } else {

            ActivityCompat.requestPermissions(target, PERMISSION_STARTLYBRATECALL, REQUEST_STARTLYBRATECALL);

        }
    }

    static void onRequestPermissionsResult(DoctorProfileActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STARTLYBRATECALL:
                if (PermissionUtils.verifyPermissions(grantResults)) {

                    target.startValderixCall();

                }
                break;
        }
    }

}
