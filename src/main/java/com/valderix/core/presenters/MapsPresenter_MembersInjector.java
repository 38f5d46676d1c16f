/*
 * Assigns the given ApiService straight into a MapsPresenter's apiService field, with no checks on
 * either argument.
 */
package com.valderix.core.presenters;

import com.valderix.core.retrofit.ApiService;

public final class MapsPresenter_MembersInjector {

    public static void injectApiService(MapsPresenter instance,
                                        ApiService apiService) {
        instance.apiService = apiService;
    }
}
