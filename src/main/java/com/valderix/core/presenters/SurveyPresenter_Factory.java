/*
 * Supplies SurveyPresenter through javax.inject's Provider. get() takes a Context from
 * contextProvider on each call and builds a new presenter. Fields are set separately by the
 * members injector.
 */
package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class SurveyPresenter_Factory implements Provider<SurveyPresenter> {
    private final Provider<Context> contextProvider;

    public SurveyPresenter_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SurveyPresenter get() {
        return newInstance(contextProvider.get());
    }
    
    /**
     * Lets callers build a presenter from a Context without a Provider.
     */
    public static SurveyPresenter newInstance(Context context) {
        return new SurveyPresenter(context);
    }
}
