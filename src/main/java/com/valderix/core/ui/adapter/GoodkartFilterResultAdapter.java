/*
 * Shows one filter group at a time out of five cached lists: price, offer, category, brand and
 * discount models. addItemsInAllList fills the caches. One of the setXList methods then copies a
 * cache into models, the list the RecyclerView displays, and refreshes it. The model type code
 * picks the holder and its layout, and each holder receives its group's selection listener when it
 * is created. For price and discount rows, callers can run the deselect methods after a selection
 * to unmark another selected row of the same type.
 */
package com.valderix.core.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.GoodkartFilterResult.BaseGoodkartFilterResultModel;
import com.valderix.core.data.response.GoodkartFilterResult.DiscountGoodkartFilterModel;
import com.valderix.core.data.response.GoodkartFilterResult.PriceGoodkartFilterModel;
import com.valderix.core.ui.viewHolders.GoodkartFilterResult.BaseGoodkartFilterResultHolder;
import com.valderix.core.ui.viewHolders.GoodkartFilterResult.BrandGoodkartFilterHolder;
import com.valderix.core.ui.viewHolders.GoodkartFilterResult.CategoryGoodkartFilterHolder;
import com.valderix.core.ui.viewHolders.GoodkartFilterResult.DiscountGoodkartFilterHolder;
import com.valderix.core.ui.viewHolders.GoodkartFilterResult.OfferGoodkartFilterHolder;
import com.valderix.core.ui.viewHolders.GoodkartFilterResult.PriceGoodkartFilterHolder;
import com.valderix.phoenix.databinding.RowGoodkartDiscountFilterBinding;
import com.valderix.phoenix.databinding.RowGoodkartOfferAndCategoryFilterBinding;
import com.valderix.phoenix.databinding.RowGoodkartPriceFilterBinding;

import java.util.ArrayList;

public class GoodkartFilterResultAdapter extends RecyclerView.Adapter {

    /**
     * Displayed list. It holds the same model objects as the cache it was copied from, so flags
     * changed through it, such as isSelected, are still there when that group is shown again.
     */
    private ArrayList<BaseGoodkartFilterResultModel> models;
    /**
     * The per-group caches are replaced only by non-null, non-empty input in addItemsInAllList.
     */
    private ArrayList<BaseGoodkartFilterResultModel> priceList;
    private ArrayList<BaseGoodkartFilterResultModel> offerList;
    private ArrayList<BaseGoodkartFilterResultModel> categoryList;
    private ArrayList<BaseGoodkartFilterResultModel> brandList;
    private ArrayList<BaseGoodkartFilterResultModel> discountList;

    /**
     * Each listener goes to one holder type at creation time, so it must be set before that
     * group's rows are first shown.
     */
    private PriceGoodkartFilterHolder.PriceFilterSelectionListener priceFilterSelectionListener;
    private OfferGoodkartFilterHolder.OfferFilterSelectionListener offerFilterSelectionListener;
    private CategoryGoodkartFilterHolder.CategoryFilterSelectionListener categoryFilterSelectionListener;
    private BrandGoodkartFilterHolder.BrandFilterSelectionListener brandFilterSelectionListener;
    private DiscountGoodkartFilterHolder.DiscountFilterSelectionListener discountFilterSelectionListener;

    /**
     * All lists start empty, so calling a setXList method before any data arrives shows no rows.
     */
    public GoodkartFilterResultAdapter() {
        models = new ArrayList<>();
        priceList = new ArrayList<>();
        offerList = new ArrayList<>();
        categoryList = new ArrayList<>();
        brandList = new ArrayList<>();
        discountList = new ArrayList<>();
    }


    /**
     * Each argument replaces its cache only when it is non-null and non-empty. A null or empty
     * argument leaves that group's earlier data in place. The discount cache is filled from
     * filterOnDemandList. Nothing is notified here, because models does not change until a
     * setXList call.
     */
    public void addItemsInAllList(ArrayList<BaseGoodkartFilterResultModel> filterPriceList, ArrayList<BaseGoodkartFilterResultModel> filterOfferList, ArrayList<BaseGoodkartFilterResultModel> filterCategoryList, ArrayList<BaseGoodkartFilterResultModel> filterBrandList, ArrayList<BaseGoodkartFilterResultModel> filterOnDemandList) {
        if (filterPriceList != null && !filterPriceList.isEmpty()) {
            priceList.clear();
            priceList.addAll(filterPriceList);
        }

        if (filterOfferList != null && !filterOfferList.isEmpty()) {
            offerList.clear();
            offerList.addAll(filterOfferList);
        }
        if (filterCategoryList != null && !filterCategoryList.isEmpty()) {
            categoryList.clear();
            categoryList.addAll(filterCategoryList);
        }
        if (filterBrandList != null && !filterBrandList.isEmpty()) {
            brandList.clear();
            brandList.addAll(filterBrandList);
        }
        if (filterOnDemandList != null && !filterOnDemandList.isEmpty()) {
            discountList.clear();
            discountList.addAll(filterOnDemandList);
        }

    }

