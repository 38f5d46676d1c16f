/*
 * Runs two image-picker actions of DocumentsFragment only after runtime permissions are granted.
 * Each check method calls the picker straight away when every permission in its set is held, and
 * otherwise requests the set with request code 28 or 29. The fragment must pass its permission
 * results to onRequestPermissionsResult, which matches the code and calls the same picker when all
 * results are granted.
 */
package com.valderix.core.ui;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

@SuppressWarnings("ConstantConditions")
final class DocumentsFragmentPermissionsDispatcher {
    /**
     * Camera and write-storage, requested with code 28.
     */
    private static final String[] PERMISSION_SHOWIMAGEPICKERWITHWRITEPERMISSION = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Camera and read-storage, requested with code 29.
     */
    private static final String[] PERMISSION_SHOWIMAGEPICKERWITHOUTWRITEPERMISSION = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"};

    static void showImagePickerWithWritePermissionWithCheck(DocumentsFragment target) {
        FragmentActivity activity = target.getActivity();
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_SHOWIMAGEPICKERWITHWRITEPERMISSION)) {
            target.showImagePickerWithWritePermission();
        } else {
            target.requestPermissions(PERMISSION_SHOWIMAGEPICKERWITHWRITEPERMISSION, 28);
        }
    }

    static void showImagePickerWithoutWritePermissionWithCheck(DocumentsFragment target) {
        FragmentActivity activity = target.getActivity();
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_SHOWIMAGEPICKERWITHOUTWRITEPERMISSION)) {
            target.showImagePickerWithoutWritePermission();
        } else {
            target.requestPermissions(PERMISSION_SHOWIMAGEPICKERWITHOUTWRITEPERMISSION, 29);
        }
    }

    static void onRequestPermissionsResult(DocumentsFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
        case 28:
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.showImagePickerWithWritePermission();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWIMAGEPICKERWITHWRITEPERMISSION)) {
                target.onCameraNeverAskAgain();
            }
            break;
        case 29:
            // A denial for code 29 produces no callback at all.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.showImagePickerWithoutWritePermission();
            }
            break;
        default:
            break;
        }
    }
}
