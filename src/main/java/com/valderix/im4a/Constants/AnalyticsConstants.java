/*
 * Groups analytics constants; QuestionType names four question categories: Open, Private, Top,
 * Answered.
 */
package com.valderix.im4a.Constants;

public class AnalyticsConstants {

    public enum QuestionType {
        Open, Private, Top, Answered
    }
}
