/*
 * Wires OffersActivity to its adapter and presenter, getting its platform services from a required
 * ApplicationComponent. The constructor builds forwarding providers for the executor, main thread
 * and API service, then passes them to the module factories for the GetOffers and
 * GetGoodkartWidgets use cases. These factories are wrapped so that each use case is created once
 * per component and shared. Each inject() call gets a new adapter and a new presenter, and the
 * presenter receives the shared use cases through field injection.
 */
package com.valderix.core.di.component;

import com.valderix.core.di.module.OffersModule;
import com.valderix.core.di.module.OffersModule_GetGoodkartWidgetsFactory;
import com.valderix.core.di.module.OffersModule_GetOffersFactory;
import com.valderix.core.domain.GetGoodkartWidgets;
import com.valderix.core.domain.GetOffers;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.presenters.OffersPresenter;
import com.valderix.core.presenters.OffersPresenter_Factory;
import com.valderix.core.presenters.OffersPresenter_MembersInjector;
import com.valderix.core.retrofit.ApiService;
import com.valderix.core.ui.activity.OffersActivity;
import com.valderix.core.ui.activity.OffersActivity_MembersInjector;
import com.valderix.core.ui.adapter.OffersAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerOffersComponent implements OffersComponent {
  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  private Provider<ApiService> apiServiceWithLoganSquareProvider;

  /**
   * Memoized through DoubleCheck: the first get() calls the module factory, and every later call
   * returns the cached GetOffers instance.
   */
  private Provider<GetOffers> getOffersProvider;

  private Provider<GetGoodkartWidgets> getGoodkartWidgetsProvider;

  /**
   * Retained for getOffersPresenter, which reads the context from it on every presenter it builds.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerOffersComponent(
      OffersModule offersModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(offersModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Constructs the presenter with the application context, then injects both use cases. A null
   * context() result raises NullPointerException carrying the message below.
   */
  private OffersPresenter getOffersPresenter() {
    OffersPresenter offersPresenter =
        OffersPresenter_Factory.newInstance(
            Preconditions.checkNotNull(
                applicationComponent.context(),
                "Cannot return null from a non-@Nullable component method"));
    injectOffersPresenter(offersPresenter);
    return offersPresenter;
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final OffersModule offersModuleParam,
      final ApplicationComponent applicationComponentParam) {

    // Order matters: the factories in the next two statements capture these provider references as
    // arguments, so they must already be assigned, or the factories would receive null.
    this.apiServiceWithLoganSquareProvider =
        new ApiServiceProvider(applicationComponentParam);

    this.executorProvider = new ExecutorProvider(applicationComponentParam);

    this.mainThreadProvider = new MainThreadProvider(applicationComponentParam);

    this.getOffersProvider =
        DoubleCheck.provider(
            OffersModule_GetOffersFactory.create(
                offersModuleParam,
                apiServiceWithLoganSquareProvider,
                executorProvider,
                mainThreadProvider));

    // Both use cases receive the same three forwarding providers. Each DoubleCheck wrapper locks
    // independently, so each use case is built at most once per component.
    this.getGoodkartWidgetsProvider =
        DoubleCheck.provider(
            OffersModule_GetGoodkartWidgetsFactory.create(
                offersModuleParam,
                apiServiceWithLoganSquareProvider,
                executorProvider,
                mainThreadProvider));
  }

  @Override
  public void inject(OffersActivity offersActivity) {
    injectOffersActivity(offersActivity);
  }

  private OffersPresenter injectOffersPresenter(OffersPresenter instance) {
    OffersPresenter_MembersInjector.injectGetOffers(instance, getOffersProvider.get());
    OffersPresenter_MembersInjector.injectGetGoodkartWidgets(
        instance, getGoodkartWidgetsProvider.get());
    return instance;
  }

  /**
   * Injects the adapter before the presenter. Calling inject() twice on different activities
   * yields two adapters and two presenters that share one GetOffers and one GetGoodkartWidgets.
   */
  private OffersActivity injectOffersActivity(OffersActivity instance) {
    OffersActivity_MembersInjector.injectAdapter(instance, new OffersAdapter());
    OffersActivity_MembersInjector.injectPresenter(instance, getOffersPresenter());
    return instance;
  }

  /**
   * Calls ApplicationComponent each time get() runs and keeps no copy; the null check turns a null
   * return into a NullPointerException.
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

  public static final class Builder {
    private OffersModule offersModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Supplies a default module when none was set, and throws IllegalStateException through
     * checkBuilderRequirement if applicationComponent(...) was never called.
     */
    public OffersComponent build() {
      if (offersModule == null) {
        this.offersModule = new OffersModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerOffersComponent(offersModule, applicationComponent);
    }

    /**
     * A null argument fails here with NullPointerException rather than later in build().
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
