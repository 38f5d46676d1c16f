/*
 * Builds a Dagger component that fills a GoodKartFragment with a presenter and an adapter. The
 * Builder requires an ApplicationComponent and creates a default GoodkartModule, then initialize
 * wires three lookup providers (ApiService, Executor, MainThread) into three memoized use-case
 * providers. Each inject call gives the fragment a fresh GoodKartPresenter, built from the
 * application context, plus a new GoodkartAdapter. The presenter is filled with use cases that
 * live as long as this component, so every fragment injected through one instance shares the same
 * three use-case objects.
 */
package com.valderix.core.di.component;

import com.valderix.core.di.module.GoodkartModule;
import com.valderix.core.di.module.GoodkartModule_GetAboutDataFactory;
import com.valderix.core.di.module.GoodkartModule_GetGoodkartWidgetsFactory;
import com.valderix.core.di.module.GoodkartModule_GetSwanContentFactory;
import com.valderix.core.domain.GetGoodkartConfig;
import com.valderix.core.domain.GetGoodkartWidgets;
import com.valderix.core.domain.GetSwanContent;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.presenters.GoodKartPresenter;
import com.valderix.core.presenters.GoodKartPresenter_Factory;
import com.valderix.core.presenters.GoodKartPresenter_MembersInjector;
import com.valderix.core.retrofit.ApiService;
import com.valderix.core.ui.adapter.GoodkartAdapter;
import com.valderix.core.ui.fragment.GoodKartFragment;
import com.valderix.core.ui.fragment.GoodKartFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class DaggerGoodkartComponent implements GoodkartComponent {
  private final ApplicationComponent applicationComponent;

  /**
   * Wrapped by DoubleCheck in initialize, so the first get() creates the use case and later calls
   * return that same object.
   */
  private Provider<GetGoodkartConfig> getAboutDataProvider;

  private Provider<GetSwanContent> getSwanContentProvider;

  private Provider<GetGoodkartWidgets> getGoodkartWidgetsProvider;

  /**
   * Lookup provider shared by all three use-case factories; each get() asks the
   * ApplicationComponent again and fails on null.
   */
  private Provider<ApiService> apiServiceWithLoganSquareProvider;

  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  /**
   * Private so that instances come only through Builder, which has already rejected a missing
   * ApplicationComponent.
   */
  private DaggerGoodkartComponent(GoodkartModule goodkartModuleParam, ApplicationComponent
      applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(goodkartModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Makes a new presenter on every call, passing the application context to its constructor; a
   * null context throws NullPointerException before any presenter exists.
   */
  private GoodKartPresenter getGoodKartPresenter() {
    return injectGoodKartPresenter(GoodKartPresenter_Factory.newInstance(Preconditions
        .checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable " +
            "component method")));
  }

  /**
   * The three lookup providers must be assigned first, because each factory create call takes them
   * as arguments and would otherwise receive null.
   */
  private void initialize(final GoodkartModule goodkartModuleParam, final ApplicationComponent
      applicationComponentParam) {

    this.apiServiceWithLoganSquareProvider = new ApiServiceProvider(applicationComponentParam);
    this.executorProvider = new ExecutorProvider(applicationComponentParam);
    this.mainThreadProvider = new MainThreadProvider(applicationComponentParam);
    this.getAboutDataProvider = DoubleCheck.provider(GoodkartModule_GetAboutDataFactory.create
        (goodkartModuleParam, apiServiceWithLoganSquareProvider, executorProvider,
            mainThreadProvider));
    this.getSwanContentProvider = DoubleCheck.provider
        (GoodkartModule_GetSwanContentFactory.create(goodkartModuleParam,
            apiServiceWithLoganSquareProvider,
            executorProvider,
            mainThreadProvider));
    this.getGoodkartWidgetsProvider = DoubleCheck.provider(GoodkartModule_GetGoodkartWidgetsFactory
        .create(goodkartModuleParam, apiServiceWithLoganSquareProvider, executorProvider,
            mainThreadProvider));
  }

  @Override
  public void inject(GoodKartFragment goodKartFragment) {
    injectGoodKartFragment(goodKartFragment);
  }

  /**
   * Use cases are set after construction, so the presenter's constructor cannot see them; each
   * get() returns the component-wide memoized instance.
   */
  private GoodKartPresenter injectGoodKartPresenter(GoodKartPresenter instance) {
    GoodKartPresenter_MembersInjector.injectGoodkartConfig(instance, getAboutDataProvider.get());
    GoodKartPresenter_MembersInjector.injectGetSwanContent(instance, getSwanContentProvider.get());
    GoodKartPresenter_MembersInjector.injectGetGoodkartWidgets(instance,
        getGoodkartWidgetsProvider.get());
    return instance;
  }

  /**
   * Both the presenter and the adapter are new per injected fragment, unlike the use cases held
   * inside the presenter.
   */
  private GoodKartFragment injectGoodKartFragment(GoodKartFragment instance) {
    GoodKartFragment_MembersInjector.injectPresenter(instance, getGoodKartPresenter());
    GoodKartFragment_MembersInjector.injectAdapter(instance, new GoodkartAdapter());
    return instance;
  }

  public static final class Builder {
    private GoodkartModule goodkartModule;

    private ApplicationComponent applicationComponent;

    private Builder() {

    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects null at once, so build() only has to catch the case where this setter was never
      // called.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * No setter exists for goodkartModule, so the first build() creates a default module and later
     * builds from the same Builder reuse it; a missing ApplicationComponent throws
     * IllegalStateException naming that type.
     */
    public GoodkartComponent build() {
      if (goodkartModule == null) {
        this.goodkartModule = new GoodkartModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be" +
            " set");
      }
      return new DaggerGoodkartComponent(goodkartModule, applicationComponent);
    }
  }

  /**
   * Adapts apiServiceWithLoganSquare() to a Provider; get() fetches anew each time and throws
   * NullPointerException with the message below if the result is null.
   */
  private static class ApiServiceProvider implements Provider<ApiService> {
    private final ApplicationComponent applicationComponent;

    ApiServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(applicationComponent.apiServiceWithLoganSquare(), "Cannot" +
          " return null from a non-@Nullable component method");
    }
  }

  /**
   * Same per-call lookup as ApiServiceProvider, for the Executor.
   */
  private static class ExecutorProvider implements Provider<Executor> {
    private final ApplicationComponent applicationComponent;

    ExecutorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Executor get() {
      return Preconditions.checkNotNull(applicationComponent.executor(), "Cannot return null from" +
          " a non-@Nullable component method");
    }
  }

  /**
   * Same per-call lookup as ApiServiceProvider, for the MainThread.
   */
  private static class MainThreadProvider implements Provider<MainThread> {
    private final ApplicationComponent applicationComponent;

    MainThreadProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MainThread get() {
      return Preconditions.checkNotNull(applicationComponent.mainThread(), "Cannot return null " +
          "from a non-@Nullable component method");
    }
  }
}
