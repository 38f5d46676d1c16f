/*
 * Row pairing the original product details bean with the additional product details bean, so both
 * reach the same consumer under one tag.
 */
package com.valderix.core.data.response.productDetail;

import com.valderix.core.apiResponse.GetProductDetailResponse;

public class FrequentlyBoughtTogetherModel extends BaseProductDetailModel {

    private static final int type = 0x176;

    public GetProductDetailResponse.ProductDetailsBean originalProduct;
    public GetProductDetailResponse.AdditionalproductDetailsBean additionalproductDetailsBean;

    @Override
    public int getType() {
        return type;
    }

}
