/*
 * Wires the two question detail screens, QuestionDetailActivity and NewSelfQuestionDetailActivity;
 * each injection gives the activity a newly built presenter and a new QuestionDetailAdapter. The
 * ApplicationComponent supplies the Context, ApiService, Executor and MainThread. The
 * QuestionDetailModule turns the last three into five use cases. Each use case sits behind
 * DoubleCheck, so one component instance builds it at most once, on first request, and hands that
 * same object to every presenter it creates. A component is obtained through builder(), which must
 * receive both the module and the application component before build().
 */
package com.valderix.core.di.component;

import com.valderix.core.di.module.QuestionDetailModule;
import com.valderix.core.di.module.QuestionDetailModule_GetSwanContentFactory;
import com.valderix.core.di.module.QuestionDetailModule_GetUniversalSearchDataFactory;
import com.valderix.core.di.module.QuestionDetailModule_QuestionDetailFactory;
import com.valderix.core.di.module.QuestionDetailModule_RateAnswerFactory;
import com.valderix.core.di.module.QuestionDetailModule_SimilarHealthStoryFactory;
import com.valderix.core.domain.GetSwanContent;
import com.valderix.core.domain.GetUniversalSearchData;
import com.valderix.core.domain.QuestionDetail;
import com.valderix.core.domain.RateAnswer;
import com.valderix.core.domain.SimilarHealthStory;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.presenters.QuestionDetailPresenter;
import com.valderix.core.presenters.QuestionDetailPresenter_Factory;
import com.valderix.core.presenters.QuestionDetailPresenter_MembersInjector;
import com.valderix.core.presenters.SelfQuestionDetailPresenter;
import com.valderix.core.presenters.SelfQuestionDetailPresenter_Factory;
import com.valderix.core.presenters.SelfQuestionDetailPresenter_MembersInjector;
import com.valderix.core.retrofit.ApiService;
import com.valderix.core.ui.activity.NewSelfQuestionDetailActivity;
import com.valderix.core.ui.activity.NewSelfQuestionDetailActivity_MembersInjector;
import com.valderix.core.ui.activity.QuestionDetailActivity;
import com.valderix.core.ui.activity.QuestionDetailActivity_MembersInjector;
import com.valderix.core.ui.adapter.QuestionDetailAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerQuestionDetailComponent implements QuestionDetailComponent {
  private Provider<ApiService> apiServiceWithLoganSquareProvider;

  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  /**
   * DoubleCheck memoizes this: the first get() runs the module factory, and every later call
   * returns that same QuestionDetail. Both presenter types share it within one component instance.
   */
  private Provider<QuestionDetail> questionDetailProvider;

  private Provider<SimilarHealthStory> similarHealthStoryProvider;

  private Provider<RateAnswer> rateAnswerProvider;

  private Provider<GetSwanContent> getSwanContentProvider;

  private Provider<GetUniversalSearchData> getUniversalSearchDataProvider;

  /**
   * Kept after construction because every presenter build asks it for a Context; the three
   * dependency providers hold their own reference to it.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * build() has already checked both builder inputs, so neither the module nor the application
   * component is null here.
   */
  private DaggerQuestionDetailComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a fresh presenter on every call, since nothing caches it, passing the application
   * Context to its constructor and then filling its use-case members before returning. A null
   * Context throws NullPointerException with the given message before any member is set.
   */
  private QuestionDetailPresenter getQuestionDetailPresenter() {
    QuestionDetailPresenter instance =
        QuestionDetailPresenter_Factory.newInstance(
            Preconditions.checkNotNull(
                applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
    injectQuestionDetailPresenter(instance);
    return instance;
  }

  /**
   * Same steps as getQuestionDetailPresenter, yielding a new SelfQuestionDetailPresenter per call
   * with only its two use cases injected.
   */
  private SelfQuestionDetailPresenter getSelfQuestionDetailPresenter() {
    SelfQuestionDetailPresenter instance =
        SelfQuestionDetailPresenter_Factory.newInstance(
            Preconditions.checkNotNull(
                applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
    injectSelfQuestionDetailPresenter(instance);
    return instance;
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.apiServiceWithLoganSquareProvider =
        new ApiServiceWithLoganSquareProvider(builder.applicationComponent);
    this.executorProvider = new ExecutorProvider(builder.applicationComponent);
    this.mainThreadProvider = new MainThreadProvider(builder.applicationComponent);
    this.questionDetailProvider =
        DoubleCheck.provider(
            QuestionDetailModule_QuestionDetailFactory.create(
                builder.questionDetailModule,
                apiServiceWithLoganSquareProvider,
                executorProvider,
                mainThreadProvider));
    this.similarHealthStoryProvider =
        DoubleCheck.provider(
            QuestionDetailModule_SimilarHealthStoryFactory.create(
                builder.questionDetailModule,
                apiServiceWithLoganSquareProvider,
                executorProvider,
                mainThreadProvider));
    this.rateAnswerProvider =
        DoubleCheck.provider(
            QuestionDetailModule_RateAnswerFactory.create(
                builder.questionDetailModule,
                apiServiceWithLoganSquareProvider,
                executorProvider,
                mainThreadProvider));
    this.getSwanContentProvider =
        DoubleCheck.provider(
            QuestionDetailModule_GetSwanContentFactory.create(
                builder.questionDetailModule,
                apiServiceWithLoganSquareProvider,
                executorProvider,
                mainThreadProvider));
    this.getUniversalSearchDataProvider =
        DoubleCheck.provider(
            QuestionDetailModule_GetUniversalSearchDataFactory.create(
                builder.questionDetailModule,
                apiServiceWithLoganSquareProvider,
                executorProvider,
                mainThreadProvider));
  }

/**
 * Each call injects a new presenter and adapter. Calling it twice on the same activity replaces
 * both, while the use cases inside stay the same shared instances.
 */
@Override
  public void inject(QuestionDetailActivity target) {
    injectQuestionDetailActivity(target);
  }

  @Override
  public void inject(NewSelfQuestionDetailActivity target) {
    injectNewSelfQuestionDetailActivity(target);
  }

  /**
   * Sets all five use cases. The first injection through this component triggers their
   * construction, and later ones reuse those objects.
   */
  private QuestionDetailPresenter injectQuestionDetailPresenter(
      QuestionDetailPresenter instance) {
    QuestionDetailPresenter_MembersInjector.injectQuestionDetail(instance, questionDetailProvider.get());
    QuestionDetailPresenter_MembersInjector.injectSimilarHealthStory(instance, similarHealthStoryProvider.get());
    QuestionDetailPresenter_MembersInjector.injectRateAnswer(instance, rateAnswerProvider.get());
    QuestionDetailPresenter_MembersInjector.injectGetSwanContent(instance,getSwanContentProvider.get());
    QuestionDetailPresenter_MembersInjector.injectGetUniversalSearchData(instance,getUniversalSearchDataProvider.get());

    return instance;
  }

  /**
   * The presenter is fully injected before the activity receives it. The adapter comes from its
   * no-argument constructor, so no two activities share one.
   */
  private QuestionDetailActivity injectQuestionDetailActivity(QuestionDetailActivity instance) {
    QuestionDetailActivity_MembersInjector.injectQuestionDetailPresenter(
        instance, getQuestionDetailPresenter());
    QuestionDetailActivity_MembersInjector.injectQuestionDetailAdapter(
        instance, new QuestionDetailAdapter());
    return instance;
  }

  /**
   * Only QuestionDetail and GetSwanContent are set. They are the same instances
   * QuestionDetailPresenter gets when both activities are injected from this component.
   */
  private SelfQuestionDetailPresenter injectSelfQuestionDetailPresenter(
      SelfQuestionDetailPresenter instance) {
    SelfQuestionDetailPresenter_MembersInjector.injectQuestionDetail(instance, questionDetailProvider.get());
    SelfQuestionDetailPresenter_MembersInjector.injectGetSwanContent(instance, getSwanContentProvider.get());
    return instance;
  }

  private NewSelfQuestionDetailActivity injectNewSelfQuestionDetailActivity(
          NewSelfQuestionDetailActivity instance) {

    NewSelfQuestionDetailActivity_MembersInjector.injectQuestionDetailAdapter(
            instance, new QuestionDetailAdapter());
    NewSelfQuestionDetailActivity_MembersInjector.injectPresenter(
            instance, getSelfQuestionDetailPresenter());
    return instance;
  }

  /**
   * Collects the two required inputs. Each setter rejects null at once with NullPointerException,
   * and build() throws IllegalStateException if either was never set.
   */
  public static final class Builder {
    private QuestionDetailModule questionDetailModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder questionDetailModule(QuestionDetailModule questionDetailModule) {
      this.questionDetailModule = Preconditions.checkNotNull(questionDetailModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public QuestionDetailComponent build() {
      Preconditions.checkBuilderRequirement(questionDetailModule, QuestionDetailModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerQuestionDetailComponent(this);
    }
  }

  /**
   * Adapts an ApplicationComponent accessor to Provider. Every get() calls the accessor again,
   * keeping no copy, and a null result throws NullPointerException. ExecutorProvider and
   * MainThreadProvider below follow the same pattern.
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
