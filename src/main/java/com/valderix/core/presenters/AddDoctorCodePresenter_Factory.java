package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class AddDoctorCodePresenter_Factory implements Provider {

    public static AddDoctorCodePresenter newInstance(Context context) {
        return new AddDoctorCodePresenter(context);
    }
}
