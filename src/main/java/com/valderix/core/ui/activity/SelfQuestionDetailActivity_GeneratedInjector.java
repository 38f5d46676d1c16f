/*
 * Declares the Hilt member-injection method that fills a SelfQuestionDetailActivity instance.
 */
package com.valderix.core.ui.activity;

public interface SelfQuestionDetailActivity_GeneratedInjector {
  void injectSelfQuestionDetailActivity(SelfQuestionDetailActivity selfQuestionDetailActivity);
}
