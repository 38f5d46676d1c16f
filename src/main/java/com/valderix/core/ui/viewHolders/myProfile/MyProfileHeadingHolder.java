/*
 * Fills a heading row of the profile list with the heading text from the response in its model.
 * Each null or empty level is skipped, so nothing is written in those cases.
 */
package com.valderix.core.ui.viewHolders.myProfile;

import android.content.Context;
import android.text.TextUtils;

import com.valderix.core.apiResponse.MyProfileResponse;
import com.valderix.core.data.response.myProfile.BaseMyProfileModel;
import com.valderix.core.data.response.myProfile.MyProfileHeadingModel;
import com.valderix.phoenix.databinding.RowMyprofileHeadingBinding;

public class MyProfileHeadingHolder extends BaseMyProfileHolder {

    RowMyprofileHeadingBinding binding;
    private Context context;

    public MyProfileHeadingHolder(RowMyprofileHeadingBinding binding, Context context) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
    }

    @Override
    public void loadDataIntoUi(BaseMyProfileModel myProfileModel) {
        // The cast only succeeds if the adapter binds heading models to this holder. A null model
        // passes the cast and is handled below.
        MyProfileHeadingModel myProfileHeadingModel = (MyProfileHeadingModel) myProfileModel;

        if (myProfileHeadingModel != null) {
            MyProfileResponse myProfileResponse = myProfileHeadingModel.profileResponse;
            if (myProfileResponse != null) {
                // An empty heading clears nothing, so a recycled view keeps the text it last
                // showed.
                if (!TextUtils.isEmpty(myProfileResponse.getHeading()))
                    binding.heading.setText(myProfileResponse.getHeading());
            }
        }
    }
}
