/*
 * Routes permission results for SelectClinicFragment by request code. For code 25, a granted
 * result runs any pending grantable request. For code 26, a denied result calls the fragment's
 * onCameraNeverAskAgain. Other codes are ignored.
 */
package com.valderix.core.ui.fragment.clinicAppointment;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class SelectClinicFragmentPermissionsDispatcher {
  private static final String[] PERMISSION_STARTLYBRATECALL = new String[] {"android.permission.CALL_PHONE"};

  private static final int REQUEST_STARTLYBRATECALL = 25;

  /**
   * Pending call request, set back to null after every result for code 25 so that it runs at most
   * once.
   */
  private static GrantableRequest PENDING_STARTLYBRATECALL;

  private static final String[] PERMISSION_ONCAMERANEVERASKAGAIN = new String[] {"android.permission.CALL_PHONE"};

  private static final int REQUEST_ONCAMERANEVERASKAGAIN = 26;

  static void onRequestPermissionsResult(SelectClinicFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTLYBRATECALL:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_STARTLYBRATECALL != null) {
        PENDING_STARTLYBRATECALL.grant();
        }
      }
      PENDING_STARTLYBRATECALL = null;
      break;
      case REQUEST_ONCAMERANEVERASKAGAIN:
      // onCameraNeverAskAgain runs only when a requested permission was denied.
      if (!PermissionUtils.verifyPermissions(grantResults)) {
        target.onCameraNeverAskAgain();
      }
      break;
      default:
      break;
    }
  }
}
