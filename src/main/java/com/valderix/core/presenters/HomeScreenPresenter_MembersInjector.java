/*
 * Fills HomeScreenPresenter's injected fields by direct assignment, which works because they are
 * package-private in this package. These must be called before initPresenter, which uses
 * getKeywordCategoryData.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.GetKeywordCategoryData;
import com.valderix.core.domain.GetSwanContent;

public final class HomeScreenPresenter_MembersInjector {

    public static void injectGetKeywordCategoryData(HomeScreenPresenter instance, GetKeywordCategoryData getKeywordCategoryData) {
        instance.getKeywordCategoryData = getKeywordCategoryData;
    }

    public static void injectGetSwanContent(HomeScreenPresenter instance, GetSwanContent getSwanContent) {
        instance.getSwanContent = getSwanContent;
    }
}
