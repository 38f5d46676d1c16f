/*
 * Drives a filter screen with five filter groups (price, offer, category, brand, discount), each
 * with its own tab and all sharing one RecyclerView. The activity keeps no filter state of its
 * own. Tab clicks, Apply and Clear go straight to the presenter, which changes the screen by
 * calling back into showXFilters, hideXFilter, setFiltersCount, addItems and setResult. Row
 * holders report selections here through five listener interfaces, and the activity turns each
 * selected model into its bean code before passing it on. The adapter receives all five lists at
 * once from addItems and switches which one is shown when a tab is highlighted.
 */
package com.valderix.core.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valderix.core.contract.GoodkartFilterResult;
import com.valderix.core.data.response.GoodkartFilterResult.BaseGoodkartFilterResultModel;
import com.valderix.core.data.response.GoodkartFilterResult.BrandGoodkartFilterModel;
import com.valderix.core.data.response.GoodkartFilterResult.CategoryGoodkartFilterModel;
import com.valderix.core.data.response.GoodkartFilterResult.DiscountGoodkartFilterModel;
import com.valderix.core.data.response.GoodkartFilterResult.OfferGoodkartFilterModel;
import com.valderix.core.data.response.GoodkartFilterResult.PriceGoodkartFilterModel;
import com.valderix.core.presenters.GoodkartFilterResultPresenter;
import com.valderix.core.ui.adapter.GoodkartFilterResultAdapter;
import com.valderix.core.ui.viewHolders.GoodkartFilterResult.BrandGoodkartFilterHolder;
import com.valderix.core.ui.viewHolders.GoodkartFilterResult.CategoryGoodkartFilterHolder;
import com.valderix.core.ui.viewHolders.GoodkartFilterResult.DiscountGoodkartFilterHolder;
import com.valderix.core.ui.viewHolders.GoodkartFilterResult.OfferGoodkartFilterHolder;
import com.valderix.core.ui.viewHolders.GoodkartFilterResult.PriceGoodkartFilterHolder;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ActivityGoodkartFilterResultBinding;

import java.util.ArrayList;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Implements the presenter's view contract plus one selection listener per filter group, so a
 * single object is the callback target for both the presenter and every row holder.
 */
