/*
 * Sets NewSplashActivity's presenter field from a Provider. create builds the injector, and each
 * injectMembers call takes a new value from the provider and assigns it straight to the field. A
 * null activity throws instead.
 */
package com.valderix.core.activity;

import com.valderix.core.presenters.SplashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewSplashActivity_MembersInjector implements MembersInjector<NewSplashActivity> {
    private final Provider<SplashPresenter> presenterProvider;

    public NewSplashActivity_MembersInjector(Provider<SplashPresenter> presenterProvider) {
        assert presenterProvider!= null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NewSplashActivity> create(Provider<SplashPresenter> presenterProvider) {
        return new NewSplashActivity_MembersInjector(presenterProvider);
    }

    @Override

    public void injectMembers(NewSplashActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

}
