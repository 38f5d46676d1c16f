/*
 * Declares the one method through which a tip detail activity instance receives its injected
 * dependencies.
 */
package com.valderix.core.ui.activity;

public interface NewTipDetailActivity_GeneratedInjector {
  void injectNewTipDetailActivity(NewTipDetailActivity newTipDetailActivity);
}
