/*
 * Row where the user types a promo code. Binding pre-fills the code and error text from the model.
 * Apply passes the typed text to the shared apply listener, or shows a prompt when the field is
 * empty.
 */
package com.valderix.core.ui.viewHolders.offers;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.offers.BaseOffersModel;
import com.valderix.core.data.response.offers.ManualPromoCodeModel;
import com.valderix.phoenix.databinding.RowOfferManualPromoCodeBinding;

public class ManualPromoCodeHolder extends RecyclerView.ViewHolder {

    RowOfferManualPromoCodeBinding binding;
    AvailableOffersHolder.ApplyPromoCodeListener applyPromoCodeListener;

    public ManualPromoCodeHolder(RowOfferManualPromoCodeBinding binding, AvailableOffersHolder.ApplyPromoCodeListener applyPromoCodeListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.applyPromoCodeListener = applyPromoCodeListener;
        binding.apply.setOnClickListener(view -> ManualPromoCodeHolder.this.onPromoCodeApply());
    }

    public void loadDataIntoUi(BaseOffersModel baseOffersModel) {
        ManualPromoCodeModel manualPromoCodeModel = (ManualPromoCodeModel) baseOffersModel;
        // Empty model values are skipped, so the field and error keep whatever they already show.
        // The model itself must not be null.
        if (!TextUtils.isEmpty(manualPromoCodeModel.promoCode))
            binding.promoCode.setText(manualPromoCodeModel.promoCode);
        if (!TextUtils.isEmpty(manualPromoCodeModel.errorMessage))
            binding.errorMessage.setText(manualPromoCodeModel.errorMessage);
    }

    public void onPromoCodeApply() {
        // Reads the field's current text at tap time, not the model's code.
        if (!TextUtils.isEmpty(binding.promoCode.getText().toString())) {
            applyPromoCodeListener.onApplyClick(binding.promoCode.getText().toString());
        } else
            binding.errorMessage.setText("Please enter Promo Code.");
    }
}
