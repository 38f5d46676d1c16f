/*
 * Holds the fields of one notification, filled through a chained builder.
 * generateNotificationContentBuilder sets the type, and each with method sets one more field. The
 * finished builder is then handed to the NotificationContent constructor, which copies its values
 * into public fields. There is no build method, so callers create the result with new
 * NotificationContent(builder).
 */
package com.valderix.core.notifications;

import android.os.Bundle;
import android.text.TextUtils;

public class NotificationContent {

    public static class NotificationContentBuilder {

        private String notificationType;
        private String code;
        private String notificationContent;
        private String payload;
        private String uid;
        private Bundle extras;
        private String bigContentText;

        /**
         * Static entry point. The type is the only value set at creation; every other field stays
         * null until its with method is called.
         */
        public static NotificationContentBuilder generateNotificationContentBuilder(String notificationType) {
            NotificationContentBuilder notificationContentBuilder = new NotificationContentBuilder();
            notificationContentBuilder.notificationType = notificationType;
            return notificationContentBuilder;
        }

        /**
         * Each with method overwrites its field, so calling it twice keeps the last value. It
         * returns this so calls can be chained.
         */
        public NotificationContentBuilder withNotificationCode(String code) {
            this.code = code;
            return this;
        }

        public NotificationContentBuilder withNotificationContent(String notificationContent) {
            this.notificationContent = notificationContent;
            return this;
        }

        public NotificationContentBuilder withNotificationPayload(String payload) {
            this.payload = payload;
            return this;
        }

        public NotificationContentBuilder withNotificationExtrasBundle(Bundle extras) {
            this.extras = extras;
            return this;
        }

        public NotificationContentBuilder withNotificationUID(String uid) {
            this.uid = uid;
            return this;
        }
    }

    public String notificationType;
    public String code;
    public String notificationContent;
    public String payload;
    public String uid;
    public Bundle extras;
    public String bigContentText;

    /**
     * Copies a string only when TextUtils.isEmpty is false, so both null and "" leave the target
     * field null; for example, withNotificationCode("") gives code == null, not "". Extras only
     * need to be non-null, so an empty Bundle is kept. The same Bundle object is shared with the
     * builder, so a later change made through either reference shows in both.
     */
    public NotificationContent(NotificationContentBuilder notificationContentBuilder) {
        if (!TextUtils.isEmpty(notificationContentBuilder.notificationType)) {
            this.notificationType = notificationContentBuilder.notificationType;
        }

        if (!TextUtils.isEmpty(notificationContentBuilder.code)) {
            this.code = notificationContentBuilder.code;
        }

        if (!TextUtils.isEmpty(notificationContentBuilder.notificationContent)) {
            this.notificationContent = notificationContentBuilder.notificationContent;
        }

        if (!TextUtils.isEmpty(notificationContentBuilder.payload)) {
            this.payload = notificationContentBuilder.payload;
        }

        if (!TextUtils.isEmpty(notificationContentBuilder.bigContentText)) {
            this.bigContentText = notificationContentBuilder.bigContentText;
        }

        if (!TextUtils.isEmpty(notificationContentBuilder.uid)) {
            this.uid = notificationContentBuilder.uid;
        }

        if (notificationContentBuilder.extras != null) {
            this.extras = notificationContentBuilder.extras;
        }
    }
}
