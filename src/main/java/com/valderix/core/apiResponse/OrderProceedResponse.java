/*
 * Holds the order proceed reply on top of BaseResponseModel, with a nested Data object whose
 * packageCode and packageType are separate from the top-level fields of the same names.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

@JsonObject
public class OrderProceedResponse extends BaseResponseModel {

    /**
     * Primitive, so a missing key reads as false and serialize always writes it.
     */
    @JsonField(name = "consult")
    public boolean consult;

    @JsonField(name = "data")
    public Data data;

    @JsonField(name = "dLink")
    public String deepLink;

    @JsonField(name = "makeNextPayment")
    public boolean makeNextPayment;

    @JsonField(name = "packageCode")
    public String packageCode;

    @JsonField(name = "packageType")
    public String packageType;

    @JsonObject
    public static class Data {
        @JsonField(name = "packageCode")
        public String packageCode;

        @JsonField(name = "packageType")
        public String packageType;

        @JsonField(name = "startedByPUID")
        public String startedByPUID;

    }
}
