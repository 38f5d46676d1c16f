/*
 * Rates an answer and reports back through ThankFeed's callback, which signals only failure.
 */
package com.valderix.core.domain;

public interface RateAnswer {
    void rateAnswer(String answerCode, String rating, final ThankFeed.ThankFeedCallBack thankFeedCallBack);
}
