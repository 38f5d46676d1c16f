/*
 * Builds a MerchantPresenter from a Context; its two use-case fields stay unset until injected.
 */
package com.valderix.core.presenters;

import android.content.Context;

public final class MerchantPresenter_Factory {


    public static MerchantPresenter newInstance(Context context) {
        return new MerchantPresenter(context);
    }
}
