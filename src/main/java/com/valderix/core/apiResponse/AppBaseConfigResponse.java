/*
 * Response model extending BaseResponseModel. Its Data groups account-state flags, int and string
 * settings, HDetail and LocationInfo objects and a SwanConfiguration list. Each JsonField name is
 * the exact key the mappers read and write.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.core.data.response.home.SwanConfiguration;
import com.valderix.core.object.HDetail;
import com.valderix.core.ui.activity.LocationInfo;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

@Deprecated
@JsonObject
public class AppBaseConfigResponse extends BaseResponseModel {

    @JsonField(name = "data")
    public Data data;

    @JsonObject
    public static class Data {

        @JsonField(name = "accountStateSRO")
        public AccountStateSRO accountStateSRO;

        /**
         * Primitive, so an absent key leaves 0 and the serializer still writes it.
         */
        @JsonField(name = "cst")
        public int cst;

        @JsonField(name = "hDetail")
        public HDetail hDetail;

        @JsonField(name = "locationInfo")
        public LocationInfo locationInfo;

        /**
         * Stays null when the key is absent, and a null value is then omitted on output.
         */
        @JsonField(name = "lpc")
        public String lpc;

        @JsonField(name = "lst")
        public int lst;

        @JsonField(name = "pnDeliveryType")
        public int pnDeliveryType;

        @JsonField(name = "showStickyFooter")
        public boolean showStickyFooter;

        /**
         * Null when the key is missing or its value is not an array; an empty array gives an empty
         * list.
         */
        @JsonField(name = "swanConfiguration")
        public List<SwanConfiguration> swanConfiguration;

        @JsonField(name = "swap")
        public boolean swap;

    }

    /**
     * Read and written by its own mapper; absent booleans stay false and uid stays null.
     */
    @JsonObject
    public static class AccountStateSRO {

        @JsonField(name = "emgenContactAdded")
        public boolean emgenContactAdded;

        @JsonField(name = "emgenDocAdded")
        public boolean emgenDocAdded;

        @JsonField(name = "emgenPinfoAdded")
        public boolean emgenPinfoAdded;

        @JsonField(name = "questionAsked")
        public boolean questionAsked;

        @JsonField(name = "skipEmgenContact")
        public boolean skipEmgenContact;

        @JsonField(name = "skipEmgenDoc")
        public boolean skipEmgenDoc;

        @JsonField(name = "skipEmgenPinfo")
        public boolean skipEmgenPinfo;

        @JsonField(name = "uid")
        public String uid;
    }
}
