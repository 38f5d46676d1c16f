/*
 * Adds no behaviour to the base presenter, and only same-package code can construct it.
 */
package com.valderix.core.presenters;

import android.content.Context;

public class PaymentModePresenter extends BasePresenterImpl<BaseView> {
    PaymentModePresenter(Context context) {
        super(context);
    }
}
