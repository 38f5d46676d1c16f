/*
 * JSON model for a final payment reply: base response fields, a nullable consult flag, package
 * code and type, a dLink string, and a data object shared with AddWalletAmountResponse.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

@JsonObject
public class FinalPaymentResponse extends BaseResponseModel {

    @JsonField
    public Boolean consult ;

    @JsonField
    public String packageCode ;

    @JsonField
    public String packageType ;

    @JsonField
    public String dLink ;

    @JsonField
    public AddWalletAmountResponse.Data data;
}
