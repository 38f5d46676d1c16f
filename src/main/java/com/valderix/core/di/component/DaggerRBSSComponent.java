/*
 * Wires RBSSActivity, which receives only a presenter. Each injection builds a new RBSSPresenter
 * from the application Context and injects GetRBSSData and GetSwanContent into it. RBSSModule
 * creates both use cases from the ApiService, Executor and MainThread exposed by the
 * ApplicationComponent, and DoubleCheck keeps one of each per component instance. builder() needs
 * only the application component, because build() creates the module itself.
 */
package com.valderix.core.di.component;

import com.valderix.core.di.module.RBSSModule;
import com.valderix.core.di.module.RBSSModule_GetRBSSDataFactory;
import com.valderix.core.di.module.RBSSModule_GetSwanContentFactory;
import com.valderix.core.domain.GetRBSSData;
import com.valderix.core.domain.GetSwanContent;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.presenters.RBSSPresenter;
import com.valderix.core.presenters.RBSSPresenter_Factory;
import com.valderix.core.presenters.RBSSPresenter_MembersInjector;
import com.valderix.core.retrofit.ApiService;
import com.valderix.core.ui.activity.RBSSActivity;
import com.valderix.core.ui.activity.RBSSActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRBSSComponent implements RBSSComponent {
  private Provider<ApiService> apiServiceWithLoganSquareProvider;

  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  /**
   * Memoized: the first get() calls the module factory, and every later call returns that object.
   */
  private Provider<GetRBSSData> getRBSSDataProvider;

  private Provider<GetSwanContent> getSwanContentProvider;

  /**
   * Read each time a presenter is built, to obtain the Context its constructor takes.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerRBSSComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new presenter per call. A null Context throws NullPointerException with the given
   * message, so the use cases are not requested in that case.
   */
  private RBSSPresenter getRBSSPresenter() {
    RBSSPresenter instance =
        RBSSPresenter_Factory.newInstance(
            Preconditions.checkNotNull(
                applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
    injectRBSSPresenter(instance);
    return instance;
  }

  /**
   * The application-level providers must exist before the two use-case factories that take them.
   * Neither use case is constructed until a presenter first asks for it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.apiServiceWithLoganSquareProvider =
        new ApiServiceWithLoganSquareProvider(builder.applicationComponent);
    this.executorProvider = new ExecutorProvider(builder.applicationComponent);
    this.mainThreadProvider = new MainThreadProvider(builder.applicationComponent);
    this.getRBSSDataProvider =
        DoubleCheck.provider(
            RBSSModule_GetRBSSDataFactory.create(
                builder.rBSSModule,
                apiServiceWithLoganSquareProvider,
                executorProvider,
                mainThreadProvider));
    this.getSwanContentProvider =
        DoubleCheck.provider(
            RBSSModule_GetSwanContentFactory.create(
                builder.rBSSModule,
                apiServiceWithLoganSquareProvider,
                executorProvider,
                mainThreadProvider));
  }

  /**
   * Repeated calls give the activity a new presenter each time, but that presenter holds the same
   * two use-case objects.
   */
  @Override
  public void inject(RBSSActivity target) {
    injectRBSSActivity(target);
  }

  /**
   * The first call through this component constructs both use cases, and later calls receive the
   * same ones.
   */
  private RBSSPresenter injectRBSSPresenter(RBSSPresenter instance) {
    RBSSPresenter_MembersInjector.injectGetRBSSData(instance, getRBSSDataProvider.get());
    RBSSPresenter_MembersInjector.injectGetSwanContent(instance, getSwanContentProvider.get());
    return instance;
  }

  private RBSSActivity injectRBSSActivity(RBSSActivity instance) {
    RBSSActivity_MembersInjector.injectRbssPresenter(instance, getRBSSPresenter());
    return instance;
  }

  public static final class Builder {
    private RBSSModule rBSSModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * rBSSModule has no setter, so it is always null here and gets a fresh RBSSModule. A missing
     * application component throws IllegalStateException from checkBuilderRequirement.
     */
    public RBSSComponent build() {
      if (rBSSModule == null) {
        this.rBSSModule = new RBSSModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerRBSSComponent(this);
    }
  }

  /**
   * Each get() calls the application component again without caching and throws
   * NullPointerException on a null result. The executor and main-thread providers below work the
   * same way.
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
