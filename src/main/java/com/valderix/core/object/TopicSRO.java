/*
 * Holds one health topic as read from JSON, with a getter and setter for each field, and defines a
 * natural order by name so that lists of topics can be sorted.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * A health topic the user may follow: its id, name, sub-category and whether it is followed ("Yes"
 * or "No").
 */
@JsonObject
public class TopicSRO implements Serializable, Comparable<TopicSRO> {

    /**
     * A primitive, so a topic whose id was never given holds 0.
     */
    @JsonField(name = "id")
    public int id;

    @JsonField(name = "name")
    public String name;

    /**
     * Boxed so that a missing sub-category stays null instead of becoming 0.
     */
    @JsonField(name = "subCategoryID")
    public Integer subCategoryID;

    @JsonField(name = "subCategoryName")
    public String subCategoryName;

    /**
     * Kept as text rather than a boolean, so any check on it has to compare strings.
     */
    @JsonField(name = "isTopicFollowed")
    public String isTopicFollowed;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSubCategoryID() {
        return subCategoryID;
    }

    public void setSubCategoryID(Integer subCategoryID) {
        this.subCategoryID = subCategoryID;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    public String getIsTopicFollowed() {
        return isTopicFollowed;
    }

    public void setIsTopicFollowed(String isTopicFollowed) {
        this.isTopicFollowed = isTopicFollowed;
    }

    /**
     * Topics of one category share their id, so they are listed by name.
     */
    @Override
    public int compareTo(TopicSRO another) {
        // A null name counts as the empty string, so unnamed topics sort before named ones. The
        // argument itself must not be null.
        String mine = name == null ? "" : name;
        String theirs = another.name == null ? "" : another.name;
        // Case is ignored, so "asthma" comes before "Back pain" and "Diet" compared with "diet"
        // gives 0.
        return mine.compareToIgnoreCase(theirs);
    }
}
