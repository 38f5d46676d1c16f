/*
 * Carries one notification as public fields bound by LoganSquare, which the mapper reads and
 * writes directly, with getters and setters offered alongside them. The class is Serializable, and
 * none of its members check or convert values.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * A notification in the user's list: its code, text, kind, payload (the JSON its action reads),
 * time and whether it was read.
 */
@JsonObject
public class NotificationSRO implements Serializable {

    @JsonField(name = "code")
    public String code;

    @JsonField(name = "content")
    public String content;

    @JsonField(name = "notificationType")
    public String notificationType;

    @JsonField(name = "payload")
    public String payload;

    /**
     * created and read are primitives, so a notification whose JSON omits them or gives null ends
     * up with 0 and false, and serializing always writes both keys.
     */
    @JsonField(name = "created")
    public long created;

    @JsonField(name = "read")
    public boolean read;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
