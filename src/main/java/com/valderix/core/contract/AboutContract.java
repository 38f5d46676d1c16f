/*
 * Declares the calls a presenter can make on an about page view: a title with an image address,
 * the quick-menu entries and the detailed list data, all built from AboutResponse types.
 */
package com.valderix.core.contract;

import com.valderix.core.apiResponse.AboutResponse;
import com.valderix.core.presenters.BaseView;
import java.util.List;

public interface AboutContract {

    interface View extends BaseView {
        void updateImageAndTittle(String tittle,String imageUrl);

        void setUpQuickMenu(List<AboutResponse.TableContentSROBean> tableContentSROBeen);

        void setAdapterData(List<AboutResponse.DetailedSROBean.DataBeanX> detailedSROBeen);
    }
}
