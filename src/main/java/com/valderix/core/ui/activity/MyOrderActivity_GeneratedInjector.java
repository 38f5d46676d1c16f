/*
 * Declares the hook Hilt uses to inject a MyOrderActivity's fields.
 */
package com.valderix.core.ui.activity;

public interface MyOrderActivity_GeneratedInjector {
  void injectMyOrderActivity(MyOrderActivity myOrderActivity);
}
