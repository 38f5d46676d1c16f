/*
 * Holds a fasting and a post-meal blood sugar reading as strings, filled either directly or from a
 * database cursor row. It is Serializable, so it can be passed whole between components.
 */
package com.valderix.core.object;

import android.database.Cursor;

import java.io.Serializable;

public class BloodSugarSRO implements Serializable {

    String fastingSugarValue = "";
    String postMealSugarValue = "";

    public BloodSugarSRO() {

    }

    /**
     * Reads the cursor's current row. getColumnIndex returns -1 for a name the query lacks, so
     * both column names must be present exactly as written here.
     */
    public BloodSugarSRO(Cursor c) {
        this.setFastingSugarValue(c.getString(c.getColumnIndex("fasting_sugar")));
        this.setPostMealSugarValue(c.getString(c.getColumnIndex("post_meal_suagr")));
    }

    public BloodSugarSRO(String fastingSugarValue, String postMealSugarValue) {
        this.fastingSugarValue = fastingSugarValue;
        this.postMealSugarValue = postMealSugarValue;
    }

    public String getPostMealSugarValue() {
        return postMealSugarValue;
    }

    public void setPostMealSugarValue(String postMealSugarValue) {
        this.postMealSugarValue = postMealSugarValue;
    }

    public String getFastingSugarValue() {
        return fastingSugarValue;
    }

    public void setFastingSugarValue(String fastingSugarValue) {
        this.fastingSugarValue = fastingSugarValue;
    }

}
