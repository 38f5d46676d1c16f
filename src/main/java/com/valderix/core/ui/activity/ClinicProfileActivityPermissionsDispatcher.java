/*
 * Handles only the result side of the call permission for ClinicProfileActivity. When request code
 * 10 comes back granted, it calls startValderixCall with no arguments. It ignores every other code
 * and keeps no pending state.
 */
package com.valderix.core.ui.activity;

import permissions.dispatcher.PermissionUtils;

final class ClinicProfileActivityPermissionsDispatcher {

  private static final int REQUEST_STARTLYBRATECALL = 10;

  private static final String[] PERMISSION_STARTLYBRATECALL = new String[] {"android.permission.CALL_PHONE"};

  static void onRequestPermissionsResult(ClinicProfileActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTLYBRATECALL:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.startValderixCall();
      }
      break;
      default:
      break;
    }
  }
}
