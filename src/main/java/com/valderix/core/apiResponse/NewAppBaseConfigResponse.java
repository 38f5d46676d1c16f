/*
 * Data model for the application base-configuration response, extending BaseResponseModel. The
 * JsonField names are the keys the matching LoganSquare mapper reads and writes. It nests two
 * model classes: DataBean, which has no fields, and AccountStateSRO, a set of flags plus an
 * optional uid.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.core.data.response.home.SwanConfiguration;
import com.valderix.core.object.HDetail;
import com.valderix.core.ui.activity.LocationInfo;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.im4a.object.StaticResourceConfig;

import java.util.List;

@JsonObject
public class NewAppBaseConfigResponse extends BaseResponseModel {
    /**
     * Primitive int and boolean fields cannot be null: when a key is missing they stay 0 or false,
     * and the mapper always writes them.
     */
    @JsonField(name = "lybCash")
    public int lybCash;
    @JsonField(name = "myDoctorsCount")
    public int myDoctorsCount;
    @JsonField(name = "walletBalance")
    public int walletBalance;
    @JsonField(name = "gfDesc")
    public String gfDesc;
    @JsonField(name = "lpc")
    public String lpc;
    @JsonField(name = "international")
    public boolean international;
    @JsonField(name = "labOrderSectionVisible")
    public boolean labOrderSectionVisible;
    @JsonField(name = "lst")
    public int lst;
    @JsonField(name = "cic")
    public int cic;
    @JsonField(name = "cst")
    public int cst;
    /**
     * This list may hold null elements when the JSON array contained null.
     */
    @JsonField(name = "kIds")
    public List<Integer> kIds;
    @JsonField(name = "uSTags")
    public List<String> uSTags;
    @JsonField(name = "swanConfiguration")
    public List<SwanConfiguration> swanConfiguration;
    /**
     * Parses from any JSON object but keeps no content from it.
     */
    @JsonField(name = "data")
    public DataBean data;
    @JsonField(name = "accountStateSRO")
    public AccountStateSRO accountStateSRO;
    @JsonField(name = "locationInfo")
    public LocationInfo locationInfo;
    @JsonField(name = "staticResourceConfig")
    public StaticResourceConfig staticResourceConfig;
    @JsonField(name = "hDetail")
    public HDetail hDetail;
    @JsonField(name = "corpDetailDTO")
    public CorporateLoginResponse.CorpDetailDTO corpDetailDTO;
    @JsonField(name = "goldMember")
    public boolean goldMember;
    @JsonField(name = "swap")
    public boolean swap;
    @JsonField(name = "showStickyFooter")
    public boolean showStickyFooter;
    @JsonField(name = "planMySurgeryUrl")
    public String planMySurgeryUrl;
    @JsonField(name = "goldExpiryDate")
    public String goldExpiryDate;
    @JsonField(name = "goldStartDate")
    public String goldStartDate;
    @JsonField(name = "pnDeliveryType")
    public int pnDeliveryType;

    @JsonObject
    public static class DataBean {
    }

    /**
     * Each boolean stays false when its key is absent from the input.
     */
    @JsonObject
    public static class AccountStateSRO {
        @JsonField(name = "emgenPinfoAdded")
        public boolean emgenPinfoAdded;
        @JsonField(name = "emgenContactAdded")
        public boolean emgenContactAdded;
        @JsonField(name = "skipEmgenPinfo")
        public boolean skipEmgenPinfo;
        @JsonField(name = "skipEmgenContact")
        public boolean skipEmgenContact;
        @JsonField(name = "emgenDocAdded")
        public boolean emgenDocAdded;
        @JsonField(name = "skipEmgenDoc")
        public boolean skipEmgenDoc;
        @JsonField(name = "questionAsked")
        public boolean questionAsked;
        /**
         * The only field in this class that the mapper leaves out when it is null.
         */
        @JsonField(name = "uid")
        public String uid;
    }
}
