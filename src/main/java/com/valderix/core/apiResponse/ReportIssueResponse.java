/*
 * Model of the report-issue API response. It adds an empty data object and a list of categories to
 * the BaseResponseModel fields, and LoganSquare annotations bind each field to its JSON name.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

@JsonObject
public class ReportIssueResponse extends BaseResponseModel {

    @JsonField(name = "data")
    public Data data;

    @JsonField(name = "category")
    public List<Category> category;

    @JsonObject
    public static class Data {

    }

    @JsonObject
    public static class Category {
        /**
         * Categories nest through this list, so each category can hold further categories to any
         * depth; it is null when the JSON value is absent or not an array.
         */
        @JsonField(name = "subCategory")
        public List<Category> subCategory;
        @JsonField(name = "code")
        public String code;
        @JsonField(name = "categoryText")
        public String categoryText;
        @JsonField(name = "sourceCode")
        public String sourceCode;

    }
}
