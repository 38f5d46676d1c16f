/*
 * Holds the response as public fields that LoganSquare's mapper reads and writes directly. The
 * getters return those same references, so changing a returned list changes the response itself.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.core.data.response.home.SwanConfiguration;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.im4a.object.QuestionSRO;

import java.util.List;

/**
 * A public question with its answers, the banner and footer link shown with it, its keywords and ad
 * slots.
 */
@JsonObject
public class PublicConversationResponse extends BaseResponseModel {

    @JsonField(name = "messageSRO")
    public QuestionSRO messageSRO;

    @JsonField(name = "banner")
    public String banner;

    @JsonField(name = "deepLink")
    public String deepLink;

    @JsonField(name = "displayText")
    public String displayText;

    /**
     * Null when the JSON value is absent or is not an array; a JSON null element inside the array
     * stays as a null item.
     */
    @JsonField(name = "keywords")
    public List<String> keywords;

    /**
     * Each entry is parsed by the SwanConfiguration mapper, and null entries are left out when the
     * list is written back.
     */
    @JsonField(name = "swanConfiguration")
    public List<SwanConfiguration> swanConfiguration;

    public QuestionSRO getMessageSRO() {
        return messageSRO;
    }

    public String getBanner() {
        return banner;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getDisplayText() {
        return displayText;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public List<SwanConfiguration> getSwanConfiguration() {
        return swanConfiguration;
    }
}
