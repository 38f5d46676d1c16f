/*
 * Static setters that assign the presenter's package-private use-case fields, which is why this
 * class must share its package. Each call simply overwrites one field, so their order does not
 * matter.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.AddDoctorCode;
import com.valderix.core.domain.GetMyDoctors;
import com.valderix.core.domain.RemoveMyDoctor;

public final class MyDoctorsPresenter_MembersInjector {
  public static void injectGetMyDoctors(
      MyDoctorsPresenter instance, GetMyDoctors getMyDoctors) {
    instance.getMyDoctors = getMyDoctors;
  }

  public static void injectRemoveMyDoctor(
      MyDoctorsPresenter instance, RemoveMyDoctor removeMyDoctor) {
    instance.removeMyDoctor = removeMyDoctor;
  }

  public static void injectAddDoctorCode(
      MyDoctorsPresenter instance, AddDoctorCode addDoctorCode) {
    instance.addDoctorCode = addDoctorCode;
  }
}
