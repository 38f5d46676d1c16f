/*
 * A map view contract: it is given place details from an address search with a Location, and can
 * hide its shimmer or show empty data.
 */
package com.valderix.core.contract;

import android.location.Location;
import com.valderix.core.data.response.address.SearchAddressResponse;
import com.valderix.core.presenters.BaseView;

public interface MapsContract {

    interface View extends BaseView {

        void updatePlaceDetailData(SearchAddressResponse.Place body, Location location);

        void hideShimmer();

        void setEmptyData();
    }
}
