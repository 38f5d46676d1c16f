/*
 * Declares an RBSS screen set up from one RBSSResponse plus a location flag, with a banner URL and
 * its sponsored content, progress-dialog calls, an address update and a callback for a failed
 * location request.
 */
package com.valderix.core.contract;

import com.valderix.core.apiResponse.RBSSResponse;
import com.valderix.core.object.SponsoredContent;
import com.valderix.core.presenters.BaseView;

public interface RBSSContract {

    interface View extends BaseView {

        void setupView(RBSSResponse body, boolean isLocation);

        void setSwanBanner(String bannerUrl, SponsoredContent sponsoredContent);

        void showProgressDialog();

        void hideProgressDialog();

        void onLocationRequestFailure();

        void updateAddress(String address);
    }
}
