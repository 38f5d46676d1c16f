/*
 * Common base for the select-address row holders: each subclass is built from its row's root view
 * and implements loadDataIntoUi for the shared model type.
 */
package com.valderix.core.ui.viewHolders.SelectAddress;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.selectAddress.BaseSelectAddressModel;

public abstract class BaseSelectAdressHolder extends RecyclerView.ViewHolder {
    public BaseSelectAdressHolder(View itemView) {
        super(itemView);
    }

    public abstract void loadDataIntoUi(BaseSelectAddressModel item);
}
