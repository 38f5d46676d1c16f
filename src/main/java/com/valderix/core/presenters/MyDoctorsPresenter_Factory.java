/*
 * Dagger factory that builds a fresh MyDoctorsPresenter from the provided Context on each get().
 * It sets no fields, so the members injector must still supply the use cases.
 */
package com.valderix.core.presenters;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyDoctorsPresenter_Factory implements Factory<MyDoctorsPresenter> {
  private final Provider<Context> contextProvider;

  public MyDoctorsPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MyDoctorsPresenter get() {
    return newInstance(contextProvider.get());
  }

  public static MyDoctorsPresenter newInstance(Context context) {
    return new MyDoctorsPresenter(context);
  }
}
