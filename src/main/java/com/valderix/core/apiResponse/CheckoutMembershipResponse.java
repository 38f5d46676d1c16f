package com.valderix.core.apiResponse;

import com.valderix.im4a.object.BaseResponseModel;

public class CheckoutMembershipResponse extends BaseResponseModel {
}
