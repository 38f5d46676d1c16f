/*
 * Connects screens to Firebase App Indexing in two ways: logUserScreen records the start or end of
 * a view action for a titled URL, and updateIndex hands the page details to AppIndexingService so
 * they are indexed outside the caller.
 */
package com.valderix.core.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.appindexing.builders.Actions;
import com.valderix.core.services.AppIndexingService;

public class AppIndexingUtil {
    public static void logUserScreen(boolean isStart, String Title, String URL) {
        // A missing or empty title or URL skips logging completely, so no task is created.
        if (!TextUtils.isEmpty(Title) && !TextUtils.isEmpty(URL)) {
            Task<Void> task =
                    isStart ? FirebaseUserActions.getInstance().start(Actions.newView(Title, URL))
                            : FirebaseUserActions.getInstance().end(Actions.newView(Title, URL));
            // The result is only logged; callers get nothing back.
            task.addOnSuccessListener(v -> {
                ValderixLogger.d("AppIndexingUtil", "App Indexing API: Successfully started view action on " +
                        Title);
            });
            task.addOnFailureListener(e -> {
                ValderixLogger.e("AppIndexingUtil","App Indexing API: Failed to start view action on " +
                        Title +
                        ". " +
                        e.getMessage());
            });
        }
    }

    /**
     * Packs all five values as string extras and starts the service with them; null values are
     * passed on unchanged.
     */
    public static void updateIndex(Context context, String title, String desc, String image, String url, String publicUrl) {
        Intent intent = new Intent(context, AppIndexingService.class);
        intent.putExtra("indexing_title", title);
        intent.putExtra("indexing_desc", desc);
        intent.putExtra("indexing_url", url);
        intent.putExtra("indexing_image", image);
        intent.putExtra("indexing_public_url", publicUrl);
        context.startService(intent);
    }
}
