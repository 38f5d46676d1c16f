/*
 * Supplies four use cases. Each method passes the injected ApiService, Executor and MainThread
 * straight to its interactor's constructor and returns the interactor under the interface type.
 * TipDetailPresenterModule also binds GetSwanContent to GetSwanContentInteractor the same way.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetGoodkartWidgets;
import com.valderix.core.domain.GetStoryFeed;
import com.valderix.core.domain.GetSwanContent;
import com.valderix.core.domain.GetTabFeed;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.GetGoodkartWidgetsInteractor;
import com.valderix.core.domain.interactors.GetStoryFeedInteractor;
import com.valderix.core.domain.interactors.GetSwanContentInteractor;
import com.valderix.core.domain.interactors.GetTabFeedInteractor;
import com.valderix.core.retrofit.ApiService;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the story feed, tab feed, GetGoodkartWidgets and GetSwanContent use cases. All are unscoped, so
 * every injection site gets its own interactor.
 */
@Module
public class StoryFeedModule {
    /**
     * Returning the interface rather than GetStoryFeedInteractor means injection points depend
     * only on GetStoryFeed.
     */
    @Provides
    GetStoryFeed getStoryFeed(ApiService apiService, Executor executor, MainThread mainThread) {
        return new GetStoryFeedInteractor(apiService, executor, mainThread);
    }

    @Provides
    GetGoodkartWidgets getGoodkartWidgets(ApiService apiService, Executor executor, MainThread mainThread) {
        return new GetGoodkartWidgetsInteractor(apiService, executor, mainThread);
    }

    /**
     * GetTabFeed gets its own interactor, separate from the story feed one, even though both take
     * the same arguments.
     */
    @Provides
    GetTabFeed getTabFeed(ApiService apiService, Executor executor, MainThread mainThread) {
        return new GetTabFeedInteractor(apiService, executor, mainThread);
    }

    /**
     * Built the same way as the other three; only the interactor type differs.
     */
    @Provides
    GetSwanContent getSwanContent(ApiService apiService, Executor executor, MainThread mainThread) {
        return new GetSwanContentInteractor(apiService, executor, mainThread);
    }
}
