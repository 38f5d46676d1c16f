/*
 * Static setters that assign the corporate tab-feed and corporate logout use-cases to a
 * CorporateHomePresenter. Each writes one field directly on the given instance, replacing any
 * earlier value.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.GetCorporateTabFeed;
import com.valderix.core.domain.LogoutCorporate;

public final class CorporateHomePresenter_MembersInjector {
  public static void injectGetCorporateTabFeed(CorporateHomePresenter instance,
      GetCorporateTabFeed getCorporateTabFeed) {
    instance.getCorporateTabFeed = getCorporateTabFeed;
  }

  public static void injectLogoutCorporate(CorporateHomePresenter instance,
      LogoutCorporate logoutCorporate) {
    instance.logoutCorporate = logoutCorporate;
  }
}
