/*
 * Sets each of HomeSearchPresenter's nine injected use cases by assigning its package-private
 * field directly. Each method is an independent static call, so a caller injects every dependency
 * separately, and any dependency it skips keeps whatever value the field already had.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.AddDoctorCode;
import com.valderix.core.domain.GetAppointmentDoctors;
import com.valderix.core.domain.GetConsultDoctors;
import com.valderix.core.domain.GetHealthPackages;
import com.valderix.core.domain.GetMyDoctors;
import com.valderix.core.domain.GetSurveyInfo;
import com.valderix.core.domain.GetUniversalSearchData;
import com.valderix.core.domain.RemoveMyDoctor;
import com.valderix.core.domain.UpdateSurveyOption;

public final class HomeSearchPresenter_MembersInjector {

    /**
     * Plain field assignment with no check, so passing null stores null in the presenter.
     */
    public static void injectGetUniversalSearchData(HomeSearchPresenter instance, GetUniversalSearchData getUniversalSearchData) {
        instance.getUniversalSearchData = getUniversalSearchData;
    }

    /**
     * Each call overwrites the field, so injecting twice leaves the presenter holding the last
     * instance passed.
     */
    public static void injectGetAppointmentDoctors(HomeSearchPresenter instance, GetAppointmentDoctors getAppointmentDoctors) {
        instance.getAppointmentDoctors = getAppointmentDoctors;
    }

    public static void injectGetConsultDoctors(HomeSearchPresenter instance, GetConsultDoctors getConsultDoctors) {
        instance.getConsultDoctors = getConsultDoctors;
    }

    public static void injectGetHealthPackages(HomeSearchPresenter instance, GetHealthPackages getHealthPackages) {
        instance.getHealthPackages = getHealthPackages;
    }

    public static void injectGetSurveyInfo(HomeSearchPresenter instance, GetSurveyInfo getSurveyInfo) {
        instance.getSurveyInfo = getSurveyInfo;
    }

    public static void injectUpdateSurveyOption(HomeSearchPresenter instance, UpdateSurveyOption updateSurveyOption) {
        instance.updateSurveyOption = updateSurveyOption;
    }

    public static void injectAddDoctorCode(HomeSearchPresenter instance, AddDoctorCode addDoctorCode) {
        instance.addDoctorCode = addDoctorCode;
    }

    public static void injectGetMyDoctors(HomeSearchPresenter instance, GetMyDoctors getMyDoctors) {
        instance.getMyDoctors = getMyDoctors;
    }

    /**
     * Like the other methods, this only writes the field and does not call into the presenter.
     */
    public static void injectRemoveMyDoctor(HomeSearchPresenter instance, RemoveMyDoctor removeMyDoctor) {
        instance.removeMyDoctor = removeMyDoctor;
    }
}
