/*
 * Sets each of TipDetailPresenter's seven use-case fields by direct assignment, so those fields
 * must be non-private and in this package. The presenter is built first, through its factory, and
 * these calls then fill its dependencies. Each call overwrites the previous value and stores null
 * if given null.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.BookmarkFeed;
import com.valderix.core.domain.GetSurveyInfo;
import com.valderix.core.domain.GetSwanContent;
import com.valderix.core.domain.GetUniversalSearchData;
import com.valderix.core.domain.ThankFeed;
import com.valderix.core.domain.TipDetail;
import com.valderix.core.domain.TipDetailRelatedContent;

public final class TipDetailPresenter_MembersInjector {
    /**
     * These methods are independent static calls on the same instance, and the order between them
     * does not matter.
     */
    public static void injectTipDetail(TipDetailPresenter instance, TipDetail tipDetail) {
        instance.tipDetail = tipDetail;
    }
    
    public static void injectTipDetailRelatedContent(TipDetailPresenter instance, TipDetailRelatedContent tipDetailRelatedContent) {
        instance.tipDetailRelatedContent = tipDetailRelatedContent;
    }
    
    public static void injectThankFeed(TipDetailPresenter instance, ThankFeed thankFeed) {
        instance.thankFeed = thankFeed;
    }
    
    public static void injectBookmarkFeed(TipDetailPresenter instance, BookmarkFeed bookmarkFeed) {
        instance.bookmarkFeed = bookmarkFeed;
    }
    
    public static void injectGetSwanContent(TipDetailPresenter instance, GetSwanContent getSwanContent) {
        instance.getSwanContent = getSwanContent;
    }
    
    public static void injectGetSurveyInfo(TipDetailPresenter instance, GetSurveyInfo getSurveyInfo) {
        instance.getSurveyInfo = getSurveyInfo;
    }
    
    public static void injectGetUniversalSearchData(TipDetailPresenter instance, GetUniversalSearchData getUniversalSearchData) {
        instance.getUniversalSearchData = getUniversalSearchData;
    }
}
