/*
 * Declares a Retrofit GET call that downloads whatever absolute URL is passed, streaming the body.
 */
package com.valderix.core.retrofit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface RetrofitInterface {
    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String url);
}
