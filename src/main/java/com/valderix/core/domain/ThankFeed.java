/*
 * Thanks a story, identified by its id, source and type; the callback reports only failure.
 */
package com.valderix.core.domain;

public interface ThankFeed {
    void thankFeed(String storyId, String source, String storyType, final ThankFeedCallBack thankFeedCallBack);

    interface ThankFeedCallBack {

        void onActionFailed();
    }
}
