/*
 * Holds a corporate login response on top of BaseResponseModel. Its public fields are read and
 * assigned directly by its JSON mapper, so renaming one also breaks that mapper.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

@JsonObject
public class CorporateLoginResponse extends BaseResponseModel {

    @JsonField(name = "corpDetailDTO")
    public CorpDetailDTO corpDetailDTO;
    @JsonField(name = "corpAuthToken")
    public String corpAuthToken;
    @JsonField(name = "ownerMapId")
    public String ownerMapId;
    @JsonField(name = "data")
    public Data data;

    @JsonObject
    public static class CorpDetailDTO {
        @JsonField(name = "name")
        public String name;
        @JsonField(name = "logo")
        public String logo;
        @JsonField(name = "corpUserName")
        public String corpUserName;
        @JsonField(name = "code")
        public String code;
        @JsonField(name = "corpUserEmail")
        public String corpUserEmail;
    }

    /**
     * With no fields, a parsed Data only records that "data" was an object; its contents are not
     * kept.
     */
    @JsonObject
    public static class Data {
    }


}
