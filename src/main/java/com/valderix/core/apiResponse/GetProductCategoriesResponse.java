/*
 * Describes the product-categories response: base response fields plus a "categoryDetails" bean
 * and a "data" bean with no fields, so for "data" only whether it is an object matters.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

@JsonObject
public class GetProductCategoriesResponse extends BaseResponseModel {

    @JsonField(name = "data")
    public DataBean data;
    @JsonField(name = "categoryDetails")
    public GetGoodkartConfigResponse.CategoryDetailsBean categoryDetails;

    @JsonObject
    public static class DataBean {

    }
}
