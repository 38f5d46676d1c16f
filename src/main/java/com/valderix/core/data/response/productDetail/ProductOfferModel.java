package com.valderix.core.data.response.productDetail;

import com.valderix.core.apiResponse.GetProductDetailResponse;

public class ProductOfferModel extends BaseProductDetailModel {

    private static final int type = 0x3DB;

    /**
     * Despite the name, holds a full ProductDetailsBean, the same type ProductInfoModel uses.
     */
    public GetProductDetailResponse.ProductDetailsBean offerSROBean;

    @Override
    public int getType() {
        return type;
    }

}
