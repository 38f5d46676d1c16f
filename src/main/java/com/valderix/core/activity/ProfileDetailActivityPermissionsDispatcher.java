/*
 * Opens the activity's image picker only once camera and external-storage write access are held.
 * showImagePickerWithCheck opens it at once when both are granted and otherwise requests them
 * under code 4. The activity forwards the outcome here: a grant opens the picker, and a denial
 * with no rationale to show calls onCameraNeverAskAgain.
 */
package com.valderix.core.activity;

import android.Manifest;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ProfileDetailActivityPermissionsDispatcher {
    private static final int REQUEST_SHOWIMAGEPICKER = 4;

    private static final String[] PERMISSION_SHOWIMAGEPICKER = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    static void showImagePickerWithCheck(@NonNull ProfileDetailActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWIMAGEPICKER)) {
            target.showImagePicker();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWIMAGEPICKER, REQUEST_SHOWIMAGEPICKER);
        }
    }

    static void onRequestPermissionsResult(@NonNull ProfileDetailActivity target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWIMAGEPICKER:
                // With a target SDK below 23 and access still missing, this returns without
                // opening the picker or sending the user to settings.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWIMAGEPICKER)) {
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showImagePicker();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWIMAGEPICKER)) {
                        target.onCameraNeverAskAgain();
                    }
                }
                break;
            default:
                break;
        }
    }
}
