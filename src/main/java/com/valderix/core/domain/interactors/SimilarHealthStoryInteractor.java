/*
 * Fetches stories similar to a given item and reports them on the main thread. Run builds a fresh
 * query from constant paging and media values plus the responseType, code and codeType fields,
 * then enqueues the call. A 200 body status goes to onSimilarHealthStoryLoaded. A non-200 status
 * or a transport error goes to onDataNotAvailable with a message. A 2xx reply without a body and
 * any non-2xx reply post nothing. Every delivery first checks that the callback field is non-null.
 */
package com.valderix.core.domain.interactors;

import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.HealthFeedResponse;
import com.valderix.core.domain.SimilarHealthStory;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SimilarHealthStoryInteractor implements Interactor, SimilarHealthStory {

	// dependencies

	private final ApiService apiService;
	private final Executor executor;
	private final MainThread mainThread;
	/**
	 * These three fields are read each time run executes, so the query carries whatever values
	 * they hold at that moment.
	 */
	private String responseType;
	private String code;
	private String codeType;
	// never assigned in this class, so results are only delivered once it is set
	private SimilarHealthStory.SimilarHealthStoryCallBack similarHealthStoryCallBack;

	public SimilarHealthStoryInteractor(ApiService apiService, Executor executor, MainThread mainThread) {

		this.apiService = apiService;
		this.executor = executor;
		this.mainThread = mainThread;
	}


	@Override
	public void run() {
		Map<String, String> queryParams = new ArrayMap<>();
		// The paging and mediaOnly entries are constants, so every run sends start 0, maxResults 5
		// and mediaOnly true. Only the three field-backed entries vary.
		queryParams.put("start", "0");
		queryParams.put("maxResults", "5");
		queryParams.put("responseType", responseType);
		queryParams.put("code", code);
		queryParams.put("codeType", codeType);
		queryParams.put("mediaOnly", "true");
		Call<HealthFeedResponse> similarStoriesCall = apiService.getSimilarHStories(queryParams);
		similarStoriesCall.enqueue(new Callback<HealthFeedResponse>() {
			@Override
			public void onResponse(Call<HealthFeedResponse> call, Response<HealthFeedResponse> response) {
				// A non-2xx reply skips this block entirely and no callback is posted, unlike
				// onFailure.
				if(response.isSuccessful()){
					final HealthFeedResponse healthFeedResponse = response.body();
					// A 2xx reply with no body returns here silently, without notifying the
					// callback.
					if (healthFeedResponse == null) {
						return;
					}
					if(healthFeedResponse.getStatus().getCode() == 200){
						mainThread.post(() -> {
							if (similarHealthStoryCallBack != null) {
								similarHealthStoryCallBack.onSimilarHealthStoryLoaded(healthFeedResponse);
							}
						});
					} else {
						mainThread.post(() -> {
							if (similarHealthStoryCallBack != null) {
								// A non-200 body status forwards the server's own status message
								// to the listener.
								similarHealthStoryCallBack.onDataNotAvailable(healthFeedResponse.getStatus().getMessage());
							}
						});
					}
				}
			}

			@Override
			public void onFailure(Call<HealthFeedResponse> call, Throwable t) {
				mainThread.post(() -> {
					if (similarHealthStoryCallBack != null) {
						// The message is whatever the Throwable holds, which can be null for
						// exceptions created without one.
						similarHealthStoryCallBack.onDataNotAvailable(t.getMessage());
					}
				});
			}
		});
	}
}
