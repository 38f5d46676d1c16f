/*
 * Declares the Hilt member-injection method that fills a SelfanswerDescriptionActivity instance.
 */
package com.valderix.core.ui.activity;

public interface SelfanswerDescriptionActivity_GeneratedInjector {
  void injectSelfanswerDescriptionActivity(SelfanswerDescriptionActivity selfanswerDescriptionActivity);
}
