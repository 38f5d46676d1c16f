/*
 * Declares an address-search view that receives a list of SearchAddressResponse.Place results and,
 * separately, the details of one place with a flag, plus a progress bar call taking its own flag.
 */
package com.valderix.core.contract;

import com.valderix.core.data.response.address.SearchAddressResponse;
import com.valderix.core.presenters.BaseView;
import java.util.ArrayList;

public interface SearchAddressContract {

    interface View extends BaseView{
        void showProgressBar(boolean showCompleteScreenProgressBar);
        void updateData(ArrayList<SearchAddressResponse.Place> data);
        void updatePlaceDetailData(SearchAddressResponse.Place place, boolean callUpdateLocationAPI);
    }
}
