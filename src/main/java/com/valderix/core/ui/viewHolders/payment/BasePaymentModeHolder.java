/*
 * Base class for the payment-mode list's row holders: it keeps the row view, and each subclass
 * fills that view from its own model.
 */
package com.valderix.core.ui.viewHolders.payment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.payment.BaseSelectPaymentModeModel;

public abstract class BasePaymentModeHolder extends RecyclerView.ViewHolder {

    public BasePaymentModeHolder(View itemView) {
        super(itemView);
    }

    public abstract void loadDataIntoUi(BaseSelectPaymentModeModel model);
}
