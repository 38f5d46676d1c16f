/*
 * Dagger module that binds Executor to ThreadExecutor and MainThread to MainThreadImpl, returning
 * each injected instance unchanged.
 */
package com.valderix.core.domain.executor;

import dagger.Module;
import dagger.Provides;

@Module
public final class ExecutorModule {
    @Provides
    Executor provideExecutor(ThreadExecutor threadExecutor) {
        return threadExecutor;
    }

    @Provides
    MainThread provideMainThread(MainThreadImpl mainThread) {
        return mainThread;
    }
}
