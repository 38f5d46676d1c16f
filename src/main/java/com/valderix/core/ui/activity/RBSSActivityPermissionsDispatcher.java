/*
 * Runs the coarse location permission flow for RBSSActivity. getLocationWithCheck either calls
 * getLocation at once, shows a rationale first, or asks the system for the permission.
 * onRequestPermissionsResult sends the system's answer back to the activity, so the activity must
 * forward its permission result here for a grant to reach getLocation. On the rationale path, the
 * activity gets a request object whose proceed or cancel carries the flow on.
 */
package com.valderix.core.ui.activity;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class RBSSActivityPermissionsDispatcher {

    /**
     * Request code that ties the system's result back to this flow; onRequestPermissionsResult
     * ignores any other code.
     */
    private static final int REQUEST_GETLOCATION = 11;

    private static final String[] PERMISSION_GETLOCATION = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION};

    private RBSSActivityPermissionsDispatcher() {
    }

    static void getLocationWithCheck(@NonNull RBSSActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETLOCATION)) {
            target.getLocation();
        } else {
            // True when the user has denied before without choosing not to be asked again, so an
            // explanation is shown before the system dialog.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETLOCATION)) {
                target.showRationaleForContact(new GetLocationPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_GETLOCATION, REQUEST_GETLOCATION);
            }
        }
    }

    static void onRequestPermissionsResult(@NonNull RBSSActivity target, int requestCode,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_GETLOCATION:
                // Passes only when every entry in grantResults is a grant.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.getLocation();
                } else {
                    // After a denial, a false rationale flag means the user chose not to be asked
                    // again, so the system dialog can no longer appear.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETLOCATION)) {
                        target.onLocationNeverAskAgain();
                    } else {
                        target.onLocationPermissionDenied();
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final class GetLocationPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending rationale does not keep a finished activity alive; proceed and
         * cancel do nothing once it has been collected.
         */
        private final WeakReference<RBSSActivity> weakTarget;

        private GetLocationPermissionRequest(@NonNull RBSSActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            RBSSActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, RBSSActivityPermissionsDispatcher.PERMISSION_GETLOCATION, REQUEST_GETLOCATION);
        }

        @Override
        public void cancel() {
            RBSSActivity target = weakTarget.get();
            if (target == null) return;
            target.onLocationPermissionDenied();
        }
    }
}
