/*
 * Declares a request whose success callback receives a GeMembershipSubsInfoResponse, the type
 * GeMembershipSubsInfo also uses; onError passes a message string.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.GeMembershipSubsInfoResponse;

import java.util.Map;

public interface GetShieldSubsInfo {

interface GetShieldSubsInfoCallback {
	    
	    void onDataReceived(GeMembershipSubsInfoResponse subsInfoResponse);
	    
	    void onError(String message);
	    
	}
	void getShieldSubsInfo(Map<String, String> params, GetShieldSubsInfoCallback getShieldSubsInfoUseCaseCallback);

}
