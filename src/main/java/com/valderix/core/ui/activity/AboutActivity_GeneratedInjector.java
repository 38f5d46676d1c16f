/*
 * Declares the entry point a generated component uses to inject an AboutActivity.
 */
package com.valderix.core.ui.activity;

public interface AboutActivity_GeneratedInjector {
  void injectAboutActivity(AboutActivity aboutActivity);
}
