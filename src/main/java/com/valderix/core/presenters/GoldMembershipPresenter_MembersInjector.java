/*
 * Static helpers that each write one dependency (one of two subscription use cases or the API
 * service) straight into a field of the given GoldMembershipPresenter, with no null checks, so
 * they must run before the presenter uses those fields.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.GeMembershipSubsInfo;
import com.valderix.core.domain.GetShieldSubsInfo;
import com.valderix.core.retrofit.ApiService;

public final class GoldMembershipPresenter_MembersInjector {
  public static void injectGeMembershipSubsInfo(
      final GoldMembershipPresenter instance,
      final GeMembershipSubsInfo geMembershipSubsInfo) {
    instance.geMembershipSubsInfo = geMembershipSubsInfo;
  }

  public static void injectGetShieldSubsInfo(final GoldMembershipPresenter instance,
      final GetShieldSubsInfo getShieldSubsInfo) {
    instance.getShieldSubsInfo = getShieldSubsInfo;
  }

  public static void injectGetApiService(final GoldMembershipPresenter instance,
      final ApiService getApiService) {
    instance.getApiService = getApiService;
  }
}
