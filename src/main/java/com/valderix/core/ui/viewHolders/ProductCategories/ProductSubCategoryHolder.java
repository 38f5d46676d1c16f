/*
 * Binds one subcategory row: shows the subcategory display name and forwards taps on that text to
 * a ProductSubcategoryListener along with the row's model.
 */
package com.valderix.core.ui.viewHolders.ProductCategories;

import com.valderix.core.data.response.productCategories.BaseProductCategoriesModel;
import com.valderix.core.data.response.productCategories.ProductSubCategoryModel;
import com.valderix.phoenix.databinding.RowProductSubcategoriesBinding;

public class ProductSubCategoryHolder extends BaseProductCategoriesHolder {
    private ProductSubcategoryListener productSubcategoryListener;
    public RowProductSubcategoriesBinding binding;

    public ProductSubCategoryHolder(RowProductSubcategoriesBinding binding, ProductSubcategoryListener productSubcategoryListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.productSubcategoryListener = productSubcategoryListener;
    }

    @Override
    public void loadDataIntoUi(BaseProductCategoriesModel item) {

        // A model of any other subtype throws ClassCastException here.
        final ProductSubCategoryModel productSubCategoryModel = (ProductSubCategoryModel) item;
        if (productSubCategoryModel != null && productSubCategoryModel.subCategoriesBean != null) {
            binding.txtSubCategory.setText(productSubCategoryModel.subCategoriesBean.displayName);
        }

        // The listener is attached even when the model or its bean is null, so a tap may pass
        // null. With no listener set, the tap is ignored.
        binding.txtSubCategory.setOnClickListener(view -> {
            if (productSubcategoryListener != null) {
                productSubcategoryListener.onProductSubCategoryClick(productSubCategoryModel);
            }
        });
    }

    public interface ProductSubcategoryListener {
        void onProductSubCategoryClick(ProductSubCategoryModel productSubCategoryModel);
    }
}
