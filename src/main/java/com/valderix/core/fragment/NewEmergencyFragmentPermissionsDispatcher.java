/*
 * Gates three NewEmergencyFragment actions behind runtime permissions: calling a contact
 * (CALL_PHONE, code 10), opening contact selection (READ_CONTACTS, code 11) and creating the
 * location receiver (location permissions, code 12). Each WithCheck method runs the fragment
 * method at once when the permissions are held. Otherwise it requests them, first saving the call
 * or selection arguments in a static pending request. The fragment forwards
 * onRequestPermissionsResult here, which runs the saved action on a grant, offers settings after a
 * final denial, and clears the saved request. Saved requests hold the fragment only through a
 * WeakReference, so a destroyed fragment is not kept alive.
 */
package com.valderix.core.fragment;

import android.os.Build;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class NewEmergencyFragmentPermissionsDispatcher {
  private static final String[] PERMISSION_CALLNUMBER = new String[] {"android.permission.CALL_PHONE"};

  private static final int REQUEST_CALLNUMBER = 10;

  /**
   * Holds the contact index until the result arrives. There is a single slot, so a second request
   * made before then replaces the first.
   */
  private static GrantableRequest PENDING_CALLNUMBER;

  private static final String[] PERMISSION_STARTCONTACTSELECTACTIVITY = new String[] {"android.permission.READ_CONTACTS"};

  private static final int REQUEST_STARTCONTACTSELECTACTIVITY = 11;

  /**
   * Holds the doctor-or-emergency flag until the result arrives. A later request replaces it, and
   * it is cleared after each result.
   */
  private static GrantableRequest PENDING_STARTCONTACTSELECTACTIVITY;

  /**
   * hasSelfPermissions is true only when every listed permission is granted.
   */
  private static final String[] PERMISSION_CALLLOCATION = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

  private static final int REQUEST_CALLLOCATION = 12;

  /**
   * When CALL_PHONE is held, callNumber runs at once. Otherwise the index is saved and the
   * permission is requested directly, with no rationale step.
   */
  static void callNumberWithCheck(NewEmergencyFragment target, int counter) {
    if ((PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALLNUMBER))) {
      target.callNumber(counter);
    } else {
      PENDING_CALLNUMBER = new NewEmergencyFragmentPermissionsDispatcher.CallNumberPermissionRequest(target, counter);
      target.requestPermissions(PERMISSION_CALLNUMBER, REQUEST_CALLNUMBER);
    }
  }

  /**
   * Same pattern as callNumberWithCheck; isDocter picks which selection screen opens once
   * READ_CONTACTS is granted.
   */
  static void startContactSelectActivityWithCheck(NewEmergencyFragment target, boolean isDocter) {
    if ((PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTCONTACTSELECTACTIVITY))) {
      target.startContactSelectActivity(isDocter);
    } else {
      PENDING_STARTCONTACTSELECTACTIVITY = new StartContactSelectActivityPermissionRequest(target, isDocter);
      target.requestPermissions(PERMISSION_STARTCONTACTSELECTACTIVITY, REQUEST_STARTCONTACTSELECTACTIVITY);
    }
  }

  /**
   * Only location has a rationale step. When one is due, the fragment's dialog receives a
   * CallLocationPermissionRequest, and the request is made only through its proceed. No pending
   * slot is kept, because a grant simply calls callLocation.
   */
  static void callLocationWithCheck(NewEmergencyFragment target) {
    if ((PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALLLOCATION))) {
      target.callLocation();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_CALLLOCATION)) {
      target.showRationaleForLocation(new NewEmergencyFragmentPermissionsDispatcher.CallLocationPermissionRequest(target));
    } else {
      target.requestPermissions(PERMISSION_CALLLOCATION, REQUEST_CALLLOCATION);
    }
  }

  static void onRequestPermissionsResult(NewEmergencyFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLNUMBER:
      // When the app targets an SDK below M, the grant array is not consulted. If the permission
      // is still missing the method returns early, and PENDING_CALLNUMBER stays set.
      if(PermissionUtils.getTargetSdkVersion(target.getActivity()) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALLNUMBER)){
           return;
        }

        // verifyPermissions requires every entry in grantResults to be granted.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_CALLNUMBER != null){
            PENDING_CALLNUMBER.grant();
          }
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_CALLNUMBER)) {
          target.onCallNeverAskAgainTapped();
        }
        // Cleared after every handled result, granted or not, so an old index is never replayed.
        PENDING_CALLNUMBER = null;
        break;

      case REQUEST_STARTCONTACTSELECTACTIVITY:
      if(PermissionUtils.getTargetSdkVersion(target.getActivity()) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTCONTACTSELECTACTIVITY)){
           return;
        }

        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_STARTCONTACTSELECTACTIVITY != null){
            PENDING_STARTCONTACTSELECTACTIVITY.grant();
          }
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_STARTCONTACTSELECTACTIVITY)) {
          target.onContactNeverAskAgainTapped();
        }
        // Cleared on grant and on denial alike, so a later grant cannot reopen the selection
        // screen with an old flag.
        PENDING_STARTCONTACTSELECTACTIVITY = null;
        break;

      case REQUEST_CALLLOCATION:
      if(PermissionUtils.getTargetSdkVersion(target.getActivity()) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALLLOCATION)){
           return;
        }

        // A location denial does nothing further, and locationReceiver stays null.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.callLocation();
        }
        break;

      default:
        break;
    }
  }

  /**
   * Keeps the tapped index for a later callNumber. grant places the call unless the fragment has
   * already been collected, proceed requests CALL_PHONE again, and cancel does nothing.
   */
  private static final class CallNumberPermissionRequest implements GrantableRequest {
    private final WeakReference<NewEmergencyFragment> weakTarget;

    private final int counter;

    private CallNumberPermissionRequest(NewEmergencyFragment target, int counter) {
      this.weakTarget = new WeakReference<NewEmergencyFragment>(target);
      this.counter = counter;
    }

    public void grant() {
      NewEmergencyFragment target = weakTarget.get();
      if (target == null){
        return;
      }else {
        target.callNumber(counter);
      }
    }

    public void proceed() {
      NewEmergencyFragment target = weakTarget.get();
      if (target == null)
        return;
      target.requestPermissions(PERMISSION_CALLNUMBER, REQUEST_CALLNUMBER);
    }

    public void cancel() {
    }
  }

  /**
   * Keeps the isDocter flag. grant opens the matching selection screen if the fragment still
   * exists, and proceed requests READ_CONTACTS again.
   */
  private static final class StartContactSelectActivityPermissionRequest implements GrantableRequest {
    private final WeakReference<NewEmergencyFragment> weakTarget;

    private final boolean isDocter;

    private StartContactSelectActivityPermissionRequest(NewEmergencyFragment target,
        boolean isDocter) {

      this.weakTarget = new WeakReference<NewEmergencyFragment>(target);
      this.isDocter = isDocter;
    }

    public void grant() {
      NewEmergencyFragment target = weakTarget.get();
      if (target == null){
        return;
      }else {
        target.startContactSelectActivity(isDocter);
      }
    }

    public void proceed() {
      NewEmergencyFragment target = weakTarget.get();
      if(target==null)return;

      target.requestPermissions(PERMISSION_STARTCONTACTSELECTACTIVITY, REQUEST_STARTCONTACTSELECTACTIVITY);
    }

    public void cancel() {
    }
  }

  /**
   * Passed to showRationaleForLocation. Its proceed issues the request with code 12, whose result
   * reaches the REQUEST_CALLLOCATION case and calls callLocation on a grant.
   */
  private static final class CallLocationPermissionRequest implements PermissionRequest {
    private final WeakReference<NewEmergencyFragment> weakTarget;

    private CallLocationPermissionRequest(NewEmergencyFragment target) {
      this.weakTarget = new WeakReference<NewEmergencyFragment>(target);
    }

    public void proceed() {
      NewEmergencyFragment target = weakTarget.get();
      if (target == null){
        return;
      }else {
        target.requestPermissions(PERMISSION_CALLLOCATION, REQUEST_CALLLOCATION);
      }
    }

    public void cancel() {
    }
  }
}
