/*
 * Wires the story-detail screen: a builder takes the application component, and inject gives a
 * StoryDetailActivity a new adapter and a new presenter. The presenter is made from the
 * application context and receives three use cases. Each use case is built by the module from the
 * API service, executor and main thread, and is cached once per component instance. Call
 * builder(), applicationComponent(...) and build(), in that order, before inject.
 */
package com.valderix.core.di.component;

import android.content.Context;

import com.valderix.core.di.module.StoryDetailModule;
import com.valderix.core.di.module.StoryDetailModule_GetGoodkartWidgetsFactory;
import com.valderix.core.di.module.StoryDetailModule_GetUniversalSearchDataFactory;
import com.valderix.core.di.module.StoryDetailModule_TipDetailFactory;
import com.valderix.core.domain.GetGoodkartWidgets;
import com.valderix.core.domain.GetUniversalSearchData;
import com.valderix.core.domain.TipDetail;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.presenters.StoryDetailPresenter;
import com.valderix.core.presenters.StoryDetailPresenter_Factory;
import com.valderix.core.presenters.StoryDetailPresenter_MembersInjector;
import com.valderix.core.retrofit.ApiService;
import com.valderix.core.ui.activity.StoryDetailActivity;
import com.valderix.core.ui.activity.StoryDetailActivity_MembersInjector;
import com.valderix.core.ui.adapter.StoryDetailAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerStoryDetailComponent implements StoryDetailComponent {
  private Provider<ApiService> apiServiceWithLoganSquareProvider;

  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  /**
   * The three use-case providers are DoubleCheck-wrapped in initialize, so each yields one shared
   * object per component, built on the first get().
   */
  private Provider<TipDetail> tipDetailProvider;

  private Provider<GetGoodkartWidgets> getGoodkartWidgetsProvider;

  private Provider<GetUniversalSearchData> getUniversalSearchDataProvider;

  /**
   * Read on every presenter build for the context; stored by the constructor before initialize
   * runs.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Reached only through Builder.build(), after the application-component check and the
   * default-module step.
   */
  private DaggerStoryDetailComponent(StoryDetailModule storyDetailModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(storyDetailModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new presenter per call. A null context from the application component throws
   * NullPointerException before any use case is requested.
   */
  private StoryDetailPresenter getStoryDetailPresenter() {
    return injectStoryDetailPresenter(StoryDetailPresenter_Factory.newInstance((Context) Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method")));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final StoryDetailModule storyDetailModuleParam, final ApplicationComponent applicationComponentParam) {
    // Must come before the factories on the lines below, which capture these provider references
    // at create time; reordering would pass them null.
    this.apiServiceWithLoganSquareProvider = new ApiServiceWithLoganSquareProvider(applicationComponentParam);
    this.executorProvider = new ExecutorProvider(applicationComponentParam);
    this.mainThreadProvider = new MainThreadProvider(applicationComponentParam);
    // The first get() calls the module factory, which pulls the API service, executor and main
    // thread; later calls return that cached TipDetail.
    this.tipDetailProvider = DoubleCheck.provider(StoryDetailModule_TipDetailFactory.create(storyDetailModuleParam, apiServiceWithLoganSquareProvider, executorProvider, mainThreadProvider));
    this.getGoodkartWidgetsProvider = DoubleCheck.provider(StoryDetailModule_GetGoodkartWidgetsFactory.create(storyDetailModuleParam, apiServiceWithLoganSquareProvider, executorProvider, mainThreadProvider));
    this.getUniversalSearchDataProvider = DoubleCheck.provider(StoryDetailModule_GetUniversalSearchDataFactory.create(storyDetailModuleParam, apiServiceWithLoganSquareProvider, executorProvider, mainThreadProvider));
  }

  @Override
  public void inject(StoryDetailActivity storyDetailActivity) {
    injectStoryDetailActivity(storyDetailActivity);
  }

  /**
   * Sets the three use-case fields after construction, so they are not yet set when the presenter
   * constructor runs.
   */
  private StoryDetailPresenter injectStoryDetailPresenter(StoryDetailPresenter instance) {
    StoryDetailPresenter_MembersInjector.injectTipDetail(instance, tipDetailProvider.get());
    StoryDetailPresenter_MembersInjector.injectGetGoodkartWidgets(instance, getGoodkartWidgetsProvider.get());
    StoryDetailPresenter_MembersInjector.injectGetUniversalSearchData(instance, getUniversalSearchDataProvider.get());
    return instance;
  }

  /**
   * Unlike the other screens, the adapter is injected before the presenter. Both are new objects
   * per call, so a second inject replaces them.
   */
  private StoryDetailActivity injectStoryDetailActivity(StoryDetailActivity instance) {
    StoryDetailActivity_MembersInjector.injectAdapter(instance, new StoryDetailAdapter());
    StoryDetailActivity_MembersInjector.injectPresenter(instance, getStoryDetailPresenter());
    return instance;
  }

  /**
   * The module has no setter, so build() always supplies a default StoryDetailModule.
   */
  public static final class Builder {
    private StoryDetailModule storyDetailModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public StoryDetailComponent build() {
      if (storyDetailModule == null) {
        this.storyDetailModule = new StoryDetailModule();
      }
      // Throws IllegalStateException when applicationComponent(...) was not called first.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerStoryDetailComponent(storyDetailModule, applicationComponent);
    }
  }

  /**
   * Holds no cache: each get() forwards to the application component and throws
   * NullPointerException with the message shown on null. The executor and main-thread providers
   * below do the same.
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
