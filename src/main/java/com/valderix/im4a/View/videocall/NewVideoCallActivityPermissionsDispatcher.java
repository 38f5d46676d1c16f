/*
 * Runs NewVideoCallActivity actions only once their runtime permissions are held: initSession
 * needs record audio and camera, askForPermission needs Bluetooth connect. Each check method calls
 * the action at once when permissions are granted, and otherwise asks the system with request code
 * 0 or 1. The activity must forward its permission results to onRequestPermissionsResult, which
 * runs the action or the matching denied or never-ask-again callback. Bluetooth alone shows a
 * rationale first, through a PermissionRequest the user's dialog choice resolves.
 */
package com.valderix.im4a.View.videocall;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class NewVideoCallActivityPermissionsDispatcher {
    private static final String[] PERMISSION_INITSESSION = {"android.permission.RECORD_AUDIO", "android.permission.CAMERA"};

    /**
     * Must differ from REQUEST_ASKFORPERMISSION, since onRequestPermissionsResult tells the two
     * flows apart by this code.
     */
    private static final int REQUEST_INITSESSION = 0;

    static void initSessionWithCheck(NewVideoCallActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITSESSION)) {
            target.initSession();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_INITSESSION, REQUEST_INITSESSION);
        }
    }

    private static final String[] PERMISSION_ASKFORPERMISSION = {"android.permission.BLUETOOTH_CONNECT"};


    private static final int REQUEST_ASKFORPERMISSION = 1;


    static void askForPermissionWithCheck(NewVideoCallActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ASKFORPERMISSION)) {
            target.askForPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ASKFORPERMISSION)) {
            target.showPermissionDialog(new AskForPermissionPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_ASKFORPERMISSION, REQUEST_ASKFORPERMISSION);
        }
    }

    /**
     * Request codes other than 0 and 1 are ignored.
     */
    static void onRequestPermissionsResult(NewVideoCallActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_INITSESSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.initSession();
                } else {
                    // No rationale after a denial means the system will not ask again, so this is
                    // reported as never ask again rather than a plain denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INITSESSION)) {
                        target.onCameraNeverAskAgain();
                    } else {
                        target.onCameraDenied();
                    }
                }
                break;

            case REQUEST_ASKFORPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.askForPermission();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ASKFORPERMISSION)) {
                        target.onNeverAskAgainBlueTooth();
                    } else {
                        target.onBluetoothDenied();
                    }
                }
                break;

            default:
                // Do nothing
                break;
        }
    }

    /**
     * Holds the activity weakly so a pending dialog does not keep it alive; once it is collected,
     * proceed and cancel do nothing.
     */
    private static final class AskForPermissionPermissionRequest implements PermissionRequest {
        private final WeakReference<NewVideoCallActivity> weakTarget;

        private AskForPermissionPermissionRequest(NewVideoCallActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            NewVideoCallActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_ASKFORPERMISSION, REQUEST_ASKFORPERMISSION);
        }

        @Override
        public void cancel() {
            NewVideoCallActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            // Cancelling the rationale counts as a denial without asking the system.
            target.onBluetoothDenied();
        }
    }
}
