/*
 * Abstract base for the Goodkart list's row holders: each subclass binds a BaseGoodkartModel to
 * its row by implementing loadDataIntoUi.
 */
package com.valderix.core.ui.viewHolders.goodkart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.goodkart.BaseGoodkartModel;

public abstract class BaseGoodkartHolder extends RecyclerView.ViewHolder {
    public BaseGoodkartHolder(View itemView) {
        super(itemView);
    }

    public abstract void loadDataIntoUi(BaseGoodkartModel baseGoodkartModel);
}
