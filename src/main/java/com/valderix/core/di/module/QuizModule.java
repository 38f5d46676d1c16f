/*
 * Supplies Dagger with the two quiz use cases, GetQuizData and SendQuizAnswers, each built from
 * the shared ApiService, Executor and MainThread bindings.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetQuizData;
import com.valderix.core.domain.SendQuizAnswers;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.GetQuizDataInteractor;
import com.valderix.core.domain.interactors.SendQuizAnswerInteractor;
import com.valderix.core.retrofit.ApiService;

import dagger.Module;
import dagger.Provides;

@Module
public class QuizModule {

    /**
     * Although named getAboutData, this method binds GetQuizData. It has no scope annotation, so a
     * new GetQuizDataInteractor is built on every request.
     */
    @Provides
    GetQuizData getAboutData(ApiService apiService, Executor executor, MainThread mainThread) {
        return new GetQuizDataInteractor(apiService, executor, mainThread);
    }

    @Provides
    SendQuizAnswers sendQuizAnswers(ApiService apiService, Executor executor, MainThread mainThread) {
        return new SendQuizAnswerInteractor(apiService, executor, mainThread);
    }

}
