/*
 * Binds a ValderixCashModel into the buy-health-product row: a heading with the formatted cash
 * amount, an optional description and a CTA button. A tap on the button hands the CTA's deep link
 * to the goodkart selection listener.
 */
package com.valderix.core.ui.viewHolders.orderStatus;

import android.text.TextUtils;
import android.view.View;

import com.valderix.core.data.response.orderStatus.BaseOrderStatusModel;
import com.valderix.core.data.response.orderStatus.ValderixCashModel;
import com.valderix.core.ui.viewHolders.goodkart.GoodkartItemSelectionListener;
import com.valderix.core.utils.Utils;
import com.valderix.phoenix.databinding.RowPaymentSuccessBuyHealthProductBinding;

public class ValderixCashHolder extends BaseOrderStatusHolder {
    RowPaymentSuccessBuyHealthProductBinding binding;
    private GoodkartItemSelectionListener goodkartItemSelectionListener;

    public ValderixCashHolder(RowPaymentSuccessBuyHealthProductBinding binding,
                             GoodkartItemSelectionListener goodkartItemSelectionListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.goodkartItemSelectionListener = goodkartItemSelectionListener;
    }

    @Override
    public void loadDataIntoUi(final BaseOrderStatusModel model) {
        // Throws ClassCastException unless the model is a ValderixCashModel.
        final ValderixCashModel valderixCashModel = (ValderixCashModel) model;

        // The amount passes through Utils.getFormattedPrice before being placed into the fixed
        // congratulation sentence.
        binding.heading.setText("Congratulations, you've earned "
                + Utils.getFormattedPrice(valderixCashModel.valderixCash) + " free ValderixCash!");

        // An empty or null description hides the view, so no gap is left in the layout.
        if (!TextUtils.isEmpty(valderixCashModel.valderixCashDesc)) {
            binding.description.setText(valderixCashModel.valderixCashDesc);
            binding.description.setVisibility(View.VISIBLE);
        } else {
            binding.description.setVisibility(View.GONE);
        }

        // The button label changes only when the CTA and its dText are present; otherwise it keeps
        // its current text.
        if (null != valderixCashModel.lcashCTA) {
            if (!TextUtils.isEmpty(valderixCashModel.lcashCTA.dText)) {
                binding.continueShopping.setText(valderixCashModel.lcashCTA.dText);
            }
        }
        // The button is never hidden here, so it can be tapped even without a CTA, and the guard
        // below then makes the tap do nothing.
        binding.buyHealthProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != valderixCashModel.lcashCTA && !TextUtils.isEmpty(valderixCashModel.lcashCTA.dLink)) {
                    goodkartItemSelectionListener.onGoodkartItemSelected(valderixCashModel.lcashCTA.dLink);
                }
            }
        });
    }
}
