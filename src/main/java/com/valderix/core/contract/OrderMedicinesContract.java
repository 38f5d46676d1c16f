/*
 * Declares what a medicine-ordering screen is given: the membership "learn more" info, a list of
 * OrderMedicineInfoResponse.MerchantConfig entries, and calls to show and hide a progress dialog.
 */
package com.valderix.core.contract;

import com.valderix.core.apiResponse.GeMembershipSubsInfoResponse;
import com.valderix.core.apiResponse.OrderMedicineInfoResponse;
import com.valderix.core.presenters.BaseView;
import java.util.ArrayList;

public interface OrderMedicinesContract {

    interface View extends BaseView {

        void setLearnMoreData(GeMembershipSubsInfoResponse.InfoBean info);

        void showProgressDialog();

        void hideProgressDialog();

        void setMerchantConfigData(ArrayList<OrderMedicineInfoResponse.MerchantConfig> merchantConfig);

    }
}
