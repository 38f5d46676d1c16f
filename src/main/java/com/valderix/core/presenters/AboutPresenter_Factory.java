package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class AboutPresenter_Factory implements Provider {

    public static AboutPresenter newInstance(Context context) {
        return new AboutPresenter(context);
    }
}
