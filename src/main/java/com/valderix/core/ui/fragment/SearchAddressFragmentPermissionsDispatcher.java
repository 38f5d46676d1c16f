/*
 * Checks and requests the fine and coarse location permissions for SearchAddressFragment, then
 * routes the outcome to one of the fragment's three callbacks.
 */
package com.valderix.core.ui.fragment;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

final class SearchAddressFragmentPermissionsDispatcher {
  /**
   * Both entries must be granted for hasSelfPermissions and verifyPermissions to pass.
   */
  private static final String[] PERMISSION_GETCURRENTLOCATIONADDRESS = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

  @SuppressWarnings("WeakerAccess")
  static void getCurrentLocationAddressWithCheck(SearchAddressFragment target) {
    FragmentActivity activity = target.getActivity();
    if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_GETCURRENTLOCATIONADDRESS)) {
      target.getCurrentLocationAddress();
    } else {
      target.requestPermissions(PERMISSION_GETCURRENTLOCATIONADDRESS, 22);
    }
  }

  static void onRequestPermissionsResult(SearchAddressFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case 22:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.getCurrentLocationAddress();
      } else {
          // When a denial leaves no rationale to show, the system will not prompt again, so the
          // user is sent to settings; otherwise the fragment explains and offers to ask again.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETCURRENTLOCATIONADDRESS)) {
            target.onNeverAskAgain();
          } else {
            target.onPermissionDenied();
          }
      }
        break;
      default:
        break;
    }
  }
}
