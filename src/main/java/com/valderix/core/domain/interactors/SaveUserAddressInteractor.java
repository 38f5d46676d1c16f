/*
 * Saves a user address by sending a caller-supplied parameter map to the save-address endpoint and
 * posting the outcome to the main thread. getSaveUserAddressResponse stores the map and callback
 * and schedules this object on the executor. Run then enqueues the Retrofit call. A body with
 * status 200 is delivered through onSaveUserAddressLoaded, and every other outcome through
 * onDataNotAvailable. Request state sits in fields, so each new request replaces the previous map
 * and callback.
 */
package com.valderix.core.domain.interactors;

import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.SaveUserAddressResponse;
import com.valderix.core.domain.SaveUserAddress;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SaveUserAddressInteractor implements Interactor, SaveUserAddress {

	// dependencies

	private final ApiService apiService;
	private final Executor executor;
	private final MainThread mainThread;
	/**
	 * Replaced by the caller's map on each request and read when run builds the call.
	 */
	private Map<String, String> map = new ArrayMap<>();

	/**
	 * Invoked on the main thread for every outcome of the call, so it must not be null when a
	 * response arrives.
	 */
	private SaveUserAddressCallBack saveUserAddressCallBack;

	public SaveUserAddressInteractor(ApiService apiService, Executor executor, MainThread mainThread) {

		this.apiService = apiService;
		this.executor = executor;
		this.mainThread = mainThread;
	}

	@Override
	public void getSaveUserAddressResponse(Map<String, String> par, SaveUserAddressCallBack callBack) {
		//storing the parameters in a variable
		map = par;

		this.saveUserAddressCallBack = callBack;

		// Run enqueues rather than executes, so this returns before any network result exists.
		executor.run(this);
	}

	@Override
	public void run() {
		Call<SaveUserAddressResponse> saveAddressCall = apiService.saveUserAddress(map);
		saveAddressCall.enqueue(new Callback<SaveUserAddressResponse>() {
			@Override
			public void onResponse(Call<SaveUserAddressResponse> call, Response<SaveUserAddressResponse> response) {
				final SaveUserAddressResponse saveUserAddressResponse = response.body();
				// The null check comes first because a non-2xx reply leaves the body null, and the
				// status code would otherwise be read from null.
				if (saveUserAddressResponse != null && saveUserAddressResponse.status.getCode() == 200) {
					mainThread.post(new Runnable() {
						@Override
						public void run() {
							saveUserAddressCallBack.onSaveUserAddressLoaded(saveUserAddressResponse);
						}
					});
				} else {
					mainThread.post(new Runnable() {
						@Override
						public void run() {
							saveUserAddressCallBack.onDataNotAvailable();
						}
					});
				}
			}

			@Override
			public void onFailure(Call<SaveUserAddressResponse> call, Throwable t) {
				// A transport failure is reported the same way as a non-200 reply, without the
				// error.
				mainThread.post(new Runnable() {
					@Override
					public void run() {
						saveUserAddressCallBack.onDataNotAvailable();
					}
				});
			}
		});
	}
}
