/*
 * Declares the method through which a Hilt component injects a BookmarkedFeedsActivity.
 */
package com.valderix.core.ui.activity;

public interface BookmarkedFeedsActivity_GeneratedInjector {
  void injectBookmarkedFeedsActivity(BookmarkedFeedsActivity bookmarkedFeedsActivity);
}
