package com.valderix.core.data.response.orderDetail;

import java.util.ArrayList;
import java.util.List;

public class OrderOfferModel extends BaseOrderDetailModel {

    // region Member Variables

    public List<String> offers;

    // endregion

    // region Constructor

    public OrderOfferModel() {
        // Starts as an empty list rather than null, so offers can be added without a null check.
        this.offers = new ArrayList<>();
    }

    // endregion

    // region Public Methods

    @Override
    public int getType() {
        return 691;
    }

    // endregion

}
