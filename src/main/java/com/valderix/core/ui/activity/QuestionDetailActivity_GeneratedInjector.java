/*
 * Declares one method that supplies QuestionDetailActivity with its dependencies.
 */
package com.valderix.core.ui.activity;

public interface QuestionDetailActivity_GeneratedInjector {
  void injectQuestionDetailActivity(QuestionDetailActivity questionDetailActivity);
}
