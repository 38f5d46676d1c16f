/*
 * Runs two VideoCallActivity actions only once their runtime permissions are held. Starting the
 * session needs RECORD_AUDIO and CAMERA under request code 2, and the Bluetooth step needs
 * BLUETOOTH_CONNECT under request code 3. If the permissions are already granted, the activity
 * method runs at once; otherwise the system request is raised. The activity's permission result
 * must be passed to onRequestPermissionsResult, which routes it by code to the granted, denied or
 * never-ask-again callback. Only the Bluetooth path offers a rationale dialog before asking.
 */
package com.valderix.im4a.View;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class VideoCallActivityPermissionsDispatcher {
    private static final String[] PERMISSION_INITSESSION = new String[]{"android.permission.RECORD_AUDIO", "android.permission.CAMERA"};
    private static final String[] PERMISSION_ONBLUETOOTHPERMISSIONGIVEN = new String[]{"android.permission.BLUETOOTH_CONNECT"};

    /**
     * No rationale step here: a missing permission goes straight to the system request.
     */
    static void initSessionWithCheck(VideoCallActivity thiz) {
        String[] permissions = PERMISSION_INITSESSION;

        if (PermissionUtils.hasSelfPermissions(thiz, permissions)) {
            thiz.initSession();
        } else {
            ActivityCompat.requestPermissions(thiz, permissions, 2);
        }
    }

    static void onBluetoothPermissionGivenWithCheck(VideoCallActivity thiz) {
        String[] permissions = PERMISSION_ONBLUETOOTHPERMISSIONGIVEN;

        if (PermissionUtils.hasSelfPermissions(thiz, permissions)) {
            thiz.onBluetoothPermissionGiven();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(thiz, permissions)) {
            thiz.showPermissionDialog(new VideoCallActivityPermissionsDispatcher.OnBluetoothPermissionGivenPermissionRequest(thiz));
        } else {
            ActivityCompat.requestPermissions(thiz, permissions, 3);
        }
    }

    /**
     * Code 2 leads to the session callbacks and code 3 to the Bluetooth callbacks; other codes are
     * ignored. A denial with no rationale due is treated as never-ask-again, and a denial with a
     * rationale due is a plain denial.
     */
    static void onRequestPermissionsResult(VideoCallActivity thiz, int requestCode, int[] grantResults) {
        if (requestCode != 2) {
            if (requestCode == 3) {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    thiz.onBluetoothPermissionGiven();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(thiz, PERMISSION_ONBLUETOOTHPERMISSIONGIVEN)) {
                    thiz.onBluetoothNeverAskAgain();
                } else {
                    thiz.onBluetoothDenied();
                }
            }
        } else if (PermissionUtils.verifyPermissions(grantResults)) {
            thiz.initSession();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(thiz, PERMISSION_INITSESSION)) {
            thiz.onCameraNeverAskAgain();
        } else {
            thiz.onCameraDenied();
        }

    }

    /**
     * Pending rationale request. It holds only a weak reference, so an open dialog does not keep
     * the activity alive, and once the activity is gone both methods do nothing.
     */
    private static final class OnBluetoothPermissionGivenPermissionRequest implements PermissionRequest {
        private final WeakReference<VideoCallActivity> weakTarget;

        private OnBluetoothPermissionGivenPermissionRequest(VideoCallActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            VideoCallActivity target = this.weakTarget.get();

            if (target == null) {
                return;
            }

            // Proceeding re-issues the system request under code 3, so the answer arrives in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, VideoCallActivityPermissionsDispatcher.PERMISSION_ONBLUETOOTHPERMISSIONGIVEN, 3);
        }

        @Override
        public void cancel() {
            VideoCallActivity target = this.weakTarget.get();

            if (target == null) {
                return;
            }

            // Cancelling the rationale counts as a denial.
            target.onBluetoothDenied();
        }
    }
}
