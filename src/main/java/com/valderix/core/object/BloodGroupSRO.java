/*
 * Wraps a single blood-group string, taken either from a cursor row's blood_group column or from a
 * given value. It is Serializable so it can travel through Java serialization.
 */
package com.valderix.core.object;

import android.database.Cursor;

import java.io.Serializable;

public class BloodGroupSRO implements Serializable {

    /**
     * Both constructors replace this "" default, and the cursor path may store null.
     */
    private String bloodGroupValue = "";

    public BloodGroupSRO(Cursor cursor) {
        setBloodGroupValue(cursor.getString(cursor.getColumnIndex("blood_group")));
    }

    public BloodGroupSRO(String propertyValue) {
        this.bloodGroupValue = propertyValue;
    }

    public String getBloodGroupValue() {
        return bloodGroupValue;
    }

    public void setBloodGroupValue(String propertyValue) {
        this.bloodGroupValue = propertyValue;
    }


}
