/*
 * Holds one about-data bean and reports ITEM_TYPE_ABOUT_DATA from getType, so callers can tell it
 * apart from image entries.
 */
package com.valderix.core.data.response.about;

import com.valderix.core.apiResponse.AboutResponse;

public class AboutDataModel extends BaseAboutModel {

    public AboutResponse.DetailedSROBean.DataBeanX data;

    @Override
    public int getType() {
        return ITEM_TYPE_ABOUT_DATA;
    }
}
