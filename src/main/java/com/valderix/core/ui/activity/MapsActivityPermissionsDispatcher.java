/*
 * Gates MapsActivity.getCurrentLocation behind the fine and coarse location permissions. With both
 * held, it calls the method at once; otherwise it requests them with code 2. When the activity
 * forwards a result with that code, it calls the method only if verifyPermissions accepts the
 * grant results. A denial ends the flow without any message.
 */
package com.valderix.core.ui.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MapsActivityPermissionsDispatcher {
  private static final String[] PERMISSION_GETCURRENTLOCATION = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

  private static final int REQUEST_GETCURRENTLOCATION = 2;

  private MapsActivityPermissionsDispatcher() {
  }

  static void getCurrentLocationWithCheck(MapsActivity target) {
    String[] PERMISSION_GETCURRENTLOCATION = MapsActivityPermissionsDispatcher.PERMISSION_GETCURRENTLOCATION;
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETCURRENTLOCATION)) {
      target.getCurrentLocation();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_GETCURRENTLOCATION, REQUEST_GETCURRENTLOCATION);
    }
  }

  static void onRequestPermissionsResult(MapsActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETCURRENTLOCATION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.getCurrentLocation();
      }
      break;
      default:
      break;
    }
  }
}
