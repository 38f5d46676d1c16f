/*
 * Declares an injection method for GoodkartSearchResultActivity instances.
 */
package com.valderix.core.ui.activity;

public interface GoodkartSearchResultActivity_GeneratedInjector {
  void injectGoodkartSearchResultActivity(GoodkartSearchResultActivity goodkartSearchResultActivity);
}
