/*
 * A health feed entry whose getType returns "SRV", holding one set of survey questions with
 * display fields; isIntoOrEndQuestion starts false.
 */
package com.valderix.core.data.response.healthFeed;

import com.valderix.core.data.response.SurveyResponse;
import com.valderix.core.object.HealthFeed;

public class HealthFeedSurveyModel extends HealthFeed {
	public SurveyResponse.Survey.Questions questions;
	public String code;
	public String bgColor;
	public String mediaPath;
	public int qno;
	public boolean isIntoOrEndQuestion = false;
	public String surveyCode;

	@Override
	public String getType() {
		return "SRV";
	}

}
