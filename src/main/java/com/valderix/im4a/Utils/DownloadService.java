/*
 * IntentService that takes the url extra of an intent and queues it with the system
 * DownloadManager. The file goes into the public Downloads folder under the fileName extra. When
 * showFileAfterDownload is true, the worker thread stays in a loop that queries the download's
 * status, and on success it opens the file in a viewer through a FileProvider URI. The fields
 * carry state from onHandleIntent into openFileAfterDownload, so downloadId, fileName and mimeType
 * must be set before the loop runs.
 */
package com.valderix.im4a.Utils;

import android.app.DownloadManager;
import android.app.IntentService;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;

public class DownloadService extends IntentService {

    DownloadManager mgr;
    boolean showFileAfterDownload = false;
    String fileName;
    /**
     * Loop flag for openFileAfterDownload. It is reset to true at the start of that method, so a
     * later intent handled by the same instance polls again.
     */
    boolean downloading = true;
    long downloadId;
    String mimeType;
    public DownloadService() {
        super("DownloadService");
    }

    /**
     * Runs on the IntentService worker thread, one intent at a time, so a polling loop holds back
     * later queued intents until it ends. Any exception is printed, and that intent ends without
     * further work.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            String url = intent.getStringExtra("url");
            fileName = intent.getStringExtra("fileName");
            showFileAfterDownload = intent.getBooleanExtra("showFileAfterDownload",false);
            File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            // Creates the Downloads folder if it is absent, so the destination set below exists.
            file.mkdirs();
            mgr = (DownloadManager) this.getSystemService(this.DOWNLOAD_SERVICE);
            Uri downloadUri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(
                    downloadUri);

            // The MIME type is derived from the file name and is kept in a field for the viewer
            // intent after download.
            mimeType = RavenUtils.getMimeTypeFromFileName(fileName);
            request.setMimeType(mimeType);
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // Allows Wi-Fi and mobile networks but not roaming; the notification title is the same
            // as the saved file name.
            request.setAllowedNetworkTypes(
                    DownloadManager.Request.NETWORK_WIFI
                            | DownloadManager.Request.NETWORK_MOBILE)
                    .setAllowedOverRoaming(false).setTitle(fileName)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                            fileName);


            // enqueue returns at once with the id that the status queries filter on.
            downloadId = mgr.enqueue(request);

            if(showFileAfterDownload){
               openFileAfterDownload();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Busy-polls the download manager until this download reports success or failure, or is gone,
     * then opens the file in a viewer on success.
     */
    private void openFileAfterDownload(){
        downloading = true;
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        // The filter includes every status, so the cursor is empty only when the download entry no
        // longer exists, and that empty case ends the loop.
        query.setFilterByStatus(DownloadManager.STATUS_PENDING|DownloadManager.STATUS_RUNNING|DownloadManager.STATUS_PAUSED
                |DownloadManager.STATUS_SUCCESSFUL|DownloadManager.STATUS_FAILED);
        while (downloading) {

            Cursor c = mgr.query(query);
            if (c.moveToFirst()) {
                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                // Paused, pending and running leave downloading true, so the loop queries again.
                switch (status) {
                    case DownloadManager.STATUS_PAUSED:
                        break;
                    case DownloadManager.STATUS_PENDING:

                        break;
                    case DownloadManager.STATUS_RUNNING:
                        break;
                    case DownloadManager.STATUS_SUCCESSFUL:
                        downloading = false;
                        Log.d("Download: ","STATUS_SUCCESSFUL");

                        // Rebuilds the path from the same public Downloads folder and file name
                        // that were given to the request.
                        File attachmentToViewFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),fileName);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The authority must match a FileProvider declared as the package name
                        // plus ".fileprovider". If it does not, getUriForFile throws, and
                        // onHandleIntent's catch handles it.
                        intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", attachmentToViewFile), mimeType);
                        // NEW_TASK is required because the activity is started from a service, not
                        // from an activity; the viewer is let read the file.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // No app can view this type; downloading is already false, so the loop
                            // still ends.
                            e.printStackTrace();
                        }
                        break;
                    // A failed download only stops polling; nothing is opened.
                    case DownloadManager.STATUS_FAILED:
                        Log.i("FLAG", "Fail");
                        Log.d("Download: ","STATUS_FAILED");
                        downloading = false;
                        break;
                }

            } else {
                downloading = false;
            }
            // Each query opens a new cursor, so it is closed on every pass.
            c.close();
        }
    }
}
