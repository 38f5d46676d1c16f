/*
 * Declares one method that receives a SearchTabActivity to inject into.
 */
package com.valderix.core.ui.mvvm.activity;

public interface SearchTabActivity_GeneratedInjector {
  void injectSearchTabActivity(SearchTabActivity searchTabActivity);
}
