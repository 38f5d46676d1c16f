/*
 * Gates CitySelectionFragment.callLocation behind the coarse-location permission, calling it at
 * once when the permission is already held and otherwise requesting it and calling it once the
 * result shows it granted.
 */
package com.valderix.core.ui.fragment;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

final class CitySelectionFragmentPermissionsDispatcher {
  /**
   * The single permission needed before the fragment reads the device location.
   */
  private static final String[] PERMISSION_CALLLOCATION = new String[] {"android.permission.ACCESS_COARSE_LOCATION"};

  /**
   * Tags the permission request so the result can be matched back to this call.
   */
  private static final int REQUEST_CALLLOCATION = 19;

  static void callLocationWithCheck(@NonNull CitySelectionFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALLLOCATION)) {
      target.callLocation();
    } else {
      target.requestPermissions(PERMISSION_CALLLOCATION, REQUEST_CALLLOCATION);
    }
  }

  static void onRequestPermissionsResult(@NonNull CitySelectionFragment target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      // Only this request code is handled; if the grants do not verify, callLocation is simply not
      // called.
      case REQUEST_CALLLOCATION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.callLocation();
      }
      break;
      default:
      break;
    }
  }
}
