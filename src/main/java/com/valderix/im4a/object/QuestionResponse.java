/*
 * Pairs an answer Message with the Message of the question it answers, both parsed with
 * LoganSquare from one JSON object. Equality is decided by the question's code alone, ignoring
 * case.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.LoganSquare;

import org.json.JSONObject;

import java.io.Serializable;

public class QuestionResponse implements Serializable {
    private static final long serialVersionUID = 1L;
    private Message question;
    private Message questionResponseContent;

    /**
     * Reads an answer: the whole object is the answer, its "question" object the question it
     * answers. A part that fails to parse stays null.
     */
    public QuestionResponse(JSONObject obj, String source) {
        try {
            questionResponseContent = LoganSquare.parse(obj.toString(), Message.class);
            // Both checks are needed because getJSONObject throws on a JSON null. That would land
            // in the catch and leave question null anyway, but with a printed stack trace.
            if (obj.has("question") && !obj.isNull("question")) {
                question = LoganSquare.parse(obj.getJSONObject("question").toString(), Message.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Message getQuestionResponseContent() {
        return questionResponseContent;
    }

    public Message getQuestion() {
        return question;
    }

    /**
     * Responses with no parsed question are never equal, not even to themselves.
     */
    @Override public boolean equals(Object o) {
        QuestionResponse question1 = (QuestionResponse) o;
        return this.getQuestion() != null && question1.getQuestion() != null
               && this.getQuestion().getCode()
                      .equalsIgnoreCase(question1.getQuestion().getCode());
    }
}
