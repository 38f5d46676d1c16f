/*
 * Declares the one method through which Hilt injects a SimpleCustomTabActivity.
 */
package com.valderix.im4a.customtabs;

public interface SimpleCustomTabActivity_GeneratedInjector {
  void injectSimpleCustomTabActivity(SimpleCustomTabActivity simpleCustomTabActivity);
}
