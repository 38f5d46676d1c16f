/*
 * Static helpers that place the injected dependencies into the question detail activity. Each
 * helper writes one field directly on the given instance. Those fields therefore cannot be
 * private, since the helpers sit in another class of the same package.
 */
package com.valderix.core.ui.activity;

import com.valderix.core.presenters.SelfQuestionDetailPresenter;
import com.valderix.core.ui.adapter.QuestionDetailAdapter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewSelfQuestionDetailActivity_MembersInjector {
  // Overwrites the activity's adapter field with the supplied adapter.
  public static void injectQuestionDetailAdapter(NewSelfQuestionDetailActivity instance,
      QuestionDetailAdapter questionDetailAdapter) {
    instance.questionDetailAdapter = questionDetailAdapter;
  }

  // Overwrites the activity's presenter field with the supplied presenter.
  public static void injectPresenter(NewSelfQuestionDetailActivity instance,
      SelfQuestionDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
