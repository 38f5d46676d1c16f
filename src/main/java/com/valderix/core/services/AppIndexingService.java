/*
 * Submits one entry to the Firebase App Indexing index for each intent handled, built from
 * optional string extras for title, description, image, URL and public URL. The update task
 * completes asynchronously and only its outcome is logged.
 */
package com.valderix.core.services;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.Indexable;
import com.valderix.core.utils.ValderixLogger;

public class AppIndexingService extends IntentService {

    private static final String TAG = AppIndexingService.class.getName();

    public AppIndexingService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent is ignored and nothing is indexed.
        if (intent == null) {
            return;
        }

        String title = null;
        String desc = null;
        String image = null;
        String url = null;
        // publicUrl starts empty rather than null; either way an absent extra leaves sameAs unset
        // because of the isEmpty check below.
        String publicUrl = "";

        if (intent.hasExtra("indexing_title")) {
            title = intent.getStringExtra("indexing_title");
        }
        if (intent.hasExtra("indexing_desc")) {
            desc = intent.getStringExtra("indexing_desc");
        }
        if (intent.hasExtra("indexing_image")) {
            image = intent.getStringExtra("indexing_image");
        }
        if (intent.hasExtra("indexing_url")) {
            url = intent.getStringExtra("indexing_url");
        }
        if (intent.hasExtra("indexing_public_url")) {
            publicUrl = intent.getStringExtra("indexing_public_url");
        }

        Indexable.Builder builder = new Indexable.Builder();

        // Each field is set only when its extra is present and non-empty, so an intent with no
        // extras still reaches build() with nothing set.
        if (!TextUtils.isEmpty(title)) {
            builder = builder.setName(title);
        }
        if (!TextUtils.isEmpty(desc)) {
            builder = builder.setDescription(desc);
        }
        if (!TextUtils.isEmpty(image)) {
            builder = builder.setImage(image);
        }
        if (!TextUtils.isEmpty(url)) {
            builder = builder.setUrl(url);
        }
        if (!TextUtils.isEmpty(publicUrl)) {
            builder = builder.setSameAs(publicUrl);
        }

        Indexable build = builder.build();
        ValderixLogger.i(TAG, build.toString());
        // update returns at once and nothing waits on the task, so onHandleIntent can return
        // before either listener fires.
        Task<Void> task = FirebaseAppIndex.getInstance().update(build);
        task.addOnSuccessListener(aVoid -> Log.d(TAG, "App Indexing API: Successfully added note to index"));
        task.addOnFailureListener(e -> Log.e(TAG, "App Indexing API: Failed to add note to index. " + e.getMessage()));
    }
}
