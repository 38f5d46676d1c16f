/*
 * Callback for a bookmark tap, passing the bookmarked state as a flag.
 */
package com.valderix.core.viewHolders;

public interface BookMarkItemClickListner {
    void onBookmarkTapped(boolean isBookmarked);
}
