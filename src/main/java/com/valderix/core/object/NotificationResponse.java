/*
 * Adds a NotificationData payload under the JSON key data to the fields of BaseResponseModel. data
 * is null when the key is absent or not an object.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

@JsonObject
public class NotificationResponse extends BaseResponseModel {

    @JsonField(name = "data")
    private NotificationData data;

    public NotificationData getData() {
        return data;
    }

    public void setData(NotificationData data) {
        this.data = data;
    }
}
