/*
 * Abstract base for wallet-screen row holders: it wraps a row view and requires each subclass to
 * render a BaseValderixCashModel into that row.
 */
package com.valderix.core.ui.viewHolders.valderixCash;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.valderixCash.BaseValderixCashModel;

public abstract class BaseValderixCashHolder extends RecyclerView.ViewHolder {
    public BaseValderixCashHolder(View itemView) {
        super(itemView);
    }

    public abstract void loadDataIntoUi(BaseValderixCashModel baseValderixCashModel);
}
