/*
 * Declares the fragment form of address selection: close to SelectAddressContract.View, but it
 * opens an order summary with an address id instead of starting checkout, reports a removed
 * address by position, toggles a shimmer and passes a flag to showAddAddressScreen.
 */
package com.valderix.core.contract;

import com.valderix.core.data.response.selectAddress.BaseSelectAddressModel;
import com.valderix.core.presenters.BaseView;
import java.util.ArrayList;

public interface SelectAddressFragmentContract {

    interface View extends BaseView {
        void showProgressDialog();
        void hideProgressDialog();
        void setTittle(String title);
        void showToolBar();
        void showAddAddressScreen(Boolean state);
        void addItems(ArrayList<BaseSelectAddressModel> baseSelectAddressModels, boolean clearData);
        void showToastMessage(String message);
        void openOrderSummaryScreen(String address_id);
        /**
         * afterAddressRemove passes the list position, so the view can drop that single row.
         */
        void afterAddressRemove(int position);
        void showShimmer(Boolean showShimmer);
    }
}
