/*
 * Returns the given ApiService unchanged, so callers get back the instance they pass in.
 */
package com.valderix.core.di.module

import com.valderix.core.retrofit.ApiService

class ValderixCareModule {
    fun provideApiService(apiService: ApiService): ApiService {
        return apiService
    }
}
