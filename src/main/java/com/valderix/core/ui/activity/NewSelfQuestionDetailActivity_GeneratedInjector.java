/*
 * Declares the one method through which an instance of the question detail activity receives its
 * injected dependencies.
 */
package com.valderix.core.ui.activity;

public interface NewSelfQuestionDetailActivity_GeneratedInjector {
  void injectNewSelfQuestionDetailActivity(NewSelfQuestionDetailActivity newSelfQuestionDetailActivity);
}
