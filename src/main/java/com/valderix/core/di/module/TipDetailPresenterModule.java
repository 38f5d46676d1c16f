/*
 * Holds seven bindings, each constructing an interactor from the injected ApiService, Executor and
 * MainThread and returning it as its interface. Three of them, GetSwanContent,
 * GetUniversalSearchData and TipDetail, repeat the construction found in StoryFeedModule and
 * StoryDetailModule. Changing how one of those interactors is built therefore means updating both
 * places.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.BookmarkFeed;
import com.valderix.core.domain.GetSurveyInfo;
import com.valderix.core.domain.GetSwanContent;
import com.valderix.core.domain.GetUniversalSearchData;
import com.valderix.core.domain.ThankFeed;
import com.valderix.core.domain.TipDetail;
import com.valderix.core.domain.TipDetailRelatedContent;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.BookmarkFeedInteractor;
import com.valderix.core.domain.interactors.GetSurveyInfoImpl;
import com.valderix.core.domain.interactors.GetSwanContentInteractor;
import com.valderix.core.domain.interactors.ThankFeedInteractor;
import com.valderix.core.domain.interactors.TipDetailInteractor;
import com.valderix.core.domain.interactors.TipDetailRelatedContentInteractor;
import com.valderix.core.domain.interactors.UniversalSearchInteractor;
import com.valderix.core.retrofit.ApiService;

import dagger.Module;
import dagger.Provides;

/**
 * Binds TipDetailRelatedContent and the tip detail screen's other use cases to their interactors.
 * With no scope, each injection gets a fresh instance.
 */
@Module
public class TipDetailPresenterModule {

    /**
     * Related content comes from its own interactor, separate from the TipDetail binding below.
     */
    @Provides
    TipDetailRelatedContent tipDetailRelatedContent(ApiService apiService, Executor executor, MainThread mainThread) {
        return new TipDetailRelatedContentInteractor(apiService, executor, mainThread);
    }

    /**
     * BookmarkFeed and ThankFeed each get their own interactor; nothing is shared between
     * bindings.
     */
    @Provides
    BookmarkFeed bookmarkFeed(ApiService apiService, Executor executor, MainThread mainThread) {
        return new BookmarkFeedInteractor(apiService, executor, mainThread);
    }

    /**
     * GetSurveyInfo is bound to GetSurveyInfoImpl, an Impl class rather than an Interactor, and is
     * built the same way.
     */
    @Provides
    GetSurveyInfo getSurveyInfo(ApiService apiService, Executor executor, MainThread mainThread) {
        return new GetSurveyInfoImpl(apiService, executor, mainThread);
    }

    /**
     * Same constructor call as StoryFeedModule.getSwanContent.
     */
    @Provides
    GetSwanContent getSwanContent(ApiService apiService, Executor executor, MainThread mainThread) {
        return new GetSwanContentInteractor(apiService, executor, mainThread);
    }

    /**
     * Same as StoryDetailModule.getUniversalSearchData.
     */
    @Provides
    GetUniversalSearchData getUniversalSearchData(ApiService apiService, Executor executor, MainThread mainThread) {
        return new UniversalSearchInteractor(apiService, executor, mainThread);
    }

    @Provides
    ThankFeed thankFeed(ApiService apiService, Executor executor, MainThread mainThread) {
        return new ThankFeedInteractor(apiService, executor, mainThread);
    }

    /**
     * Matches StoryDetailModule.tipDetail, argument for argument.
     */
    @Provides
    TipDetail tipDetail(ApiService apiService, Executor executor, MainThread mainThread) {
        return new TipDetailInteractor(apiService, executor, mainThread);
    }
}
