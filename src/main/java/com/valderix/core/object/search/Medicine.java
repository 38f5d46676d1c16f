/*
 * A search result with no fields: type 8, a null name and an empty subtype.
 */
package com.valderix.core.object.search;

public class Medicine extends BaseSearchModel {
    @Override
    public int getType() {
        return 8;
    }

    public String getName() {
        return null;
    }

    @Override
    public String getSubType() {
        return "";
    }
}
