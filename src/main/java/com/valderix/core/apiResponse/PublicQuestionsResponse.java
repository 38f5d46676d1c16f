/*
 * Holds a decoded public-questions reply: an empty Data object, a scheduling flag and a list of
 * QuestionSRO, on top of the fields inherited from BaseResponseModel. The annotations tie each
 * field to its JSON name for LoganSquare, and its mapper reads and writes the values through these
 * getters and setters.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.im4a.object.QuestionSRO;

import java.util.List;

@JsonObject
public class PublicQuestionsResponse extends BaseResponseModel {

	@JsonField(name = "data")
	private Data data;

	@JsonField(name = "futureVideoScheduled")
	private boolean futureVideoScheduled;

	@JsonField(name = "messageSROs")
	private List<QuestionSRO> messageSROs;

	public Data getData() {
		return data;
	}

	@SuppressWarnings("unused")
	public void setData(Data data) {
		this.data = data;
	}

	public boolean isFutureVideoScheduled() {
		return futureVideoScheduled;
	}

	public void setFutureVideoScheduled(boolean futureVideoScheduled) {
		this.futureVideoScheduled = futureVideoScheduled;
	}

	public List<QuestionSRO> getMessageSROs() {
		return messageSROs;
	}

	public void setMessageSROs(List<QuestionSRO> messageSROs) {
		this.messageSROs = messageSROs;
	}

	/**
	 * Has no fields, so any content inside "data" is read and thrown away.
	 */
	@JsonObject
	public static class Data {
	}
}
