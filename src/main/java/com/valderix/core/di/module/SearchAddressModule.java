/*
 * Declares a single binding whose method returns the ApiService argument unchanged, creating
 * nothing new.
 */
package com.valderix.core.di.module;

import com.valderix.core.retrofit.ApiService;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchAddressModule {
    @Provides
    ApiService getApiService(ApiService apiService) {
        return apiService;
    }
}
