/*
 * Response body for an appointments request: the base response fields plus a data object that
 * holds the appointment list, filled by its generated mapper.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.core.object.AppointmentSRO;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

/**
 * A page of the user's clinic appointments (getAppointments).
 */
@JsonObject
public class AppointmentsResponse extends BaseResponseModel {

    @JsonField(name = "data")
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Nested JSON object under "data"; it has a mapper of its own, which the outer mapper calls
     * for that key.
     */
    @JsonObject
    public static class Data {

        @JsonField(name = "appts")
        private List<AppointmentSRO> appts;

        public List<AppointmentSRO> getAppts() {
            return appts;
        }

        public void setAppts(List<AppointmentSRO> appts) {
            this.appts = appts;
        }
    }
}
