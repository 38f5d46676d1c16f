/*
 * Permission gate for placing calls from ClinicDoctorListActivity. startValderixCallWithCheck
 * calls the activity directly when CALL_PHONE is held; otherwise it stores a pending request
 * holding the profile and asks the system. onRequestPermissionsResult, which the activity
 * forwards, runs the pending call when the permission is granted and clears it in either case. The
 * pending request lives in one static slot, so a second request made before a result arrives
 * replaces the first.
 */
package com.valderix.core.ui.activity;

import androidx.core.app.ActivityCompat;

import com.valderix.im4a.object.MinDoctorProfileSRO;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class ClinicDoctorListActivityPermissionsDispatcher {

  /**
   * This code must match between requestPermissions and the switch in onRequestPermissionsResult,
   * or the deferred call never runs.
   */
  private static final int REQUEST_STARTLYBRATECALL = 6;

  private static final int REQUEST_ONCAMERANEVERASKAGAIN = 5;

  private static final String[] PERMISSION_STARTLYBRATECALL = new String[] {"android.permission.CALL_PHONE"};

  private static final String[] PERMISSION_ONCAMERANEVERASKAGAIN = new String[] {"android.permission.CALL_PHONE"};

  /**
   * Holds only a weak reference to the activity and is set back to null after each result for this
   * request code.
   */
  private static GrantableRequest PENDING_STARTLYBRATECALL;

  static void startValderixCallWithCheck(ClinicDoctorListActivity target,
      MinDoctorProfileSRO minDoctorProfileSRO) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTLYBRATECALL)) {
      target.startValderixCall(minDoctorProfileSRO);
    } else {
      PENDING_STARTLYBRATECALL = new StartValderixCallPermissionRequest(target, minDoctorProfileSRO);
      ActivityCompat.requestPermissions(target, PERMISSION_STARTLYBRATECALL, REQUEST_STARTLYBRATECALL);
    }
  }

  static void onRequestPermissionsResult(ClinicDoctorListActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTLYBRATECALL:
      // The stored call runs only when the results report the permission as granted.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_STARTLYBRATECALL != null) {
          PENDING_STARTLYBRATECALL.grant();
        }
      }
      // Cleared even on denial, so a later grant cannot place a call with an old profile.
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

  private static final class StartValderixCallPermissionRequest implements GrantableRequest {
    /**
     * Weak, so a pending request cannot keep a destroyed activity alive; proceed and grant do
     * nothing once it has been collected.
     */
    private final WeakReference<ClinicDoctorListActivity> weakTarget;

    private final MinDoctorProfileSRO minDoctorProfileSRO;

    private StartValderixCallPermissionRequest(ClinicDoctorListActivity target,
        MinDoctorProfileSRO minDoctorProfileSRO) {
      this.weakTarget = new WeakReference<ClinicDoctorListActivity>(target);
      this.minDoctorProfileSRO = minDoctorProfileSRO;
    }

    @Override
    public void proceed() {
      ClinicDoctorListActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_STARTLYBRATECALL, REQUEST_STARTLYBRATECALL);
    }

    @Override
    public void grant() {
      ClinicDoctorListActivity target = weakTarget.get();
      if (target == null) return;
      target.startValderixCall(minDoctorProfileSRO);
    }

    @Override
    public void cancel() {
    }
  }
}
