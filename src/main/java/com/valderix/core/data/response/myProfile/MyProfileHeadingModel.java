package com.valderix.core.data.response.myProfile;

import com.valderix.core.apiResponse.MyProfileResponse;

/**
 * Profile heading entry that wraps the whole profile response; getType always returns 101.
 */
public class MyProfileHeadingModel extends BaseMyProfileModel {
    public MyProfileResponse profileResponse;

    @Override
    public int getType() {
        return 101;
    }
}
