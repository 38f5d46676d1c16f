package com.valderix.core.ui.activity;

/**
 * The entry point to inject members into a Hilt-enabled Android class for {@link
 * com.valderix.core.ui.activity.SearchAllCategoryActivity}.
 */
public interface SearchAllCategoryActivity_GeneratedInjector  {
  /**
   * Hilt calls this to fill the injected fields of SearchAllCategoryActivity.
   */
  void injectSearchAllCategoryActivity(SearchAllCategoryActivity searchAllCategoryActivity);
}
