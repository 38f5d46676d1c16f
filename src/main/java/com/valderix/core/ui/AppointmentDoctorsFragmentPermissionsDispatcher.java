/*
 * Routes the result of a runtime permission request back to an AppointmentDoctorsFragment. For
 * request code 14 it runs the held GrantableRequest when all results are granted, and drops it
 * either way. Code 15 calls onCameraNeverAskAgain when granted, and other codes are ignored.
 */
package com.valderix.core.ui;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class AppointmentDoctorsFragmentPermissionsDispatcher {
  private static final String[] PERMISSION_STARTLYBRATECALL = new String[]{"android.permission.CALL_PHONE"};

  private static final int REQUEST_STARTLYBRATECALL = 14;

  private static GrantableRequest PENDING_STARTLYBRATECALL;

  private static final String[] PERMISSION_ONCAMERANEVERASKAGAIN = new String[]{"android.permission.CALL_PHONE"};

  private static final int REQUEST_ONCAMERANEVERASKAGAIN = 15;

  static void onRequestPermissionsResult(AppointmentDoctorsFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTLYBRATECALL:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_STARTLYBRATECALL != null) {
          PENDING_STARTLYBRATECALL.grant();
        }
      }
      // Cleared even on denial, so a later result for code 14 finds nothing to run until a new
      // request is held.
      PENDING_STARTLYBRATECALL = null;
        break;
      case REQUEST_ONCAMERANEVERASKAGAIN:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.onCameraNeverAskAgain();
      }
        break;
      default:
        break;
    }
  }
}
