/*
 * Row wrapping the whole product details bean under its own tag, separate from the other rows
 * built from that same bean type.
 */
package com.valderix.core.data.response.productDetail;

import com.valderix.core.apiResponse.GetProductDetailResponse;

public class ProductInfoModel extends BaseProductDetailModel {

    private static final int type = 0x3C8;

    public GetProductDetailResponse.ProductDetailsBean bean;

    @Override
    public int getType() {
        return type;
    }

}
