/*
 * Callback contract for taps on a search category tile or on the trailing view-more tile.
 */
package com.valderix.core.ui.viewHolders.HomeSearch;

public interface SearchCategoryClickListener {
    void onSearchCategoryClick(int position);
    void onSearchCategoryViewMoreClick();
}
