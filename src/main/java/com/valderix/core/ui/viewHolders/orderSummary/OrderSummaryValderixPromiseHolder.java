/*
 * Binds the static promise row by putting the model's text into its description view when that
 * text is present.
 */
package com.valderix.core.ui.viewHolders.orderSummary;

import android.text.TextUtils;

import com.valderix.core.data.response.orderSummary.OrderSummaryBaseModel;
import com.valderix.core.data.response.orderSummary.OrderSummaryValderixPromiseModel;
import com.valderix.phoenix.databinding.RowFragmentCartStaticItemBinding;

public class OrderSummaryValderixPromiseHolder extends OrderSummaryBaseHolder {

    RowFragmentCartStaticItemBinding binding;

    public OrderSummaryValderixPromiseHolder(RowFragmentCartStaticItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void loadDataIntoUi(OrderSummaryBaseModel orderSummaryBaseModel) {
        // The null check comes before the cast, so a null model leaves the row unchanged.
        if (orderSummaryBaseModel != null) {
            OrderSummaryValderixPromiseModel orderSummaryValderixPromiseModel = (OrderSummaryValderixPromiseModel) orderSummaryBaseModel;
            // Empty text likewise keeps whatever the layout or an earlier bind put in desc.
            if (!TextUtils.isEmpty(orderSummaryValderixPromiseModel.text)) {
                binding.desc.setText(orderSummaryValderixPromiseModel.text);
            }
        }
    }
}
