/*
 * Builds the AddDoctorCode use case as an AddDoctorCodeInteractor wired to the given ApiService,
 * Executor and MainThread.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.AddDoctorCode;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.AddDoctorCodeInteractor;
import com.valderix.core.retrofit.ApiService;

public class AddDoctorCodeModule {

    /**
     * Each call constructs a new interactor, and nothing is cached here.
     */
    AddDoctorCode addDoctorCode(ApiService apiService, Executor executor, MainThread mainThread) {
        return new AddDoctorCodeInteractor(apiService, executor, mainThread);
    }
}
