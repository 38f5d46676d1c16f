/*
 * Builds a Dagger component that fills a GoodkartSearchActivity with a presenter and an adapter.
 * The Builder requires an ApplicationComponent and creates a default GoodkartSearchModule. The
 * constructor then runs initialize, which feeds three lookup providers over the
 * ApplicationComponent into one memoized GetGoodkartSearch provider. Each inject call creates a
 * new GoodkartSearchPresenter from the application context, sets that shared use case on it, and
 * pairs it with a new GoodkartSearchAdapter. Activities injected through the same component
 * instance therefore receive distinct presenters but one GetGoodkartSearch object.
 */
package com.valderix.core.di.component;

import com.valderix.core.di.module.GoodkartSearchModule;
import com.valderix.core.di.module.GoodkartSearchModule_GetGoodkartSearchFactory;
import com.valderix.core.domain.GetGoodkartSearch;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.presenters.GoodkartSearchPresenter;
import com.valderix.core.presenters.GoodkartSearchPresenter_Factory;
import com.valderix.core.presenters.GoodkartSearchPresenter_MembersInjector;
import com.valderix.core.retrofit.ApiService;
import com.valderix.core.ui.activity.GoodkartSearchActivity;
import com.valderix.core.ui.activity.GoodkartSearchActivity_MembersInjector;
import com.valderix.core.ui.adapter.GoodkartSearchAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class DaggerGoodkartSearchComponent implements GoodkartSearchComponent {
  private final ApplicationComponent applicationComponent;

  /**
   * DoubleCheck-wrapped: created on the first get() and returned unchanged on every later call for
   * this component's lifetime.
   */
  private Provider<GetGoodkartSearch> getGoodkartSearchProvider;

  /**
   * Lookup provider; each get() asks the ApplicationComponent again and throws
   * NullPointerException on a null result.
   */
  private Provider<ApiService> apiServiceWithLoganSquareProvider;

  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  /**
   * Private so that the only way in is Builder.build(), which guarantees a non-null
   * ApplicationComponent and module.
   */
  private DaggerGoodkartSearchComponent(GoodkartSearchModule goodkartSearchModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(goodkartSearchModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fresh presenter per call; the context is checked for null before the constructor runs, then
   * the use case is set on the new object.
   */
  private GoodkartSearchPresenter getGoodkartSearchPresenter() {
    return injectGoodkartSearchPresenter(GoodkartSearchPresenter_Factory.newInstance
        (Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a " +
            "non-@Nullable component method")));
  }

  /**
   * The lookup providers are assigned before the search factory is created because create takes
   * them as arguments; reversing the order would hand it null fields.
   */
  private void initialize(final GoodkartSearchModule goodkartSearchModuleParam, final
                          ApplicationComponent applicationComponentParam) {

    this.apiServiceWithLoganSquareProvider = new ApiServiceProvider(applicationComponentParam);
    this.executorProvider = new ExecutorProvider(applicationComponentParam);
    this.mainThreadProvider = new MainThreadProvider(applicationComponentParam);
    this.getGoodkartSearchProvider = DoubleCheck.provider(GoodkartSearchModule_GetGoodkartSearchFactory.create
        (goodkartSearchModuleParam, apiServiceWithLoganSquareProvider, executorProvider,
            mainThreadProvider));
  }

  @Override
  public void inject(GoodkartSearchActivity goodkartSearchActivity) {
    injectGoodkartSearchActivity(goodkartSearchActivity);
  }

  /**
   * Only the search use case is set here; it is the same instance on each call because its
   * provider is memoized.
   */
  private GoodkartSearchPresenter injectGoodkartSearchPresenter(GoodkartSearchPresenter instance) {
    GoodkartSearchPresenter_MembersInjector.injectGetGoodkartSearch(instance, getGoodkartSearchProvider.get());
    return instance;
  }

  /**
   * The presenter is built and filled before being set, so the activity never holds a presenter
   * without its use case.
   */
  private GoodkartSearchActivity injectGoodkartSearchActivity(GoodkartSearchActivity instance) {
    GoodkartSearchActivity_MembersInjector.injectPresenter(instance, getGoodkartSearchPresenter());
    GoodkartSearchActivity_MembersInjector.injectAdapter(instance, new GoodkartSearchAdapter());
    return instance;
  }

  public static final class Builder {
    private GoodkartSearchModule goodkartSearchModule;

    private ApplicationComponent applicationComponent;

    private Builder() {

    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * goodkartSearchModule has no setter, so the first build() makes a default module and a
     * repeated build() reuses it; an unset ApplicationComponent throws IllegalStateException.
     */
    public GoodkartSearchComponent build() {
      if (goodkartSearchModule == null) {
        this.goodkartSearchModule = new GoodkartSearchModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be" +
            " set");
      }
      return new DaggerGoodkartSearchComponent(goodkartSearchModule, applicationComponent);
    }
  }

  /**
   * Wraps apiServiceWithLoganSquare() as a Provider, fetching on every get() and rejecting null
   * with the message below.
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
   * Same per-call lookup pattern, for the Executor.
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
   * Same per-call lookup pattern, for the MainThread.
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
