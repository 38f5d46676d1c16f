/*
 * Holds the filter choices for a search-result filter screen and keeps the view in step with them.
 * start reads the available filter options and any earlier picks from a Bundle, sets the per-group
 * counts, and builds display models that mark the picked options. The view then calls the select,
 * save, add and remove methods as the user taps, and each one updates the stored picks and pushes
 * all five counts back. Price and discount hold at most one code each, while offers, categories
 * and brands are lists. applyFilters packs the picks into an Intent result, and clearFilters
 * empties them and rebuilds the models.
 */
package com.valderix.core.presenters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.valderix.core.apiResponse.GetGoodkartSearchResultResponse;
import com.valderix.core.contract.GoodkartFilterResult;
import com.valderix.core.data.response.GoodkartFilterResult.BaseGoodkartFilterResultModel;
import com.valderix.core.data.response.GoodkartFilterResult.BrandGoodkartFilterModel;
import com.valderix.core.data.response.GoodkartFilterResult.CategoryGoodkartFilterModel;
import com.valderix.core.data.response.GoodkartFilterResult.DiscountGoodkartFilterModel;
import com.valderix.core.data.response.GoodkartFilterResult.OfferGoodkartFilterModel;
import com.valderix.core.data.response.GoodkartFilterResult.PriceGoodkartFilterModel;

import java.util.ArrayList;

public class GoodkartFilterResultPresenter extends BasePresenterImpl<GoodkartFilterResult.View> {

    /**
     * Filter option lists read from the Bundle in start. Any of them may stay null, and
     * convertFiltersToModel then hides that section.
     */
    private GetGoodkartSearchResultResponse.PriceFilterDetailsBean priceFilterDetails;
    private GetGoodkartSearchResultResponse.DiscountFilterDetailsBean discountFilterDetails;
    private GetGoodkartSearchResultResponse.OfferFilterDetailsBean offerFilterDetails;
    private GetGoodkartSearchResultResponse.CategoryDetailsBean categoryDetails;
    private GetGoodkartSearchResultResponse.BrandFilterDetailsBean brandFilterDetailsBean;

    /**
     * Single-choice picks. Null or empty means nothing is chosen in that group, which
     * setPriceCount and setDiscountCount turn into a count of 0.
     */
    private String priceFilterCode = null;
    private String discountFilterCode = null;

    /**
     * Multi-choice picks stored as codes. The add methods append without checking for an existing
     * entry, so the same code can appear twice and be counted twice.
     */
    private ArrayList<String> offerFilters = new ArrayList<>();
    private ArrayList<String> categoryFilters = new ArrayList<>();
    private ArrayList<String> brandFilters = new ArrayList<>();

    /**
     * Per-group selection counts, always sent to the view together through setFiltersCount. Price
     * and discount are 0 or 1, and the other three mirror their list sizes.
     */
    int priceSelectedCount = 0;
    int offersSelectedCount = 0;
    int categoriesSelectedCount = 0;
    int brandsSelectedCount = 0;
    int discountSelectedCount = 0;

    public GoodkartFilterResultPresenter(Context context) {
        super(context);
    }

