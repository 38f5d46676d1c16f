/*
 * Supplies QuizPresenter instances by taking a Context from the given provider and calling the
 * constructor; the injected fields are not set here.
 */
package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class QuizPresenter_Factory implements Provider<QuizPresenter> {
  private final Provider<Context> contextProvider;

  public QuizPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public QuizPresenter get() {
    // Builds a new presenter on every call; nothing is cached.
    return newInstance(contextProvider.get());
  }

  public static QuizPresenter newInstance(Context context) {
    return new QuizPresenter(context);
  }
}
