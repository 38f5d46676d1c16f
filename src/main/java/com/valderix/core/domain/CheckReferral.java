/*
 * Declares a request returning a ValidateReferralCodeResponse through onDataAvailable; the
 * alternative callback, onDataNotAvailable, passes no reason or message.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.ValidateReferralCodeResponse;

import java.util.Map;

public interface CheckReferral {

	public interface CheckReferralCallBack {
		void onDataAvailable(ValidateReferralCodeResponse validateReferralCodeResponse);

		void onDataNotAvailable();
	}

	public void getValidateReferralCodeResponse(Map<String, String> parameters, CheckReferralCallBack callBack);
}
