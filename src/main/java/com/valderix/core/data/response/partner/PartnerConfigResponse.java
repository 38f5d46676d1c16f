/*
 * JSON model holding a header tag and a list of ConfigDTO entries, on top of the fields inherited
 * from BaseResponseModel. Each entry pairs a list of keyword ids with a tab string.
 */
package com.valderix.core.data.response.partner;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

@JsonObject
public class PartnerConfigResponse extends BaseResponseModel {

    @JsonField(name = "headerTag")
    public String headerTag;

    @JsonField(name = "configSROs")
    public List<ConfigDTO> configSROs;

    @JsonObject
    public static class ConfigDTO {
        @JsonField(name = "keywordIds")
        public List<Integer> keywordIds;
        @JsonField(name = "tab")
        public String tab;
    }

}
