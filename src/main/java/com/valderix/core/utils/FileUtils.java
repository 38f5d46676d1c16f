/*
 * Queries the device MediaStore for PDF files and formats byte counts for display.
 * getAllPdfFromDevice matches files whose MIME type contains the PDF type, newest first, and maps
 * each row to a MediaSRO carrying path, name, MIME type, row id and date added.
 * getReadableFileSize picks a KB, MB or GB suffix by dividing by 1024 at each step.
 */
package com.valderix.core.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.valderix.im4a.object.MediaSRO;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class FileUtils {
    public static ArrayList<MediaSRO> getAllPdfFromDevice(Context mContext) {
        Log.d("FileUtils", "getAllPdfFromDevice start");
        ArrayList<MediaSRO> mediaList = new ArrayList<>();
        Cursor cursor = null;
        try {
            Uri uri = MediaStore.Files.getContentUri("external");

            String[] projection = new String[]
                    {
                            MediaStore.Files.FileColumns._ID,
                            MediaStore.Files.FileColumns.DATA,
                            MediaStore.Files.FileColumns.DISPLAY_NAME,
                            MediaStore.Files.FileColumns.TITLE,
                            MediaStore.Files.FileColumns.DATE_ADDED,
                            MediaStore.Files.FileColumns.MIME_TYPE,
                    };

            // The PDF MIME type is looked up from the extension, and the LIKE pattern wraps it in
            // wildcards so any MIME column containing it matches.
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf");
            final String selection = MediaStore.Files.FileColumns.MIME_TYPE + " LIKE '%" + mimeType + "%'";
            String sortOrder = MediaStore.Files.FileColumns.DATE_ADDED + " DESC";
            // Any failure, including a missing column, is logged and the list built so far is
            // returned; the cursor is closed in finally either way.
            cursor = mContext.getApplicationContext().getContentResolver().query(uri, projection, selection, null, sortOrder);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                // Column indexes are resolved once before the loop rather than per row.
                final int colFileId = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID);
                final int colData = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
                final int colMimeType = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE);
                final int colDisplayName = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME);
                final int colTitle = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.TITLE);
                final int colDateAdded = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED);
                String path;
                do {
                    path = cursor.getString(colData);
                    MediaSRO media = new MediaSRO();
                    media.setMediaPath(path);
                    media.setMediaType("PDF");
                    String name = cursor.getString(colDisplayName);
                    // Falls back to the TITLE column when DISPLAY_NAME is empty or null.
                    if (TextUtils.isEmpty(name)) {
                        name = cursor.getString(colTitle);
                    }
                    media.setName(name);

                    String mimeType1 = cursor.getString(colMimeType);
                    media.setMimeType(mimeType1);

                    int getPdfId = cursor.getInt(colFileId);
                    // The MediaStore row id, as a decimal string, is stored as the source rather
                    // than a URI.
                    media.setSource(String.valueOf(getPdfId));

                    long dateAdded = cursor.getLong(colDateAdded);
                    // DATE_ADDED is stored as read, in the seconds-since-epoch units MediaStore
                    // uses.
                    media.setDateAdded(dateAdded);

                    mediaList.add(media);
                }
                while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        Log.d("FileUtils", "getAllPdfFromDevice end");
        return mediaList;
    }

    public static String getReadableFileSize(int size) {
        // The "###.#" pattern keeps at most one decimal and drops a trailing zero, so 2.0 prints
        // as "2".
        DecimalFormat dec = new DecimalFormat("###.#");
        // Sizes up to 1024 stay in KB as a fraction, e.g. 512 gives "0.5 KB" and exactly 1024
        // gives "1 KB", because each comparison uses a strict greater-than.
        float kbSize = size / 1024f;
        String suffix = " KB";
        if (size > 1024) {
            kbSize = (size / 1024);
            // Each further step divides by 1024 and moves the suffix up, e.g. 3145728 becomes 3072
            // KB, then 3, printed as "3 MB".
            if (kbSize > 1024) {
                kbSize = kbSize / 1024;
                suffix = " MB";
                if (kbSize > 1024) {
                    kbSize = kbSize / 1024;
                    suffix = " GB";
                }
            }
        }
        return String.valueOf(dec.format(kbSize)
                + suffix);
    }
}
