/*
 * Holds the address-list response: a list of address entries and an empty data object, added to
 * BaseResponseModel's fields. The @JsonObject and @JsonField annotations tie each public field to
 * its JSON key for LoganSquare. The mapper classes match the same key strings and assign these
 * public fields directly.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

@JsonObject
public class GetAddressResponse extends BaseResponseModel {

    /**
     * Null when the key is absent or its value is not an array; entries can be null when the array
     * held non-objects.
     */
    @JsonField(name = "personAddresses")
    public List<PersonAddressesBean> personAddresses;
    @JsonField(name = "data")
    public DataBean data;

    @JsonObject
    public static class PersonAddressesBean {
        @JsonField(name = "city")
        public String city;
        @JsonField(name = "country")
        public String country;
        @JsonField(name = "email")
        public String email;
        /**
         * id and personId are primitives, so a missing or null value reads as 0 and cannot be told
         * apart from a real 0.
         */
        @JsonField(name = "id")
        public int id;
        @JsonField(name = "latitude")
        public String latitude;
        @JsonField(name = "line1")
        public String line1;
        @JsonField(name = "line2")
        public String line2;
        @JsonField(name = "localityId")
        public String localityId;
        @JsonField(name = "longitude")
        public String longitude;
        @JsonField(name = "name")
        public String name;
        @JsonField(name = "personId")
        public int personId;
        @JsonField(name = "phoneNumber")
        public String phoneNumber;
        @JsonField(name = "pincode")
        public String pincode;
        @JsonField(name = "state")
        public String state;
        @JsonField(name = "tag")
        public String tag;
    }

    /**
     * With no fields, any content is discarded on read, and the object is written back as {}.
     */
    @JsonObject
    public static class DataBean {
    }
}
