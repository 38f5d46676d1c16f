package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

/**
 * Reply to a sign-in request with a phone number: the sender name of the OTP message, whether it
 * was sent over WhatsApp and, for a company login, the company logo.
 */
@JsonObject
public class MobileRegistrationResponse extends BaseResponseModel {

    @JsonField(name = "data")
    public MobileRegistrationResponse.Data data;

    public MobileRegistrationResponse.Data getData() {
        return data;
    }

    @JsonObject
    public static class Data {

        @JsonField(name = "senderMask")
        public String senderMask;

        @JsonField(name = "otpwapp")
        public boolean otpwapp;

        @JsonField(name = "corpLogo")
        public String corpLogo;

        public String getSenderMask() {
            return senderMask;
        }

        public boolean getOtpwapp() {
            return otpwapp;
        }

        public String getCorpLogo() {
            return corpLogo;
        }
    }
}
