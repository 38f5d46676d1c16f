/*
 * Abstract row holder for filter result lists: each subclass binds its own
 * BaseGoodkartFilterResultModel subtype through loadDataIntoUi, so an adapter can bind every row
 * the same way.
 */
package com.valderix.core.ui.viewHolders.GoodkartFilterResult;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.GoodkartFilterResult.BaseGoodkartFilterResultModel;

public abstract class BaseGoodkartFilterResultHolder extends RecyclerView.ViewHolder {

    public BaseGoodkartFilterResultHolder(View itemView) {
        super(itemView);
    }

    public abstract void loadDataIntoUi(BaseGoodkartFilterResultModel model);

}
