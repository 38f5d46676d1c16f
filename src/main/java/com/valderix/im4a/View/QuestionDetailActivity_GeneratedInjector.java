/*
 * Declares the Hilt injection entry method for QuestionDetailActivity instances.
 */
package com.valderix.im4a.View;

public interface QuestionDetailActivity_GeneratedInjector {
  void injectQuestionDetailActivity(QuestionDetailActivity questionDetailActivity);
}
