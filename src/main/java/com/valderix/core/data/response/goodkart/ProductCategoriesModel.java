/*
 * Wraps one category details object from the goodkart config response as an entry of kind 591; it
 * starts null.
 */
package com.valderix.core.data.response.goodkart;

import com.valderix.core.apiResponse.GetGoodkartConfigResponse;

public class ProductCategoriesModel extends BaseGoodkartModel {

    public GetGoodkartConfigResponse.CategoryDetailsBean  categoryDetails;

    public ProductCategoriesModel() {
    }

    @Override
    public int getType() {
        return 591;
    }
}
