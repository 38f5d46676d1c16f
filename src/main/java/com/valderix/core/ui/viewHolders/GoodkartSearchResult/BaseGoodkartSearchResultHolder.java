/*
 * Common base for search-result row holders: each subclass wraps one row view and fills it from a
 * BaseGoodkartSearchResultModel through loadDataIntoUi.
 */
package com.valderix.core.ui.viewHolders.GoodkartSearchResult;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.GoodkartSearchResult.BaseGoodkartSearchResultModel;

public abstract class BaseGoodkartSearchResultHolder extends RecyclerView.ViewHolder {

    public BaseGoodkartSearchResultHolder(View itemView) {
        super(itemView);
    }

    public abstract void loadDataIntoUi(BaseGoodkartSearchResultModel baseGoodkartHomeModel);

}
