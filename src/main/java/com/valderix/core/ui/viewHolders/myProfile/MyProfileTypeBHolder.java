/*
 * Binds a profile row that has a switch. It sets the heading and icon from the model's response,
 * then hands the row's switch to the setup callback so the owner can configure it. The callback
 * runs on every bind, even when the model or its response is null.
 */
package com.valderix.core.ui.viewHolders.myProfile;

import android.content.Context;
import android.text.TextUtils;

import com.valderix.core.apiResponse.MyProfileResponse;
import com.valderix.core.data.response.myProfile.BaseMyProfileModel;
import com.valderix.core.data.response.myProfile.MyProfileTypeBModel;
import com.valderix.phoenix.databinding.RowMyprofileItemBBinding;

public class MyProfileTypeBHolder extends BaseMyProfileHolder {

    RowMyprofileItemBBinding binding;
    private Context context;
    MyProfileSwitchCompactSetup profileSwitchCompactSetup;

    public MyProfileTypeBHolder(RowMyprofileItemBBinding binding, Context context, MyProfileSwitchCompactSetup profileSwitchCompactSetup) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.profileSwitchCompactSetup = profileSwitchCompactSetup;
    }

    @Override
    public void loadDataIntoUi(BaseMyProfileModel myProfileModel) {
        // The cast relies on only type B models being bound here. A null model skips the text and
        // icon.
        MyProfileTypeBModel myProfileTypeBModel = (MyProfileTypeBModel) myProfileModel;

        if (myProfileTypeBModel != null) {
            MyProfileResponse myProfileResponse = myProfileTypeBModel.profileResponse;
            if (myProfileResponse != null) {
                if (!TextUtils.isEmpty(myProfileResponse.getHeading()))
                    binding.heading.setText(myProfileResponse.getHeading());
                // Unlike the heading, the icon is set whenever a response exists, even if its
                // heading is empty.
                binding.image.setImageResource(myProfileResponse.getImage());
            }
        }

        profileSwitchCompactSetup.setUpSwitchViews(binding.switchStopNotification);
    }
}
