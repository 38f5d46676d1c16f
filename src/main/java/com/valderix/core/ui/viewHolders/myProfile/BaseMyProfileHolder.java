/*
 * Base type for profile list rows. Each subclass wraps a row view and fills it from a profile
 * model in loadDataIntoUi.
 */
package com.valderix.core.ui.viewHolders.myProfile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.myProfile.BaseMyProfileModel;

public abstract class BaseMyProfileHolder extends RecyclerView.ViewHolder {

    public BaseMyProfileHolder(View itemView) {
        super(itemView);
    }

    public abstract void loadDataIntoUi(BaseMyProfileModel myProfileModel);

}