    /**
     * Does nothing, not even a view update, when the bundle is null. An absent key leaves its
     * default in place, so a missing selection key gives a count of 0.
     */
    public void start(Bundle bundle) {
        if(bundle != null) {
            if (bundle.containsKey("priceFilterDetails")) {
                priceFilterDetails = bundle.getParcelable("priceFilterDetails");
            }

            if (bundle.containsKey("discountFilterDetails")) {
                discountFilterDetails = bundle.getParcelable("discountFilterDetails");
            }

            if (bundle.containsKey("offerFilterDetails")) {
                offerFilterDetails = bundle.getParcelable("offerFilterDetails");
            }

            if (bundle.containsKey("categoryDetails")) {
                categoryDetails = bundle.getParcelable("categoryDetails");
            }

            if (bundle.containsKey("brandFilterDetails")) {
                brandFilterDetailsBean = bundle.getParcelable("brandFilterDetails");
            }

            // The count is derived here, before setFiltersCount runs below. For example, a stored
            // code gives priceSelectedCount 1, and an empty string gives 0.
            if (bundle.containsKey("selectedPriceFilter")) {
                priceFilterCode = bundle.getString("selectedPriceFilter");
                setPriceCount(priceFilterCode);
            }

            if (bundle.containsKey("selectedDiscountFilter")) {
                discountFilterCode = bundle.getString("selectedDiscountFilter");
                setDiscountCount(discountFilterCode);
            }

            // Picks are appended to whatever the list already holds, and the count is taken from
            // the list size after the append.
            if (bundle.containsKey("selectedOfferFilters")) {
                offerFilters.addAll(bundle.getStringArrayList("selectedOfferFilters"));
                offersSelectedCount = offerFilters.size();
            }

            if (bundle.containsKey("selectedCategoryFilter")) {
                categoryFilters.addAll(bundle.getStringArrayList("selectedCategoryFilter"));
                categoriesSelectedCount = categoryFilters.size();
            }

            if (bundle.containsKey("selectedBrandFilter")) {
                brandFilters.addAll(bundle.getStringArrayList("selectedBrandFilter"));
                brandsSelectedCount = brandFilters.size();
            }

            // Counts are pushed first so the view shows the restored counts. convertFiltersToModel
            // then fills the option lists and shows them.
            view.setFiltersCount(priceSelectedCount, offersSelectedCount, categoriesSelectedCount, brandsSelectedCount, discountSelectedCount);
            convertFiltersToModel();
        }
    }

    /**
     * These section handlers only switch the visible section, and they do nothing once the view is
     * no longer active.
     */
    public void onPriceFilterSelected() {
        if(view.isActive())
            view.showPriceFilters();
    }

    public void onOfferFilterSelected() {
        if(view.isActive())
            view.showOfferFilters();
    }

    public void onCategoryFilterSelected() {
        if(view.isActive())
            view.showCategoryFilters();
    }

    public void onBrandFilterSelected() {
        if(view.isActive())
            view.showBrandFilters();
    }

    public void onDiscountFilterSelected() {
        if(view.isActive())
            view.showDiscountFilters();
    }

    /**
     * Replaces any earlier price pick, since price is single-choice. Passing null or an empty
     * string clears the pick and drops the count to 0.
     */
    public void savePriceFilter(String priceCode) {
        priceFilterCode = priceCode;
        setPriceCount(priceFilterCode);
        view.setFiltersCount(priceSelectedCount, offersSelectedCount, categoriesSelectedCount, brandsSelectedCount,discountSelectedCount);
    }

    /**
     * Appends even when the code is already present. For example, adding "x" twice gives an offer
     * count of 2.
     */
    public void addOfferFilter(String offerCode) {
        offerFilters.add(offerCode);
        offersSelectedCount = offerFilters.size();
        view.setFiltersCount(priceSelectedCount, offersSelectedCount, categoriesSelectedCount, brandsSelectedCount,discountSelectedCount);
    }

    /**
     * ArrayList.remove(Object) removes only the first equal entry and does nothing when the code
     * is absent, so the count drops by at most one.
     */
    public void removeOfferFilter(String offerCode) {
        offerFilters.remove(offerCode);
        offersSelectedCount = offerFilters.size();
        view.setFiltersCount(priceSelectedCount, offersSelectedCount, categoriesSelectedCount, brandsSelectedCount,discountSelectedCount);
    }

    /**
     * Category and brand picks follow the same add and remove rules as offers, each keeping its
     * count equal to its list size.
     */
    public void addCategoryFilter(String categoryCode) {
        categoryFilters.add(categoryCode);
        categoriesSelectedCount = categoryFilters.size();
        view.setFiltersCount(priceSelectedCount, offersSelectedCount, categoriesSelectedCount, brandsSelectedCount, discountSelectedCount);
    }

    public void removeCategoryFilter(String categoryCode) {
        categoryFilters.remove(categoryCode);
        categoriesSelectedCount = categoryFilters.size();
        view.setFiltersCount(priceSelectedCount, offersSelectedCount, categoriesSelectedCount, brandsSelectedCount,discountSelectedCount);
    }

    public void addBrandFilter(String brandCode) {
        brandFilters.add(brandCode);
        brandsSelectedCount = brandFilters.size();
        view.setFiltersCount(priceSelectedCount, offersSelectedCount, categoriesSelectedCount, brandsSelectedCount,discountSelectedCount);
    }

