/*
 * Subcategory row holding one subcategory bean from the config response; its getType tag differs
 * from the category row's, so a mixed list can be split by tag.
 */
package com.valderix.core.data.response.productCategories;

import com.valderix.core.apiResponse.GetGoodkartConfigResponse;

public class ProductSubCategoryModel extends BaseProductCategoriesModel {

    private static final int type = 0x288;

    public GetGoodkartConfigResponse.CategoryDetailsBean.SubCategoriesBean subCategoriesBean;

    @Override
    public int getType() {
        return type;
    }

}
