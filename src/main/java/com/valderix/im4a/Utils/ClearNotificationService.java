package com.valderix.im4a.Utils;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Keeps the ongoing video-call notification tied to the app: VideoCallActivity binds to it and
 * posts the notification under NOTIFICATION_ID; when the service stops or the task is swiped
 * away, the notification is cleared.
 */
public class ClearNotificationService extends Service {

    public static final int NOTIFICATION_ID = 381;

    private final IBinder mBinder = new ClearBinder(this);

    public static class ClearBinder extends Binder {
        public final ClearNotificationService service;

        public ClearBinder(ClearNotificationService service) {
            this.service = service;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        clearNotification();
        stopSelf();
    }

    @Override
    public void onDestroy() {
        clearNotification();
        super.onDestroy();
    }

    private void clearNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_ID);
        }
    }
}
