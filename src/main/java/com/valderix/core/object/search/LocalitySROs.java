/*
 * Holds one locality read from JSON, with its city and page link; it reports type 4, the same
 * value HCorpus reports, and a null subtype.
 */
package com.valderix.core.object.search;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class LocalitySROs extends BaseSearchModel {
    @JsonField(name = "cityId")
    public int cityId;
    @JsonField(name = "id")
    public int id;
    @JsonField(name = "name")
    public String name;
    @JsonField(name = "pageUrl")
    public String pageUrl;

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public String getSubType() {
        return null;
    }

    @Override
    public String getName() {
        return name;
    }
}