    public void removeBrandFilter(String brandCode) {
        brandFilters.remove(brandCode);
        brandsSelectedCount = brandFilters.size();
        view.setFiltersCount(priceSelectedCount, offersSelectedCount, categoriesSelectedCount, brandsSelectedCount,discountSelectedCount);
    }

    /**
     * Empties every pick, then recomputes each count from the cleared state, so all five counts
     * are 0 before the view is told.
     */
    public void clearFilters() {
        priceFilterCode = null;
        offerFilters.clear();
        categoryFilters.clear();
        brandFilters.clear();
        discountFilterCode=null;

        setPriceCount(priceFilterCode);
        setDiscountCount(discountFilterCode);

        brandsSelectedCount = brandFilters.size();
        categoriesSelectedCount = categoryFilters.size();
        offersSelectedCount = offerFilters.size();

        view.setFiltersCount(priceSelectedCount, offersSelectedCount, categoriesSelectedCount, brandsSelectedCount, discountSelectedCount);

        // Rebuilding the models makes sure no option stays marked as selected. It also calls
        // showPriceFilters, which returns the view to the price section.
        convertFiltersToModel();
    }


    /**
     * Only sets the field, to 1 for a non-empty code and 0 for null or "". Callers must push the
     * counts to the view themselves.
     */
    public void setPriceCount(String priceCode) {
        if (priceCode != null && !priceCode.isEmpty())
            priceSelectedCount = 1;
        else
            priceSelectedCount = 0;
    }

    /**
     * Same rule as setPriceCount, applied to discountSelectedCount.
     */
    public void setDiscountCount(String discountCode) {
        if (discountCode != null && !discountCode.isEmpty())
            discountSelectedCount = 1;
        else
            discountSelectedCount = 0;
    }

    /**
     * Builds the result from the current picks. Null single-choice codes are put as null extras,
     * and the three ArrayLists go in as Serializable extras. Category picks travel under the key
     * subcategoryUrl. The Intent reaches the view only while the view is active.
     */
    public void applyFilters() {
        Intent intent = new Intent();
        intent.putExtra("priceFilterCodes", priceFilterCode);
        intent.putExtra("discountFilterCodes", discountFilterCode);
        intent.putExtra("offerKeywords", offerFilters);
        intent.putExtra("subcategoryUrl", categoryFilters);
        intent.putExtra("brandFilters", brandFilters);

        if(view.isActive())
            view.setResult(intent);
    }

