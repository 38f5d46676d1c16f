/*
 * Supplies SwanFeedPresenter through javax.inject's Provider. get() takes a Context on each call
 * and builds a new presenter; newInstance does the same for a given Context, and fields are
 * injected separately.
 */
package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class SwanFeedPresenter_Factory implements Provider<SwanFeedPresenter> {
    private final Provider<Context> contextProvider;

    public SwanFeedPresenter_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SwanFeedPresenter get() {
        return newInstance(contextProvider.get());
    }
    
    public static SwanFeedPresenter newInstance(Context context) {
        return new SwanFeedPresenter(context);
    }
}
