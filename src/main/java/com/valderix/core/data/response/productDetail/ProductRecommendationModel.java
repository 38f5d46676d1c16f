/*
 * Row holding the additional product details bean by itself, without the original product that
 * FrequentlyBoughtTogetherModel pairs with it.
 */
package com.valderix.core.data.response.productDetail;

import com.valderix.core.apiResponse.GetProductDetailResponse;

public class ProductRecommendationModel extends BaseProductDetailModel {

    private static final int type = 0x25;

    public GetProductDetailResponse.AdditionalproductDetailsBean additionalproductDetailsBean;

    @Override
    public int getType() {
        return type;
    }

}
