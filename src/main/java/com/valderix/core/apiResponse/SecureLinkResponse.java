/*
 * Models a response whose payload sits two levels down, under "data" and then "secureLinkSRO",
 * alongside the fields of BaseResponseModel. Keys are compared literally in the mappers, so a name
 * changed here must also be changed there.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

@JsonObject
public class SecureLinkResponse extends BaseResponseModel {

    /**
     * Null when the response has no "data" key or its value is not an object.
     */
    @JsonField(name = "data")
    public SecureLinkResponse.Data data;

    @JsonObject
    public static class Data {

        @JsonField(name = "secureLinkSRO")
        public SecureLinkSRO secureLinkSRO;

        @JsonObject
        public static class SecureLinkSRO {

            @JsonField(name = "contentType")
            public String contentType;

            @JsonField(name = "documentName")
            public String documentName;

            @JsonField(name = "fileName")
            public String fileName;

            @JsonField(name = "link")
            public String link;

            @JsonField(name = "mimeType")
            public String mimeType;

        }

    }

}
