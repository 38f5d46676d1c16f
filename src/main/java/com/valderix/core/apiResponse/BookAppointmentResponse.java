/*
 * Models a booking result: an appointment id, a fieldless Data holder, and a nested video
 * appointment with times, a payment URL and a code, plus the inherited BaseResponseModel fields.
 * Fields are public so the mappers assign them directly.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

@JsonObject
public class BookAppointmentResponse extends BaseResponseModel {

    /**
     * Has no fields, so its mapper reads nothing and writes {}.
     */
    @JsonObject
    public static class Data {
    }

    @JsonObject
    public static class VideoAppointmentSRO {
        @JsonField(name = "endTime")
        public long endTime;
        @JsonField(name = "paymentUrl")
        public String paymentUrl;
        @JsonField(name = "rfAppointmentCode")
        public String rfAppointmentCode;
        @JsonField(name = "startTime")
        public long startTime;
    }

    @JsonField(name = "data")
    public Data data;
    /**
     * Stays 0 when the key is absent, and is always serialized.
     */
    @JsonField(name = "rfAppointmentId")
    public int rfAppointmentId;
    @JsonField(name = "videoAppointmentSRO")
    public VideoAppointmentSRO videoAppointmentSRO;
}
