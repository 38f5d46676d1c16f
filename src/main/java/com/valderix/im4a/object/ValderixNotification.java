/*
 * Holds a notification's text and integer id, both set once by the constructor; only the text has
 * a getter.
 */
package com.valderix.im4a.object;

public class ValderixNotification {

    private String notificationContent;
    private int notificationId;

    public ValderixNotification(String notificationContent, int notificationId) {
        this.notificationContent = notificationContent;
        this.notificationId = notificationId;
    }

    public String getNotificationContent() {
        return notificationContent;
    }
}
