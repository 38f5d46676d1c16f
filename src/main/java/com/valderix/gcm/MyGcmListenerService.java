/*
 * Receives Firebase Cloud Messaging tokens and data messages for the app. A new token is stored,
 * registered with the app's backend and handed to WebEngage only when it differs from the stored
 * one. Data messages whose source is webengage go to the WebEngage SDK. All others are converted
 * to a Bundle, read for optional fields, built into notification content and passed to the
 * notification action center, but only while an auth token is stored.
 */
package com.valderix.gcm;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.valderix.core.notifications.NotificationActionCenter;
import com.valderix.core.notifications.NotificationContent;
import com.valderix.core.notifications.NotificationContent.NotificationContentBuilder;
import com.valderix.core.utils.ApiController;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.Utils;
import com.webengage.sdk.android.WebEngage;

import java.util.Map;

public class MyGcmListenerService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String refreshedToken) {
        super.onNewToken(refreshedToken);
        Context context = this;
        // The comparison ignores case, so a token that differs from the stored one only in letter
        // case counts as unchanged and is not registered again.
        if (!TextUtils.isEmpty(refreshedToken) && !refreshedToken.equalsIgnoreCase(AppPreferences.getGCMRegistrationID(context))) {
            ValderixLogger.d("MyGcmListenerService", "refreshedToken = " + refreshedToken);
            AppPreferences.setGCMRegistrationID(context, refreshedToken);
            ApiController.pushNotificationRegisterProcess(context);
            WebEngage.get().setRegistrationID(refreshedToken);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> map = remoteMessage.getData();
        Bundle data = Utils.convertMap(map);
        // The constant-first equals means a missing or null source falls through to the app's own
        // handling.
        if (map.containsKey("source") && "webengage".equals(map.get("source"))) {
            ValderixLogger.d("MyGcmListenerService", "WebEngage PN came "+ map.toString());
            WebEngage.get().receive(map);
        } else {
            ValderixLogger.d("MyGcmListenerService", "Normal PN" + map.toString());
            digestData(data);
        }
    }

    private void digestData(Bundle data) {
        try {
            String authToken = AppPreferences.getAuthToken(this);
            // When no auth token is stored, the message is dropped and no notification action is
            // taken.
            if (TextUtils.isEmpty(authToken)) {
                return;
            }
            String notificationPayload = null;
            String notificationCode = null;
            String notificationType = null;
            String notificationContent = null;
            String notificationUid = null;
            // Each field is optional: an absent key leaves it null, and the TextUtils checks below
            // skip null and empty values alike.
            if (data.containsKey("payload")) {
                notificationPayload = data.getString("payload");
            }
            if (data.containsKey("code")) {
                notificationCode = data.getString("code");
            }
            if (data.containsKey("notificationType")) {
                notificationType = data.getString("notificationType");
            }
            if (data.containsKey("content")) {
                notificationContent = data.getString("content");
            }
            if (data.containsKey("uid")) {
                notificationUid = data.getString("uid");
            }
            NotificationContentBuilder builder = null;
            // No builder is made when notificationType is missing or empty, and in that case every
            // builder call below is skipped.
            if (!TextUtils.isEmpty(notificationType)) {
                builder = NotificationContentBuilder
                        .generateNotificationContentBuilder(notificationType);
            }
            if (builder != null) {
                builder.withNotificationExtrasBundle(data);
            }

            if (!TextUtils.isEmpty(notificationCode) && builder != null) {
                builder.withNotificationCode(notificationCode);
            }
            if (!TextUtils.isEmpty(notificationPayload)
                    && builder != null) {
                builder.withNotificationPayload(notificationPayload);
            }

            if (!TextUtils.isEmpty(notificationContent) && builder != null) {
                builder.withNotificationContent(notificationContent);
            }

            if (!TextUtils.isEmpty(notificationUid) && builder != null) {
                builder.withNotificationUID(notificationUid);
            }

            // The content is always passed to the action center, even though the builder it is
            // made from may be null.
            NotificationActionCenter.getInstance().takeActionForNotification(this,
                    2,
                    new NotificationContent(builder));
        } catch (Exception e) {
            // Any exception from reading the fields or dispatching the notification is printed,
            // and the message is dropped.
            e.printStackTrace();
        }
    }

}
