/*
 * Supplies the ChangeLanguageData use case as a ChangeLanguageInteractor over the given
 * ApiService, Executor and MainThread.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.ChangeLanguageData;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.ChangeLanguageInteractor;
import com.valderix.core.retrofit.ApiService;

public class ChangeLanguageModule {
    ChangeLanguageData changeLanguageData(ApiService apiService, Executor executor, MainThread mainThread) {
        // Creates a new interactor per call.
        return new ChangeLanguageInteractor(apiService, executor, mainThread);
    }
}
