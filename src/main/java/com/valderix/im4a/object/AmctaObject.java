package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

/**
 * The button of an action message: its text, supporting text, url and url kind (DL for a deep
 * link), the pairs it sends and the next block.
 */
@JsonObject
public class AmctaObject implements Serializable {

    @JsonField(name = "btnText")
    public String btnText;

    @JsonField(name = "supportingText")
    public String supportingText;

    @JsonField(name = "appUrl")
    public String appUrl;

    @JsonField(name = "urlType")
    public String urlType;

    @JsonField(name = "nextCTABlockCode")
    public String nextCTABlockCode;

    @JsonField(name = "keyValuePairs")
    public List<KeyValuePair> keyValuePairs;

    public String getBtnText() {
        return btnText;
    }

    public String getSupportingText() {
        return supportingText;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getUrlType() {
        return urlType;
    }

    public String getNextCTABlockCode() {
        return nextCTABlockCode;
    }

    public List<KeyValuePair> getKeyValuePairs() {
        return keyValuePairs;
    }
}
