/*
 * Allergy entry with id, name and enabled, filled from JSON by its mapper or from a database
 * Cursor row. subAccountID has no JSON field, so it stays "" after JSON parsing unless it is set
 * directly.
 */
package com.valderix.core.object;

import android.database.Cursor;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject
public class AllergySRO implements Serializable {

    @JsonField(name = "id")
    public String id;
    @JsonField(name = "name")
    public String name;
    @JsonField(name = "enabled")
    public String enabled;
    private String subAccountID = "";

    /**
     * Reads only the allergy_name and allergy_id columns, so enabled stays null. It reads from
     * whatever row the cursor currently points to.
     */
    public AllergySRO(Cursor cursor) {
        setAllergyName(cursor.getString(cursor
                .getColumnIndex("allergy_name")));
        setAllergyID(cursor.getString(cursor
                .getColumnIndex("allergy_id")));
    }

    /**
     * The JSON mapper creates instances through this constructor before filling fields.
     */
    public AllergySRO() {
    }

    public AllergySRO(String subAccountID, String allergyID, String allergyName) {
        super();
        this.name = allergyName;
        this.subAccountID = subAccountID;
        this.id = allergyID;
    }

    public String getAllergyName() {
        return name;
    }

    public void setAllergyName(String allergyName) {
        this.name = allergyName;
    }

    public String getSubAccountID() {
        return subAccountID;
    }

    public void setSubAccountID(String subAccountID) {
        this.subAccountID = subAccountID;
    }

    /**
     * Returns the bare name, which is null until a name is set.
     */
    @Override
    public String toString() {
        return name;
    }

    public String getAllergyID() {
        return id;
    }

    public void setAllergyID(String allergyID) {
        this.id = allergyID;
    }
}
