/*
 * Row holding a list of MfDetail beans, null until assigned, under its own constant tag.
 */
package com.valderix.core.data.response.productDetail;

import com.valderix.core.apiResponse.GetProductDetailResponse;

import java.util.List;

public class ProductDetailMoreInformationModel extends BaseProductDetailModel {

    private static final int type = 0xC3;

    public List<GetProductDetailResponse.MfDetail> mfDetails;

    @Override
    public int getType() {
        return type;
    }

}
