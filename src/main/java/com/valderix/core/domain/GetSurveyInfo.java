/*
 * Fetches survey data from a parameter map; the callback receives a SurveyResponse, or an error
 * message string on failure.
 */
package com.valderix.core.domain;

import com.valderix.core.data.response.SurveyResponse;

import java.util.Map;

public interface GetSurveyInfo {
    void fetchSurvey(Map<String, String> params, GetSurveyInfoCallback callback);

    interface GetSurveyInfoCallback {
        void onDataFetched(SurveyResponse surveyResponse);

        void onError(String message);
    }
}
