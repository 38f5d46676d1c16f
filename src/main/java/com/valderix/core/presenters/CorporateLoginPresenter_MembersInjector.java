/*
 * Sets the package-visible corporateLogin field on an already constructed presenter, outside its
 * constructor.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.CorporateLogin;

public final class CorporateLoginPresenter_MembersInjector {
  public static void injectCorporateLogin(CorporateLoginPresenter instance, CorporateLogin corporateLogin) {
    instance.corporateLogin = corporateLogin;
  }
}
