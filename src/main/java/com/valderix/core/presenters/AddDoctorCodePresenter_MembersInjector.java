/*
 * Sets AddDoctorCodePresenter's package-private addDoctorCode use case, which
 * addDoctorCode(String) calls.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.AddDoctorCode;

public final class AddDoctorCodePresenter_MembersInjector {

    public static void injectAddDoctorCode(AddDoctorCodePresenter instance, AddDoctorCode addDoctorCode) {
        instance.addDoctorCode = addDoctorCode;
    }

}
