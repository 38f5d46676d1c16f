/*
 * Wires the cash screen to its dependencies. The builder supplies the application component, and
 * initialize wraps its ApiService, Executor and MainThread in providers. The module turns those
 * providers into the cash-data and widget use cases, each behind a DoubleCheck cache. Injecting an
 * activity builds a new presenter from the application context, sets both cached use cases on it,
 * and passes the activity that presenter and a new adapter. Any null from the application
 * component throws NullPointerException at the moment it is read.
 */
package com.valderix.core.di.component;

import com.valderix.core.di.module.ValderixCashModule;
import com.valderix.core.di.module.ValderixCashModule_GetGoodkartWidgetsFactory;
import com.valderix.core.di.module.ValderixCashModule_GetValderixCashDataFactory;
import com.valderix.core.domain.GetGoodkartWidgets;
import com.valderix.core.domain.GetValderixCashData;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.presenters.ValderixCashPresenter;
import com.valderix.core.presenters.ValderixCashPresenter_Factory;
import com.valderix.core.presenters.ValderixCashPresenter_MembersInjector;
import com.valderix.core.retrofit.ApiService;
import com.valderix.core.ui.activity.ValderixCashActivity;
import com.valderix.core.ui.activity.ValderixCashActivity_MembersInjector;
import com.valderix.core.ui.adapter.ValderixCashAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each component instance holds its own cached use cases. Every activity injected through one
 * instance shares the same GetValderixCashData and GetGoodkartWidgets, and separate instances never
 * share them.
 */
public final class DaggerValderixCashComponent implements ValderixCashComponent {
  private Provider<ApiService> apiServiceWithLoganSquareProvider;

  private Provider<Executor> executorProvider;

  private MainThreadProvider mainThreadProvider;

  private Provider<GetValderixCashData> getValderixCashDataProvider;

  private Provider<GetGoodkartWidgets> getGoodkartWidgetsProvider;

  /**
   * Kept for the context that each new presenter is constructed with; the use cases reach the
   * application component through the providers instead.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * The field is set before initialize runs, yet initialize reads the builder directly, so the two
   * steps do not depend on each other's order.
   */
  private DaggerValderixCashComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The context is fetched and null-checked on each call, and the presenter is never cached: every
   * injected activity gets a new one.
   */
  private ValderixCashPresenter getValderixCashPresenter() {
    return injectValderixCashPresenter(
        ValderixCashPresenter_Factory.newInstance(
            Preconditions.checkNotNull(
                applicationComponent.context(),
                "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Order matters here, because both use-case factories receive the three providers assigned
   * first; if those lines came later, null would be passed instead.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.apiServiceWithLoganSquareProvider =
        new ApiServiceProvider(builder.applicationComponent);
    this.executorProvider = new ExecutorProvider(builder.applicationComponent);
    this.mainThreadProvider = new MainThreadProvider(builder.applicationComponent);
    // Nothing is built yet: DoubleCheck defers creation until the first get() and afterwards
    // returns the same GetValderixCashData.
    this.getValderixCashDataProvider =
        DoubleCheck.provider(
            ValderixCashModule_GetValderixCashDataFactory.create(
                builder.valderixCashModule,
                apiServiceWithLoganSquareProvider,
                executorProvider,
                mainThreadProvider));
    this.getGoodkartWidgetsProvider =
        DoubleCheck.provider(
            ValderixCashModule_GetGoodkartWidgetsFactory.create(
                builder.valderixCashModule,
                apiServiceWithLoganSquareProvider,
                executorProvider,
                mainThreadProvider));
  }

  @Override
  public void inject(ValderixCashActivity activity) {
    injectValderixCashActivity(activity);
  }

  /**
   * The fields are set after the constructor, so the presenter has only its context until this
   * returns; the first call here triggers both cached builds.
   */
  private ValderixCashPresenter injectValderixCashPresenter(ValderixCashPresenter instance) {
    ValderixCashPresenter_MembersInjector.injectGetValderixCashData(
        instance, getValderixCashDataProvider.get());
    ValderixCashPresenter_MembersInjector.injectGetGoodkartWidgets(
        instance, getGoodkartWidgetsProvider.get());
    return instance;
  }

  /**
   * The presenter is complete before the activity sees it, and the ValderixCashAdapter is new on
   * every injection, unlike the use cases.
   */
  private ValderixCashActivity injectValderixCashActivity(ValderixCashActivity instance) {
    ValderixCashActivity_MembersInjector.injectPresenter(instance, getValderixCashPresenter());
    ValderixCashActivity_MembersInjector.injectAdapter(instance, new ValderixCashAdapter());
    return instance;
  }

  public static final class Builder {
    private ValderixCashModule valderixCashModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Passing null throws NullPointerException immediately.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * When no module has been set, a default ValderixCashModule is created; a missing application
     * component throws IllegalStateException before the component is constructed.
     */
    public ValderixCashComponent build() {
      if (valderixCashModule == null) {
        this.valderixCashModule = new ValderixCashModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerValderixCashComponent(this);
    }
  }

  /**
   * No caching: each get() reads apiServiceWithLoganSquare() from the application component and
   * rejects null with NullPointerException.
   */
  private static class ApiServiceProvider implements Provider<ApiService> {
    private final ApplicationComponent applicationComponent;

    ApiServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          applicationComponent.apiServiceWithLoganSquare(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Behaves like ApiServiceProvider, reading executor() on every call.
   */
  private static class ExecutorProvider implements Provider<Executor> {
    private final ApplicationComponent applicationComponent;

    ExecutorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Executor get() {
      return Preconditions.checkNotNull(
          applicationComponent.executor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Behaves like ApiServiceProvider, reading mainThread() on every call.
   */
  private static class MainThreadProvider implements Provider<MainThread> {
    private final ApplicationComponent applicationComponent;

    MainThreadProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MainThread get() {
      return Preconditions.checkNotNull(
          applicationComponent.mainThread(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
