/*
 * Holds the consent-data reply: a nested Data object with two string identifiers, plus error and
 * errorMessage strings, next to whatever BaseResponseModel carries. The annotations name the JSON
 * keys that the matching mapper reads and writes.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

@JsonObject
public class GetConsentDataResponse extends BaseResponseModel {

    @JsonField(name = "data")
    public Data data;
    @JsonField(name = "error")
    public String error;
    @JsonField(name = "errorMessage")
    public String errorMessage;



    @JsonObject
    public static class Data {

        @JsonField(name = "authId")
        public String authId;
        @JsonField(name = "uuid")
        public String uuid;
    }
}
