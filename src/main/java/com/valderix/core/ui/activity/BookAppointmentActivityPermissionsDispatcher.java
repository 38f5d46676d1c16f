/*
 * Guards the call action of BookAppointmentActivity behind the CALL_PHONE runtime permission.
 * startValderixCallWithCheck calls startValderixCall at once if the permission is held. Otherwise
 * it saves the profile in a static pending request and asks the system. The activity must forward
 * its permission results to onRequestPermissionsResult here. A grant runs the saved call; a denial
 * reaches the activity as onCallDenied or onCallNeverAskAgain.
 */
package com.valderix.core.ui.activity;

import androidx.core.app.ActivityCompat;

import com.valderix.im4a.object.MinDoctorProfileSRO;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class BookAppointmentActivityPermissionsDispatcher {
  private static final String[] PERMISSION_STARTLYBRATECALL = new String[] {"android.permission.CALL_PHONE"};

  /**
   * onRequestPermissionsResult acts only on this request code and ignores any other.
   */
  private static final int REQUEST_STARTLYBRATECALL = 9;

  /**
   * Holds at most one pending call. A new request replaces it, and every result for code 9 clears
   * it, whether granted or denied.
   */
  private static GrantableRequest PENDING_STARTLYBRATECALL;

  static void startValderixCallWithCheck(BookAppointmentActivity target, MinDoctorProfileSRO patient) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTLYBRATECALL)) {
      target.startValderixCall(patient);
    } else {
      PENDING_STARTLYBRATECALL = new StartValderixCallPermissionRequest(target, patient);
      ActivityCompat.requestPermissions(target, PERMISSION_STARTLYBRATECALL, REQUEST_STARTLYBRATECALL);
    }
  }

  static void onRequestPermissionsResult(BookAppointmentActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTLYBRATECALL:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_STARTLYBRATECALL != null) {
            PENDING_STARTLYBRATECALL.grant();
          }
        } else {
          // If no rationale should be shown after a denial, the code treats the permission as set
          // to never ask again.
          if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTLYBRATECALL)) {
            target.onCallDenied();
          } else {
            target.onCallNeverAskAgain();
          }
        }
        PENDING_STARTLYBRATECALL = null;
        break;
      default:
        break;
    }
  }

  private static final class StartValderixCallPermissionRequest implements GrantableRequest {
    /**
     * The weak reference keeps the saved request from holding the activity alive. Each callback
     * does nothing once the activity has been collected.
     */
    private final WeakReference<BookAppointmentActivity> weakTarget;

    private final MinDoctorProfileSRO doctorsBean;

    private StartValderixCallPermissionRequest(BookAppointmentActivity target, MinDoctorProfileSRO doctorsBean) {
      this.weakTarget = new WeakReference<BookAppointmentActivity>(target);
      this.doctorsBean = doctorsBean;
    }

    @Override
    public void proceed() {
      BookAppointmentActivity target = weakTarget.get();
      if (target == null) return;
      // proceed sends the same permission request again with the same request code.
      ActivityCompat.requestPermissions(target, PERMISSION_STARTLYBRATECALL, REQUEST_STARTLYBRATECALL);
    }

    @Override
    public void cancel() {
      BookAppointmentActivity target = weakTarget.get();
      if (target == null) return;
      target.onCallDenied();
    }

    @Override
    public void grant() {
      BookAppointmentActivity target = weakTarget.get();
      if (target == null) return;
      target.startValderixCall(doctorsBean);
    }
  }
}