@AndroidEntryPoint
public class GoodkartFilterResultActivity extends Hilt_GoodkartFilterResultActivity<GoodkartFilterResultPresenter> implements GoodkartFilterResult.View,
        PriceGoodkartFilterHolder.PriceFilterSelectionListener, OfferGoodkartFilterHolder.OfferFilterSelectionListener,
        CategoryGoodkartFilterHolder.CategoryFilterSelectionListener, BrandGoodkartFilterHolder.BrandFilterSelectionListener,
        DiscountGoodkartFilterHolder.DiscountFilterSelectionListener {

    /**
     * Hilt fills this during super.onCreate, so it is null before that call and nothing may reach
     * it earlier.
     */
    @Inject
    public GoodkartFilterResultPresenter presenter;

    /**
     * One adapter serves all five filter groups, holding each group's list and showing one at a
     * time.
     */
    @Inject
    public GoodkartFilterResultAdapter adapter;

    /**
     * Assigned only in getMainLayout, and every view access below reads it, so it must be inflated
     * by the time super.onCreate returns.
     */
    public ActivityGoodkartFilterResultBinding binding;

    @Override
    protected View getMainLayout() {
        // Inflates the view binding and returns its root, so the binding field and the content
        // view come from the same inflation.
        binding = ActivityGoodkartFilterResultBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initializePresenter() {
        // Hands the injected presenter and this view to the base class, so it must run after
        // injection or the base class receives null.
        super.initializePresenter(presenter, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs Hilt injection and the base setup first, because presenter, adapter and binding are
        // all read in the lines below.
        super.onCreate(savedInstanceState);
        // The adapter is wired and attached before presenter.start, so any addItems or
        // showXFilters call the presenter makes while starting already reaches a ready
        // RecyclerView.
        setUpUI();
        // getExtras() returns null when the launching intent carried no extras, and that value is
        // passed on unchanged.
        presenter.start(getIntent().getExtras());
        // These click handlers only forward to the presenter, which decides the list that appears
        // by replying through the showXFilters methods.
        binding.imgVwBack.setOnClickListener(view -> onImgVwBackClicked());
        binding.cnsLayoutTxtPrice.setOnClickListener(view -> onTxtVwPriceClicked());
        binding.cnsLayoutTxtOffer.setOnClickListener(view -> onTxtVwOfferClicked());
        binding.cnsLayoutTxtCategory.setOnClickListener(view -> onTxtVwCategoryClicked());
        binding.cnsLayoutTxtBrand.setOnClickListener(view -> onTxtVwBandClicked());
        binding.txtApply.setOnClickListener(view -> onApplyFilterClicked());
        binding.txtVwClearFilter.setOnClickListener(view -> onClearFilterClicked());
        binding.cnsLayoutTxtDiscount.setOnClickListener(view -> onTxtVwDiscountClicked());
    }

    private void setUpUI() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerVwFeed.setLayoutManager(layoutManager);
        binding.recyclerVwFeed.setItemAnimator(new DefaultItemAnimator());
        // All five listener setters run before setAdapter, so the adapter holds every callback
        // before any row is bound.
        adapter.setOfferFilterSelectionListener(this);
        adapter.setPriceFilterSelectionListener(this);
        adapter.setCategoryFilterSelectionListener(this);
        adapter.setBrandFilterSelectionListener(this);
        adapter.setDiscountFilterSelectionListener(this);
        binding.recyclerVwFeed.setAdapter(adapter);
    }

    @Override
    public boolean isActive() {
        // Reports the view as inactive once finish() has been called or the activity is otherwise
        // finishing.
        return !isFinishing();
    }

    @Override
    public void setFiltersCount(int priceFilterCount, int offerFilterCount, int categoryFilterCount,
                                int brandFilterCount, int discountFilterCount) {
        // Each badge shows its count only when that count is above zero, and zero or a negative
        // value hides it with GONE so it also stops taking space. For example, (2, 0, 5, 0, 1)
        // shows price 2, category 5 and discount 1, and hides the offer and brand badges.
        if (priceFilterCount > 0) {
            binding.txtPriceCount.setText(String.valueOf(priceFilterCount));
            binding.txtPriceCount.setVisibility(View.VISIBLE);
        } else {
            binding.txtPriceCount.setVisibility(View.GONE);
        }
        if (offerFilterCount > 0) {
            binding.txtOfferCount.setText(String.valueOf(offerFilterCount));
            binding.txtOfferCount.setVisibility(View.VISIBLE);
        } else {
            binding.txtOfferCount.setVisibility(View.GONE);
        }
        if (categoryFilterCount > 0) {
            binding.txtCategoryCount.setText(String.valueOf(categoryFilterCount));
            binding.txtCategoryCount.setVisibility(View.VISIBLE);
        } else {
            binding.txtCategoryCount.setVisibility(View.GONE);
        }
        if (brandFilterCount > 0) {
            binding.txtBrandCount.setText(String.valueOf(brandFilterCount));
            binding.txtBrandCount.setVisibility(View.VISIBLE);
        } else {
            binding.txtBrandCount.setVisibility(View.GONE);
        }
        if (discountFilterCount > 0) {
            binding.txtDiscountCount.setText(String.valueOf(discountFilterCount));
            binding.txtDiscountCount.setVisibility(View.VISIBLE);
        } else {
            binding.txtDiscountCount.setVisibility(View.GONE);
        }
    }

    public void onImgVwBackClicked() {
        // Goes through onBackPressed rather than calling finish() directly, so any back handling
        // in the base class also runs.
        onBackPressed();
    }

    public void onTxtVwPriceClicked() {
        // The tab click carries no state and leaves the choice of what to display to the
        // presenter.
        presenter.onPriceFilterSelected();
    }

    public void onTxtVwDiscountClicked() {
        presenter.onDiscountFilterSelected();
    }

    public void onTxtVwOfferClicked() {
        presenter.onOfferFilterSelected();
    }

    public void onTxtVwCategoryClicked() {
        presenter.onCategoryFilterSelected();
    }

    public void onTxtVwBandClicked() {
        presenter.onBrandFilterSelected();
    }

    public void onApplyFilterClicked() {
        // Apply and Clear keep the selection state with the presenter, since the activity stores
        // none of it.
        presenter.applyFilters();
    }

    public void onClearFilterClicked() {
        presenter.clearFilters();
    }

    @Override
    public void addItems(ArrayList<BaseGoodkartFilterResultModel> priceFilterList,
                         ArrayList<BaseGoodkartFilterResultModel> offerFilterList, ArrayList<BaseGoodkartFilterResultModel> categoryFilterList,
                         ArrayList<BaseGoodkartFilterResultModel> brandFilterList, ArrayList<BaseGoodkartFilterResultModel> discountFilterList) {
        // All five lists are handed over in one call. Which list is shown is switched later by the
        // setXList calls at the end of the showXFilters methods.
        adapter.addItemsInAllList(priceFilterList, offerFilterList, categoryFilterList, brandFilterList, discountFilterList);
    }

    @Override
    public void hidePriceFilter() {
        // Removes the whole price tab container with GONE so it takes no space. No shown code
        // makes any tab container visible again.
        binding.cnsLayoutTxtPrice.setVisibility(View.GONE);
    }

    @Override
    public void hideOfferFilter() {
        binding.cnsLayoutTxtOffer.setVisibility(View.GONE);
    }

    @Override
    public void hideCategoryFilter() {
        binding.cnsLayoutTxtCategory.setVisibility(View.GONE);
    }

    @Override
    public void hideBrandFilter() {
        binding.cnsLayoutTxtBrand.setVisibility(View.GONE);
    }

    @Override
    public void showPriceFilters() {
        // Highlights the price tab with a white background and red bold text, then resets the
        // other four to the light background with black regular text. Every showXFilters method
        // restyles all five tabs, so the final look does not depend on which tab was active
        // before.
        binding.txtVwPrice.setBackgroundColor(getResources().getColor(R.color.white));
        binding.txtVwPrice.setTextColor(getResources().getColor(R.color.valderix_red));
        binding.txtVwPrice.setTypeface(Typeface.DEFAULT_BOLD);

        binding.txtVwOffer.setBackgroundColor(getResources().getColor(R.color.light_bg_activity));
        binding.txtVwOffer.setTextColor(getResources().getColor(R.color.black));
        binding.txtVwOffer.setTypeface(Typeface.DEFAULT);

        binding.txtVwCategory.setBackgroundColor(getResources().getColor(R.color.light_bg_activity));
        binding.txtVwCategory.setTextColor(getResources().getColor(R.color.black));
        binding.txtVwCategory.setTypeface(Typeface.DEFAULT);


        binding.txtVwBrand.setBackgroundColor(getResources().getColor(R.color.light_bg_activity));
        binding.txtVwBrand.setTextColor(getResources().getColor(R.color.black));
        binding.txtVwBrand.setTypeface(Typeface.DEFAULT);

        binding.txtVwDiscount.setBackgroundColor(getResources().getColor(R.color.light_bg_activity));
        binding.txtVwDiscount.setTextColor(getResources().getColor(R.color.black));
        binding.txtVwDiscount.setTypeface(Typeface.DEFAULT);
        // Swaps the shared list to the price entries stored by addItems, after the tabs have been
        // restyled.
        adapter.setPriceList();
    }

    @Override
    public void showOfferFilters() {
        // Follows the same pattern as showPriceFilters, with the offer tab highlighted and the
        // rest reset.
        binding.txtVwOffer.setBackgroundColor(getResources().getColor(R.color.white));
        binding.txtVwOffer.setTextColor(getResources().getColor(R.color.valderix_red));
        binding.txtVwOffer.setTypeface(Typeface.DEFAULT_BOLD);

        binding.txtVwCategory.setBackgroundColor(getResources().getColor(R.color.light_bg_activity));
        binding.txtVwCategory.setTextColor(getResources().getColor(R.color.black));
        binding.txtVwCategory.setTypeface(Typeface.DEFAULT);

        binding.txtVwPrice.setBackgroundColor(getResources().getColor(R.color.light_bg_activity));
        binding.txtVwPrice.setTextColor(getResources().getColor(R.color.black));
        binding.txtVwPrice.setTypeface(Typeface.DEFAULT);

        binding.txtVwBrand.setBackgroundColor(getResources().getColor(R.color.light_bg_activity));
        binding.txtVwBrand.setTextColor(getResources().getColor(R.color.black));
        binding.txtVwBrand.setTypeface(Typeface.DEFAULT);

        binding.txtVwDiscount.setBackgroundColor(getResources().getColor(R.color.light_bg_activity));
        binding.txtVwDiscount.setTextColor(getResources().getColor(R.color.black));
        binding.txtVwDiscount.setTypeface(Typeface.DEFAULT);
        // Switches the shared list to the offer entries.
        adapter.setOfferList();
    }

    @Override
    public void showCategoryFilters() {
        // Follows the same pattern with the category tab highlighted.
        binding.txtVwCategory.setBackgroundColor(getResources().getColor(R.color.white));
        binding.txtVwCategory.setTextColor(getResources().getColor(R.color.valderix_red));
        binding.txtVwCategory.setTypeface(Typeface.DEFAULT_BOLD);

        binding.txtVwPrice.setBackgroundColor(getResources().getColor(R.color.light_bg_activity));
        binding.txtVwPrice.setTextColor(getResources().getColor(R.color.black));
        binding.txtVwPrice.setTypeface(Typeface.DEFAULT);

        binding.txtVwOffer.setBackgroundColor(getResources().getColor(R.color.light_bg_activity));
        binding.txtVwOffer.setTextColor(getResources().getColor(R.color.black));
        binding.txtVwOffer.setTypeface(Typeface.DEFAULT);

        binding.txtVwBrand.setBackgroundColor(getResources().getColor(R.color.light_bg_activity));
        binding.txtVwBrand.setTextColor(getResources().getColor(R.color.black));
        binding.txtVwBrand.setTypeface(Typeface.DEFAULT);

        binding.txtVwDiscount.setBackgroundColor(getResources().getColor(R.color.light_bg_activity));
        binding.txtVwDiscount.setTextColor(getResources().getColor(R.color.black));
        binding.txtVwDiscount.setTypeface(Typeface.DEFAULT);

        // Switches the shared list to the category entries.
        adapter.setCategoryList();
    }

    @Override
    public void showBrandFilters() {
        // The other tabs are reset before brand is highlighted, which is harmless because each tab
        // is styled exactly once in this method.
        binding.txtVwCategory.setBackgroundColor(getResources().getColor(R.color.light_bg_activity));
        binding.txtVwCategory.setTextColor(getResources().getColor(R.color.black));
        binding.txtVwCategory.setTypeface(Typeface.DEFAULT);

        binding.txtVwPrice.setBackgroundColor(getResources().getColor(R.color.light_bg_activity));
        binding.txtVwPrice.setTextColor(getResources().getColor(R.color.black));
        binding.txtVwPrice.setTypeface(Typeface.DEFAULT);

        binding.txtVwOffer.setBackgroundColor(getResources().getColor(R.color.light_bg_activity));
        binding.txtVwOffer.setTextColor(getResources().getColor(R.color.black));
        binding.txtVwOffer.setTypeface(Typeface.DEFAULT);

        binding.txtVwBrand.setBackgroundColor(getResources().getColor(R.color.white));
        binding.txtVwBrand.setTextColor(getResources().getColor(R.color.valderix_red));
        binding.txtVwBrand.setTypeface(Typeface.DEFAULT_BOLD);

        binding.txtVwDiscount.setBackgroundColor(getResources().getColor(R.color.light_bg_activity));
        binding.txtVwDiscount.setTextColor(getResources().getColor(R.color.black));
        binding.txtVwDiscount.setTypeface(Typeface.DEFAULT);
        // Switches the shared list to the brand entries.
        adapter.setBrandList();
    }

    @Override
    public void showDiscountFilters() {
        // Follows the same pattern with the discount tab highlighted.
        binding.txtVwDiscount.setBackgroundColor(getResources().getColor(R.color.white));
        binding.txtVwDiscount.setTextColor(getResources().getColor(R.color.valderix_red));
        binding.txtVwDiscount.setTypeface(Typeface.DEFAULT_BOLD);

        binding.txtVwPrice.setBackgroundColor(getResources().getColor(R.color.light_bg_activity));
        binding.txtVwPrice.setTextColor(getResources().getColor(R.color.black));
        binding.txtVwPrice.setTypeface(Typeface.DEFAULT);

        binding.txtVwOffer.setBackgroundColor(getResources().getColor(R.color.light_bg_activity));
        binding.txtVwOffer.setTextColor(getResources().getColor(R.color.black));
        binding.txtVwOffer.setTypeface(Typeface.DEFAULT);

        binding.txtVwCategory.setBackgroundColor(getResources().getColor(R.color.light_bg_activity));
        binding.txtVwCategory.setTextColor(getResources().getColor(R.color.black));
        binding.txtVwCategory.setTypeface(Typeface.DEFAULT);

        binding.txtVwBrand.setBackgroundColor(getResources().getColor(R.color.light_bg_activity));
        binding.txtVwBrand.setTextColor(getResources().getColor(R.color.black));
        binding.txtVwBrand.setTypeface(Typeface.DEFAULT);
        // Switches the shared list to the discount entries.
        adapter.setDiscountList();
    }

    @Override
    public void hideDiscountFilter() {
        // Like the other hide methods, this removes the tab container from layout entirely.
        binding.cnsLayoutTxtDiscount.setVisibility(View.GONE);
    }

    @Override
    public void onPriceFilterSelected(PriceGoodkartFilterModel priceGoodkartFilterModel, int position) {
        // Price is single-choice. The adapter first clears the previously selected price row,
        // given the new row's position, and the presenter then gets one save call, unlike the
        // add/remove pair used for offers, categories and brands.
        adapter.deselectAlreadySelectedPriceFilter(position);
        // Only the bean's code reaches the presenter, so a null priceFilterBean here throws
        // NullPointerException.
        presenter.savePriceFilter(priceGoodkartFilterModel.priceFilterBean.code);
    }

    @Override
    public void addOfferFilter(OfferGoodkartFilterModel offerGoodkartFilterModel) {
        // Offer is multi-choice. Checking and unchecking a row arrive as separate add and remove
        // calls, each carrying just the offer code.
        presenter.addOfferFilter(offerGoodkartFilterModel.offerFilterBean.code);
    }

    @Override
    public void removeOfferFilter(OfferGoodkartFilterModel offerGoodkartFilterModel) {
        presenter.removeOfferFilter(offerGoodkartFilterModel.offerFilterBean.code);
    }

    @Override
    public void addCategoryFilter(CategoryGoodkartFilterModel categoryGoodkartFilterModel) {
        // Categories use the same add/remove pattern as offers, keyed by the categoriesBean code.
        presenter.addCategoryFilter(categoryGoodkartFilterModel.categoriesBean.code);
    }

    @Override
    public void removeCategoryFilter(CategoryGoodkartFilterModel categoryGoodkartFilterModel) {
        presenter.removeCategoryFilter(categoryGoodkartFilterModel.categoriesBean.code);
    }

    @Override
    public void setResult(Intent mIntent) {
        // This resolves to the framework's two-argument Activity.setResult(int, Intent), not to
        // this one-argument method, so it does not recurse. The result is set before finish() so
        // the caller receives RESULT_OK together with this intent.
        setResult(Activity.RESULT_OK, mIntent);
        finish();
    }


    @Override
    public void addBrandFilter(BrandGoodkartFilterModel brandGoodkartFilterModel) {
        // Brands use the same add/remove pattern, keyed by the brandDetailBean code.
        presenter.addBrandFilter(brandGoodkartFilterModel.brandDetailBean.code);
    }

    @Override
    public void removeBrandFilter(BrandGoodkartFilterModel brandGoodkartFilterModel) {
        presenter.removeBrandFilter(brandGoodkartFilterModel.brandDetailBean.code);
    }

    @Override
    public void onDiscountFilterSelected(DiscountGoodkartFilterModel discountGoodkartFilterModel, int position) {
        // Discount is single-choice like price, so the previous discount row is deselected in the
        // adapter before the new code is saved.
        adapter.deselectAlreadySelectedDiscountFilter(position);
        presenter.saveDiscountFilter(discountGoodkartFilterModel.discountFilterBean.code);
    }
}
