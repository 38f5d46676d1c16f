/*
 * Gates AskQuestionActivity's upload media picker on the camera and external-storage write
 * permissions. showUploadMediaPickerWithCheck opens the picker at once if both are held, otherwise
 * it requests them under request code 0. The activity must forward its permission results to
 * onRequestPermissionsResult, which opens the picker when every permission is granted.
 */
package com.valderix.core.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class AskQuestionActivityPermissionsDispatcher {
  private static final int REQUEST_SHOWUPLOADMEDIAPICKER = 0;

  private static final String[] PERMISSION_SHOWUPLOADMEDIAPICKER = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  static void showUploadMediaPickerWithCheck(AskQuestionActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWUPLOADMEDIAPICKER)) {
      target.showUploadMediaPicker();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWUPLOADMEDIAPICKER, REQUEST_SHOWUPLOADMEDIAPICKER);
    }
  }

  static void onRequestPermissionsResult(AskQuestionActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWUPLOADMEDIAPICKER:
      // When the target SDK is below 23 and the permissions are still missing, the result is
      // ignored.
      if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWUPLOADMEDIAPICKER))) {
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showUploadMediaPicker();
        } else {
          // A denial where no rationale should be shown is treated as never-ask-again; a denial
          // that still allows a rationale does nothing.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWUPLOADMEDIAPICKER)) {
            target.onCameraNeverAskAgain();
          }
        }
        break;
      default:
        // Other request codes are ignored.
        break;
    }
  }

}
