/*
 * A view contract for changing the app language: show and hide a progress dialog, and report
 * success with the chosen language code.
 */
package com.valderix.core.contract;

import com.valderix.core.presenters.BaseView;

public interface ChangeLanguageContract {

    interface View extends BaseView {
        void showProgressBarDialog();

        void hideProgressBarDialog();

        void changeLanguageSuccess(String languageCode);
    }
}
