/*
 * Assigns the package-private apiService field of a SearchAddressPresenter directly.
 */
package com.valderix.core.presenters;

import com.valderix.core.retrofit.ApiService;

public final class SearchAddressPresenter_MembersInjector {
  public static void injectApiService(SearchAddressPresenter instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
