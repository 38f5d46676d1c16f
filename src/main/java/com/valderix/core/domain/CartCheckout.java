/*
 * Declares a request to check out the cart; its callback receives a CartCheckoutResponse, or a
 * message string through onDataNotAvailable when no response is available.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.CartCheckoutResponse;

import java.util.Map;

public interface CartCheckout {	
  
    public interface GetCartCheckoutCallBack {
 	   
  	   public void onCartCheckoutLoaded(CartCheckoutResponse cartCheckoutResponse);
  	   public void onDataNotAvailable(String message);
    }
    
    public  void getCartCheckoutResponse(Map<String, String> parameters, GetCartCheckoutCallBack callBack);
}
