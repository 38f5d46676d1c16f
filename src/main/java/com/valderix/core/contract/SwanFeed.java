/*
 * Declares a single callback that hands a list of partner ConfigDTO entries and a Tag string to
 * the view.
 */
package com.valderix.core.contract;

import com.valderix.core.data.response.partner.PartnerConfigResponse;
import com.valderix.core.presenters.BaseView;
import java.util.List;

public interface SwanFeed {

    interface View extends BaseView{

        void loadDataIntoUi(List<PartnerConfigResponse.ConfigDTO> partnerConfig, String Tag);
    }
}
