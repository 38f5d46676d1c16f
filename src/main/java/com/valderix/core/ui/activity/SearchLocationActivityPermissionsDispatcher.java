/*
 * Runs SearchLocationActivity.callLocation only once coarse location permission is held, and asks
 * for that permission otherwise. callLocationWithCheck either calls straight through, hands the
 * activity a request object for its rationale dialog, or asks the system. The system's answer
 * reaches onRequestPermissionsResult through the activity.
 */
package com.valderix.core.ui.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SearchLocationActivityPermissionsDispatcher {
  private static final String[] PERMISSION_CALLLOCATION = new String[] {"android.permission.ACCESS_COARSE_LOCATION"};

  static void callLocationWithCheck(SearchLocationActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLLOCATION)) {
      target.callLocation();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLLOCATION)) {
        target.showRationaleForContact(new SearchLocationActivityPermissionsDispatcher.CallLocationPermissionRequest(target));
      } else {
        // Request code 7 must match the case in onRequestPermissionsResult below.
        ActivityCompat.requestPermissions(target, PERMISSION_CALLLOCATION, 7);
      }
    }
  }

  static void onRequestPermissionsResult(SearchLocationActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case 7:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.callLocation();
      } else {
        // After a denial, the absence of a rationale is taken as never ask again.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLLOCATION)) {
          target.onLocationNeverAskAgain();
        } else {
          target.onLocationPermissionDenied();
        }
      }
      break;
      default:
      break;
    }
  }

  /**
   * Given to the rationale dialog. proceed asks the system again, and cancel counts as a denial;
   * both do nothing once the activity is gone.
   */
  private static final class CallLocationPermissionRequest implements PermissionRequest {
    private final WeakReference<SearchLocationActivity> weakTarget;

    private CallLocationPermissionRequest(SearchLocationActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      SearchLocationActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CALLLOCATION, 7);
    }

    @Override
    public void cancel() {
      SearchLocationActivity target = weakTarget.get();
      if (target == null) return;
      target.onLocationPermissionDenied();
    }
  }
}
