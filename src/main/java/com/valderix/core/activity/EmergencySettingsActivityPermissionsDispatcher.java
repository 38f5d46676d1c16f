/*
 * Guards the contact pickers in EmergencySettingsActivity with the READ_CONTACTS runtime
 * permission. startContactSelectActivityWithCheck either launches the picker right away or saves a
 * pending request and asks the system for the permission. The activity forwards
 * onRequestPermissionsResult here, and this class either replays the pending launch, reports a
 * never-ask-again denial, or drops the request. Pending requests share a single static slot.
 */
package com.valderix.core.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class EmergencySettingsActivityPermissionsDispatcher {
    private static final String[] PERMISSION_STARTCONTACTSELECTACTIVITY = new String[]{"android.permission.READ_CONTACTS"};

    private static final int REQUEST_STARTCONTACTSELECTACTIVITY = 1;


    /**
     * Holds one request; a second request made before the result arrives replaces the first. It is
     * cleared after each result for request code 1.
     */
    private static GrantableRequest PENDING_STARTCONTACTSELECTACTIVITY;

    static void startContactSelectActivityWithCheck(EmergencySettingsActivity target, boolean isDoctorSelected) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTCONTACTSELECTACTIVITY)) {
            target.startContactSelectActivity(isDoctorSelected);
        } else {
            PENDING_STARTCONTACTSELECTACTIVITY = new StartContactSelectActivityPermissionRequest(target, isDoctorSelected);
            ActivityCompat.requestPermissions(target, PERMISSION_STARTCONTACTSELECTACTIVITY, REQUEST_STARTCONTACTSELECTACTIVITY);
        }
    }

    static void onRequestPermissionsResult(EmergencySettingsActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STARTCONTACTSELECTACTIVITY:
                // With a target SDK below 23 and the permission not held, this returns before the
                // pending request is cleared.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTCONTACTSELECTACTIVITY)) {
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_STARTCONTACTSELECTACTIVITY != null) {
                        PENDING_STARTCONTACTSELECTACTIVITY.grant();
                    }
                } else {
                    // A denial with no rationale left to show is treated as never-ask-again.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTCONTACTSELECTACTIVITY)) {
                        target.onContactNeverAskAgainTapped();
                    }
                }
                PENDING_STARTCONTACTSELECTACTIVITY = null;
                break;
            default:
                break;
        }
    }

    private static final class StartContactSelectActivityPermissionRequest implements GrantableRequest {
        /**
         * Held weakly so that a pending request does not keep the activity alive; grant and
         * proceed do nothing once the activity has been collected.
         */
        private final WeakReference<EmergencySettingsActivity> weakTarget;

        private final boolean isDoctorSelected;

        private StartContactSelectActivityPermissionRequest(EmergencySettingsActivity target, boolean isDoctorSelected) {
            this.weakTarget = new WeakReference<>(target);
            this.isDoctorSelected = isDoctorSelected;
        }

        @Override
        public void grant() {
            EmergencySettingsActivity target = weakTarget.get();
            if (target == null) return;
            target.startContactSelectActivity(isDoctorSelected);
        }

        @Override
        public void proceed() {
            EmergencySettingsActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_STARTCONTACTSELECTACTIVITY, REQUEST_STARTCONTACTSELECTACTIVITY);
        }

        @Override
        public void cancel() {
        }
    }
}
