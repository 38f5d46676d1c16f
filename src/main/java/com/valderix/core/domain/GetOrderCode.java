/*
 * Declares a request taking string parameters; its callback receives a GetOrderCodeResponse
 * through onDataLoaded, or onDataNotAvailable, which carries no detail.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.GetOrderCodeResponse;

import java.util.Map;

public interface GetOrderCode {

	public interface GetOrderCodeCallBack {

		public void onDataLoaded(GetOrderCodeResponse getOrderCodeResponse);

		public void onDataNotAvailable();

	}

	public void getOrderCode(Map<String, String> parameters,
							 GetOrderCodeCallBack getOrderCodeCallBack);
}
