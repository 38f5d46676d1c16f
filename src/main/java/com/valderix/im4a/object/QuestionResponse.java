package com.valderix.im4a.object;

import java.io.Serializable;

public class QuestionResponse implements Serializable {
    private static final long serialVersionUID = 1L;
    private Message question;

    public Message getQuestion() {
        return question;
    }

    /**
     * Equal only when both sides have a question and the codes match ignoring case. Two instances
     * with null questions are not equal.
     */
    @Override public boolean equals(Object o) {
        QuestionResponse question1 = (QuestionResponse) o;
        return this.getQuestion() != null && question1.getQuestion() != null
               && this.getQuestion().getCode()
                      .equalsIgnoreCase(question1.getQuestion().getCode());
    }
}
