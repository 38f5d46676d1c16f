/*
 * Holds a decoded reply with four text fields, a single QuestionSRO and a list of
 * SwanConfiguration, plus everything inherited from BaseResponseModel. The annotations bind each
 * field to its JSON name for LoganSquare, whose mapper fills and reads the fields through these
 * accessors.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.core.data.response.home.SwanConfiguration;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.im4a.object.QuestionSRO;

import java.util.List;

@JsonObject
public class QDPResponse extends BaseResponseModel {

	/**
	 * Null when the member is absent or is JSON null; a numeric or boolean value arrives as its
	 * text.
	 */
	@JsonField(name = "ctaText")
	private String ctaText;

	@JsonField(name = "displayText")
	private String displayText;

	@JsonField(name = "deepLink")
	private String deepLink;

	@JsonField(name = "banner")
	private String banner;

	/**
	 * Null when absent or when the JSON value is not an object.
	 */
	@JsonField(name = "messageSRO")
	private QuestionSRO messageSRO;

	/**
	 * Null when absent or not a JSON array; it may hold null entries, which are dropped when
	 * written back out.
	 */
	@JsonField(name = "swanConfiguration")
	private List<SwanConfiguration> swanConfiguration;

	public QuestionSRO getMessageSRO() {
		return messageSRO;
	}

	public void setMessageSRO(QuestionSRO messageSRO) {
		this.messageSRO = messageSRO;
	}

	public String getCtaText() {
		return ctaText;
	}

	public void setCtaText(String ctaText) {
		this.ctaText = ctaText;
	}

	public String getDisplayText() {
		return displayText;
	}

	public void setDisplayText(String displayText) {
		this.displayText = displayText;
	}

	public String getDeepLink() {
		return deepLink;
	}

	public void setDeepLink(String deepLink) {
		this.deepLink = deepLink;
	}

	public String getBanner() {
		return banner;
	}

	public void setBanner(String banner) {
		this.banner = banner;
	}

	public List<SwanConfiguration> getSwanConfiguration() {
		return swanConfiguration;
	}

	public void setSwanConfiguration(List<SwanConfiguration> swanConfiguration) {
		this.swanConfiguration = swanConfiguration;
	}
}
