package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.core.object.Status;

/**
 * Base of the API response models: the "status" object that every reply carries. Subclasses add
 * "data" and the rest.
 */
@JsonObject
public class BaseResponseModel {

    @JsonField(name = "status")
    public Status status;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
