/*
 * Holds the pass-book response on top of the BaseResponseModel fields: point totals, a wallet
 * flag, FAQ and rate text, and a list of history entries. The @JsonObject and @JsonField
 * annotations tie each public field to the JSON key that LoganSquare's mappers read and write.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

@JsonObject
public class GetValderixCashPassBookResponse extends BaseResponseModel {

    @JsonField(name = "currentPoints")
    public int currentPoints;

    /**
     * DataBean declares no fields, so any content under "data" is parsed and then discarded.
     */
    @JsonField(name = "data")
    public DataBean data;
    @JsonField(name = "faqs")
    public String faqs;
    @JsonField(name = "pointsPerRupees")
    public String pointsPerRupees;

    @JsonField(name = "pointsRedeemed")
    public int pointsRedeemed;

    @JsonField(name = "totalPointsEarned")
    public int totalPointsEarned;

    @JsonField(name = "walletExists")
    public boolean walletExists;

    /**
     * Null when the key is missing or is not an array; the list may hold null entries for null
     * array elements.
     */
    @JsonField(name = "pointHistorySROs")
    public List<PointHistorySROsBean> pointHistorySROs;

    @JsonObject
    public static class DataBean {
    }

    @JsonObject
    public static class PointHistorySROsBean {

        @JsonField(name = "closingBalance")
        public String closingBalance;
        @JsonField(name = "created")
        public String created;
        @JsonField(name = "credit")
        public boolean credit;
        @JsonField(name = "detailUrl")
        public String detailUrl;
        @JsonField(name = "expired")
        public boolean expired;
        @JsonField(name = "expiry")
        public String expiry;
        @JsonField(name = "onHold")
        public boolean onHold;
        @JsonField(name = "partnerName")
        public String partnerName;
        @JsonField(name = "points")
        public int points;
        @JsonField(name = "remarks")
        public String remarks;
        @JsonField(name = "title")
        public String title;
    }
}
