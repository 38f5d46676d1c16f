/*
 * Gates two image-picker actions on ProfileDetailActivity behind runtime permission checks, each
 * with its own permission set and request code. Each WithCheck method opens its picker at once
 * when every listed permission is already held, and otherwise asks the system for them. The
 * activity must pass the system's answer to onRequestPermissionsResult, which uses the request
 * code to tell the two flows apart and opens the matching picker only if all grants succeeded.
 */
package com.valderix.core.ui.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ProfileDetailActivityPermissionsDispatcher {
  /**
   * Request codes 0 and 1 are what onRequestPermissionsResult switches on, so they must stay
   * distinct.
   */
  private static final int REQUEST_SHOWIMAGEPICKERWITHWRITEPERMISSION = 0;

  private static final String[] PERMISSION_SHOWIMAGEPICKERWITHWRITEPERMISSION = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_SHOWIMAGEPICKERWITHOUTWRITEPERMISSION = 1;

  private static final String[] PERMISSION_SHOWIMAGEPICKERWITHOUTWRITEPERMISSION = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"};

  static void showImagePickerWithWritePermissionWithCheck(ProfileDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWIMAGEPICKERWITHWRITEPERMISSION)) {
      target.showImagePickerWithWritePermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWIMAGEPICKERWITHWRITEPERMISSION, REQUEST_SHOWIMAGEPICKERWITHWRITEPERMISSION);
    }
  }

  static void showImagePickerWithoutWritePermissionWithCheck(ProfileDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWIMAGEPICKERWITHOUTWRITEPERMISSION)) {
      target.showImagePickerWithoutWritePermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWIMAGEPICKERWITHOUTWRITEPERMISSION, REQUEST_SHOWIMAGEPICKERWITHOUTWRITEPERMISSION);
    }
  }

  static void onRequestPermissionsResult(ProfileDetailActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWIMAGEPICKERWITHWRITEPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showImagePickerWithWritePermission();
      } else {
        // A denial reaches onCameraNeverAskAgain only when the system will no longer show a
        // rationale, which is how a permanent refusal is told apart from a one-time one.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWIMAGEPICKERWITHWRITEPERMISSION)) {
            target.onCameraNeverAskAgain();
        }
      }
        break;
      // This flow has no denial branch, so a refusal here does nothing.
      case REQUEST_SHOWIMAGEPICKERWITHOUTWRITEPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showImagePickerWithoutWritePermission();
      }
        break;
      // Codes from other permission requests are ignored.
      default:
        break;
    }
  }
}
