package com.valderix.core.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * A section of search suggestions from the app config: its title (t), its code (type: SPCL, TRMT,
 * PCS...) and its entries.
 */
@JsonObject
public class IssueSpecList {

    @JsonField(name = "t")
    public String t;
    @JsonField(name = "type")
    public String type;
    @JsonField(name = "issueSpec")
    public List<SearchEntity> issueSpec;
}
