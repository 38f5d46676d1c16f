/*
 * Declares a pincode-check view: show and hide a progress dialog, and report per product id
 * whether the item is available, with a message.
 */
package com.valderix.core.contract;

import com.valderix.core.presenters.BaseView;

public interface ProductPinCodeContract {

    interface View extends BaseView {
        void showProgressDialog();

        void hideProgressDialog();

        void updateProductAvailabilityStatus(int productId, String message, boolean isAvailable);
    }
}
