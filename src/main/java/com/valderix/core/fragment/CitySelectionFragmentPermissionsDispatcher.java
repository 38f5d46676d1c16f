/*
 * Runs the fragment's location lookup only once fine-location permission is available.
 * callLocationWithCheck calls callLocation at once if the permission is held; otherwise it asks
 * the fragment to request it. The fragment must forward its permission results to
 * onRequestPermissionsResult, which calls callLocation only for this request when it was granted.
 * A denial does nothing.
 */
package com.valderix.core.fragment;

import permissions.dispatcher.PermissionUtils;

final class CitySelectionFragmentPermissionsDispatcher {
  private static final String[] PERMISSION_CALLLOCATION = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  /**
   * The same code is used for the request and matched in the result switch, so it links the two
   * calls.
   */
  private static final int REQUEST_CALLLOCATION = 9;

  static void callLocationWithCheck(CitySelectionFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALLLOCATION)) {
      target.callLocation();
    } else {
      target.requestPermissions(PERMISSION_CALLLOCATION, REQUEST_CALLLOCATION);
    }
  }

  static void onRequestPermissionsResult(CitySelectionFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLLOCATION:
        // Apps targeting below API 23 need the permission already held
        if ((PermissionUtils.getTargetSdkVersion(target.getActivity()) >= 23 ||
            PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALLLOCATION))
            && PermissionUtils.verifyPermissions(grantResults)) {
          target.callLocation();
        }
        break;
      // Other request codes are ignored, so the fragment can forward all of its results here.
      default:
        break;
    }
  }
}
