/*
 * Supplies SelfQuestionDetailPresenter instances: each get() pulls a Context from the stored
 * provider and calls the package-private constructor, so each call yields a new presenter.
 */
package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class SelfQuestionDetailPresenter_Factory implements Provider<SelfQuestionDetailPresenter> {
  private final Provider<Context> contextProvider;

  public SelfQuestionDetailPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SelfQuestionDetailPresenter get() {
    return newInstance(contextProvider.get());
  }

  public static SelfQuestionDetailPresenter newInstance(Context context) {
    return new SelfQuestionDetailPresenter(context);
  }
}
