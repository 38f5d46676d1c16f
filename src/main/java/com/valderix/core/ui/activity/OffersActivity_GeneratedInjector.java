/*
 * Declares the one method through which an offers activity instance receives its injected
 * dependencies.
 */
package com.valderix.core.ui.activity;

public interface OffersActivity_GeneratedInjector {
  void injectOffersActivity(OffersActivity offersActivity);
}
