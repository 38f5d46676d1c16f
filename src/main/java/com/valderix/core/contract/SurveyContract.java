/*
 * Declares a survey view that works by list position: a loader shown and hidden in the survey
 * holder, items inserted or removed at a position, and calls to set a result Intent and finish the
 * activity.
 */
package com.valderix.core.contract;

import android.content.Intent;
import com.valderix.core.data.response.HomeSearch.BaseHomeSearchModel;
import com.valderix.core.presenters.BaseView;

public interface SurveyContract {

    interface View extends BaseView {

        void showLoaderInSurveyHolder(int position);
        void hideLoaderInSurveyHolder(int position);
        void addItem(BaseHomeSearchModel baseHomeSearchModel, int position);
        void removeItemAtPosition(int position);

        void setResult(Intent data);
        void finishActivity();
    }
}
