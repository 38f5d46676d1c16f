/*
 * Binds the price breakdown row, which serves both cart orders and online consultations by reusing
 * the same views with different labels. Each of the three upper lines has a cart value and a
 * consultation fallback: total MRP or consultation fee, discount or internet handling fee, cart
 * total or total fee. The cart value wins when both are set. Two payment deductions appear only
 * for non-zero amounts, and the two borders are set last from the model.
 */
package com.valderix.core.ui.viewHolders.orderSummary;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.valderix.core.data.response.orderSummary.OrderSummaryBaseModel;
import com.valderix.core.data.response.orderSummary.OrderSummaryTotalPriceModel;
import com.valderix.core.utils.Utils;
import com.valderix.phoenix.databinding.RowOrderSummaryPriceBinding;

public class OrderSummaryTotalPriceHolder extends OrderSummaryBaseHolder {

    RowOrderSummaryPriceBinding binding;
    /**
     * Captures the layout's discount heading at construction, so a row relabelled Internet
     * Handling Fee can get its heading back when a discount is shown.
     */
    private final CharSequence defaultDiscountHeading;

    public OrderSummaryTotalPriceHolder(RowOrderSummaryPriceBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.defaultDiscountHeading = binding.discountHeading.getText();
    }

    @Override
    public void loadDataIntoUi(OrderSummaryBaseModel orderSummaryBaseModel) {
        OrderSummaryTotalPriceModel orderSummaryTotalPriceModel = (OrderSummaryTotalPriceModel) orderSummaryBaseModel;


        if (!TextUtils.isEmpty(orderSummaryTotalPriceModel.totalItem)) {
            // For example, totalItem "3" gives "Total MRP (3 items)". The price shown is totalMRP,
            // which is not checked for emptiness here.
            binding.items.setText("Total MRP (" + orderSummaryTotalPriceModel.totalItem + " items)");
            binding.items.setVisibility(View.VISIBLE);
            binding.totalPrice.setVisibility(View.VISIBLE);
            binding.totalPrice.setText(Utils.getFormattedPrice(orderSummaryTotalPriceModel.totalMRP));
        } else {

            // This branch does not set the items and total price views visible, so they keep their
            // current visibility.
            if (!TextUtils.isEmpty(orderSummaryTotalPriceModel.onlineConsultationFee)) {
                binding.items.setText("Online Consultation Fee");
                binding.totalPrice.setText(Utils.getFormattedPrice(orderSummaryTotalPriceModel.onlineConsultationFee));

            } else {
                binding.totalPrice.setVisibility(View.GONE);
                binding.items.setVisibility(View.GONE);


            }
        }

        if (!TextUtils.isEmpty(orderSummaryTotalPriceModel.discount)) {
            // Restores the captured heading before showing the discount, which gets a "- " prefix
            // as a deduction. The handling fee below has no prefix.
            binding.discountHeading.setText(defaultDiscountHeading);
            binding.discountBox.setVisibility(View.VISIBLE);
            binding.discount.setText("- " + Utils.getFormattedPrice(orderSummaryTotalPriceModel.discount));
        } else {

            if (!TextUtils.isEmpty(orderSummaryTotalPriceModel.internetHandlingFee)) {
                binding.discountHeading.setText("Internet Handling Fee");
                binding.discount.setText(Utils.getFormattedPrice(orderSummaryTotalPriceModel.internetHandlingFee));
                binding.discountBox.setVisibility(View.VISIBLE);

            } else {
                binding.discountBox.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(orderSummaryTotalPriceModel.cartTotal)) {
            binding.cartTotalBox.setVisibility(View.VISIBLE);
            binding.cartTotal.setText(Utils.getFormattedPrice(orderSummaryTotalPriceModel.cartTotal));
        } else {
            if (!TextUtils.isEmpty(orderSummaryTotalPriceModel.totalFee)) {
                // Relabels the cart total line for consultation orders.
                binding.cartTotalHeading.setText("Total Fee");
                binding.cartTotalBox.setVisibility(View.VISIBLE);
                binding.cartTotal.setText(Utils.getFormattedPrice(orderSummaryTotalPriceModel.totalFee));
            } else {
                binding.cartTotalBox.setVisibility(View.GONE);

            }
        }
        // Only the exact string "0" counts as zero here; a value such as "0.00" still shows the
        // line.
        if (!TextUtils.isEmpty(orderSummaryTotalPriceModel.paidByValderixCash) && !orderSummaryTotalPriceModel.paidByValderixCash.equals("0")) {
            binding.paidByValderixCashBox.setVisibility(View.VISIBLE);
            binding.valderixCash.setText("- " + Utils.getFormattedPrice(orderSummaryTotalPriceModel.paidByValderixCash));
        } else {
            binding.paidByValderixCashBox.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(orderSummaryTotalPriceModel.paidByWalletBalance) && !orderSummaryTotalPriceModel.paidByWalletBalance.equals("0")) {
            // Logs the wallet amount at debug level under the RequestX tag.
            Log.d("RequestX",  "paidByWlall = " + orderSummaryTotalPriceModel.paidByWalletBalance);
            binding.paidByWalletBalanceBox.setVisibility(View.VISIBLE);
            binding.walletBalance.setText("- " + Utils.getFormattedPrice(orderSummaryTotalPriceModel.paidByWalletBalance));
        } else {
            binding.paidByWalletBalanceBox.setVisibility(View.GONE);
        }

        // The first border is hidden only when totalMRP, discount and onlineConsultationFee are
        // all empty. This test reads totalMRP, while the first line above is chosen by totalItem.
        if (TextUtils.isEmpty(orderSummaryTotalPriceModel.totalMRP) && TextUtils.isEmpty(orderSummaryTotalPriceModel.discount) && TextUtils.isEmpty(orderSummaryTotalPriceModel.onlineConsultationFee))
            binding.border.setVisibility(View.GONE);
        // The second border is only ever made visible here, never hidden.
        if (orderSummaryTotalPriceModel.isSecondBorder) {
            binding.border2.setVisibility(View.VISIBLE);
        }
    }
}
