/*
 * Assigns the two use-case objects straight into the presenter's package-visible fields; both must
 * be set before onVerify or onSendAgainClicked runs, because those methods call them.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.CorporateLogin;
import com.valderix.core.domain.CorporateVerify;

public final class CorporateVerificationPresenter_MembersInjector {
  public static void injectCorporateVerify(CorporateVerificationPresenter instance,
      CorporateVerify corporateVerify) {
    instance.corporateVerify = corporateVerify;
  }

  public static void injectCorporateLogin(CorporateVerificationPresenter instance,
      CorporateLogin corporateLogin) {
    instance.corporateLogin = corporateLogin;
  }
}
