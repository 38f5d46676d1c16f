package com.valderix.core.data.response.offers;

import com.valderix.core.apiResponse.GetGoodkartConfigResponse;

/**
 * Offer entry wrapping one category details bean from the config response; getType always returns
 * 438.
 */
public class OffersProductCategoryModel extends BaseOffersModel {
    public GetGoodkartConfigResponse.CategoryDetailsBean categoryDetails;

    @Override
    public int getType() {
        return 438;
    }
}
