/*
 * Common base for search-list row holders: each subclass wraps one row view and fills it from a
 * BaseGoodkartSearchModel through loadDataIntoUi.
 */
package com.valderix.core.ui.viewHolders.GoodkartSearch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.GoodkartSearch.BaseGoodkartSearchModel;

public abstract class BaseGoodkartSearchHolder extends RecyclerView.ViewHolder {
    public BaseGoodkartSearchHolder(View itemView) {
        super(itemView);
    }

    public abstract void loadDataIntoUi(BaseGoodkartSearchModel baseGoodkartHomeModel);
}
