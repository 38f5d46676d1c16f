/*
 * Sets SurveyPresenter's updateSurveyOption field directly, so that field must be non-private and
 * in this package.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.UpdateSurveyOption;

public final class SurveyPresenter_MembersInjector {
    public static void injectUpdateSurveyOption(SurveyPresenter instance, UpdateSurveyOption updateSurveyOption) {
        instance.updateSurveyOption = updateSurveyOption;
    }
}
