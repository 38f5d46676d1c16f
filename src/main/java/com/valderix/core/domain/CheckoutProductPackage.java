/*
 * Declares a request that takes a map of string parameters; its callback receives a
 * CheckoutProductPackageResponse when data loads, or an error message string through
 * onDataNotAvailable otherwise.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.CheckoutProductPackageResponse;

import java.util.Map;

public interface CheckoutProductPackage {		  
   
	public interface CheckoutProductPackageCallBack {
		  	   
		   public void onCheckoutProductPackageDataLoaded(CheckoutProductPackageResponse checkoutProductPackageResponse);
		   public void onDataNotAvailable(String errorMessage);
	}
    
   public  void getCheckoutProductPackageResponse(Map<String, String> parameters, CheckoutProductPackageCallBack callBack);
}
