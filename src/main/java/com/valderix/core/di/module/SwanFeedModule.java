/*
 * Binds GetPartnerConfig to GetPartnerConfigImpl, built from the injected ApiService, Executor and
 * MainThread.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetPartnerConfig;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.GetPartnerConfigImpl;
import com.valderix.core.retrofit.ApiService;

import dagger.Module;
import dagger.Provides;

@Module
public class SwanFeedModule {
    /**
     * Unscoped, so every injection constructs a separate GetPartnerConfigImpl.
     */
    @Provides
    GetPartnerConfig getPartnerConfig(ApiService apiService, Executor executor, MainThread mainThread) {
        return new GetPartnerConfigImpl(apiService, executor, mainThread);
    }

}
