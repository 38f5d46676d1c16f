/*
 * Holds the reply to a verified OTP, with all of its content in the Data object under the key
 * "data". Data has four text fields, each of which stays null when the reply leaves it out. The
 * getters return the fields as they are.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

/**
 * Reply to a verified OTP: the signed-in user's id, token, referral id and code.
 */
@JsonObject
public class MobileVerificationResponse extends BaseResponseModel {

    @JsonField(name = "data")
    public MobileVerificationResponse.Data data;

    public MobileVerificationResponse.Data getData() {
        return data;
    }

    @JsonObject
    public static class Data {

        @JsonField(name = "uid")
        public String uid;

        @JsonField(name = "authToken")
        public String authToken;

        @JsonField(name = "rfid")
        public String rfid;

        @JsonField(name = "upec")
        public String upec;

        public String getUid() {
            return uid;
        }

        public String getAuthToken() {
            return authToken;
        }

        public String getRfid() {
            return rfid;
        }

        public String getUpec() {
            return upec;
        }
    }
}
