package com.valderix.core.ui.activity.corporate;

import android.content.Intent;

import com.valderix.core.object.CountryCodes;
import com.valderix.core.presenters.BaseView;

import java.util.ArrayList;

public interface CorporateLoginContract {

    /**
     * Corporate sign-in screen: country codes, the known name and email, and the two progress
     * dialogs the presenter drives.
     */
    interface View extends BaseView {
        void setCountryCode(ArrayList<CountryCodes> countryCodes);

        void setDataInViews(String name, String email);

        void moveToNextScreenForResult(Intent intent, int requestCode);

        void showProgressDialog();

        void hideProgressDialog();

        void showVerificationProgressDialog();

        void hideVerificationProgressDialog();
    }
}
