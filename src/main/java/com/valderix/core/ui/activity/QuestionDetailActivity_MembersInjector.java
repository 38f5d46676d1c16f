/*
 * Sets the presenter and adapter fields of a given QuestionDetailActivity, one static method per
 * field, by plain assignment; that direct assignment is why those fields are not private.
 */
package com.valderix.core.ui.activity;

import com.valderix.core.presenters.QuestionDetailPresenter;
import com.valderix.core.ui.adapter.QuestionDetailAdapter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuestionDetailActivity_MembersInjector {
  public static void injectQuestionDetailPresenter(QuestionDetailActivity instance,
      QuestionDetailPresenter questionDetailPresenter) {
    instance.questionDetailPresenter = questionDetailPresenter;
  }

  public static void injectQuestionDetailAdapter(QuestionDetailActivity instance,
      QuestionDetailAdapter questionDetailAdapter) {
    instance.questionDetailAdapter = questionDetailAdapter;
  }
}
