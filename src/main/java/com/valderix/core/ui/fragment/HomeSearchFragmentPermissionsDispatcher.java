/*
 * Puts the call action of HomeSearchFragment behind the CALL_PHONE runtime permission.
 * startValderixCallWithCheck starts the call at once when the permission is held. Otherwise it
 * stores the fragment and profile in a pending request and asks the fragment to request the
 * permission. The fragment's permission result must be passed to onRequestPermissionsResult. That
 * method runs the pending request only when verifyPermissions accepts the results, and clears it
 * either way.
 */
package com.valderix.core.ui.fragment;

import androidx.fragment.app.FragmentActivity;

import com.valderix.im4a.object.MinDoctorProfileSRO;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class HomeSearchFragmentPermissionsDispatcher {
  private static final String[] PERMISSION_STARTLYBRATECALL = new String[] {"android.permission.CALL_PHONE"};

  /**
   * Request code shared by the request and the result switch, so results for other codes are
   * ignored.
   */
  private static final int REQUEST_STARTLYBRATECALL = 16;

  /**
   * A single static slot, so a second call made before the result arrives replaces the first
   * pending profile.
   */
  private static GrantableRequest PENDING_STARTLYBRATECALL;

  static void startValderixCallWithCheck(HomeSearchFragment target, MinDoctorProfileSRO minDoctorProfileSRO) {
    FragmentActivity activity = target.getActivity();
    if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_STARTLYBRATECALL)) {
      target.startValderixCall(minDoctorProfileSRO);
    } else {
      PENDING_STARTLYBRATECALL = new StartValderixCallPermissionRequest(target, minDoctorProfileSRO);
      target.requestPermissions(PERMISSION_STARTLYBRATECALL, REQUEST_STARTLYBRATECALL);
    }
  }

  static void onRequestPermissionsResult(HomeSearchFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTLYBRATECALL:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_STARTLYBRATECALL != null) {
          PENDING_STARTLYBRATECALL.grant();
        }
      }
      // Cleared after a denial as well, so a later result cannot replay an old request.
      PENDING_STARTLYBRATECALL = null;
      break;
      default:
      break;
    }
  }

  private static final class StartValderixCallPermissionRequest implements GrantableRequest {
    private final WeakReference<HomeSearchFragment> weakTarget;

    private final MinDoctorProfileSRO minDoctorProfileSRO;

    private StartValderixCallPermissionRequest(HomeSearchFragment target,
        MinDoctorProfileSRO minDoctorProfileSRO) {
      // The fragment is held weakly, so a pending request does not keep a destroyed fragment
      // alive.
      this.weakTarget = new WeakReference<HomeSearchFragment>(target);
      this.minDoctorProfileSRO = minDoctorProfileSRO;
    }

    @Override
    public void proceed() {
      // Asks again with the same request code, so its result also comes back through
      // onRequestPermissionsResult.
      HomeSearchFragment target = weakTarget.get();
      if (target == null) {
        return;
      }
      target.requestPermissions(PERMISSION_STARTLYBRATECALL, REQUEST_STARTLYBRATECALL);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      // If the fragment was collected while the dialog was open, the grant is dropped and no call
      // starts.
      HomeSearchFragment target = weakTarget.get();
      if (target == null) {
        return;
      }
      target.startValderixCall(minDoctorProfileSRO);
    }
  }
}
