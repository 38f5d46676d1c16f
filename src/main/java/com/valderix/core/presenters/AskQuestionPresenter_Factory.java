/*
 * Provider that calls AskQuestionPresenter's Context constructor on each get, passing a fresh
 * Context taken from contextProvider, so every call yields a separate presenter instance.
 */
package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class AskQuestionPresenter_Factory implements Provider<AskQuestionPresenter> {
  private final Provider<Context> contextProvider;

  public AskQuestionPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AskQuestionPresenter get() {
    return newInstance(contextProvider.get());
  }

    public static AskQuestionPresenter newInstance(Context context) {
        return new AskQuestionPresenter(context);
    }
}
