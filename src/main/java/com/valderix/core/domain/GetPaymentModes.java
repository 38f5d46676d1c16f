/*
 * Declares a request that takes string parameters; its callback receives a PaymentModesResponse
 * through onDataLoaded, or onDataNotAvailable, which carries no detail.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.PaymentModesResponse;

import java.util.Map;

public interface GetPaymentModes {
	
	
	   public interface GetPaymentModesCallback {
		   
		   public void onDataLoaded(PaymentModesResponse getPaymentModesResponse);
		     
		   public void onDataNotAvailable();
	   }
	   
	   public  void getPaymentModesResponse(Map<String, String> parameters, GetPaymentModesCallback  getPaymentModesCallback);

}
