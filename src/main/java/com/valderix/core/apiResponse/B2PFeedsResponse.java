/*
 * Holds the payload of a feeds response on top of the BaseResponseModel fields: a heading, type,
 * bar text, message, dLink, an action-message block, lists of HealthFeed and CTA entries, and an
 * untyped items value. The @JsonField names match the keys its mapper reads and writes. That
 * mapper reaches these private fields only through the getters and setters below, so renaming an
 * accessor means changing the mapper too.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.core.object.CTA;
import com.valderix.core.object.HealthFeed;
import com.valderix.im4a.object.ActionMessageBody;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

@JsonObject
public class B2PFeedsResponse extends BaseResponseModel {
    @JsonField(name = "amBlock")
    private ActionMessageBody amBlock;
    @JsonField(name = "heading")
    private String heading;
    @JsonField(name = "feed")
    private List<HealthFeed> feed;
    @JsonField(name = "type")
    private String type;
    @JsonField(name = "barText")
    private String barText;
    @JsonField(name = "feedCtas")
    private List<CTA> feedCtas;
    /**
     * Declared as Object so any JSON shape is kept as the generic mapper parsed it. Callers must
     * check its runtime type before using it.
     */
    @JsonField(name = "items")
    private Object items;
    @JsonField(name = "message")
    private String message;
    @JsonField(name = "dLink")
    private String dLink;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getItems() {
        return items;
    }

    public void setItems(Object items) {
        this.items = items;
    }

    public ActionMessageBody getAmBlock() {
        return amBlock;
    }

    public void setAmBlock(ActionMessageBody amBlock) {
        this.amBlock = amBlock;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getBarText() {
        return barText;
    }

    public void setBarText(String barText) {
        this.barText = barText;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<HealthFeed> getFeed() {
        return feed;
    }

    public void setFeed(List<HealthFeed> feed) {
        this.feed = feed;
    }

    public List<CTA> getFeedCtas() {
        return feedCtas;
    }

    public void setFeedCtas(List<CTA> feedCtas) {
        this.feedCtas = feedCtas;
    }

    /**
     * The accessors keep the lowercase d after get and set, and the mapper calls them by exactly
     * these names.
     */
    public String getdLink() {
        return dLink;
    }

    public void setdLink(String dLink) {
        this.dLink = dLink;
    }
}
