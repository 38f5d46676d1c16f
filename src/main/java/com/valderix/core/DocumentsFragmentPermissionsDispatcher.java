/*
 * Guards DocumentsFragment's image picker behind the camera and external storage permissions.
 * showImagePickerWithCheck opens the picker at once when both are held, or otherwise asks for them
 * under request code 6. onRequestPermissionsResult handles the answer for that code: it opens the
 * picker when all were granted, or calls onCameraNeverAskAgain when the system will no longer show
 * the prompt.
 */
package com.valderix.core;

import permissions.dispatcher.PermissionUtils;

final class DocumentsFragmentPermissionsDispatcher {
  private static final int REQUEST_SHOWIMAGEPICKER = 6;

  private static final String[] PERMISSION_SHOWIMAGEPICKER = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  static void showImagePickerWithCheck(DocumentsFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWIMAGEPICKER)) {
      target.showImagePicker();
    } else {
      target.requestPermissions(PERMISSION_SHOWIMAGEPICKER, REQUEST_SHOWIMAGEPICKER);
    }
  }

  static void onRequestPermissionsResult(DocumentsFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWIMAGEPICKER:
        // Below target SDK 23 with the permissions still missing, the result is ignored.
        if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWIMAGEPICKER)) {
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showImagePicker();
        } else {
          // A denial for which the system would still show the prompt does nothing.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_SHOWIMAGEPICKER)) {
            target.onCameraNeverAskAgain();
          }
        }
        break;
      default:
        break;
    }
  }
}
