/*
 * Builds three doctor-related use cases, GetMyDoctors, RemoveMyDoctor and AddDoctorCode, each as a
 * concrete interactor sharing the same ApiService, Executor and MainThread inputs.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.AddDoctorCode;
import com.valderix.core.domain.GetMyDoctors;
import com.valderix.core.domain.RemoveMyDoctor;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.AddDoctorCodeInteractor;
import com.valderix.core.domain.interactors.GetMyDoctorsInteractor;
import com.valderix.core.domain.interactors.RemoveMyDoctorInteractor;
import com.valderix.core.retrofit.ApiService;

public class MyDoctorsModule {

    /**
     * Returns a new GetMyDoctorsInteractor on every call.
     */
    GetMyDoctors getMyDoctors(ApiService apiService, Executor executor, MainThread mainThread) {
        return new GetMyDoctorsInteractor(apiService, executor, mainThread);
    }

    /**
     * Returns a new RemoveMyDoctorInteractor on every call.
     */
    RemoveMyDoctor removeMyDoctor(ApiService apiService, Executor executor, MainThread mainThread) {
        return new RemoveMyDoctorInteractor(apiService, executor, mainThread);
    }

    /**
     * Builds the same interactor type as AddDoctorCodeModule does, so either module can supply
     * AddDoctorCode.
     */
    AddDoctorCode addDoctorCode(ApiService apiService, Executor executor, MainThread mainThread) {
        return new AddDoctorCodeInteractor(apiService, executor, mainThread);
    }
}
