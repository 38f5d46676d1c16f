/*
 * The cart screen contract as a fragment sees it: cart rows, the total, checkout button state, the
 * empty screen, cash display, address picking and loading indicators.
 */
package com.valderix.core.contract;

import com.valderix.core.data.response.cart.BaseCartModel;
import com.valderix.core.presenters.BaseView;
import java.util.ArrayList;

public interface CartFragmentContract {

    /**
     * Fragment cart contract, which has no progress dialog calls, unlike CartContract.View.
     */
    interface view extends BaseView {


        /**
         * The rows come with a boolean clear flag passed alongside the list.
         */
        void addItems(ArrayList<BaseCartModel> items, boolean clear);


        /**
         * The total arrives as a preformatted String, with an int tag beside it.
         */
        void showCartTotal(String cartTotal, int tag);

        void shouldEnableCheckoutButton(boolean shouldEnable);

        void showEmptyScreen();


        void hideValderixCash();

        /**
         * The colour to use is passed as an int.
         */
        void showValderixCash(int color);

        void showToolbar();

        void showOfferExpiredDialog();

        /**
         * Takes the current address text and the list of allowed pin strings.
         */
        void openSelectAddressFragment(String address, ArrayList<String> allowedPin);

        void showShimmer(Boolean shimmer);

        void showProgressBar(boolean show);
    }
}
