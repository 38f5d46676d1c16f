/*
 * Declares the method Hilt calls to fill this activity's injected fields.
 */
package com.valderix.core.ui.activity;

public interface GoodkartFilterResultActivity_GeneratedInjector {
  void injectGoodkartFilterResultActivity(GoodkartFilterResultActivity goodkartFilterResultActivity);
}
