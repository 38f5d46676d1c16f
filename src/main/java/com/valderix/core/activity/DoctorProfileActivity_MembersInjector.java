/*
 * Fills DoctorProfileActivity's mPresenter field from a Dagger Provider. create wraps a provider
 * in a new injector. injectMembers rejects a null activity and then assigns the presenter.
 */
package com.valderix.core.activity;

import com.valderix.core.presenters.DoctorProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DoctorProfileActivity_MembersInjector implements MembersInjector<DoctorProfileActivity> {

    private final Provider<DoctorProfilePresenter> mPresenterProvider;

    public DoctorProfileActivity_MembersInjector(Provider<DoctorProfilePresenter> mPresenterProvider) {
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<DoctorProfileActivity> create(Provider<DoctorProfilePresenter> mPresenterProvider) {
        return new DoctorProfileActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(DoctorProfileActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls provider.get() on each injection.
        instance.mPresenter = mPresenterProvider.get();

    }
}
