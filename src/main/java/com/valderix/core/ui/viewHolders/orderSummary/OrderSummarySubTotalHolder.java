/*
 * Binds the subtotal row: subtotal, shipping fee and amount payable, each formatted with
 * Utils.getFormattedPrice. The subtotal and shipping fee lines are optional, while the amount
 * payable is set on every bind.
 */
package com.valderix.core.ui.viewHolders.orderSummary;

import android.text.TextUtils;
import android.view.View;

import com.valderix.core.data.response.orderSummary.OrderSummaryBaseModel;
import com.valderix.core.data.response.orderSummary.OrderSummarySubTotalModel;
import com.valderix.core.utils.Utils;
import com.valderix.phoenix.databinding.RowOrderSummarySubtotalBinding;

public class OrderSummarySubTotalHolder extends OrderSummaryBaseHolder {
    RowOrderSummarySubtotalBinding binding;

    public OrderSummarySubTotalHolder(RowOrderSummarySubtotalBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }


    @Override
    public void loadDataIntoUi(OrderSummaryBaseModel orderSummaryBaseModel) {

        OrderSummarySubTotalModel orderSummarySubTotalModel = (OrderSummarySubTotalModel) orderSummaryBaseModel;


        // An empty subtotal hides the whole box; this method has no branch that makes it visible
        // again.
        if (!TextUtils.isEmpty(orderSummarySubTotalModel.subTotal)) {
            binding.subTotal.setText(Utils.getFormattedPrice(orderSummarySubTotalModel.subTotal));
        } else {
            binding.subTotalBox.setVisibility(View.GONE);
        }
        // Shipping fee follows the same rule as the subtotal: its box is hidden when the value is
        // empty.
        if (!TextUtils.isEmpty(orderSummarySubTotalModel.shippingFee)) {
            binding.shippingFee.setText(Utils.getFormattedPrice(orderSummarySubTotalModel.shippingFee));

        } else {
            binding.shippingFeeBox.setVisibility(View.GONE);
        }
        // Amount payable has no emptiness check, so Utils.getFormattedPrice receives whatever the
        // model holds, null included.
        binding.amountPayable.setText(Utils.getFormattedPrice(orderSummarySubTotalModel.amountPayable));

    }
}
