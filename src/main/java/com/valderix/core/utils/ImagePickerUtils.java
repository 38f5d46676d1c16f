/*
 * Lets the user pick an image from the camera or gallery, or a PDF file, and reports the chosen
 * file path and name to an OnImageSelectListener. show presents a three-item dialog. Each choice
 * starts a picker activity with its own request code: 10021 for the camera, 10031 for the gallery
 * and 10041 for PDFs. The host must forward its onActivityResult calls here, where the request
 * code chooses how the result becomes a path. The camera flow relies on selectedImageUri, which is
 * set before the capture starts, so the same instance must receive the result.
 */
package com.valderix.core.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.Utils.ChatUtil;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.object.MediaSRO;
import com.valderix.phoenix.R;

import java.io.File;
import java.util.Date;

public class ImagePickerUtils {

    private Activity mActivity;
    /**
     * When non-null, pickers are started from this fragment instead of the activity, so their
     * results arrive in the fragment's onActivityResult.
     */
    private Fragment mFragment;
    /**
     * MediaStore entry created before the camera starts. The camera writes the photo into it, and
     * the result handler reads it back.
     */
    private Uri selectedImageUri;
    private OnImageSelectListener mOnImageSelectListener;

    public ImagePickerUtils(Activity activity, OnImageSelectListener onImageSelectListener) {
        this.mActivity = activity;
        this.mOnImageSelectListener = onImageSelectListener;
    }

    public interface OnImageSelectListener {
        void onCameraImageSelect(String fileUri, String fileName, Uri uri);

        void onGalleryImageSelect(String fileUri, String fileName);

        void onFileSelect(String fileUri, String fileName);
    }

    public void show() {
        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(mActivity);
        myAlertDialog.setTitle("Select Image");
        myAlertDialog.setItems(new CharSequence[]{"Take Picture","Open Gallery","Choose Files"},
                (dialog, which) -> {
                    // which is the index of the tapped item: 0 for camera, 1 for gallery, 2 for
                    // files. The dialog closes after any choice.
                    if (which == 0)
                        selectImageFromCamera();
                    else{
                        if (which == 1){
                            selectImageFromGallery();
                        }
                        else
                        if(which == 2){
                            selectFileFromStorage();
                        }
                    }
                    dialog.dismiss();
                });

        myAlertDialog.show();
    }

    private void selectImageFromGallery() {
        Intent intentGallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (mFragment != null)
            mFragment.startActivityForResult(intentGallery, 10031);
        else
            mActivity.startActivityForResult(intentGallery, 10031);
    }

    private void selectImageFromCamera() {
        try {
            ContentValues values = new ContentValues();
            // Inserts an image row titled with the current date, giving the camera a content Uri
            // to write to through EXTRA_OUTPUT.
            values.put(MediaStore.Images.Media.TITLE, new Date(System.currentTimeMillis()).toString());
            selectedImageUri = mActivity.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, selectedImageUri);
            if (mFragment != null)
                mFragment.startActivityForResult(intent, 10021);
            else
                mActivity.startActivityForResult(intent, 10021);
        } catch (Exception e) {
            // A failed insert or launch shows a retry toast instead of starting the camera.
            e.printStackTrace();
            RavenUtils.showToast(mActivity, mActivity.getString(R.string.please_try_again_later));
        }
    }

    private void selectFileFromStorage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/pdf");
        if (mFragment != null) {
            // On Android 10 (Q) and newer, the system document picker filtered to PDFs is used.
            // Older versions use the picker intent from ImRegister, whose result is read as a
            // MediaSRO below.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                mFragment.startActivityForResult(intent, 10041);
            } else {
                mFragment.startActivityForResult(ImRegister.getAppInstance().getDocumentPickerIntent(mActivity),
                        10041);
            }
        } else {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                mActivity.startActivityForResult(intent, 10041);
            } else {
                mActivity.startActivityForResult(ImRegister.getAppInstance().getDocumentPickerIntent(mActivity),
                        10041);
            }
        }
    }

    /**
     * Request codes other than the three used above are ignored, so a host can forward every
     * result here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String filePath = "";
        String fileName = null;
        switch (requestCode) {
            // camera
            case 10021:
                // The camera result is not read from data. The path comes from selectedImageUri
                // instead, and a cancelled capture shows a toast.
                if (resultCode == Activity.RESULT_OK && selectedImageUri != null) {
                    if (mActivity != null) {
                        filePath = ChatUtil.getPath(mActivity, selectedImageUri);
                    }
                    if (mOnImageSelectListener != null)
                        mOnImageSelectListener.onCameraImageSelect(filePath, new File(filePath).getName(), selectedImageUri);
                } else {
                    RavenUtils.showToast(mActivity, mActivity.getString(R.string.you_have_not_pick_any_image));
                }
                break;
            // gallery
            case 10031:
                try {
                    if (resultCode == Activity.RESULT_OK && null != data) {
                        Uri imageUri = data.getData();
                        if (mActivity != null) {
                            filePath = ChatUtil.getPath(mActivity, imageUri);
                        }
                        // fileName stays null if the Uri cannot be resolved to a path, but the
                        // listener is still called.
                        if (filePath != null) {
                            fileName = new File(filePath).getName();
                        }
                        if (mOnImageSelectListener != null)
                            mOnImageSelectListener.onGalleryImageSelect(filePath, fileName);
                    } else {
                        RavenUtils.showToast(mActivity, mActivity.getString(R.string.you_have_not_pick_any_image));
                    }
                } catch (Exception e) {
                    RavenUtils.showToast(mActivity, mActivity.getString(R.string.please_try_again_later));
                }
                break;

            // pdf document
            case 10041:
                // A cancelled or empty PDF result is ignored without a toast, unlike the two image
                // cases.
                if (data != null && resultCode == Activity.RESULT_OK) {
                    try {
                        // On Q and newer, ChatUtil.createPdfFile turns the content Uri into a file
                        // path. Older versions read the MediaSRO extra named selectedDocument.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            Uri contentUri = data.getData();
                            if (mActivity != null) {
                                filePath = ChatUtil.createPdfFile(contentUri, mActivity);
                            }
                            if (filePath != null) {
                                fileName = new File(filePath).getName();
                            }
                        } else {
                            MediaSRO selectedDocument = (MediaSRO) data.getSerializableExtra("selectedDocument");
                            filePath = selectedDocument.getMediaPath();
                            fileName = selectedDocument.getName();
                        }
                        if (mOnImageSelectListener != null) {
                            mOnImageSelectListener.onFileSelect(filePath, fileName);
                        }
                    } catch (Exception e) {
                        RavenUtils.showToast(mActivity, "There is some error, please try agin later");
                    }
                }
        }
    }
}
