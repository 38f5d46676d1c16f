/*
 * Declares a request that takes string parameters; its callback receives an OrderCancelResponse
 * when data loads, or onDataNotAvailable, which has no error detail.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.OrderCancelResponse;

import java.util.Map;

public interface CancelOrder {
 
	   public interface CancelOrderCallBack {
	 	   
	  	   public void onCancelOrderDataLoaded(OrderCancelResponse cancelOrderResponse);
	  	   public void onDataNotAvailable();
	   }
	   
	   public  void getCancelOrderResponse(Map<String, String> parameters, CancelOrderCallBack callBack);
}
