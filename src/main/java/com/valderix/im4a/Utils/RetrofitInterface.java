/*
 * Retrofit service with one GET call that downloads the body found at a full URL, streamed rather
 * than buffered whole.
 */
package com.valderix.im4a.Utils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface RetrofitInterface {
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);
}
