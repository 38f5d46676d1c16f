/*
 * Category row wrapping one categories bean from the config response plus a mutable expanded flag;
 * getType returns a constant tag that differs from the subcategory row's tag.
 */
package com.valderix.core.data.response.productCategories;

import com.valderix.core.apiResponse.GetGoodkartConfigResponse;

public class ProductCategoryModel extends BaseProductCategoriesModel {

    private static final int type = 0x20B;

    public GetGoodkartConfigResponse.CategoryDetailsBean.CategoriesBean categoriesBean;
    /**
     * Starts collapsed; the shown code never sets it, so callers own the toggling.
     */
    public boolean isExpanded = false;

    @Override
    public int getType() {
        return type;
    }

}
