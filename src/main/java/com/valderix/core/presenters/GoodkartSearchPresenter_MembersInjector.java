/*
 * Sets the presenter's GetGoodkartSearch field directly, filling what the factory's constructor
 * call leaves unset.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.GetGoodkartSearch;

public final class GoodkartSearchPresenter_MembersInjector {

    public static void injectGetGoodkartSearch(GoodkartSearchPresenter instance, GetGoodkartSearch getGoodkartSearch) {
        instance.getGoodkartSearch = getGoodkartSearch;
    }
}
