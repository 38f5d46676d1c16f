/*
 * Binds an offer-expired row by casting its model and showing the model's offerExpired message; a
 * null model leaves the text unchanged.
 */
package com.valderix.core.ui.viewHolders.GoodkartSearchResult;

import com.valderix.core.data.response.GoodkartSearchResult.BaseGoodkartSearchResultModel;
import com.valderix.core.data.response.GoodkartSearchResult.OfferExpiredModel;
import com.valderix.phoenix.databinding.RowGoodkartSearchResultOfferExpiredBinding;

public class OfferExpiredHolder extends BaseGoodkartSearchResultHolder {
    public RowGoodkartSearchResultOfferExpiredBinding binding;

    public OfferExpiredHolder(RowGoodkartSearchResultOfferExpiredBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void loadDataIntoUi(BaseGoodkartSearchResultModel data) {
        // The adapter must pass only OfferExpiredModel here; any other subtype makes this cast
        // throw ClassCastException.
        OfferExpiredModel offerExpiredModel = (OfferExpiredModel) data;
        if (offerExpiredModel != null) {
            binding.txtVwMessage.setText(offerExpiredModel.offerExpired);
        }

    }
}
