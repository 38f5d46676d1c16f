/*
 * Routes permission results for GetHelpClinicFragment by request code. For code 18 it grants a
 * stored pending request when verifyPermissions accepts the results, and for code 17 it calls the
 * fragment's onCameraNeverAskAgain under the same check. Any other request code is ignored.
 */
package com.valderix.core.ui.fragment;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final  class GetHelpClinicFragmentPermissionsDispatcher {
    private static final String[] PERMISSION_STARTLYBRATECALL = new String[] {"android.permission.CALL_PHONE"};

    /**
     * Static, so all fragment instances share one pending request; it is cleared after every code
     * 18 result.
     */
    private static GrantableRequest PENDING_STARTLYBRATECALL;

    private static final String[] PERMISSION_ONCAMERANEVERASKAGAIN = new String[] {"android.permission.CALL_PHONE"};

    static void onRequestPermissionsResult(GetHelpClinicFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
        case 18:
            if (PermissionUtils.verifyPermissions(grantResults)) {
                GrantableRequest request = PENDING_STARTLYBRATECALL;
               if (request != null) {
                    request.grant();
                }
            }
            ;
            // Cleared whether or not the permission was granted, so a later result cannot grant
            // the same request again.
            PENDING_STARTLYBRATECALL = null;
            break;
        case 17:
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.onCameraNeverAskAgain();
            }
            ;
            break;
        default: break;}
    }

}
