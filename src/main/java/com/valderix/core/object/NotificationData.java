/*
 * Carries a notification list and an update time read from JSON. The list is null when its key was
 * absent or not an array and empty for [], and updatedTime is 0 when absent.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class NotificationData {

    @JsonField(name = "notificationSROs")
    private List<NotificationSRO> notificationSROs;

    @JsonField(name = "updatedTime")
    private long updatedTime;

    public List<NotificationSRO> getNotificationSROs() {
        return notificationSROs;
    }

    public void setNotificationSROs(List<NotificationSRO> notificationSROs) {
        this.notificationSROs = notificationSROs;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

}
