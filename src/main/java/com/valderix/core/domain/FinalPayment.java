/*
 * Declares a payment request taking string parameters; its callback receives a
 * FinalPaymentResponse through onDataLoaded, or onDataNotAvailable, which passes no detail.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.FinalPaymentResponse;

import java.util.Map;

public interface FinalPayment {
	
	
	 public interface FinalPaymentCallBack {
		 	   
	  	   public void onDataLoaded(FinalPaymentResponse finalPaymentResponse);
	  	   public void onDataNotAvailable();
	   }
	   
	   public  void makeFinalPayment(Map<String, String> parameters, FinalPaymentCallBack callBack);

}