    /**
     * Wraps each available option in a display model and marks it selected when it matches a
     * current pick, then hands the five lists to the view. The local lists shadow the fields of
     * the same name, which is why the match checks read this.offerFilters, this.categoryFilters
     * and this.brandFilters. A group with no options is hidden instead, and its list reaches the
     * view empty.
     */
    private void convertFiltersToModel() {
        ArrayList<BaseGoodkartFilterResultModel> priceFilters = new ArrayList<>();
        ArrayList<BaseGoodkartFilterResultModel> offerFilters = new ArrayList<>();
        ArrayList<BaseGoodkartFilterResultModel> categoryFilters = new ArrayList<>();
        ArrayList<BaseGoodkartFilterResultModel> brandFilters = new ArrayList<>();
        ArrayList<BaseGoodkartFilterResultModel> discountFilters = new ArrayList<>();


        if (priceFilterDetails != null && priceFilterDetails.priceFilter != null && !priceFilterDetails.priceFilter.isEmpty()) {
            for (GetGoodkartSearchResultResponse.PriceFilterDetailsBean.PriceFilterBean priceFilterBean : priceFilterDetails.priceFilter) {
                PriceGoodkartFilterModel priceGoodkartFilterModel = new PriceGoodkartFilterModel();
                priceGoodkartFilterModel.priceFilterBean = priceFilterBean;
                // Price matching ignores case, so a stored code "ABC" marks an option whose code
                // is "abc". A null or empty stored code marks none.
                if (!TextUtils.isEmpty(priceFilterCode) && priceFilterCode.equalsIgnoreCase(priceFilterBean.code)) {
                    priceGoodkartFilterModel.isSelected = true;
                }
                priceFilters.add(priceGoodkartFilterModel);
            }
        } else if (view.isActive()) {
            view.hidePriceFilter();
        }

        if (discountFilterDetails != null && discountFilterDetails.discountFilter != null && !discountFilterDetails.discountFilter.isEmpty()) {
            for (GetGoodkartSearchResultResponse.DiscountFilterDetailsBean.DiscountFilterBean discountFilterBean : discountFilterDetails.discountFilter) {
                DiscountGoodkartFilterModel discountGoodkartFilterModel = new DiscountGoodkartFilterModel();
                discountGoodkartFilterModel.discountFilterBean = discountFilterBean;
                if (!TextUtils.isEmpty(discountFilterCode) && discountFilterCode.equalsIgnoreCase(discountFilterBean.code)) {
                    discountGoodkartFilterModel.isSelected = true;
                }
                discountFilters.add(discountGoodkartFilterModel);
            }
        } else if (view.isActive()) {
            view.hideDiscountFilter();
        }

        if (categoryDetails != null && categoryDetails.subCategories != null && !categoryDetails.subCategories.isEmpty()) {
            for (GetGoodkartSearchResultResponse.CategoryDetailsBean.SubCategoriesBean subCategoriesBean : categoryDetails.subCategories) {
                CategoryGoodkartFilterModel categoryGoodkartFilterModel = new CategoryGoodkartFilterModel();
                categoryGoodkartFilterModel.categoriesBean = subCategoriesBean;
                // List picks are matched with contains, which uses case-sensitive equals, unlike
                // the case-insensitive match used for price and discount.
                if (this.categoryFilters != null && !this.categoryFilters.isEmpty() && this.categoryFilters.contains(subCategoriesBean.code)) {
                    categoryGoodkartFilterModel.isSelected = true;
                }
                categoryFilters.add(categoryGoodkartFilterModel);
            }
        } else if (view.isActive()) {
            view.hideCategoryFilter();
        }

        if (offerFilterDetails != null && offerFilterDetails.offerFilterBeans != null && !offerFilterDetails.offerFilterBeans.isEmpty()) {
            for (GetGoodkartSearchResultResponse.OfferFilterDetailsBean.OfferFilterBean offerFilterBean : offerFilterDetails.offerFilterBeans) {
                OfferGoodkartFilterModel offerGoodkartFilterModel = new OfferGoodkartFilterModel();
                offerGoodkartFilterModel.offerFilterBean = offerFilterBean;
                if (this.offerFilters != null && !this.offerFilters.isEmpty() && this.offerFilters.contains(offerFilterBean.code)) {
                    offerGoodkartFilterModel.isSelected = true;
                }
                offerFilters.add(offerGoodkartFilterModel);
            }
        } else if (view.isActive()) {
            view.hideOfferFilter();
        }

        if (brandFilterDetailsBean != null && brandFilterDetailsBean.brandDetail != null && !brandFilterDetailsBean.brandDetail.isEmpty()) {
            for (GetGoodkartSearchResultResponse.BrandFilterDetailsBean.BrandDetailBean brandDetailBean : brandFilterDetailsBean.brandDetail) {
                BrandGoodkartFilterModel brandGoodkartFilterModel = new BrandGoodkartFilterModel();
                brandGoodkartFilterModel.brandDetailBean = brandDetailBean;
                if (this.brandFilters != null && !this.brandFilters.isEmpty() && this.brandFilters.contains(brandDetailBean.code)) {
                    brandGoodkartFilterModel.isSelected = true;
                }
                brandFilters.add(brandGoodkartFilterModel);
            }
        } else if (view.isActive()) {
            view.hideBrandFilter();
        }

        // Models are sent even for hidden groups, as empty lists, and the price section is shown
        // by default after every rebuild.
        if (view.isActive()) {
            view.addItems(priceFilters, offerFilters, categoryFilters, brandFilters,discountFilters);
            view.showPriceFilters();
        }
    }

    /**
     * Mirrors savePriceFilter for the single discount pick, replacing it or clearing it when given
     * null or "".
     */
    public void saveDiscountFilter(String discountCode) {
        discountFilterCode = discountCode;
        setDiscountCount(discountFilterCode);
        view.setFiltersCount(priceSelectedCount, offersSelectedCount, categoriesSelectedCount, brandsSelectedCount,discountSelectedCount);
    }
}
