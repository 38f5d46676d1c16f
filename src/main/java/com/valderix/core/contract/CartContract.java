/*
 * Declares the callbacks a cart presenter uses to drive a cart screen: filling and clearing the
 * item list, the total, the checkout button, the cash display and progress.
 */
package com.valderix.core.contract;

import com.valderix.core.data.response.cart.BaseCartModel;
import com.valderix.core.presenters.BaseView;
import java.util.ArrayList;

public interface CartContract {

    /**
     * Cart screen contract. Most methods match CartFragmentContract.view exactly, and that contract
     * adds address and shimmer callbacks.
     */
    interface View extends BaseView {


        void addItems(ArrayList<BaseCartModel> items, boolean clear);

        void showCartTotal(String cartTotal, int tag);

        void shouldEnableCheckoutButton(boolean shouldEnable);

        void showEmptyScreen();

        /**
         * The dialog has separate show and hide calls, while showProgressBar takes a boolean; they
         * are two distinct indicators with different call shapes.
         */
        void hideProgressDialog();

        void showProgressDialog();

        void hideValderixCash();

        void showValderixCash(int color);

        void showToolbar();

        void showOfferExpiredDialog();

        void showProgressBar(boolean show);
    }
}
