/*
 * Row wrapping the product details bean; its tag differs from ProductInfoModel's, although both
 * rows carry the same bean type.
 */
package com.valderix.core.data.response.productDetail;

import com.valderix.core.apiResponse.GetProductDetailResponse;

public class ProductOfferModel extends BaseProductDetailModel {

    private static final int type = 0x3DB;

    public GetProductDetailResponse.ProductDetailsBean productDetailsBean;

    @Override
    public int getType() {
        return type;
    }

}
