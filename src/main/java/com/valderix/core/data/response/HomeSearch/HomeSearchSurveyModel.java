package com.valderix.core.data.response.HomeSearch;

import com.valderix.core.data.response.SurveyResponse;

/**
 * Home search row for one survey question, with colour, code and media strings, a question number,
 * and an isIntoOrEndQuestion flag that defaults to false. Its type code is 23.
 */
public class HomeSearchSurveyModel extends BaseHomeSearchModel {
	public SurveyResponse.Survey.Questions questions;
	public String bgColor, surveyCode, mediaPath, code;
	public boolean isIntoOrEndQuestion = false;
	public int qno;
	
	@Override
	public int getType() {
		return 23;
	}
}
