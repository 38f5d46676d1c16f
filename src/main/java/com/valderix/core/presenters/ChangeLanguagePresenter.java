/*
 * Changes the app language. It shows a progress dialog, sends the code under the key "lc" and, on
 * success, hides the dialog and reports the lower-cased code to the view. On failure it only hides
 * the dialog. The response body is never read, and changeLanguageData must be assigned before
 * changeLanguage is called.
 */
package com.valderix.core.presenters;

import android.content.Context;

import com.valderix.core.apiResponse.ChangeLanguageResponse;
import com.valderix.core.contract.ChangeLanguageContract;
import com.valderix.core.domain.ChangeLanguageData;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ChangeLanguagePresenter extends BasePresenterImpl<ChangeLanguageContract.View> {
    @Inject
    ChangeLanguageData changeLanguageData;

    ChangeLanguagePresenter(Context context) {
        super(context);
    }

    public void changeLanguage(final String language) {
        if (view != null) {
            view.showProgressBarDialog();
        }
        Map<String, String> params = new HashMap<>();
        params.put("lc", language);
        changeLanguageData.getChangeLanguageResponse(params, new ChangeLanguageData.ChangeLanguageDataCallBack() {

            @Override
            public void onChangeLanguage(ChangeLanguageResponse response) {
                if (view != null) {
                    view.hideProgressBarDialog();
                    // toLowerCase uses the default locale, so "EN" is passed on as "en".
                    view.changeLanguageSuccess(language.toLowerCase());

                }

            }

            @Override
            public void onDataNotAvailable() {
                if (view != null) {
                    view.hideProgressBarDialog();
                }
            }
        });
    }
}
