/*
 * Row holding the list of media beans for a product under its own constant tag.
 */
package com.valderix.core.data.response.productDetail;

import com.valderix.core.apiResponse.GetProductDetailResponse;

import java.util.ArrayList;
import java.util.List;

public class ImageCarousalModel extends BaseProductDetailModel {

    private static final int type = 0x3C5;

    /**
     * Begins as an empty list, so callers can add to it or iterate it without a null check.
     */
    public List<GetProductDetailResponse.ProductDetailsBean.MediaBean> media = new ArrayList<>();

    @Override
    public int getType() {
        return type;
    }

}
