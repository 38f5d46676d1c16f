/*
 * Supplies TipDetailPresenter through javax.inject's Provider. get() asks contextProvider for a
 * Context on each call and builds a new presenter; newInstance does the same for a given Context.
 */
package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class TipDetailPresenter_Factory implements Provider<TipDetailPresenter> {
    private final Provider<Context> contextProvider;

    public TipDetailPresenter_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public TipDetailPresenter get() {
        return newInstance(contextProvider.get());
    }
    
    public static TipDetailPresenter newInstance(Context context) {
        return new TipDetailPresenter(context);
    }
}
