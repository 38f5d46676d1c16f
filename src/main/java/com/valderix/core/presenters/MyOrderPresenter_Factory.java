/*
 * Creates a MyOrderPresenter from a Context, leaving getMyOrder and getSwanContent for the
 * injector to set.
 */
package com.valderix.core.presenters;

import android.content.Context;

public final class MyOrderPresenter_Factory {
    public static MyOrderPresenter newInstance(Context context) {
        return new MyOrderPresenter(context);
    }
}
