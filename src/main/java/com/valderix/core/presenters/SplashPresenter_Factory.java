/*
 * Dagger Factory that builds a SplashPresenter from the provided Context and then runs the members
 * injector on it, returning a new instance on every get call.
 */
package com.valderix.core.presenters;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
    private final MembersInjector<SplashPresenter> splashPresenterMembersInjector;
    private final Provider<Context> baseContextProvider;

    public SplashPresenter_Factory(MembersInjector<SplashPresenter> splashPresenterMembersInjector, Provider<Context> baseContextProvider) {  
        // These checks run only when the JVM has assertions enabled; otherwise they are skipped.
        assert splashPresenterMembersInjector != null;
        this.splashPresenterMembersInjector = splashPresenterMembersInjector;
        assert baseContextProvider != null;
        this.baseContextProvider = baseContextProvider;
    }

    @Override
    public SplashPresenter get() {  
        SplashPresenter instance = new SplashPresenter(baseContextProvider.get());
        // Injection runs after construction, so injected members are not yet set while the
        // constructor runs.
        splashPresenterMembersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<SplashPresenter> create(MembersInjector<SplashPresenter> splashPresenterMembersInjector, Provider<Context> baseContextProvider) {  
        return new SplashPresenter_Factory(splashPresenterMembersInjector, baseContextProvider);
    }
}
