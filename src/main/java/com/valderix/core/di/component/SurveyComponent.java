/*
 * Declares the one inject entry point that takes a SurveyActivity to be supplied with its
 * dependencies.
 */
package com.valderix.core.di.component;

import com.valderix.core.ui.activity.SurveyActivity;

public interface SurveyComponent {
    void inject(SurveyActivity surveyActivity);
}
