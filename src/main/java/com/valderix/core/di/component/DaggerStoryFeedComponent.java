/*
 * Wires the story-feed fragment: a builder takes the application component, and inject gives a
 * StoryFeedFragment a new presenter and a new adapter. The presenter is constructed from the
 * application context and then receives three use cases. Those use cases come from memoizing
 * providers over module factories that are fed the application component's API service, executor
 * and main thread. The builder must receive the application component before build(), and build()
 * must run before inject.
 */
package com.valderix.core.di.component;

import android.content.Context;

import com.valderix.core.di.module.StoryFeedModule;
import com.valderix.core.di.module.StoryFeedModule_GetGoodkartWidgetsFactory;
import com.valderix.core.di.module.StoryFeedModule_GetStoryFeedFactory;
import com.valderix.core.di.module.StoryFeedModule_GetSwanContentFactory;
import com.valderix.core.domain.GetGoodkartWidgets;
import com.valderix.core.domain.GetStoryFeed;
import com.valderix.core.domain.GetSwanContent;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.presenters.StoryFeedPresenter;
import com.valderix.core.presenters.StoryFeedPresenter_Factory;
import com.valderix.core.presenters.StoryFeedPresenter_MembersInjector;
import com.valderix.core.retrofit.ApiService;
import com.valderix.core.ui.adapter.StoryFeedAdapter;
import com.valderix.core.ui.fragment.StoryFeedFragment;
import com.valderix.core.ui.fragment.StoryFeedFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerStoryFeedComponent implements StoryFeedComponent {
  private Provider<ApiService> apiServiceWithLoganSquareProvider;

  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  /**
   * Like the two fields after it, this is DoubleCheck-wrapped in initialize: one instance per
   * component, created on the first injection and reused after that.
   */
  private Provider<GetStoryFeed> getStoryFeedProvider;

  private Provider<GetSwanContent> getSwanContentProvider;

  private Provider<GetGoodkartWidgets> getGoodkartWidgetsProvider;

  /**
   * Source of the context for each new presenter; assigned in the constructor before initialize.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Reached only through Builder.build(), which guarantees a non-null application component and a
   * module.
   */
  private DaggerStoryFeedComponent(StoryFeedModule storyFeedModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(storyFeedModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call makes a new presenter. A null context throws NullPointerException with the message
   * shown, before any use case is built.
   */
  private StoryFeedPresenter getStoryFeedPresenter() {
    return injectStoryFeedPresenter(StoryFeedPresenter_Factory.newInstance((Context) Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method")));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final StoryFeedModule storyFeedModuleParam, final ApplicationComponent applicationComponentParam) {
    // Assigned before the factories below, since those factories keep the provider references
    // passed at create time; if these came later, the factories would hold nulls.
    this.apiServiceWithLoganSquareProvider = new ApiServiceWithLoganSquareProvider(applicationComponentParam);
    this.executorProvider = new ExecutorProvider(applicationComponentParam);
    this.mainThreadProvider = new MainThreadProvider(applicationComponentParam);
    // All three factories share the same module instance and the same three pass-through
    // providers.
    this.getStoryFeedProvider = DoubleCheck.provider(StoryFeedModule_GetStoryFeedFactory.create(storyFeedModuleParam, apiServiceWithLoganSquareProvider, executorProvider, mainThreadProvider));
    this.getSwanContentProvider = DoubleCheck.provider(StoryFeedModule_GetSwanContentFactory.create(storyFeedModuleParam, apiServiceWithLoganSquareProvider, executorProvider, mainThreadProvider));
    this.getGoodkartWidgetsProvider = DoubleCheck.provider(StoryFeedModule_GetGoodkartWidgetsFactory.create(storyFeedModuleParam, apiServiceWithLoganSquareProvider, executorProvider, mainThreadProvider));
  }

  @Override
  public void inject(StoryFeedFragment storyFeedFragment) {
    injectStoryFeedFragment(storyFeedFragment);
  }

  /**
   * A use case's first get() calls the application component for its dependencies; later calls
   * return the cached object.
   */
  private StoryFeedPresenter injectStoryFeedPresenter(StoryFeedPresenter instance) {
    StoryFeedPresenter_MembersInjector.injectGetStoryFeed(instance, getStoryFeedProvider.get());
    StoryFeedPresenter_MembersInjector.injectGetSwanContent(instance, getSwanContentProvider.get());
    StoryFeedPresenter_MembersInjector.injectGetGoodkartWidgets(instance, getGoodkartWidgetsProvider.get());
    return instance;
  }

  /**
   * The presenter is built and injected before the adapter; the adapter is created with no
   * arguments.
   */
  private StoryFeedFragment injectStoryFeedFragment(StoryFeedFragment instance) {
    StoryFeedFragment_MembersInjector.injectPresenter(instance, getStoryFeedPresenter());
    StoryFeedFragment_MembersInjector.injectAdapter(instance, new StoryFeedAdapter());
    return instance;
  }

  /**
   * The module has no setter, so build() always creates a default StoryFeedModule.
   */
  public static final class Builder {
    private StoryFeedModule storyFeedModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public StoryFeedComponent build() {
      if (storyFeedModule == null) {
        this.storyFeedModule = new StoryFeedModule();
      }
      // Throws IllegalStateException if the application component was never supplied.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerStoryFeedComponent(storyFeedModule, applicationComponent);
    }
  }

  /**
   * Forwards each get() to the application component without caching, and throws
   * NullPointerException with the message shown if it returns null. The two providers below follow
   * the same pattern.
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
