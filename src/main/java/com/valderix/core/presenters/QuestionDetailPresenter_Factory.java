/*
 * Returns a new QuestionDetailPresenter on each get() call, built from whatever context the
 * provider yields at that moment; newInstance does the same for a context the caller already
 * holds.
 */
package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class QuestionDetailPresenter_Factory implements Provider<QuestionDetailPresenter> {
  private final Provider<Context> contextProvider;

  public QuestionDetailPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public QuestionDetailPresenter get() {
    return newInstance(contextProvider.get());
  }

  public static QuestionDetailPresenter newInstance(Context context) {
    return new QuestionDetailPresenter(context);
  }
}
