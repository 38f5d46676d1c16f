/*
 * Declares the hook through which PublicQnASuccessActivity receives its injected dependencies.
 */
package com.valderix.core.ui.activity;

public interface PublicQnASuccessActivity_GeneratedInjector {
  void injectPublicQnASuccessActivity(PublicQnASuccessActivity publicQnASuccessActivity);
}
