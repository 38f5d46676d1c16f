/*
 * Response model that adds a TreatmentData payload under "data" to the fields inherited from
 * BaseResponseModel. The status accessors read and write the inherited status field directly.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

@JsonObject
public class TreatmentResponse extends BaseResponseModel {
    @JsonField(name = "data")
    private TreatmentData data;

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public void setStatus(Status status) {
        this.status = status;
    }

    public TreatmentData getData() {
        return data;
    }

    public void setData(TreatmentData data) {
        this.data = data;
    }
}
