/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging; see
 * FirebaseMessaging here for why it is not used). A Service that turns a delivered intent's extras into a
 * RemoteMessage for onMessageReceived.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    /** A new registration token: from now on it is the one getToken answers. */
    public void onNewToken(String token) {
        FirebaseMessaging.getInstance().setToken(token);
    }
}
