/*
 * Declares a request to add an item to the cart; its success callback receives a
 * GetCartDetailResponse, and its failure callback receives an error message string.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.GetCartDetailResponse;

import java.util.Map;

public interface AddItemToCart {		
  
    public interface GetAddItemToCartCallBack {
 	   
  	   public void onAddItemToCartDataLoaded(GetCartDetailResponse addItemToCartResponse);
  	   public void onDataNotAvailable(String errorMessage);
    }
    
    public  void getAddItemToCartResponse(Map<String, String> parameters, GetAddItemToCartCallBack callBack);
}
