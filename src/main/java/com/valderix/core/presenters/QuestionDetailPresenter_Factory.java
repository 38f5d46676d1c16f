package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class QuestionDetailPresenter_Factory implements Provider<QuestionDetailPresenter> {
  /**
   * Every call returns a new presenter; nothing here keeps or reuses an instance.
   */
  @Override
  public QuestionDetailPresenter get() {
    return newInstance(ContextModule_ContextFactory.context());
  }

  public static QuestionDetailPresenter newInstance(Context context) {
    return new QuestionDetailPresenter(context);
  }
}
