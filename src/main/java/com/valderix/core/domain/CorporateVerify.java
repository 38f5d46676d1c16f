/*
 * Declares a verify request whose success callback receives the same CorporateLoginResponse type
 * that CorporateLogin uses; onError passes a message string.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.CorporateLoginResponse;

import java.util.Map;

public interface CorporateVerify {
	
	interface CorporateVerifyCallback
	{
		void onVerified(CorporateLoginResponse verifyCorporateResponse);
		
		void onError(String errorMessage);
	}
	
	void VerifyCorporate(Map<String, String> params, CorporateVerifyCallback verifyLoginCallback);
	
}
