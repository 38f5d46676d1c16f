/*
 * Declares one method that receives a QuizActivity to inject its fields.
 */
package com.valderix.core.ui.activity;

public interface QuizActivity_GeneratedInjector {
    void injectQuizActivity(QuizActivity quizActivity);
}
