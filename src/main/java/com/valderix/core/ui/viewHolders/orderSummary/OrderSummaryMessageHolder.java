/*
 * Binds a message row by copying the model's message text into its one text view.
 */
package com.valderix.core.ui.viewHolders.orderSummary;

import android.text.TextUtils;

import com.valderix.core.data.response.orderSummary.OrderSummaryBaseModel;
import com.valderix.core.data.response.orderSummary.OrderSummaryMessageModel;
import com.valderix.phoenix.databinding.RowOrderSummaryMessageBinding;

public class OrderSummaryMessageHolder extends OrderSummaryBaseHolder {
    RowOrderSummaryMessageBinding binding;

    public OrderSummaryMessageHolder(RowOrderSummaryMessageBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void loadDataIntoUi(OrderSummaryBaseModel orderSummaryBaseModel) {
        OrderSummaryMessageModel orderSummaryMessageModel = (OrderSummaryMessageModel) orderSummaryBaseModel;
        // A null model passes the cast, and this check then skips binding. An empty message also
        // leaves the view untouched, so it keeps whatever text it already holds.
        if (orderSummaryMessageModel != null && !TextUtils.isEmpty(orderSummaryMessageModel.message))
            binding.message.setText(orderSummaryMessageModel.message);
    }
}
