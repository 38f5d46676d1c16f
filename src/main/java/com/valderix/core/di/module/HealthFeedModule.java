/*
 * Builds the ThankFeed and BookmarkFeed use cases, each as a new interactor taking the same
 * ApiService, Executor and MainThread in that order.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.BookmarkFeed;
import com.valderix.core.domain.ThankFeed;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.BookmarkFeedInteractor;
import com.valderix.core.domain.interactors.ThankFeedInteractor;
import com.valderix.core.retrofit.ApiService;

public class HealthFeedModule {
    /**
     * Package-private. HealthFeedModule_ThankFeedFactory reaches it from this package and
     * null-checks what it returns.
     */
    ThankFeed thankFeed(ApiService apiService,
                        Executor executor,
                        MainThread mainThread) {
        return new ThankFeedInteractor(apiService,
                executor,
                mainThread);
    }

    /**
     * Nothing is kept between calls, so every call hands back a distinct BookmarkFeedInteractor.
     */
    BookmarkFeed bookmarkFeed(ApiService apiService,
                              Executor executor,
                              MainThread mainThread) {
        return new BookmarkFeedInteractor(apiService, executor, mainThread);
    }
}
