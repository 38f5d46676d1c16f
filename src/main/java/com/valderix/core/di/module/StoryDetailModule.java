/*
 * Each of the two methods constructs an interactor from ApiService, Executor and MainThread.
 * TipDetailPresenterModule builds the same TipDetail and GetUniversalSearchData interactors with
 * identical arguments.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetUniversalSearchData;
import com.valderix.core.domain.TipDetail;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.TipDetailInteractor;
import com.valderix.core.domain.interactors.UniversalSearchInteractor;
import com.valderix.core.retrofit.ApiService;

import dagger.Module;
import dagger.Provides;

/**
 * Binds TipDetail and GetUniversalSearchData to their interactors. The bindings are unscoped, so
 * each injection makes a new one.
 */
@Module
public class StoryDetailModule {

    @Provides
    TipDetail tipDetail(ApiService apiService, Executor executor, MainThread mainThread) {
        return new TipDetailInteractor(apiService, executor, mainThread);
    }

    /**
     * GetUniversalSearchData is served by UniversalSearchInteractor, whose name does not follow
     * the Get…Interactor pattern used elsewhere.
     */
    @Provides
    GetUniversalSearchData getUniversalSearchData(ApiService apiService, Executor executor, MainThread mainThread) {
        return new UniversalSearchInteractor(apiService, executor, mainThread);
    }

}
