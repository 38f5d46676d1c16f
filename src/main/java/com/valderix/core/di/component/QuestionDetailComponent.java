/*
 * Declares two inject overloads, one for NewSelfQuestionDetailActivity and one for
 * QuestionDetailActivity; the compiler picks the overload from the argument's static type.
 */
package com.valderix.core.di.component;

import com.valderix.core.ui.activity.NewSelfQuestionDetailActivity;
import com.valderix.core.ui.activity.QuestionDetailActivity;

public interface QuestionDetailComponent {
    void inject(NewSelfQuestionDetailActivity newSelfQuestionDetailActivity);

    void inject(QuestionDetailActivity questionDetailActivity);
}
