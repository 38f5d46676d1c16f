/*
 * A home search view contract: a list of typed rows that can be cleared, added to or trimmed,
 * progress and empty states, an app bar, a sponsored sticky item, tags, option buttons, survey row
 * loaders and shimmer removal.
 */
package com.valderix.core.contract;

import android.widget.LinearLayout;
import com.valderix.core.control.TopPackagesLayout;
import com.valderix.core.data.response.HomeSearch.BaseHomeSearchModel;
import com.valderix.core.data.response.HomeSearch.HomeSearchConsultAndBookDoctor;
import com.valderix.core.object.HCTA;
import com.valderix.core.object.SponsoredContent;
import com.valderix.core.presenters.BaseView;
import java.util.ArrayList;
import java.util.List;

public interface HomeSearchContract {

    interface View extends BaseView {

        void clearList();

        void addItem(BaseHomeSearchModel item);

        /**
         * This overload also passes a view type for the row.
         */
        void addItem(BaseHomeSearchModel item,int viewType);

        void addItems(List<BaseHomeSearchModel> items);

        void showProgressBar();

        void hideProgressBar();

        /**
         * Removes a row chosen by its view type, not by its adapter index.
         */
        void removeItemAtPosition(int viewType);


        void updateDoctorList(HomeSearchConsultAndBookDoctor data);

        void setUpAndShowAppBar();

        void showEmptyScreen();

        void setUpStickySwan(SponsoredContent sponsoredContent, int position);

        /**
         * Supplies the listener that TopPackagesLayout calls for package clicks.
         */
        TopPackagesLayout.TopPackageClickListner getPackageClickListner();

        void addTags(LinearLayout topWrapper);

        void addGoodOptions(ArrayList<HCTA> ctas);

        /**
         * Maps a view type to its adapter position; the two survey loader calls below take that
         * position.
         */
        int getAdapterPositionFromViewType(int viewType);

        void showLoaderInSurveyHolder(int adapterPositionFromViewType);

        void hideLoaderInSurveyHolder(int adapterPositionFromViewType);

        void removeShimmer();
    }
}
