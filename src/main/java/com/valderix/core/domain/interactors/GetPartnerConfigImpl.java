/*
 * Loads partner configuration and delivers its configSROs and headerTag to a
 * GetPartnerConfigCallback. getPartnerConfig stores the map and callback, then passes this object
 * to executor.run. Unlike the enqueue-based interactors, run calls execute, so it performs the
 * request synchronously on whatever thread runs it. Each of its four outcomes posts exactly one
 * callback through mainThread: onDataFetched on success, onError for an HTTP error, a bad body
 * status or an IOException.
 */
package com.valderix.core.domain.interactors;

import com.valderix.core.data.response.partner.PartnerConfigResponse;
import com.valderix.core.domain.GetPartnerConfig;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.io.IOException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class GetPartnerConfigImpl extends BaseInteractor implements GetPartnerConfig {


    private Map<String, String> map;
    private GetPartnerConfigCallback partnerConfigCallback;

    public GetPartnerConfigImpl(ApiService apiService, Executor executor, MainThread mainThread) {
        super(apiService, executor, mainThread);
    }

    @Override
    public void getPartnerConfig(Map<String, String> map, GetPartnerConfigCallback partnerConfigCallback) {
        this.map = map;
        this.partnerConfigCallback = partnerConfigCallback;
        executor.run(this);
    }

    @Override
    public void run() {
        // The Call is built from the map stored by getPartnerConfig, so that method must run
        // first.
        final Call<PartnerConfigResponse> partnerConfigCall = apiService.getPartnerConfig(map);
        try {
            // execute blocks until the reply arrives or an IOException is thrown, which is why
            // this runs inside run rather than in getPartnerConfig.
            final Response<PartnerConfigResponse> response = partnerConfigCall.execute();
            // isSuccessful is true only for HTTP codes 200 to 299; other codes go straight to
            // onError without reading the body.
            if (response.isSuccessful()) {
                final PartnerConfigResponse partnerConfigResponse = response.body();
                // The body's own status must also be 200; an HTTP 200 reply whose status code is
                // 403 still reports onError.
                if (partnerConfigResponse != null && partnerConfigResponse.getStatus().getCode() == 200) {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            partnerConfigCallback.onDataFetched(partnerConfigResponse.configSROs, partnerConfigResponse.headerTag);
                        }
                    });
                } else {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            partnerConfigCallback.onError();
                        }
                    });
                }
            } else {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        partnerConfigCallback.onError();
                    }
                });
            }
        } catch (IOException e) {
            // The stack trace is printed, but the callback still receives onError with no details.
            e.printStackTrace();
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    partnerConfigCallback.onError();
                }
            });
        }
    }
}
