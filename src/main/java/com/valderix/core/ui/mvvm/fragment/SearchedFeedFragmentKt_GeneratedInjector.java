/*
 * Declares one method that receives a SearchedFeedFragmentKt to inject into.
 */
package com.valderix.core.ui.mvvm.fragment;

public interface SearchedFeedFragmentKt_GeneratedInjector {
  void injectSearchedFeedFragmentKt(SearchedFeedFragmentKt searchedFeedFragmentKt);
}
