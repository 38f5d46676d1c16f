/*
 * Gates openBottomSheetSpeechDialog behind the RECORD_AUDIO and READ_EXTERNAL_STORAGE permissions.
 * If both are already held, the dialog opens at once. Otherwise the system prompt is shown under
 * request code 8, and onRequestPermissionsResult, called from the activity's own override, opens
 * the dialog only if every requested permission was granted.
 */
package com.valderix.core.ui.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class NewSearchActivityPermissionsDispatcher {
  private static final String[] PERMISSION_OPENBOTTOMSHEETSPEECHDIALOG = new String[] {"android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE"};

  /**
   * Must match the case in onRequestPermissionsResult; results with any other code are ignored.
   */
  private static final int REQUEST_OPENBOTTOMSHEETSPEECHDIALOG = 8;

  static void openBottomSheetSpeechDialogWithCheck(NewSearchActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENBOTTOMSHEETSPEECHDIALOG)) {
      target.openBottomSheetSpeechDialog();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_OPENBOTTOMSHEETSPEECHDIALOG, REQUEST_OPENBOTTOMSHEETSPEECHDIALOG);
    }
  }

  static void onRequestPermissionsResult(NewSearchActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_OPENBOTTOMSHEETSPEECHDIALOG:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.openBottomSheetSpeechDialog();
      }
      break;
      default:
      break;
    }
  }
}
