package com.valderix.core.contract;

import com.valderix.core.presenters.BaseView;

public interface MerchantContract$View extends BaseView {

    void showProgressBar();

    void hideProgressBar();

    /**
     * Order success carries the order id and whether it came from the cart.
     */
    void onOrderSuccess(String orderId, boolean isCart);

}
