/*
 * Declares what a search screen exposes to its presenter: setting keyword and default suggestion
 * lists with a dirty flag, the recent-search count, location text and hint, toggling several
 * visible parts, delivering a result intent, and reading the launching intent and extras.
 */
package com.valderix.core.presenters;

import android.content.Intent;
import android.os.Bundle;

import com.valderix.core.object.search.BaseSearchModel;

import java.util.List;

public interface SearchActivityView extends BaseView {

    void setKeywordList(List<BaseSearchModel> list, boolean dirty);

    void setRecentSearchCount(int count);

    void setDefaultSuggestionList(List<BaseSearchModel> list, boolean dirty);

    void showOrHideClearText(boolean visible);

    void showOrHideProgressBar(boolean visible);

    void setLocationText(String text);

    void hideLocality();

    void showSingleFragment();

    void showOrHideTabsAndPager(boolean isVisible);

    void setSearchHint(String hint);

    void setSuccessfulResult(Intent intent);

    Bundle getExtras();

    Intent getMainIntent();

}
