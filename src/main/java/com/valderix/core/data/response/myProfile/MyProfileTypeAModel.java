package com.valderix.core.data.response.myProfile;

import com.valderix.core.apiResponse.MyProfileResponse;

/**
 * Profile entry over the profile response, with isDividerShown defaulting to true and extra to an
 * empty string; getType returns 102.
 */
public class MyProfileTypeAModel extends BaseMyProfileModel {
    public MyProfileResponse profileResponse;
    public boolean isDividerShown = true;
    public String extra = "";

    @Override
    public int getType() {
        return 102;
    }
}
