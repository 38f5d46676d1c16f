/*
 * A filter screen view contract with a show and hide pair for each of five filter groups, the
 * lists for those groups, their counts, and the result.
 */
package com.valderix.core.contract;

import android.content.Intent;
import com.valderix.core.data.response.GoodkartFilterResult.BaseGoodkartFilterResultModel;
import com.valderix.core.presenters.BaseView;
import java.util.ArrayList;

public interface GoodkartFilterResult {

    interface View extends BaseView {
        void showCategoryFilters();

        void hideCategoryFilter();

        void showPriceFilters();

        void hidePriceFilter();

        void showOfferFilters();

        void hideOfferFilter();

        void showBrandFilters();

        void hideBrandFilter();

        void showDiscountFilters();

        void hideDiscountFilter();

        /**
         * Five lists, one per group, in the same order as the show and hide pairs: category,
         * price, offer, brand, discount.
         */
        void addItems( ArrayList<BaseGoodkartFilterResultModel> category,  ArrayList<BaseGoodkartFilterResultModel> price,  ArrayList<BaseGoodkartFilterResultModel> offer,  ArrayList<BaseGoodkartFilterResultModel> brand,  ArrayList<BaseGoodkartFilterResultModel> discount);

        /**
         * The counts follow the same group order as the lists.
         */
        void setFiltersCount(int categoryFiltersCount,int priceFiltersCount,int offerFiltersCount,int brandFiltersCount,int discountFiltersCount);

        /**
         * The chosen filters are handed back as an Intent.
         */
        void setResult(Intent intent);
    }
}
