/*
 * Declares the home tab view that a presenter fills with a list of home models, sponsored banners,
 * a sponsored strip and app-open sponsored content.
 */
package com.valderix.core.contract;

import android.util.SparseArray;
import com.valderix.core.data.response.home.BaseHomeModel;
import com.valderix.core.object.HBanner;
import com.valderix.core.object.HCTA;
import com.valderix.core.object.SponsoredContent;
import com.valderix.core.presenters.BaseView;
import java.util.List;

public interface HomeTab {

    interface View extends BaseView {


        /**
         * Banners come in a SparseArray keyed by int, so keys may have gaps.
         */
        void addSponsoredBanners(SparseArray<HBanner> sparseArray);

        void loadData(List<BaseHomeModel> items);

        /**
         * The strip is placed by an explicit int position and carries one call-to-action object.
         */
        void addSponsoredStrip(int position, HCTA cta);

        void showAppOpenInventory(SponsoredContent sponsoredAppOpenProperties);
    }
}
