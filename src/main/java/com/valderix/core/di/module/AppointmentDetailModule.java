/*
 * Supplies the AppointmentDetail use case as an AppointmentDetailInteractor built over the
 * supplied ApiService, Executor and MainThread.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.AppointmentDetail;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.AppointmentDetailInteractor;
import com.valderix.core.retrofit.ApiService;

public class AppointmentDetailModule {

    AppointmentDetail appointmentDetail(ApiService apiService,
                                        Executor executor,
                                        MainThread mainThread) {
        // Creates a new interactor per call; the module keeps no reference to it.
        return new AppointmentDetailInteractor(apiService, executor, mainThread);
    }
}
