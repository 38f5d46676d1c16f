/*
 * Runs the activity's callLocation only once fine-location access is held. callLocationWithCheck
 * takes one of three paths: it calls straight through, hands the activity a request object so it
 * can show a rationale, or asks the system for the permission. The activity must pass its
 * permission result to onRequestPermissionsResult, which then calls callLocation,
 * onLocationNeverAskAgain or onLocationPermissionDenied. The rationale request holds the activity
 * weakly, so proceed and cancel do nothing once the activity has been collected.
 */
package com.valderix.core.activity;

import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SearchLocationActivityPermissionsDispatcher {

  /**
   * Request code 5 links the system's answer back to this flow. Results with any other code fall
   * to default and are ignored.
   */
  private static final int REQUEST_CALLLOCATION = 5;

  private static final String[] PERMISSION_CALLLOCATION = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  static void callLocationWithCheck(SearchLocationActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLLOCATION)) {
      target.callLocation();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLLOCATION)) {
      target.showRationaleForContact(new CallLocationPermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_CALLLOCATION, REQUEST_CALLLOCATION);
    }
  }

  static void onRequestPermissionsResult(SearchLocationActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLLOCATION:
      // When the app targets an SDK below M, the live permission check decides. If the permission
      // is not held, the denial path runs and the grant array is never read.
      if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLLOCATION)) {
        target.onLocationPermissionDenied();
        break;
      }
          if (PermissionUtils.verifyPermissions(grantResults)) {
            target.callLocation();
          } else {
            // After a denial, no rationale means the user chose not to be asked again. A rationale
            // still being offered means a plain denial.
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

  private static final class CallLocationPermissionRequest implements PermissionRequest {
    /**
     * Holding the activity weakly keeps a pending rationale request from keeping a destroyed
     * activity alive.
     */
    private final WeakReference<SearchLocationActivity> weakTarget;

    private CallLocationPermissionRequest(SearchLocationActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      SearchLocationActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CALLLOCATION, REQUEST_CALLLOCATION);
    }

    @Override
    public void cancel() {
      SearchLocationActivity target = weakTarget.get();
      if (target == null) return;
      target.onLocationPermissionDenied();
    }
  }
}
