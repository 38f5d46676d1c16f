/*
 * Wires the passbook screen to its dependencies. The builder takes the application component, and
 * initialize wraps its ApiService, Executor and MainThread in providers. The module combines those
 * providers into a single transaction use case behind a DoubleCheck cache. Injecting an activity
 * creates a new presenter from the application context, sets the cached use case on it, and then
 * gives the activity that presenter together with a new adapter. A null read from the application
 * component throws NullPointerException.
 */
package com.valderix.core.di.component;

import com.valderix.core.di.module.ValderixCashPassBookModule;
import com.valderix.core.di.module.ValderixCashPassBookModule_GetValderixCashTransactionFactory;
import com.valderix.core.domain.GetValderixCashTransaction;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.presenters.ValderixCashPassBookPresenter;
import com.valderix.core.presenters.ValderixCashPassBookPresenter_Factory;
import com.valderix.core.presenters.ValderixCashPassBookPresenter_MembersInjector;
import com.valderix.core.retrofit.ApiService;
import com.valderix.core.ui.activity.ValderixCashPassBookActivity;
import com.valderix.core.ui.activity.ValderixCashPassBookActivity_MembersInjector;
import com.valderix.core.ui.adapter.ValderixCashPassBookAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * One instance owns one cached GetValderixCashTransaction. Every passbook activity injected through
 * that instance shares it, while a second component builds its own.
 */
public final class DaggerValderixCashPassBookComponent implements ValderixCashPassBookComponent {
  private Provider<ApiService> apiServiceWithLoganSquareProvider;

  private Provider<Executor> executorProvider;

  private MainThreadProvider mainThreadProvider;

  private Provider<GetValderixCashTransaction> getValderixCashTransactionProvider;

  /**
   * Read only when a presenter is created, to supply its context.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerValderixCashPassBookComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called once per injection, so three passbook activities injected through one component yield
   * three presenters but one shared GetValderixCashTransaction.
   */
  private ValderixCashPassBookPresenter getValderixCashPassBookPresenter() {
    return injectValderixCashPassBookPresenter(
        ValderixCashPassBookPresenter_Factory.newInstance(
            Preconditions.checkNotNull(
                applicationComponent.context(),
                "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * The three application-backed providers must exist before the factory call below takes them as
   * arguments.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.apiServiceWithLoganSquareProvider =
        new ApiServiceProvider(builder.applicationComponent);
    this.executorProvider = new ExecutorProvider(builder.applicationComponent);
    this.mainThreadProvider = new MainThreadProvider(builder.applicationComponent);
    // DoubleCheck builds the use case on the first get() and returns that same object on every
    // later call.
    this.getValderixCashTransactionProvider =
        DoubleCheck.provider(
            ValderixCashPassBookModule_GetValderixCashTransactionFactory.create(
                builder.valderixCashPassBookModule,
                apiServiceWithLoganSquareProvider,
                executorProvider,
                mainThreadProvider));
  }

  @Override
  public void inject(ValderixCashPassBookActivity activity) {
    injectValderixCashPassBookActivity(activity);
  }

  /**
   * The constructor has already set the context; the use case is set here afterwards, and the
   * first call triggers its cached build.
   */
  private ValderixCashPassBookPresenter injectValderixCashPassBookPresenter(
      ValderixCashPassBookPresenter instance) {
    ValderixCashPassBookPresenter_MembersInjector.injectGetValderixCashTransaction(
        instance, getValderixCashTransactionProvider.get());
    return instance;
  }

  /**
   * The presenter is fully built before it is set on the activity; a new
   * ValderixCashPassBookAdapter is created on each injection.
   */
  private ValderixCashPassBookActivity injectValderixCashPassBookActivity(
      ValderixCashPassBookActivity instance) {
    ValderixCashPassBookActivity_MembersInjector.injectPresenter(
        instance, getValderixCashPassBookPresenter());
    ValderixCashPassBookActivity_MembersInjector.injectAdapter(
        instance, new ValderixCashPassBookAdapter());
    return instance;
  }

  public static final class Builder {
    private ValderixCashPassBookModule valderixCashPassBookModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Null is rejected at once with NullPointerException.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * A default module is created when none was set; a missing application component makes this
     * throw IllegalStateException before any provider is made.
     */
    public ValderixCashPassBookComponent build() {
      if (valderixCashPassBookModule == null) {
        this.valderixCashPassBookModule = new ValderixCashPassBookModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerValderixCashPassBookComponent(this);
    }
  }

  /**
   * Each get() asks the application component again, with no caching here, and a null reply throws
   * NullPointerException.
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
   * Same approach as ApiServiceProvider, but reading executor().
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
   * Same approach as ApiServiceProvider, but reading mainThread().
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
