/*
 * Routes two media-picker actions of AskQuestionActivity through runtime permission checks. Each
 * WithCheck method calls the picker directly when both of its permissions are held, otherwise
 * requests them under its own request code. The activity must forward its permission result to
 * onRequestPermissionsResult, which maps the code back and opens the matching picker once every
 * permission is granted. Only the write-storage path reports a lasting denial, through
 * onCameraNeverAskAgain.
 */
package com.valderix.core.ui.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class AskQuestionActivityPermissionsDispatcher {
    /**
     * Camera plus write storage, requested together under code 12.
     */
    private static final String[] PERMISSION_SHOWUPLOADMEDIAPICKERWITHWRITEPERMISSION = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final int REQUEST_SHOWUPLOADMEDIAPICKERWITHWRITEPERMISSION = 12;
    /**
     * Camera plus read storage, requested together under code 13.
     */
    private static final String[] PERMISSION_SHOWUPLOADMEDIAPICKERWITHOUTWRITEPERMISSION = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"};
    private static final int REQUEST_SHOWUPLOADMEDIAPICKERWITHOUTWRITEPERMISSION = 13;

    static void showUploadMediaPickerWithWritePermissionWithCheck(AskQuestionActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWUPLOADMEDIAPICKERWITHWRITEPERMISSION)) {
            target.showUploadMediaPickerWithWritePermission();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWUPLOADMEDIAPICKERWITHWRITEPERMISSION, REQUEST_SHOWUPLOADMEDIAPICKERWITHWRITEPERMISSION);
        }
    }

    static void showUploadMediaPickerWithoutWritePermissionWithCheck(AskQuestionActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWUPLOADMEDIAPICKERWITHOUTWRITEPERMISSION)) {
            target.showUploadMediaPickerWithoutWritePermission();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWUPLOADMEDIAPICKERWITHOUTWRITEPERMISSION, REQUEST_SHOWUPLOADMEDIAPICKERWITHOUTWRITEPERMISSION);
        }
    }

    static void onRequestPermissionsResult(AskQuestionActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWUPLOADMEDIAPICKERWITHWRITEPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showUploadMediaPickerWithWritePermission();
                } else {
                    // After a denial, a false rationale answer means the user blocked further
                    // prompts, so the activity is told instead of asking again.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWUPLOADMEDIAPICKERWITHWRITEPERMISSION)) {
                        target.onCameraNeverAskAgain();
                    }
                }
                break;
            case REQUEST_SHOWUPLOADMEDIAPICKERWITHOUTWRITEPERMISSION:
                // A denial on this path gets no callback at all.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showUploadMediaPickerWithoutWritePermission();
                }
                break;
            default:
                break;
        }
    }
}
