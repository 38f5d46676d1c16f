/*
 * Static setters fill QuizPresenter's two injected fields; they must run before start or any
 * submit, both of which use these objects.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.GetQuizData;
import com.valderix.core.domain.SendQuizAnswers;

public final class QuizPresenter_MembersInjector {
  public static void injectGetQuizData(QuizPresenter instance, GetQuizData getQuizData) {
    instance.getQuizData = getQuizData;
  }

  public static void injectSendQuizAnswers(QuizPresenter instance, SendQuizAnswers sendQuizAnswers) {
    instance.sendQuizAnswers = sendQuizAnswers;
  }
}
