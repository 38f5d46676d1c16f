/*
 * Models a response carrying a ShareDetail object under "data" then "shareDetail", in addition to
 * the fields of BaseResponseModel. The key names in these annotations must match the literal
 * strings that the three mapper classes compare against.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

@JsonObject
public class ShareDetailResponse extends BaseResponseModel {

    /**
     * Stays null if "data" is missing or is not an object.
     */
    @JsonField(name = "data")
    public ShareDetailResponse.Data data;

    @JsonObject
    public static class Data {

        @JsonField(name = "shareDetail")
        public ShareDetail shareDetail;

        @JsonObject
        public static class ShareDetail {

            @JsonField(name = "desc")
            public String desc;

            @JsonField(name = "h")
            public String h;

            @JsonField(name = "i")
            public String i;

            @JsonField(name = "refCode")
            public String refCode;

            @JsonField(name = "shareMsg")
            public String shareMsg;

            @JsonField(name = "tShareMsg")
            public String tShareMsg;


        }

    }

}
