/*
 * Assigns the package-private changeLanguageData field of a ChangeLanguagePresenter directly,
 * replacing any earlier value.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.ChangeLanguageData;

public final class ChangeLanguagePresenter_MembersInjector {
  public static void injectChangeLanguageData(ChangeLanguagePresenter instance,
      ChangeLanguageData changeLanguageData) {
    instance.changeLanguageData = changeLanguageData;
  }
}
