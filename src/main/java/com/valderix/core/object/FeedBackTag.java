package com.valderix.core.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * A review tag ("Friendly", "Explains well"...) with the number of patients who gave it.
 */
@JsonObject
public class FeedBackTag implements Serializable {

    @JsonField(name = "tag")
    private String tag;

    @JsonField(name = "score")
    private int score;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
