/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging). The real one needs a
 * FirebaseApp configured with the maker's project and fetches its token from the maker's servers, which
 * can't be had here. This one mints the registration token on the device: one random token per process, until a
 * new one is handed to the app (FirebaseMessagingService.onNewToken).
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;
    private String token;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    public synchronized Task<String> getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return Tasks.forResult(token);
    }

    synchronized void setToken(String newToken) {
        token = newToken;
    }
}
