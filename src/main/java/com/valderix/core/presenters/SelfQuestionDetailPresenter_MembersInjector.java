/*
 * Writes the two @Inject fields of SelfQuestionDetailPresenter directly, which works because they
 * are package-private and this class shares their package.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.GetSwanContent;
import com.valderix.core.domain.QuestionDetail;

public final class SelfQuestionDetailPresenter_MembersInjector {
  public static void injectQuestionDetail(SelfQuestionDetailPresenter instance,
      QuestionDetail questionDetail) {
    instance.questionDetail = questionDetail;
  }

  public static void injectGetSwanContent(SelfQuestionDetailPresenter instance,
      GetSwanContent getSwanContent) {
    instance.getSwanContent = getSwanContent;
  }
}
