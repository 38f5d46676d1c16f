/*
 * Shows product categories in a list where sub-categories open in place under their category.
 * Whatever presenter.start does with the intent extras, it reaches this screen only through the
 * contract methods. addItems fills the adapter, showProductSubCategories wraps sub-category beans
 * in models and inserts them at an index, and hideProductSubCategories removes a run of rows. Taps
 * on rows come back from the adapter's holders through the two listener interfaces and are
 * forwarded to the presenter. setUpViews runs before presenter.start, so the RecyclerView has its
 * adapter before any items arrive.
 */
package com.valderix.core.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valderix.core.apiResponse.GetGoodkartConfigResponse;
import com.valderix.core.contract.ProductCategoriesContract;
import com.valderix.core.data.response.productCategories.BaseProductCategoriesModel;
import com.valderix.core.data.response.productCategories.ProductCategoryModel;
import com.valderix.core.data.response.productCategories.ProductSubCategoryModel;
import com.valderix.core.presenters.ProductCategoriesPresenter;
import com.valderix.core.ui.adapter.ProductCategoriesAdapter;
import com.valderix.core.ui.viewHolders.ProductCategories.ProductCategoryHolder;
import com.valderix.core.ui.viewHolders.ProductCategories.ProductSubCategoryHolder;
import com.valderix.phoenix.databinding.ActivityProductCategoriesBinding;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProductCategoriesActivity extends Hilt_ProductCategoriesActivity<ProductCategoriesPresenter> implements ProductCategoriesContract.View, ProductCategoryHolder.ProductCategoryTouchListener, ProductSubCategoryHolder.ProductSubcategoryListener {

    /**
     * Both the presenter and the adapter are field-injected. They must be set by the time the body
     * of onCreate runs, because setUpViews and presenter.start use them.
     */
    @Inject
    ProductCategoriesPresenter presenter;

    @Inject
    ProductCategoriesAdapter adapter;
    /**
     * Stays null until getMainLayout runs. Every view access in this class goes through it.
     */
    public ActivityProductCategoriesBinding binding;


    @Override
    protected View getMainLayout() {
        // The layout is inflated through view binding, and its root is returned to the base class
        // as the main layout.
        binding=ActivityProductCategoriesBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpViews();
        // The presenter receives the intent extras, which may be null when no extras were sent.
        presenter.start(getIntent().getExtras());
        binding.imgVwBack.setOnClickListener(view -> onViewClicked());
    }

    private void setUpViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerVwFeed.setLayoutManager(linearLayoutManager);
        binding.recyclerVwFeed.setItemAnimator(new DefaultItemAnimator());
        adapter.setProductCategoryTouchListener(this);
        adapter.setProductSubcategoryListener(this);
        binding.recyclerVwFeed.setAdapter(adapter);
    }

    @Override
    public void initializePresenter() {
        // Hands the presenter and this view to the base class as a pair.
        super.initializePresenter(presenter, this);
    }

    @Override
    public boolean isActive() {
        // Returns false once the activity is finishing, so callers can tell when the view should
        // no longer be updated.
        return !isFinishing();
    }

    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void addItems(ArrayList<BaseProductCategoriesModel> categoryModels) {
        adapter.addItems(categoryModels);
    }

    @Override
    public void hideProgressBar() {
        binding.progBarFeed.setVisibility(View.GONE);
    }

    @Override
    public void showProductSubCategories(int index, List<GetGoodkartConfigResponse.CategoryDetailsBean.SubCategoriesBean> subCategoriesBeanList) {
        // A null or empty list changes nothing. Otherwise each bean is wrapped in its own model,
        // so 3 beans at index 2 become three models passed to addItemsAtPosition with index 2.
        if (subCategoriesBeanList != null && !subCategoriesBeanList.isEmpty()) {
            ArrayList<BaseProductCategoriesModel> categoryModels = new ArrayList<>();
            for (GetGoodkartConfigResponse.CategoryDetailsBean.SubCategoriesBean subCategoriesBean : subCategoriesBeanList) {
                ProductSubCategoryModel subCategoryModel = new ProductSubCategoryModel();
                subCategoryModel.subCategoriesBean = subCategoriesBean;
                categoryModels.add(subCategoryModel);
            }
            adapter.addItemsAtPosition(categoryModels, index);
        }
    }

    @Override
    public void hideProductSubCategories(int index, int sizeOfSubCategories) {
        // The count passed here must match the number of rows inserted for that category, or
        // neighbouring rows get removed or left behind.
        adapter.removeItemsFromPosition(index, sizeOfSubCategories);
    }

    @Override
    public void onCategoryClick(ProductCategoryModel categoryModel) {
        presenter.onCategoryClick(categoryModel);
    }

    @Override
    public void removeAlreadyOpenCategories() {
        // Collapsing any open category is left entirely to the adapter.
        adapter.removeAlreadyOpenCategories();
    }

    @Override
    public void onProductSubCategoryClick(ProductSubCategoryModel productCategoryModel) {
        presenter.onProductSubCategoryClick(productCategoryModel);
    }
}
