/*
 * Finishes the CALL_PHONE permission request for MyDoctorsFragment. On request code 22 it grants
 * the stored pending request only if PermissionUtils.verifyPermissions accepts the results, then
 * clears the pending slot either way, and it ignores any other code.
 */
package com.valderix.core.ui.fragment;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class MyDoctorsFragmentPermissionsDispatcher {
  private static final String[] PERMISSION_STARTLYBRATECALL = new String[]{"android.permission.CALL_PHONE"};

  private static final int REQUEST_STARTLYBRATECALL = 22;

  private static GrantableRequest PENDING_STARTLYBRATECALL;

  static void onRequestPermissionsResult(MyDoctorsFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTLYBRATECALL:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_STARTLYBRATECALL != null) {
          PENDING_STARTLYBRATECALL.grant();
        }
      }
      PENDING_STARTLYBRATECALL = null;
      break;
    }
  }
}
