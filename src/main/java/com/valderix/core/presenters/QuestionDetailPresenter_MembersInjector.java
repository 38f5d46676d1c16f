/*
 * Assigns five domain objects into fields of a QuestionDetailPresenter, with one static method per
 * field: QuestionDetail, SimilarHealthStory, RateAnswer, GetSwanContent and
 * GetUniversalSearchData. Each method is a single unchecked assignment, so the calls are
 * independent and can run in any order, and passing null leaves that field null.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.GetSwanContent;
import com.valderix.core.domain.GetUniversalSearchData;
import com.valderix.core.domain.QuestionDetail;
import com.valderix.core.domain.RateAnswer;
import com.valderix.core.domain.SimilarHealthStory;

public final class QuestionDetailPresenter_MembersInjector {
  public static void injectQuestionDetail(QuestionDetailPresenter instance,
      QuestionDetail questionDetail) {
    instance.questionDetail = questionDetail;
  }

  public static void injectSimilarHealthStory(QuestionDetailPresenter instance,
      SimilarHealthStory similarHealthStory) {
    instance.similarHealthStory = similarHealthStory;
  }

  public static void injectRateAnswer(QuestionDetailPresenter instance, RateAnswer rateAnswer) {
    instance.rateAnswer = rateAnswer;
  }

  public static void injectGetSwanContent(QuestionDetailPresenter instance,
      GetSwanContent getSwanContent) {
    instance.getSwanContent = getSwanContent;
  }

  public static void injectGetUniversalSearchData(QuestionDetailPresenter instance,
      GetUniversalSearchData getUniversalSearchData) {
    instance.getUniversalSearchData = getUniversalSearchData;
  }
}
