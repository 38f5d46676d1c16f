/*
 * A search result view contract: rows and inserts, progress, switching between the list and an
 * empty screen, sorting and filtering controls, scrolling back to the top, and the title.
 */
package com.valderix.core.contract;

import android.content.Context;
import android.content.Intent;
import com.valderix.core.apiResponse.GetGoodkartSearchResultResponse;
import com.valderix.core.data.response.GoodkartSearchResult.BaseGoodkartSearchResultModel;
import com.valderix.core.presenters.BaseView;
import java.util.ArrayList;

public interface GoodkartSearchResultContract {

    interface View extends BaseView {
        void addItems(ArrayList<BaseGoodkartSearchResultModel> items, boolean clear);

        void showProgressBar();

        void hideProgressBar();

        void showRecyclerViewScreen();

        void showEmptyScreen();

        void hideSortOption();

        Context getActivityContext();

        /**
         * Inserts a single model at the given start position instead of replacing the list.
         */
        void addItemAtPosition(BaseGoodkartSearchResultModel goodkartSearchResultModel, int positionStart);

        void setFilterTxtCount(int count);

        void scrollToTop();

        void hideFilterOption();

        void showFilterOptions();

        /**
         * The sort dialog is built from the sorting details nested in the search result reply.
         */
        void showSortDialog(GetGoodkartSearchResultResponse.SortingDetailsBean sortingDetailsBean);

        /**
         * The int request code lets the returning filter screen's answer be matched, as with
         * Android's activity results.
         */
        void startActivityWithResult(Intent intent, int requestFilterCode);

        void setTittle(String title);
    }
}
