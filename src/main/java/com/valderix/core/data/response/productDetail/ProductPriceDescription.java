/*
 * Row holding the product details bean plus a sample flag that defaults to false.
 */
package com.valderix.core.data.response.productDetail;

import com.valderix.core.apiResponse.GetProductDetailResponse;

public class ProductPriceDescription extends BaseProductDetailModel {

    private static final int type = 0xF3;

    public GetProductDetailResponse.ProductDetailsBean bean;

    public boolean sample;

    @Override
    public int getType() {
        return type;
    }

}
