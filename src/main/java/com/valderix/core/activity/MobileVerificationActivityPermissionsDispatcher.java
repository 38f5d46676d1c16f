/*
 * Runs showReadSMS on the activity only once READ_SMS is held. If it is already granted, the call
 * happens at once. Otherwise a pending request is stored in a static field and either handed to
 * the activity's rationale UI or sent straight to the system. The activity must forward its
 * permission results to onRequestPermissionsResult, which matches request code 3 and then grants
 * or denies the pending request.
 */
package com.valderix.core.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class MobileVerificationActivityPermissionsDispatcher {

    private static final String[] PERMISSION_SHOWREADSMS = new String[]{"android.permission.READ_SMS"};

    private static final int REQUEST_SHOWREADSMS = 3;

    /**
     * Shared between the check and the result callback. It is set before asking and cleared once a
     * result is handled, so a later result cannot replay an older request.
     */
    private static GrantableRequest PENDING_SHOWREADSMS;

    static void showReadSMSWithCheck(MobileVerificationActivity target, String countryCode) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWREADSMS)) {
            target.showReadSMS(countryCode);
        } else {
            PENDING_SHOWREADSMS = new ShowReadSMSPermissionRequest(target, countryCode);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWREADSMS)) {
                target.showRationaleForSMS(PENDING_SHOWREADSMS);
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_SHOWREADSMS, REQUEST_SHOWREADSMS);
            }
        }
    }

    static void onRequestPermissionsResult(MobileVerificationActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWREADSMS:
                // When the app targets below API 23, the live permission state is rechecked
                // instead of reading grantResults. If the permission is missing, denial is
                // reported and the break skips clearing the pending request.
                if ((PermissionUtils.getTargetSdkVersion(target) < 23) && (!PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWREADSMS))) {
                    target.onSMSDenied();
                    break;
                }
                else if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_SHOWREADSMS != null) PENDING_SHOWREADSMS.grant();
                } else {
                    target.onSMSDenied();
                }
                PENDING_SHOWREADSMS = null;
                break;
            default:
                break;
        }
    }

    /**
     * Handed to showRationaleForSMS: proceed asks the system again, cancel reports denial, and
     * grant runs showReadSMS with the saved country code. Each does nothing if the weakly held
     * activity has already been collected.
     */
    private static final class ShowReadSMSPermissionRequest implements GrantableRequest {

        private final WeakReference<MobileVerificationActivity> weakTarget;

        private final String countryCode;

        private ShowReadSMSPermissionRequest(MobileVerificationActivity target, String countryCode) {
            this.weakTarget = new WeakReference<>(target);
            this.countryCode = countryCode;
        }

        @Override
        public void proceed() {
            MobileVerificationActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWREADSMS, REQUEST_SHOWREADSMS);
        }

        @Override
        public void cancel() {
            MobileVerificationActivity target = weakTarget.get();
            if (target == null) return;
            target.onSMSDenied();
        }

        @Override
        public void grant() {
            MobileVerificationActivity target = weakTarget.get();
            if (target == null) return;
            target.showReadSMS(countryCode);
        }
    }
}
