/*
 * Shows an offers row. The count label reads, for example, "3 Offers" for three entries, and the
 * body lists each offer on its own line.
 */
package com.valderix.core.ui.viewHolders.orderDetail;

import com.valderix.core.data.response.orderDetail.BaseOrderDetailModel;
import com.valderix.core.data.response.orderDetail.OrderOfferModel;
import com.valderix.phoenix.databinding.RowOrderOfferBinding;

public class OrderOfferHolder extends BaseOrderDetailHolder {
    RowOrderOfferBinding binding;
    public OrderOfferHolder(RowOrderOfferBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void loadDataIntoUi(BaseOrderDetailModel baseOrderDetailModel) {
        OrderOfferModel orderOfferModel = (OrderOfferModel)  baseOrderDetailModel;
        if(orderOfferModel!=null){
            String offerText = "";
            // A null or empty list leaves both views untouched, so a reused row keeps its previous
            // offers.
            if (orderOfferModel.offers != null && !orderOfferModel.offers.isEmpty()) {
                binding.txtOffer.setText(String.valueOf(orderOfferModel.offers.size()) + " Offers");
                for (String offer : orderOfferModel.offers) {
                    // Every offer, including the last, is followed by a newline, so the text ends
                    // with a trailing line break.
                    offerText += offer + "\n";
                }
                binding.txtVwOfferText.setText(offerText);
            }
        }
    }
}
