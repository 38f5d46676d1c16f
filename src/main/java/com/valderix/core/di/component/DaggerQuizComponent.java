/*
 * Wires QuizActivity: each injection gives it a newly built QuizPresenter and a new QuizAdapter.
 * The presenter is constructed with the application Context and then receives GetQuizData and
 * SendQuizAnswers. QuizModule builds these two from the ApiService, Executor and MainThread
 * exposed by the ApplicationComponent. Both use cases are memoized per component instance, so
 * repeated injections share them, while presenters and adapters are never shared.
 */
package com.valderix.core.di.component;

import com.valderix.core.di.module.QuizModule;
import com.valderix.core.di.module.QuizModule_GetAboutDataFactory;
import com.valderix.core.di.module.QuizModule_SendQuizAnswersFactory;
import com.valderix.core.domain.GetQuizData;
import com.valderix.core.domain.SendQuizAnswers;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.presenters.QuizPresenter;
import com.valderix.core.presenters.QuizPresenter_Factory;
import com.valderix.core.presenters.QuizPresenter_MembersInjector;
import com.valderix.core.retrofit.ApiService;
import com.valderix.core.ui.activity.QuizActivity;
import com.valderix.core.ui.activity.QuizActivity_MembersInjector;
import com.valderix.core.ui.adapter.QuizAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerQuizComponent implements QuizComponent {
  private Provider<ApiService> apiServiceWithLoganSquareProvider;

  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  /**
   * Supplies the GetQuizData passed to injectGetQuizData. DoubleCheck builds it on the first get()
   * and returns that same object afterwards.
   */
  private Provider<GetQuizData> getAboutDataProvider;

  private Provider<SendQuizAnswers> sendQuizAnswersProvider;

  private final ApplicationComponent applicationComponent;

  private DaggerQuizComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new presenter on every call. A null Context from the application component throws
   * NullPointerException before any member injection happens.
   */
  private QuizPresenter getQuizPresenter() {
    QuizPresenter instance =
        QuizPresenter_Factory.newInstance(
            Preconditions.checkNotNull(
                applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
    injectQuizPresenter(instance);
    return instance;
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.apiServiceWithLoganSquareProvider =
        new ApiServiceWithLoganSquareProvider(builder.applicationComponent);
    this.executorProvider = new ExecutorProvider(builder.applicationComponent);
    this.mainThreadProvider = new MainThreadProvider(builder.applicationComponent);
    this.getAboutDataProvider =
        DoubleCheck.provider(
            QuizModule_GetAboutDataFactory.create(
                builder.quizModule,
                apiServiceWithLoganSquareProvider,
                executorProvider,
                mainThreadProvider));
    this.sendQuizAnswersProvider =
        DoubleCheck.provider(
            QuizModule_SendQuizAnswersFactory.create(
                builder.quizModule,
                apiServiceWithLoganSquareProvider,
                executorProvider,
                mainThreadProvider));
  }

/**
 * Injecting twice replaces the activity's presenter and adapter with new ones, but the two use
 * cases inside are the same objects as before.
 */
@Override
  public void inject(QuizActivity target) {
    injectQuizActivity(target);
  }

  private QuizPresenter injectQuizPresenter(QuizPresenter instance) {
    QuizPresenter_MembersInjector.injectGetQuizData(instance, getAboutDataProvider.get());
    QuizPresenter_MembersInjector.injectSendQuizAnswers(instance, sendQuizAnswersProvider.get());
    return instance;
  }

  /**
   * The presenter is built and fully injected before assignment, so the activity only ever
   * receives a presenter that already holds its use cases.
   */
  private QuizActivity injectQuizActivity(QuizActivity instance) {
    QuizActivity_MembersInjector.injectQuizPresenter(instance, getQuizPresenter());
    QuizActivity_MembersInjector.injectAdapter(instance, new QuizAdapter());
    return instance;
  }

  /**
   * Only the application component can be supplied; there is no setter for the module field.
   */
  public static final class Builder {
    private QuizModule quizModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * quizModule has no setter, so it is always null here and every component gets a fresh
     * QuizModule. A missing application component makes checkBuilderRequirement throw
     * IllegalStateException.
     */
    public QuizComponent build() {
      if (quizModule == null) {
        this.quizModule = new QuizModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerQuizComponent(this);
    }
  }

  /**
   * Calls the application component on every get() without caching and rejects a null result with
   * NullPointerException. The executor and main-thread providers below do the same.
   */
  private static class ApiServiceWithLoganSquareProvider implements Provider<ApiService> {
    private final ApplicationComponent applicationComponent;

    ApiServiceWithLoganSquareProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(applicationComponent.apiServiceWithLoganSquare(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExecutorProvider implements Provider<Executor> {
    private final ApplicationComponent applicationComponent;

    ExecutorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Executor get() {
      return Preconditions.checkNotNull(applicationComponent.executor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MainThreadProvider implements Provider<MainThread> {
    private final ApplicationComponent applicationComponent;

    MainThreadProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MainThread get() {
      return Preconditions.checkNotNull(applicationComponent.mainThread(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
