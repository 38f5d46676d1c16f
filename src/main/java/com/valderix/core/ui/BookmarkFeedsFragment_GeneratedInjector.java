/*
 * Declares one method that takes a BookmarkFeedsFragment instance for injection.
 */
package com.valderix.core.ui;

public interface BookmarkFeedsFragment_GeneratedInjector {
  void injectBookmarkFeedsFragment(BookmarkFeedsFragment bookmarkFeedsFragment);
}
