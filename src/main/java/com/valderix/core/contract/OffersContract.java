package com.valderix.core.contract;

import com.valderix.core.apiResponse.ApplyPromoWalletResponse;
import com.valderix.core.data.response.offers.BaseOffersModel;
import com.valderix.core.presenters.BaseView;
import java.util.ArrayList;

public interface OffersContract {

    interface View extends BaseView {

        void addItems(ArrayList<BaseOffersModel> items, boolean clear);

        void showProgressBar();

        void hideProgressBar();

        void showEmptyScreen();

        /**
         * Receives the promo result. OrderSummaryContract.View declares a callback with the same name
         * and type.
         */
        void updatedPromoData(ApplyPromoWalletResponse applyPromoWalletResponse);

        void showErrorMessage(String message);
    }
}
