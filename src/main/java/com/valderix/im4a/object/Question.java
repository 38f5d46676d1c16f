/*
 * Wraps one question as a Serializable: the whole JSON object is parsed into a Message for its
 * content, and an optional "type" string is read alongside. Two questions are equal when their
 * content codes match, ignoring case.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.Serializable;

import org.json.JSONObject;

public class Question implements Serializable{

	private static final long serialVersionUID = 1L;
	private Message questionContent;
	private String questionExpenseType = "";
	private String questionCategory = "";
	private String type = "";

	public Message getQuestionContent() {
		return questionContent;
	}

	public void setQuestionContent(Message questionContent) {
		this.questionContent = questionContent;
	}

	public Question(JSONObject obj, String source) {
		// Any failure is swallowed. If the Message parse fails, questionContent stays null and
		// type stays the empty string.
		try {
			this.setQuestionContent(LoganSquare.parse(obj.toString(), Message.class));

			if (obj.has("type"))
				this.setType(obj.getString("type"));

		} catch (Exception e) {
			;
		}
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof Question))
			return false;
		Question question1 = (Question) o;
		// A question lacking content never equals anything but itself.
		if (question1.getQuestionContent() == null || this.getQuestionContent() == null)
			return false;
		return question1.getQuestionContent().getCode().equalsIgnoreCase(this.getQuestionContent().getCode());
	}
}
