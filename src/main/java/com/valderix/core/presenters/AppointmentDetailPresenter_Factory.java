package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class AppointmentDetailPresenter_Factory implements Provider {

    public static AppointmentDetailPresenter newInstance(Context context) {
        return new AppointmentDetailPresenter(context);
    }
}
