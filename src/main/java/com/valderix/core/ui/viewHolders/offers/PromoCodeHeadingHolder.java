/*
 * Holds a fixed promo code heading row. Binding writes nothing, so the row shows only its layout's
 * content.
 */
package com.valderix.core.ui.viewHolders.offers;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.offers.BaseOffersModel;
import com.valderix.phoenix.databinding.RowOfferPromoCodeHeadingBinding;

public class PromoCodeHeadingHolder extends RecyclerView.ViewHolder {

    RowOfferPromoCodeHeadingBinding binding;

    public PromoCodeHeadingHolder(RowOfferPromoCodeHeadingBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Accepts any offers model and ignores it.
     */
    public void loadDataIntoUi(BaseOffersModel baseOffersModel) {
    }
}
