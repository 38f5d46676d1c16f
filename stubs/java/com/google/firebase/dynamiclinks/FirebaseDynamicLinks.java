/*
 * Stand-in for com.google.firebase.dynamiclinks.FirebaseDynamicLinks (firebase-dynamic-links). The real one
 * needs a FirebaseApp configured with the maker's project and resolves short and deferred links on the
 * maker's servers, which can't be had here. This one reads a long dynamic link on the device: the deep link
 * is its "link" query parameter; an intent with no such link yields null, as when no link is pending.
 */
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {

    private static FirebaseDynamicLinks instance;

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) instance = new FirebaseDynamicLinks();
        return instance;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        return getDynamicLink(data);
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Uri dynamicLink) {
        String link = null;
        if (dynamicLink != null && dynamicLink.isHierarchical()) {
            link = dynamicLink.getQueryParameter("link");
        }
        return Tasks.forResult(link == null ? null : new PendingDynamicLinkData(Uri.parse(link)));
    }
}
