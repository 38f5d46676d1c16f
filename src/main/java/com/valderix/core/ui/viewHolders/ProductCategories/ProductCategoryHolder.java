/*
 * Binds one product category row and turns taps into expand, collapse or open requests sent to a
 * ProductCategoryTouchListener. A category without subcategories shows no arrow and opens
 * directly. One with subcategories toggles an isExpanded flag kept on its model, and the listener
 * is asked to insert or remove the subcategory rows right below this one. The arrow's rotation
 * follows that flag, animated on tap and set directly on bind.
 */
package com.valderix.core.ui.viewHolders.ProductCategories;

import android.content.Context;
import android.view.View;

import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.GetGoodkartConfigResponse;
import com.valderix.core.data.response.productCategories.BaseProductCategoriesModel;
import com.valderix.core.data.response.productCategories.ProductCategoryModel;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowProductCategoriesBinding;

import java.util.List;
import java.util.Map;

public class ProductCategoryHolder extends BaseProductCategoriesHolder {
    private ProductCategoryTouchListener productCategoryTouchListener;
    private Context context;

    public RowProductCategoriesBinding binding;

    public ProductCategoryHolder(RowProductCategoriesBinding binding, Context context, ProductCategoryTouchListener productCategoryTouchListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.productCategoryTouchListener = productCategoryTouchListener;
    }

    @Override
    public void loadDataIntoUi(BaseProductCategoriesModel item) {

        final ProductCategoryModel productCategoryModel = (ProductCategoryModel) item;

        // A null model or a missing categoriesBean skips all binding, leaving any text, icon or
        // click listener from a previous bind in place.
        if (productCategoryModel != null && productCategoryModel.categoriesBean != null) {

            binding.txtVwProductCategory.setText(productCategoryModel.categoriesBean.name);

            //set icon here
            RavenUtils.loadImageThroughPicasso(context, productCategoryModel.categoriesBean.iconPath, binding.imgVwProductCategory, R.drawable.ic_loading_healthfeed);

            // A null subcategory list and an empty one both count as having none, here and in the
            // click handler.
            if (productCategoryModel.categoriesBean.subCategories == null || productCategoryModel.categoriesBean.subCategories.isEmpty()) {
                binding.imgVwArrow.setVisibility(View.GONE);
            } else {
                binding.imgVwArrow.setVisibility(View.VISIBLE);
            }

            binding.layoutRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // With no listener attached, taps do nothing.
                    if (productCategoryTouchListener != null) {
                        if (productCategoryModel.categoriesBean.subCategories == null || productCategoryModel.categoriesBean.subCategories.isEmpty()) {
                            productCategoryTouchListener.onCategoryClick(productCategoryModel);

                        } else {
                            if (productCategoryModel.isExpanded) {
                                // close the subcategories section
                                productCategoryTouchListener.hideProductSubCategories(getAdapterPosition() + 1, getAdapterPosition() + 1 + productCategoryModel.categoriesBean.subCategories.size());
                                productCategoryModel.isExpanded = false;
                                binding.imgVwArrow.animate().rotation(0);
                            } else {
                                // show the subcategories section
                                productCategoryTouchListener.removeAlreadyOpenCategories();
                                productCategoryTouchListener.showProductSubCategories(getAdapterPosition() + 1, productCategoryModel.categoriesBean.subCategories);
                                productCategoryModel.isExpanded = true;
                                binding.imgVwArrow.animate().rotation(90);

                                // The analytics event fires only on expand and is tagged with the
                                // category name.
                                Map<String,String> eventData = new ArrayMap<>();
                                eventData.put("Category-type",productCategoryModel.categoriesBean.name);
                                AnalyticsManager.sendLocalyticsEvent(context, eventData, "GK_Categoryicon_all_App");
                            }
                        }
                    }
                }
            });

            // Setting rotation without animation here makes a recycled row match its model's state
            // at once.
            if (productCategoryModel.isExpanded) {
                binding.imgVwArrow.setRotation(90);
            } else {
                binding.imgVwArrow.setRotation(0);
            }
        }
    }

    /**
     * Positions are adapter indices. Hide receives the first index after the row and that index
     * plus the subcategory count; show receives the same start index with the list to insert.
     */
    public interface ProductCategoryTouchListener {
        void hideProductSubCategories(int startPosition, int endPosition);

        void removeAlreadyOpenCategories();

        void showProductSubCategories(int startPosition, List<GetGoodkartConfigResponse.CategoryDetailsBean.SubCategoriesBean> subCategoriesBeanList);

        void onCategoryClick(ProductCategoryModel productCategoryModel);
    }
}
