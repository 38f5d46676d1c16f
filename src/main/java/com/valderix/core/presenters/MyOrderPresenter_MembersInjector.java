/*
 * Assigns the two use cases MyOrderPresenter calls for order pages and sponsored content;
 * getMyOrder must be set before any order-list request.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.GetMyOrder;
import com.valderix.core.domain.GetSwanContent;

public final class MyOrderPresenter_MembersInjector {

    public static void injectGetSwanContent(MyOrderPresenter instance,
                                            GetSwanContent getSwanContent) {
        instance.getSwanContent = getSwanContent;
    }

    public static void injectGetMyOrder(MyOrderPresenter instance,
                                        GetMyOrder getMyOrder) {
        instance.getMyOrder = getMyOrder;
    }
}
