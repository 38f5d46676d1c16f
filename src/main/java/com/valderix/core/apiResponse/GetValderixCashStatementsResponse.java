/*
 * Holds a list of statement entries, each a flat set of strings and numbers, on top of the
 * inherited BaseResponseModel fields; its mapper fills and writes it.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.ArrayList;

@JsonObject
public class GetValderixCashStatementsResponse extends BaseResponseModel {

    /**
     * Null when the key is missing or not an array; entries may be null where the JSON array held
     * null.
     */
    @JsonField(name = "statements")
    public ArrayList<Statement> statements;

    @JsonObject
    public static class Statement {
        @JsonField(name = "source")
        public  String source;
        @JsonField(name = "imageUrl")
        public String imageUrl;
        @JsonField(name = "status")
        public  String status;
        @JsonField(name = "title")
        public  String title;
        @JsonField(name = "type")
        public  String type;
        @JsonField(name = "description")
        public String description;
        /**
         * Declared long, unlike the other numbers, so it keeps values outside int range.
         */
        @JsonField(name = "createdAt")
        public long createdAt;
        @JsonField(name = "amount")
        public int amount;
        @JsonField(name = "currency")
        public String currency;
        @JsonField(name = "balance")
        public String balance;
        @JsonField(name = "credit")
        public int credit;
        @JsonField(name = "debit")
        public int debit;
    }
}
