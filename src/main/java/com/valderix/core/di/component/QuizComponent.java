/*
 * Declares the one inject entry point that takes a QuizActivity to be supplied with its
 * dependencies.
 */
package com.valderix.core.di.component;

import com.valderix.core.ui.activity.QuizActivity;

public interface QuizComponent {
    void inject(QuizActivity quizActivity);
}
