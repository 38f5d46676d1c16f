package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class AskQuestionPresenter_Factory implements Provider {

    public static AskQuestionPresenter newInstance(Context context) {
        return new AskQuestionPresenter(context);
    }
}
