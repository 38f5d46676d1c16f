/*
 * Declares a call taking a content id, content type and bookmark flag; neither callback method
 * carries data.
 */
package com.valderix.core.domain;

public interface BookmarkFeed {
    void bookmarkFeed(String contentId, String contentType, boolean isBookmarked, BookMarkFeedCallBack bookMarkFeedCallBack);

    public interface BookMarkFeedCallBack {
        void onSuccess();

        void onActionFailed();
    }
}
