/*
 * Abstract RecyclerView row holder for order summary rows, which subclasses fill in through
 * loadDataIntoUi.
 */
package com.valderix.core.ui.viewHolders.orderSummary;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.orderSummary.OrderSummaryBaseModel;

public abstract class OrderSummaryBaseHolder extends RecyclerView.ViewHolder {
    public OrderSummaryBaseHolder(View itemView) {
        super(itemView);
    }

    /**
     * Each subclass casts the argument to its own model type, so passing a model of another type
     * throws ClassCastException.
     */
    public abstract void loadDataIntoUi(OrderSummaryBaseModel orderSummaryBaseModel);
}
