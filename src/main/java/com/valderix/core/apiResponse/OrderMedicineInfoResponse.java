/*
 * Defines the data the three mapper classes read and write. It is a response carrying an info
 * object and two lists of MerchantConfig, and each MerchantConfig holds three strings and two
 * lists of Offer.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.ArrayList;

@JsonObject
public class OrderMedicineInfoResponse extends BaseResponseModel {

    @JsonField(name = "info")
    public GeMembershipSubsInfoResponse.InfoBean info;
    @JsonField(name = "labTestConfigs")
    public ArrayList<MerchantConfig> labTestConfigs;
    @JsonField(name = "medicineConfigs")
    public ArrayList<MerchantConfig> medicineConfigs;

    @JsonObject
    public static class MerchantConfig {
        @JsonField(name = "logoUrl")
        public String logoUrl;
        @JsonField(name = "name")
        public String name;
        @JsonField(name = "offersFromValderix")
        public ArrayList<Offer> offersFromValderix;
        @JsonField(name = "offersFromPartner")
        public ArrayList<Offer> offersFromPartner;
        @JsonField(name = "pageUrl")
        public String pageUrl;
    }

    @JsonObject
    public static class Offer {
        @JsonField(name = "desc")
        public String desc;
        @JsonField(name = "title")
        public String title;
    }
}
