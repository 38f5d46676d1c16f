/*
 * Sets the activity's mPresenter field to the given AskQuestionPresenter, so that field must be
 * reachable from this package.
 */
package com.valderix.core.ui.activity;

import com.valderix.core.presenters.AskQuestionPresenter;

public final class AskQuestionActivity_MembersInjector {
public static void injectMPresenter(AskQuestionActivity instance, AskQuestionPresenter mPresenter) {
instance.mPresenter = mPresenter;
}
}
