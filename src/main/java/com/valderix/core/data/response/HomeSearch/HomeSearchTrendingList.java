package com.valderix.core.data.response.HomeSearch;

import com.valderix.core.object.HDetail;

/**
 * Home search row that wraps one HDetail.TkwdsBean; its type code is 465.
 */
public class HomeSearchTrendingList extends BaseHomeSearchModel {

    public HDetail.TkwdsBean tkwdsBean;
    @Override
    public int getType() {
        return 465;
    }
}
