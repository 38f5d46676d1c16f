/*
 * Static setters write dependencies into SurveyActivity's package-private adapter and
 * surveyPresenter fields. They must run before onCreate uses either field.
 */
package com.valderix.core.ui.activity;

import com.valderix.core.presenters.SurveyPresenter;
import com.valderix.core.ui.adapter.UniversalSearchAdapter;

public final class SurveyActivity_MembersInjector {
  public static void injectAdapter(SurveyActivity instance,
      UniversalSearchAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectSurveyPresenter(SurveyActivity instance,
      SurveyPresenter surveyPresenter) {
    instance.surveyPresenter = surveyPresenter;
  }
}
