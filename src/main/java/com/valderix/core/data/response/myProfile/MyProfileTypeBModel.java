package com.valderix.core.data.response.myProfile;

import com.valderix.core.apiResponse.MyProfileResponse;

/**
 * Profile entry over the profile response with no further fields; getType always returns 103.
 */
public class MyProfileTypeBModel extends BaseMyProfileModel {
    public MyProfileResponse profileResponse;

    @Override
    public int getType() {
        return 103;
    }
}
