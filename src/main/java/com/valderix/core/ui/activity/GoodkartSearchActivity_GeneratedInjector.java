/*
 * Declares the method Hilt calls to fill GoodkartSearchActivity's injected fields.
 */
package com.valderix.core.ui.activity;

public interface GoodkartSearchActivity_GeneratedInjector {
  void injectGoodkartSearchActivity(GoodkartSearchActivity goodkartSearchActivity);
}
