/*
 * Declares an address-selection screen: title and toolbar, progress and toast display, address
 * rows added one at a time or as a list, an add-address screen, and a checkout step started with a
 * JSONObject and an order id.
 */
package com.valderix.core.contract;

import com.valderix.core.data.response.selectAddress.BaseSelectAddressModel;
import com.valderix.core.presenters.BaseView;
import java.util.ArrayList;
import org.json.JSONObject;

public interface SelectAddressContract {

    interface View extends BaseView {
        void showProgressDialog();
        void hideProgressDialog();
        /**
         * setTittle is spelled as shown; implementors must use the same spelling to override it.
         */
        void setTittle(String title);
        void showToolBar();
        void showAddAddressScreen();
        void addItem(BaseSelectAddressModel baseSelectAddressModel);
        void addItems(ArrayList<BaseSelectAddressModel> baseSelectAddressModels, boolean clearData);
        void showToastMessage(String message);
        void startCheckoutProcess(JSONObject jsonObject,String order_id);
    }
}
