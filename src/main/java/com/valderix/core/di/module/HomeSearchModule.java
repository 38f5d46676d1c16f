/*
 * Constructs nine use cases, from GetUniversalSearchData to RemoveMyDoctor, all from one
 * ApiService, one Executor and one MainThread. Every method has the same shape: it takes the three
 * collaborators and returns a new interactor built from them in the same order. No state is shared
 * between calls except what those arguments carry. Each method is package-private and is reached
 * through its own factory class in this package, which also null-checks what it returns.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.AddDoctorCode;
import com.valderix.core.domain.GetAppointmentDoctors;
import com.valderix.core.domain.GetConsultDoctors;
import com.valderix.core.domain.GetHealthPackages;
import com.valderix.core.domain.GetMyDoctors;
import com.valderix.core.domain.GetSurveyInfo;
import com.valderix.core.domain.GetUniversalSearchData;
import com.valderix.core.domain.RemoveMyDoctor;
import com.valderix.core.domain.UpdateSurveyOption;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.AddDoctorCodeInteractor;
import com.valderix.core.domain.interactors.GetAppointmentDoctorsInterator;
import com.valderix.core.domain.interactors.GetConsultDoctorsInteractor;
import com.valderix.core.domain.interactors.GetHealthPackagesInteractor;
import com.valderix.core.domain.interactors.GetMyDoctorsInteractor;
import com.valderix.core.domain.interactors.GetSurveyInfoImpl;
import com.valderix.core.domain.interactors.RemoveMyDoctorInteractor;
import com.valderix.core.domain.interactors.UniversalSearchInteractor;
import com.valderix.core.domain.interactors.UpdateSurveyOptionImpl;
import com.valderix.core.retrofit.ApiService;

public class HomeSearchModule {
    /**
     * The interface GetUniversalSearchData is backed by UniversalSearchInteractor. The two names
     * don't share a stem, so trace the binding through this method.
     */
    GetUniversalSearchData getUniversalSearchData(ApiService apiService,
                                                  Executor executor,
                                                  MainThread mainThread) {
        return new UniversalSearchInteractor(
                apiService,
                executor,
                mainThread);
    }

    /**
     * The implementation class is GetAppointmentDoctorsInterator. The import and this constructor
     * call must change together if that class is renamed.
     */
    GetAppointmentDoctors getAppointmentDoctors(ApiService apiService,
                                                Executor executor,
                                                MainThread mainThread) {
        return new GetAppointmentDoctorsInterator(
                apiService,
                executor,
                mainThread);
    }

    /**
     * No argument is altered or checked before it reaches the interactor, so a null collaborator
     * is passed on as null.
     */
    GetConsultDoctors getConsultDoctors(ApiService apiService,
                                        Executor executor,
                                        MainThread mainThread) {
        return new GetConsultDoctorsInteractor(
                apiService,
                executor,
                mainThread);
    }

    /**
     * Same pattern: a new GetHealthPackagesInteractor per call, with arguments in ApiService,
     * Executor, MainThread order.
     */
    GetHealthPackages getHealthPackages(ApiService apiService,
                                        Executor executor,
                                        MainThread mainThread) {
        return new GetHealthPackagesInteractor(
                apiService,
                executor,
                mainThread);
    }

    /**
     * GetSurveyInfoImpl and UpdateSurveyOptionImpl use the Impl suffix rather than Interactor, but
     * take the same three arguments.
     */
    GetSurveyInfo getSurveyInfo(ApiService apiService,
                                Executor executor,
                                MainThread mainThread) {
        return new GetSurveyInfoImpl(
                apiService,
                executor,
                mainThread);
    }

    /**
     * Separate from getSurveyInfo. The two survey objects share nothing here beyond the
     * collaborators passed in.
     */
    UpdateSurveyOption updateSurveyOption(ApiService apiService,
                                          Executor executor,
                                          MainThread mainThread) {
        return new UpdateSurveyOptionImpl(
                apiService,
                executor,
                mainThread);
    }

    /**
     * addDoctorCode, getMyDoctors and removeMyDoctor build three independent interactors. This
     * module does not link them, so any ordering between adding, listing and removing is left to
     * their callers.
     */
    AddDoctorCode addDoctorCode(ApiService apiService,
                                Executor executor,
                                MainThread mainThread) {
        return new AddDoctorCodeInteractor(
                apiService,
                executor,
                mainThread);
    }

    /**
     * A new GetMyDoctorsInteractor each time; no list or result is held by the module.
     */
    GetMyDoctors getMyDoctors(ApiService apiService,
                              Executor executor,
                              MainThread mainThread) {
        return new GetMyDoctorsInteractor(
                apiService,
                executor,
                mainThread);
    }

    /**
     * A new RemoveMyDoctorInteractor per call, built from the same three collaborators as its
     * neighbours.
     */
    RemoveMyDoctor removeMyDoctor(ApiService apiService,
                                  Executor executor,
                                  MainThread mainThread) {
        return new RemoveMyDoctorInteractor(
                apiService,
                executor,
                mainThread);
    }
}
