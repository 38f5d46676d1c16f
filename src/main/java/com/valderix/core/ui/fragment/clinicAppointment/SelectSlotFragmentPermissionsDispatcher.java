/*
 * Gates the phone call in SelectSlotFragment behind the CALL_PHONE permission. The check method
 * calls the fragment's call method at once when the permission is already held, and otherwise
 * requests it with code 23. onRequestPermissionsResult starts the call when that request is
 * granted. Results for code 24 are also routed to the fragment, and other codes are ignored.
 */
package com.valderix.core.ui.fragment.clinicAppointment;

import permissions.dispatcher.PermissionUtils;

final class SelectSlotFragmentPermissionsDispatcher {
  private static final String[] PERMISSION_STARTLYBRATECALL = new String[] {"android.permission.CALL_PHONE"};

  private static final int REQUEST_STARTLYBRATECALL = 23;

  private static final String[] PERMISSION_ONCAMERANEVERASKAGAIN = new String[] {"android.permission.CALL_PHONE"};

  private static final int REQUEST_ONCAMERANEVERASKAGAIN = 24;

  static void startValderixCallWithCheck(SelectSlotFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTLYBRATECALL)) {
      target.startValderixCall();
    } else {
      // The answer comes back through the fragment's onRequestPermissionsResult under code 23.
      target.requestPermissions(PERMISSION_STARTLYBRATECALL, REQUEST_STARTLYBRATECALL);
    }
  }

  static void onRequestPermissionsResult(SelectSlotFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTLYBRATECALL:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.startValderixCall();
      }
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
