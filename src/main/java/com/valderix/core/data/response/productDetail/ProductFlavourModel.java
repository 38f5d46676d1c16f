/*
 * Row holding a heading string, the current product code and the list of linked package beans, so
 * a consumer can compare each linked entry against the current code.
 */
package com.valderix.core.data.response.productDetail;

import com.valderix.core.apiResponse.GetProductDetailResponse;

import java.util.ArrayList;
import java.util.List;

public class ProductFlavourModel extends BaseProductDetailModel {

    private static final int type = 0x155;

    public String tittle;
    public String currentProductCode;
    /**
     * Begins empty rather than null, so iteration is safe before it is filled.
     */
    public List<GetProductDetailResponse.ProductDetailsBean.LinkedProductPackageDetailsSROBean> linkedProductPackageDetailsSRO =
            new ArrayList<>();

    @Override
    public int getType() {
        return type;
    }

}
