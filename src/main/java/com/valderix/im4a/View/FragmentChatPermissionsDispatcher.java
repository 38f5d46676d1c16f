/*
 * Gates six FragmentChat actions behind Android runtime permissions. Each action has its own
 * permission group and a request code from 4 to 9. Each WithCheck method runs the action at once
 * if every permission in its group is held. Otherwise it asks the system; for four of the groups
 * it first hands FragmentChat a PermissionRequest so the user can see a rationale. The system's
 * answer only reaches this class if FragmentChat passes its permission results to
 * onRequestPermissionsResult. That method re-runs the action after a full grant, or calls a denial
 * callback for some groups.
 */
package com.valderix.im4a.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class FragmentChatPermissionsDispatcher {
  private static final String[] PERMISSION_GETIMAGEWRITEPERMISSION = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Request codes tie a result back to its group. They must stay distinct from each other and from
   * any other request codes FragmentChat uses, or results will be routed to the wrong case.
   */
  private static final int REQUEST_GETIMAGEWRITEPERMISSION = 4;

  private static final String[] PERMISSION_GETIMAGEWRITEMANAGEPERMISSION = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};

  private static final int REQUEST_GETIMAGEWRITEMANAGEPERMISSION = 5;

  private static final String[] PERMISSION_GETIMAGEPERMISSION = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_GETIMAGEPERMISSION = 6;

  private static final String[] PERMISSION_GETIMAGEMANAGEPERMISSION = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"};

  private static final int REQUEST_GETIMAGEMANAGEPERMISSION = 7;

  private static final String[] PERMISSION_RECORDAUDIOPERMISSION = new String[] {"android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE"};

  private static final int REQUEST_RECORDAUDIOPERMISSION = 8;

  private static final String[] PERMISSION_WRITEAUDIOPERMISSION = new String[] {"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_WRITEAUDIOPERMISSION = 9;

  static void getImageWritePermissionWithCheck(@NonNull FragmentChat target) {
    // The check passes only when every permission in the array is granted; one missing permission
    // leads to a request.
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_GETIMAGEWRITEPERMISSION)) {
      target.getImageWritePermission();
    } else {
      // The request goes through the fragment, so the result arrives in FragmentChat's callback
      // and not the activity's.
      target.requestPermissions(PERMISSION_GETIMAGEWRITEPERMISSION, REQUEST_GETIMAGEWRITEPERMISSION);
    }
  }

  static void getImageWriteManagePermissionWithCheck(@NonNull FragmentChat target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_GETIMAGEWRITEMANAGEPERMISSION)) {
      target.getImageWriteManagePermission();
    } else {
      target.requestPermissions(PERMISSION_GETIMAGEWRITEMANAGEPERMISSION, REQUEST_GETIMAGEWRITEMANAGEPERMISSION);
    }
  }

  static void getImagePermissionWithCheck(@NonNull FragmentChat target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_GETIMAGEPERMISSION)) {
      target.getImagePermission();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETIMAGEPERMISSION)) {
      target.showRationaleForCamera(new GetImagePermissionPermissionRequest(target));
    } else {
      target.requestPermissions(PERMISSION_GETIMAGEPERMISSION, REQUEST_GETIMAGEPERMISSION);
    }
  }

  static void getImageManagePermissionWithCheck(@NonNull FragmentChat target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_GETIMAGEMANAGEPERMISSION)) {
      target.getImageManagePermission();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETIMAGEMANAGEPERMISSION)) {
      target.showRationaleForReadImage(new GetImageManagePermissionPermissionRequest(target));
    } else {
      target.requestPermissions(PERMISSION_GETIMAGEMANAGEPERMISSION, REQUEST_GETIMAGEMANAGEPERMISSION);
    }
  }

  static void recordAudioPermissionWithCheck(@NonNull FragmentChat target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_RECORDAUDIOPERMISSION)) {
      target.recordAudioPermission();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_RECORDAUDIOPERMISSION)) {
      target.showRationaleForReadAudio(new RecordAudioPermissionPermissionRequest(target));
    } else {
      target.requestPermissions(PERMISSION_RECORDAUDIOPERMISSION, REQUEST_RECORDAUDIOPERMISSION);
    }
  }

  static void writeAudioPermissionWithCheck(@NonNull FragmentChat target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_WRITEAUDIOPERMISSION)) {
      target.writeAudioPermission();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_WRITEAUDIOPERMISSION)) {
      target.showRationaleForAudio(new WriteAudioPermissionPermissionRequest(target));
    } else {
      target.requestPermissions(PERMISSION_WRITEAUDIOPERMISSION, REQUEST_WRITEAUDIOPERMISSION);
    }
  }

  /**
   * verifyPermissions needs every entry granted. An empty array, as when the request is
   * interrupted, counts as denied.
   */
  static void onRequestPermissionsResult(@NonNull FragmentChat target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETIMAGEWRITEPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.getImageWritePermission();
      } else {
        // The denial callback runs only when the system would no longer show a rationale, which
        // after a denial means the user chose not to be asked again. An ordinary denial runs
        // nothing.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETIMAGEWRITEPERMISSION)) {
          target.onImageWritePermissionDenied();
        }
      }
      break;
      case REQUEST_GETIMAGEWRITEMANAGEPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.getImageWriteManagePermission();
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETIMAGEWRITEMANAGEPERMISSION)) {
          target.onImageReadPermissionDenied();
        }
      }
      break;
      case REQUEST_GETIMAGEPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.getImagePermission();
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETIMAGEPERMISSION)) {
          target.onCameraNeverAskAgain();
        }
      }
      break;
      // For codes 7 and 8 a denial is dropped silently; only a full grant runs the action.
      case REQUEST_GETIMAGEMANAGEPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.getImageManagePermission();
      }
      break;
      case REQUEST_RECORDAUDIOPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.recordAudioPermission();
      }
      break;
      case REQUEST_WRITEAUDIOPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.writeAudioPermission();
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_WRITEAUDIOPERMISSION)) {
          target.onAudioNeverAskAgain();
        }
      }
      break;
      // Unknown codes are ignored, so FragmentChat can send all of its results here.
      default:
      break;
    }
  }

  /**
   * Holds the fragment weakly, so a pending rationale does not keep it in memory. proceed does
   * nothing if the fragment has been collected.
   */
  private static final class GetImagePermissionPermissionRequest implements PermissionRequest {
    private final WeakReference<FragmentChat> weakTarget;

    private GetImagePermissionPermissionRequest(@NonNull FragmentChat target) {
      this.weakTarget = new WeakReference<FragmentChat>(target);
    }

    @Override
    public void proceed() {
      FragmentChat target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_GETIMAGEPERMISSION, REQUEST_GETIMAGEPERMISSION);
    }

    @Override
    public void cancel() {
    }
  }

  /**
   * Same pattern for request code 7; proceed re-sends only that group.
   */
  private static final class GetImageManagePermissionPermissionRequest implements PermissionRequest {
    private final WeakReference<FragmentChat> weakTarget;

    private GetImageManagePermissionPermissionRequest(@NonNull FragmentChat target) {
      this.weakTarget = new WeakReference<FragmentChat>(target);
    }

    @Override
    public void proceed() {
      FragmentChat target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_GETIMAGEMANAGEPERMISSION, REQUEST_GETIMAGEMANAGEPERMISSION);
    }

    @Override
    public void cancel() {
    }
  }

  /**
   * Same pattern for request code 8.
   */
  private static final class RecordAudioPermissionPermissionRequest implements PermissionRequest {
    private final WeakReference<FragmentChat> weakTarget;

    private RecordAudioPermissionPermissionRequest(@NonNull FragmentChat target) {
      this.weakTarget = new WeakReference<FragmentChat>(target);
    }

    @Override
    public void proceed() {
      FragmentChat target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_RECORDAUDIOPERMISSION, REQUEST_RECORDAUDIOPERMISSION);
    }

    @Override
    public void cancel() {
    }
  }

  /**
   * Same pattern for request code 9.
   */
  private static final class WriteAudioPermissionPermissionRequest implements PermissionRequest {
    private final WeakReference<FragmentChat> weakTarget;

    private WriteAudioPermissionPermissionRequest(@NonNull FragmentChat target) {
      this.weakTarget = new WeakReference<FragmentChat>(target);
    }

    @Override
    public void proceed() {
      FragmentChat target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_WRITEAUDIOPERMISSION, REQUEST_WRITEAUDIOPERMISSION);
    }

    @Override
    public void cancel() {
    }
  }
}
