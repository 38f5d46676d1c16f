/*
 * Extends Question with the latest message and the list of answers. Both are read from the
 * "lastMessage" and "answers" keys of the same JSON object after Question has parsed the content
 * and type.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.LoganSquare;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopQuestion extends Question {

	private List<Message> questionResponses;
	private Message lastResponse;

	public TopQuestion(JSONObject obj, String source)
			throws JSONException {
		super(obj, source);
		// Errors are swallowed, so lastResponse may be set while questionResponses stays null. The
		// list is assigned only after every answer parses.
		try {
			if (obj.has("lastMessage") && !obj.isNull("lastMessage")) {
				Message lastMessage = LoganSquare.parse(
						obj.getJSONObject("lastMessage").toString(),
						Message.class);
				this.setLastResponse(lastMessage);
			}

			// A missing or JSON-null "answers" key leaves questionResponses null rather than
			// empty.
			if (obj.has("answers") && !obj.isNull("answers")) {
				JSONArray arr = obj.getJSONArray("answers");
				List<Message> responses = new ArrayList<>();
				for (int i = 0; i < arr.length(); i++) {
					Message response = LoganSquare.parse(
							arr.getJSONObject(i).toString(), Message.class);
					response.setMessageSid(response.getCode());
					responses.add(response);
				}
				this.setQuestionResponses(responses);
			}
		} catch (Exception e) {
			;
		}
	}

	public List<Message> getQuestionResponses() {
		return questionResponses;
	}

	public void setQuestionResponses(List<Message> questionResponses) {
		this.questionResponses = questionResponses;
	}

	public Message getLastResponse() {
		return lastResponse;
	}

	public void setLastResponse(Message lastResponse) {
		this.lastResponse = lastResponse;
	}

	/**
	 * Accepts any Question, not only a TopQuestion, and compares content codes ignoring case.
	 */
	@Override public boolean equals(Object o) {
		if (!(o instanceof Question)) {
			return false;
		}
		Question question1 = (Question) o;
		return question1.getQuestionContent().getCode().equalsIgnoreCase(this.getQuestionContent().getCode());
	}
}
