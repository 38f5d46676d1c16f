/*
 * Assigns a supplied presenter or adapter straight onto a QuizActivity, one static method per
 * field.
 */
package com.valderix.core.ui.activity;

import com.valderix.core.presenters.QuizPresenter;
import com.valderix.core.ui.adapter.QuizAdapter;

public final class QuizActivity_MembersInjector {
    public static void injectQuizPresenter(QuizActivity instance, QuizPresenter quizPresenter) {
        // Direct assignment works only because these fields are not private.
        instance.quizPresenter = quizPresenter;
    }

    public static void injectAdapter(QuizActivity instance, QuizAdapter adapter) {
        instance.adapter = adapter;
    }
}
