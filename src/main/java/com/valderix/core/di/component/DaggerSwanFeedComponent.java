/*
 * Supplies a SwanFeedActivity with a SwanFeedPresenter, taking ApiService, Executor, MainThread
 * and Context from a parent ApplicationComponent. The expected sequence is builder(),
 * applicationComponent(...), build(), then inject(activity); the private constructor runs
 * initialize once. GetPartnerConfig is memoized with DoubleCheck, so one component instance builds
 * it once and gives it to every presenter, while each inject call makes a new presenter.
 */
package com.valderix.core.di.component;

import android.content.Context;

import com.valderix.core.di.module.SwanFeedModule;
import com.valderix.core.di.module.SwanFeedModule_GetPartnerConfigFactory;
import com.valderix.core.domain.GetPartnerConfig;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.presenters.SwanFeedPresenter;
import com.valderix.core.presenters.SwanFeedPresenter_Factory;
import com.valderix.core.presenters.SwanFeedPresenter_MembersInjector;
import com.valderix.core.retrofit.ApiService;
import com.valderix.core.ui.activity.SwanFeedActivity;
import com.valderix.core.ui.activity.SwanFeedActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSwanFeedComponent implements SwanFeedComponent {
  private Provider<ApiService> apiServiceWithLoganSquareProvider;

  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  /**
   * Memoized: the SwanFeedModule factory runs on the first get() only, and later presenters get
   * the same GetPartnerConfig.
   */
  private Provider<GetPartnerConfig> getPartnerConfigProvider;

  /**
   * Retained so each getSwanFeedPresenter call can fetch the Context afresh.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerSwanFeedComponent(SwanFeedModule swanFeedModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(swanFeedModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Constructs the presenter with the Context and then field-injects GetPartnerConfig, so the
   * presenter's constructor runs before that field is set. A null Context from the parent throws
   * NullPointerException before any presenter exists.
   */
  private SwanFeedPresenter getSwanFeedPresenter() {
    Context context = applicationComponent.context();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    SwanFeedPresenter instance = SwanFeedPresenter_Factory.newInstance((Context) context);
    injectSwanFeedPresenter(instance);
    return instance;
  }

  /**
   * Assignment order matters: the factory call reads the three bridge fields, so they must be set
   * first or the factory would receive nulls.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final SwanFeedModule swanFeedModuleParam, final ApplicationComponent applicationComponentParam) {
    this.apiServiceWithLoganSquareProvider = new com_valderix_core_di_component_ApplicationComponent_apiServiceWithLoganSquare(applicationComponentParam);
    this.executorProvider = new com_valderix_core_di_component_ApplicationComponent_executor(applicationComponentParam);
    this.mainThreadProvider = new com_valderix_core_di_component_ApplicationComponent_mainThread(applicationComponentParam);
    this.getPartnerConfigProvider = DoubleCheck.provider(SwanFeedModule_GetPartnerConfigFactory.create(swanFeedModuleParam, apiServiceWithLoganSquareProvider, executorProvider, mainThreadProvider));
  }

  @Override
  public void inject(SwanFeedActivity swanFeedActivity) {
    injectSwanFeedActivity(swanFeedActivity);
  }

  private SwanFeedPresenter injectSwanFeedPresenter(SwanFeedPresenter instance) {
    SwanFeedPresenter_MembersInjector.injectGetPartnerConfig(instance, getPartnerConfigProvider.get());
    return instance;
  }

  /**
   * Only the presenter is injected into the activity. Every call replaces it with a new one, while
   * the GetPartnerConfig inside stays shared.
   */
  private SwanFeedActivity injectSwanFeedActivity(SwanFeedActivity instance) {
    SwanFeedActivity_MembersInjector.injectPresenter(instance, getSwanFeedPresenter());
    return instance;
  }

  public static final class Builder {
    /**
     * No setter exists for this field, so build() always installs a new default SwanFeedModule.
     */
    private SwanFeedModule swanFeedModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Null fails immediately with NullPointerException; a second call overwrites the first.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      Preconditions.checkNotNull(applicationComponent);
      this.applicationComponent = (ApplicationComponent) applicationComponent;
      return this;
    }

    public SwanFeedComponent build() {
      if (this.swanFeedModule == null) {
        this.swanFeedModule = new SwanFeedModule();
      }
      // Without an application component, build() throws IllegalStateException. Each build makes a
      // new component, so GetPartnerConfig is not shared between builds.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSwanFeedComponent(swanFeedModule, applicationComponent);
    }
  }

  /**
   * Adapts the parent's apiServiceWithLoganSquare() to Provider with no caching; a null from the
   * parent throws NullPointerException with this message.
   */
  private static class com_valderix_core_di_component_ApplicationComponent_apiServiceWithLoganSquare implements Provider<ApiService> {
    private final ApplicationComponent applicationComponent;

    com_valderix_core_di_component_ApplicationComponent_apiServiceWithLoganSquare(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiService get() {
      ApiService provided = applicationComponent.apiServiceWithLoganSquare();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Bridge to the parent's Executor, re-read and null-checked on each get().
   */
  private static class com_valderix_core_di_component_ApplicationComponent_executor implements Provider<Executor> {
    private final ApplicationComponent applicationComponent;

    com_valderix_core_di_component_ApplicationComponent_executor(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Executor get() {
      Executor provided = applicationComponent.executor();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Bridge to the parent's MainThread, re-read and null-checked on each get().
   */
  private static class com_valderix_core_di_component_ApplicationComponent_mainThread implements Provider<MainThread> {
    private final ApplicationComponent applicationComponent;

    com_valderix_core_di_component_ApplicationComponent_mainThread(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MainThread get() {
      MainThread provided = applicationComponent.mainThread();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }
}
