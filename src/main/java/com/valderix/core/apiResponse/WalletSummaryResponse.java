/*
 * Holds the wallet summary returned by the API, adding balance, points, membership data, ecom
 * configuration, info and sid to the fields inherited from BaseResponseModel. The JsonField names
 * map each public field to its JSON key. The nested static classes model the balanceSummary, info
 * and pointsSummary objects.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

@JsonObject
public class WalletSummaryResponse extends BaseResponseModel {

    @JsonField(name = "balanceSummary")
    public BalanceSummary balanceSummary;
    @JsonField(name = "data")
    public GeMembershipSubsInfoResponse.DataBean data;
    @JsonField(name = "ecomConfig")
    public List<GetValderixCashResponse.EcomConfigBean> ecomConfig;
    @JsonField(name = "info")
    public InfoBean info;
    @JsonField(name = "pointsSummary")
    public PointsSummary pointsSummary;
    /**
     * The JSON key is sid while the field is sidX; because it is declared as Object, it takes
     * whatever value the Object mapper produces.
     */
    @JsonField(name = "sid")
    public Object sidX;

    @JsonObject
    public static class BalanceSummary {
        /**
         * The int fields stay 0 when the key is absent, so a real 0 cannot be told apart from a
         * missing value.
         */
        @JsonField(name = "balance")
        public int balance;
        @JsonField(name = "pointsPerRupees")
        public String pointsPerRupees;
        /**
         * Boolean rather than boolean, so a missing or null walletExists stays null instead of
         * becoming false.
         */
        @JsonField(name = "walletExists")
        public Boolean walletExists;
    }

    @JsonObject
    public static class InfoBean {

        @JsonField(name = "faqs")
        public List<GeMembershipSubsInfoResponse.InfoBean.FaqsBean> faqs;
        @JsonField(name = "nonMemberOffer")
        public String nonMemberOffer;
        @JsonField(name = "offerExpiry")
        public String offerExpiry;
        @JsonField(name = "optionTitle")
        public String optionTitle;
        @JsonField(name = "options")
        public List<GeMembershipSubsInfoResponse.InfoBean.OptionsBean> options;
    }

    @JsonObject
    public static class PointsSummary {

        @JsonField(name = "currentPoints")
        public int currentPoints;
        @JsonField(name = "expiryDays")
        public int expiryDays;
        /**
         * A plain string here, unlike the list of FaqsBean under InfoBean.faqs.
         */
        @JsonField(name = "faqs")
        public String faqs;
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
        public Boolean walletExists;
    }
}
