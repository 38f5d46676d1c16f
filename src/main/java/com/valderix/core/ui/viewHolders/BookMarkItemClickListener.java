/*
 * Callback that reports a bookmark tap by its group position.
 */
package com.valderix.core.ui.viewHolders;

public interface BookMarkItemClickListener {
    void onBookmarkTapped(int groupPosition);
}
