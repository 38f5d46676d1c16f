/*
 * Shows product categories in a view and turns a click on a category or subcategory into an intent
 * for GoodkartSearchResultActivity. start uses a non-empty category list from the bundle when
 * there is one, and otherwise fetches a list through the injected GetProductCategories. Both
 * routes end in addCategories, which filters the list and hands it to the view. The source string
 * saved by start is copied onto each click intent, so a click before start sends none.
 */
package com.valderix.core.presenters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.valderix.core.apiResponse.GetGoodkartConfigResponse;
import com.valderix.core.apiResponse.GetProductCategoriesResponse;
import com.valderix.core.contract.ProductCategoriesContract;
import com.valderix.core.data.response.productCategories.BaseProductCategoriesModel;
import com.valderix.core.data.response.productCategories.ProductCategoryModel;
import com.valderix.core.data.response.productCategories.ProductSubCategoryModel;
import com.valderix.core.domain.GetProductCategories;
import com.valderix.core.ui.activity.GoodkartSearchResultActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductCategoriesPresenter extends BasePresenterImpl<ProductCategoriesContract.View> {

    /**
     * Package-visible so it can be assigned from outside; the fetch path calls it, so it must be
     * set before start needs a fetch.
     */
    GetProductCategories getProductCategories;
    /**
     * Holds the parcelable read in start; nothing else in the presenter reads it afterwards.
     */
    private GetGoodkartConfigResponse.CategoryDetailsBean categoryDetails;
    /**
     * When this is empty or null, clicks add no source extra.
     */
    private String source;

    public ProductCategoriesPresenter(Context context) {
        super(context);
    }

    /**
     * Each case without a usable list falls back to a fetch: a null bundle, a missing key, a null
     * parcelable or an empty list all fetch. A list with one or more entries is shown directly.
     */
    public void start(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("categoryDetails")) {
                categoryDetails = bundle.getParcelable("categoryDetails");
                if (categoryDetails != null) {
                    if (categoryDetails.categories == null || categoryDetails.categories.isEmpty()) {
                        getProductCategories();
                    } else {
                        addCategories(categoryDetails.categories);
                    }
                } else {
                    getProductCategories();
                }
            } else {
                getProductCategories();
            }
            if (bundle.containsKey("source")) {
                source=bundle.getString("source");
            }
        } else {
            getProductCategories();
        }
    }

    /**
     * Sends the subcategory's URL and display name as extras; a null model or bean does nothing.
     */
    public void onProductSubCategoryClick(ProductSubCategoryModel productSubCategoryModel) {
        if (productSubCategoryModel != null && productSubCategoryModel.subCategoriesBean != null) {
            Intent intent = new Intent(baseContext, GoodkartSearchResultActivity.class);
            intent.putExtra("categoryUrl", productSubCategoryModel.subCategoriesBean.subCategoryUrl);
            intent.putExtra("categoryName", productSubCategoryModel.subCategoriesBean.displayName);
            if (!TextUtils.isEmpty(source)){
                intent.putExtra("source", source);
            }
            // The intent is built even when the view is inactive, but navigation happens only
            // while the view is active.
            if (view.isActive()) {
                view.moveToNextScreen(intent, false);
            }
        }
    }

    /**
     * Works like the subcategory click but uses the category's URL and name.
     */
    public void onCategoryClick(ProductCategoryModel productCategoryModel) {
        if (productCategoryModel != null && productCategoryModel.categoriesBean != null) {
            Intent intent = new Intent(baseContext, GoodkartSearchResultActivity.class);
            intent.putExtra("categoryUrl", productCategoryModel.categoriesBean.categoryUrl);
            intent.putExtra("categoryName", productCategoryModel.categoriesBean.name);
            if (!TextUtils.isEmpty(source)){
                intent.putExtra("source", source);
            }
            if (view.isActive()) {
                view.moveToNextScreen(intent, false);
            }
        }
    }

    /**
     * Sends an empty option map. The callback adds categories only when the response has a
     * non-empty list, so an empty result and onDataNotAvailable both leave the view unchanged,
     * progress bar included.
     */
    private void getProductCategories() {
        HashMap<String, String> options = new HashMap<>();
        getProductCategories.getProductCategoriesResponse(options, new GetProductCategories.GetProductCategoriesCallBack() {
            @Override
            public void onProductCategoriesDataLoaded(GetProductCategoriesResponse getProductCategoriesResponse) {
                if (getProductCategoriesResponse.categoryDetails != null &&
                        getProductCategoriesResponse.categoryDetails.categories != null &&
                        !getProductCategoriesResponse.categoryDetails.categories.isEmpty()) {
                    addCategories(getProductCategoriesResponse.categoryDetails.categories);
                }
            }

            @Override
            public void onDataNotAvailable() {

            }
        });
    }

    /**
     * Keeps only beans with a non-empty categoryUrl, since that URL is what a click sends on; for
     * example, beans with URLs a, empty and c give two items. The progress bar is hidden before
     * the items are added, and with a null view the list is dropped.
     */
    private void addCategories(List<GetGoodkartConfigResponse.CategoryDetailsBean.CategoriesBean> categoriesBeans) {
        ArrayList<BaseProductCategoriesModel> baseProductCategoriesModels = new ArrayList<>();
        for (GetGoodkartConfigResponse.CategoryDetailsBean.CategoriesBean categoriesBean:categoriesBeans) {
            if (!TextUtils.isEmpty(categoriesBean.categoryUrl)){
                ProductCategoryModel productCategoryModel = new ProductCategoryModel();
                productCategoryModel.categoriesBean = categoriesBean;
                baseProductCategoriesModels.add(productCategoryModel);
            }
        }
        if (view != null) {
            view.hideProgressBar();
            view.addItems(baseProductCategoriesModels);
        }
    }
}
