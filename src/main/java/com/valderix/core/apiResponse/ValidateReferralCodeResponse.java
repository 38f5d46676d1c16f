/*
 * Response to a referral code check. It carries a validity flag, an amount and a text, plus
 * inherited BaseResponseModel fields; each field is boxed or nullable, so a missing or null JSON
 * value stays null.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

@JsonObject
public class ValidateReferralCodeResponse extends BaseResponseModel{
    
    @JsonField(name = "validReferral")
    public Boolean validReferral;

    @JsonField(name = "referralAmount")
    public Integer referralAmount;

    @JsonField(name = "referralString")
    public String referralString;

}
