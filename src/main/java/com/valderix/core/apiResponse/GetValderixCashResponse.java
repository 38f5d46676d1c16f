/*
 * Holds the response filled by its JSON mapper: counters as primitives, text fields, a DataBean
 * and two lists of nested objects, on top of the inherited BaseResponseModel fields.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.core.object.HDetail;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

@JsonObject
public class GetValderixCashResponse extends BaseResponseModel {

    /**
     * DataBean has no fields, so data only shows whether an object was present: null when the key
     * is missing or not an object.
     */
    @JsonField(name = "data")
    public DataBean data;
    @JsonField(name = "ecomConfig")
    public List<EcomConfigBean> ecomConfig;
    /**
     * Primitive ints stay 0 when a key is missing, and the mapper always writes them, so a missing
     * key and 0 look the same.
     */
    @JsonField(name = "currentPoints")
    public int currentPoints;
    @JsonField(name = "expiryDays")
    public int expiryDays;
    @JsonField(name = "faqs")
    public String faqs;
    @JsonField(name = "membershipBanners")
    public List<HDetail.MembershipBannerBean> membershipBanners;
    @JsonField(name = "pointsPerRupees")
    public String pointsPerRupees;
    @JsonField(name = "pointsRedeemed")
    public int pointsRedeemed;
    @JsonField(name = "ptsExpiring")
    public int ptsExpiring;
    @JsonField(name = "redeemablePercentage")
    public int redeemablePercentage;
    @JsonField(name = "totalPointsEarned")
    public int totalPointsEarned;
    @JsonField(name = "walletExists")
    public boolean walletExists;

    @JsonObject
    public static class DataBean {
    }

    @JsonObject
    public static class EcomConfigBean {
        @JsonField(name = "code")
        public String code;
        @JsonField(name = "hUrl")
        public String hUrl;
        @JsonField(name = "kIds")
        public String kIds;
        @JsonField(name = "theme")
        public String theme;
    }
}
