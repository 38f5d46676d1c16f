package com.valderix.core.di.module;

import android.content.Context;

import com.github.aurae.retrofit2.LoganSquareConverterFactory;
import com.valderix.core.Valderix;
import com.valderix.core.retrofit.ApiService;
import com.valderix.core.retrofit.NewRequestIntercepter;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Provides the OkHttp client, the LoganSquare converter and the Retrofit instance.
 *
 * @see ApiService
 */
public class NetModule {

    //LoganSquare
    OkHttpClient provideOkHttpClient(Context context) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Connect and read each time out after 40 seconds, and every request goes through
        // NewRequestIntercepter built from this context.
        httpClient.connectTimeout(40, TimeUnit.SECONDS).readTimeout(40, TimeUnit.SECONDS)
                .addInterceptor(new NewRequestIntercepter(context));
        return httpClient.build();
    }

    LoganSquareConverterFactory provideLoganSquareConverter() {
        return LoganSquareConverterFactory.create();
    }

    Retrofit provideLoganSquareRetrofit(OkHttpClient okHttpClient, LoganSquareConverterFactory loganSquareConverterFactory) {
        // Relative endpoint paths resolve against Valderix.BASE_URL; bodies go through LoganSquare,
        // and calls use the client carrying the timeouts and interceptor.
        return new Retrofit.Builder().baseUrl(Valderix.BASE_URL).addConverterFactory(loganSquareConverterFactory)
                .client(okHttpClient).build();
    }

    //Logan Square
    ApiService provideLoganSquareConverterApiService(Retrofit retrofit) {
        // Retrofit builds the ApiService implementation from the interface's annotations.
        return retrofit.create(ApiService.class);
    }
}
