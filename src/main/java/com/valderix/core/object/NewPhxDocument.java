/*
 * Holds one document record as the JSON reply describes it, adding its own fields to those of
 * BaseDocument. Each field is a private property bound to a key by a LoganSquare @JsonField
 * annotation. Each field has a plain getter and setter with no checks or conversions, so a setter
 * stores whatever it is given, null included.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A document stored on Valderix: the user's own ("phx-owned", under "shareType") or one shared with the user ("phx-shared").
 */
@JsonObject
public class NewPhxDocument extends BaseDocument {

    @JsonField(name = "code")
    private String code;

    @JsonField(name = "documentName")
    private String documentName;

    @JsonField(name = "documentLink")
    private String documentLink;

    @JsonField(name = "thumbnailPath")
    private String thumbnailPath;

    @JsonField(name = "contentType")
    private String contentType;

    @JsonField(name = "tagNames")
    private String tagNames;

    /**
     * Both timestamps are primitive longs, so a record whose created or updated value was never
     * set reads as 0 rather than null, and callers cannot tell an absent time from a zero one.
     */
    @JsonField(name = "created")
    private long created;

    @JsonField(name = "updated")
    private long updated;

    /**
     * The Java name differs from the JSON key: getType and setType read and write the value that
     * travels as "shareType", so a search for "shareType" in Java code finds only this annotation.
     */
    @JsonField(name = "shareType")
    private String type;

    @JsonField(name = "sharedBy")
    private String sharedBy;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public String getDocumentLink() {
        return documentLink;
    }

    public void setDocumentLink(String documentLink) {
        this.documentLink = documentLink;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getTagNames() {
        return tagNames;
    }

    public void setTagNames(String tagNames) {
        this.tagNames = tagNames;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public long getUpdated() {
        return updated;
    }

    public void setUpdated(long updated) {
        this.updated = updated;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSharedBy() {
        return sharedBy;
    }

    public void setSharedBy(String sharedBy) {
        this.sharedBy = sharedBy;
    }
}
