/*
 * Describes a search result by a numeric type, a display name and a subtype, and builds one from
 * the current row of a database cursor so that stored entries and the JSON-backed suggestion
 * classes can share one list.
 */
package com.valderix.core.object.search;

import android.database.Cursor;

public abstract class BaseSearchModel {

    public abstract int getType();

    public abstract String getName();

    public abstract String getSubType();

    /**
     * Reads the "name" and "type" columns of the cursor's current row, so the cursor must already
     * be on a row; the result always reports type 0 and uses the stored "type" value as its
     * subtype.
     */
    public static BaseSearchModel createFromDb(Cursor cursor) {
        final String name = cursor.getString(cursor.getColumnIndex("name"));
        final String subtype = cursor.getString(cursor.getColumnIndex("type"));
        return new BaseSearchModel() {
            @Override
            public int getType() {
                return 0;
            }

            @Override
            public String getName() {
                return name;
            }

            @Override
            public String getSubType() {
                return subtype;
            }
        };
    }

}
