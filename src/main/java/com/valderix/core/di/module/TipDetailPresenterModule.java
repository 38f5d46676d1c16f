package com.valderix.core.di.module;

import com.valderix.core.domain.TipDetailRelatedContent;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.TipDetailRelatedContentInteractor;
import com.valderix.core.retrofit.ApiService;

import dagger.Module;
import dagger.Provides;

/**
 * Binds TipDetailRelatedContent to its interactor. With no scope, each injection gets a fresh
 * instance.
 */
@Module
public class TipDetailPresenterModule {

    @Provides
    TipDetailRelatedContent tipDetailRelatedContent(ApiService apiService, Executor executor, MainThread mainThread) {
        return new TipDetailRelatedContentInteractor(apiService, executor, mainThread);
    }

}
