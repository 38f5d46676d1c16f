/*
 * A search view contract: a progress toggle, result rows passed with a clear flag, and a no-result
 * layout.
 */
package com.valderix.core.contract;

import com.valderix.core.data.response.GoodkartSearch.BaseGoodkartSearchModel;
import com.valderix.core.presenters.BaseView;
import java.util.ArrayList;

public interface GoodkartSearchContract {

    interface View extends BaseView {
        void showGettingDataProgressBar(boolean show);
        void addItems(ArrayList<BaseGoodkartSearchModel> goodkartSearchModel,boolean clear);
        void showNoResultLayout();
    }
}