    /**
     * Switches the display to the price cache, and the other setXList methods do the same for
     * their own group. A full refresh is used because both the row count and the view types can
     * change.
     */
    public void setPriceList() {
        this.models.clear();
        this.models.addAll(priceList);
        notifyDataSetChanged();
    }

    public void setOfferList() {
        this.models.clear();
        this.models.addAll(offerList);
        notifyDataSetChanged();
    }

    public void setCategoryList() {
        this.models.clear();
        this.models.addAll(categoryList);
        notifyDataSetChanged();
    }

    public void setBrandList() {
        this.models.clear();
        this.models.addAll(brandList);
        notifyDataSetChanged();
    }

    public void setDiscountList() {
        this.models.clear();
        this.models.addAll(discountList);
        notifyDataSetChanged();
    }

    /**
     * Finds the first price row (type 475), other than position, that is still selected; clears
     * its flag; and redraws only that row. If row 1 was selected and row 3 is now picked, calling
     * with 3 clears row 1 and notifies index 1. The loop stops at the first match, so if two other
     * rows were selected, only the earlier one is cleared.
     */
    public void deselectAlreadySelectedPriceFilter(int position) {
        int index = -1;

        for (int i=0; i<models.size(); i++) {
            BaseGoodkartFilterResultModel filterResultModel = models.get(i);

            // Rows of other types are skipped, so the cast below is reached only for type 475
            // models.
            if (filterResultModel.getType() == 475) {
                PriceGoodkartFilterModel model = (PriceGoodkartFilterModel) filterResultModel;

                if (i != position && model.isSelected) {
                    model.isSelected = false;
                    index = i;
                    break;
                }
            }
        }

        // No redraw happens when no other row was selected, for example on the first pick or a
        // repeat tap on the same position.
        if (index > -1) {
            notifyItemChanged(index);
        }
    }

    /**
     * Follows the same steps as the price version, but for type 401 discount rows.
     */
    public void deselectAlreadySelectedDiscountFilter(int position) {
        int index = -1;

        for (int i=0; i<models.size(); i++) {
            BaseGoodkartFilterResultModel filterResultModel = models.get(i);

            if (filterResultModel.getType() == 401) {
                DiscountGoodkartFilterModel model = (DiscountGoodkartFilterModel) filterResultModel;

                if (i != position && model.isSelected) {
                    model.isSelected = false;
                    index = i;
                    break;
                }
            }
        }

        if (index > -1) {
            notifyItemChanged(index);
        }
    }

    /**
     * Codes 888, 516 and 448 share one layout but get different holders and listeners. Any other
     * code returns null, so every code in the cached lists needs a case here.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 475:
                RowGoodkartPriceFilterBinding priceBinding = RowGoodkartPriceFilterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new PriceGoodkartFilterHolder(priceBinding, priceFilterSelectionListener);

            case 888:
                RowGoodkartOfferAndCategoryFilterBinding offerBinding = RowGoodkartOfferAndCategoryFilterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new OfferGoodkartFilterHolder(offerBinding, offerFilterSelectionListener);

            case 516:
                RowGoodkartOfferAndCategoryFilterBinding categoryBinding = RowGoodkartOfferAndCategoryFilterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new CategoryGoodkartFilterHolder(categoryBinding, categoryFilterSelectionListener);

            case 448:
                RowGoodkartOfferAndCategoryFilterBinding brandBinding = RowGoodkartOfferAndCategoryFilterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new BrandGoodkartFilterHolder(brandBinding, brandFilterSelectionListener);

            case 401:
                RowGoodkartDiscountFilterBinding discountBinding = RowGoodkartDiscountFilterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new DiscountGoodkartFilterHolder(discountBinding, discountFilterSelectionListener);
        }


        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder created above must extend BaseGoodkartFilterResultHolder, or this cast
        // fails.
        BaseGoodkartFilterResultHolder baseOnDemandFilterViewHolder = (BaseGoodkartFilterResultHolder) holder;
        baseOnDemandFilterViewHolder.loadDataIntoUi(models.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // The type code serves as the view type, so RecyclerView recycles holders only among rows
        // with the same code.
        return models.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * Only type 475 holders receive this listener.
     */
    public void setPriceFilterSelectionListener(PriceGoodkartFilterHolder.PriceFilterSelectionListener priceFilterSelectionListener) {
        this.priceFilterSelectionListener = priceFilterSelectionListener;
    }

    public void setOfferFilterSelectionListener(OfferGoodkartFilterHolder.OfferFilterSelectionListener offerFilterSelectionListener) {
        this.offerFilterSelectionListener = offerFilterSelectionListener;
    }

    public void setCategoryFilterSelectionListener(CategoryGoodkartFilterHolder.CategoryFilterSelectionListener categoryFilterSelectionListener) {
        this.categoryFilterSelectionListener = categoryFilterSelectionListener;
    }

    public void setBrandFilterSelectionListener(BrandGoodkartFilterHolder.BrandFilterSelectionListener brandFilterSelectionListener) {
        this.brandFilterSelectionListener = brandFilterSelectionListener;
    }

    public void setDiscountFilterSelectionListener(DiscountGoodkartFilterHolder.DiscountFilterSelectionListener discountFilterSelectionListener) {
        this.discountFilterSelectionListener = discountFilterSelectionListener;
    }
}
