/*
 * Provides three use cases around a question, its detail, similar health stories and answer
 * rating, each as a new interactor created per call from the supplied ApiService, Executor and
 * MainThread.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.QuestionDetail;
import com.valderix.core.domain.RateAnswer;
import com.valderix.core.domain.SimilarHealthStory;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.QuestionDetailInteractor;
import com.valderix.core.domain.interactors.RateAnswerInteractor;
import com.valderix.core.domain.interactors.SimilarHealthStoryInteractor;
import com.valderix.core.retrofit.ApiService;

public class QuestionDetailModule {

    QuestionDetail questionDetail(ApiService apiService, Executor executor, MainThread mainThread) {
        return new QuestionDetailInteractor(apiService, executor, mainThread);
    }

    SimilarHealthStory similarHealthStory(ApiService apiService, Executor executor, MainThread mainThread) {
        // SimilarHealthStoryInteractor receives exactly the dependencies the detail interactor
        // does.
        return new SimilarHealthStoryInteractor(apiService, executor, mainThread);
    }

    RateAnswer rateAnswer(ApiService apiService, Executor executor, MainThread mainThread) {
        // Rating an answer also goes through a fresh RateAnswerInteractor with those same three
        // inputs.
        return new RateAnswerInteractor(apiService, executor, mainThread);
    }
}
