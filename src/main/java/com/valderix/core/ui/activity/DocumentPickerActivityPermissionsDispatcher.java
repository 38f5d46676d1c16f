/*
 * Gates DocumentPickerActivity's document load on the external-storage write permission. If the
 * permission is already held it loads at once; otherwise it requests it under a private code and
 * settles the outcome when the activity forwards onRequestPermissionsResult here, either loading
 * or calling onStoragePermissionDenied.
 */
package com.valderix.core.ui.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class DocumentPickerActivityPermissionsDispatcher {
  private static final String[] PERMISSION_LOADDOCUMENTSWITHWRITEPERMISSION = {
      "android.permission.WRITE_EXTERNAL_STORAGE" };

  /**
   * Ties the permission request to its result; results carrying any other code fall to the default
   * branch and are ignored.
   */
  private static final int REQUEST_LOADDOCUMENTSWITHWRITEPERMISSION = 4;

  static void loadDocumentsWithWritePermissionWithCheck(DocumentPickerActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_LOADDOCUMENTSWITHWRITEPERMISSION)) {
      target.loadDocumentsWithWritePermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_LOADDOCUMENTSWITHWRITEPERMISSION, REQUEST_LOADDOCUMENTSWITHWRITEPERMISSION);
    }
  }

  static void onRequestPermissionsResult(DocumentPickerActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_LOADDOCUMENTSWITHWRITEPERMISSION:
      // Loads only when every requested permission was granted.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.loadDocumentsWithWritePermission();
      } else {
        // Whether or not a rationale would be shown, the activity gets the same denial callback.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LOADDOCUMENTSWITHWRITEPERMISSION)) {
          target.onStoragePermissionDenied();
        } else {
          target.onStoragePermissionDenied();
        }
      }
      break;
      default:
      break;
    }
  }
}
