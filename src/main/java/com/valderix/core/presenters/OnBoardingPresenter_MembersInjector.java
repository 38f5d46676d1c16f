/*
 * Assigns the two use-case fields on an already built OnBoardingPresenter; each must be set before
 * the presenter fetches tab data or medical conditions.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.GetOnBoardingInfo;
import com.valderix.core.domain.GetOnBoardingMedicalInfo;

public final class OnBoardingPresenter_MembersInjector {

  public static void injectGetOnBoardingInfo(
      OnBoardingPresenter instance, GetOnBoardingInfo getOnBoardingInfo) {
    instance.getOnBoardingInfo = getOnBoardingInfo;
  }

  public static void injectGetOnBoardingMedicalInfo(
      OnBoardingPresenter instance, GetOnBoardingMedicalInfo getOnBoardingMedicalInfo) {
    instance.getOnBoardingMedicalInfo = getOnBoardingMedicalInfo;
  }
}
