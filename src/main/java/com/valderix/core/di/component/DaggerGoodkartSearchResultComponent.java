/*
 * Builds a Dagger component that fills a GoodkartSearchResultActivity with a presenter and an
 * adapter. The Builder requires an ApplicationComponent and creates a default
 * GoodkartSearchResultModule. initialize then passes three lookup providers over the
 * ApplicationComponent into two memoized use-case providers, GetGoodkartSearchResult and
 * GetSwanContent. Each inject call creates a new GoodkartSearchResultPresenter from the
 * application context, sets both shared use cases on it, and adds a new
 * GoodkartSearchResultAdapter. Presenters and adapters are per injection, while the two use cases
 * are created once per component instance.
 */
package com.valderix.core.di.component;

import com.valderix.core.di.module.GoodkartSearchResultModule;
import com.valderix.core.di.module.GoodkartSearchResultModule_GetGoodkartSearchResultFactory;
import com.valderix.core.di.module.GoodkartSearchResultModule_GetSwanContentFactory;
import com.valderix.core.domain.GetGoodkartSearchResult;
import com.valderix.core.domain.GetSwanContent;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.presenters.GoodkartSearchResultPresenter;
import com.valderix.core.presenters.GoodkartSearchResultPresenter_Factory;
import com.valderix.core.presenters.GoodkartSearchResultPresenter_MembersInjector;
import com.valderix.core.retrofit.ApiService;
import com.valderix.core.ui.activity.GoodkartSearchResultActivity;
import com.valderix.core.ui.activity.GoodkartSearchResultActivity_MembersInjector;
import com.valderix.core.ui.adapter.GoodkartSearchResultAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class DaggerGoodkartSearchResultComponent implements GoodkartSearchResultComponent {
  private final ApplicationComponent applicationComponent;

  /**
   * DoubleCheck-wrapped in initialize: the first get() creates the use case, and later calls
   * return the same object.
   */
  private Provider<GetGoodkartSearchResult> getGoodkartSearchResultProvider;

  /**
   * Memoized the same way; it is separate from the GetSwanContent provider in any other component,
   * so instances are not shared across components.
   */
  private Provider<GetSwanContent> getSwanContentProvider;

  /**
   * Lookup provider passed to both use-case factories; each get() queries the ApplicationComponent
   * again and throws on null.
   */
  private Provider<ApiService> apiServiceWithLoganSquareProvider;

  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  /**
   * Private; Builder.build() is the only caller and has already checked the ApplicationComponent.
   */
  private DaggerGoodkartSearchResultComponent(GoodkartSearchResultModule
      goodkartSearchResultModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(goodkartSearchResultModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new presenter on each call from the non-null application context, then sets both use
   * cases on it.
   */
  private GoodkartSearchResultPresenter getGoodkartSearchResultPresenter() {
    return injectGoodkartSearchResultPresenter(GoodkartSearchResultPresenter_Factory.newInstance
        (Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a " +
            "non-@Nullable component method")));
  }

  /**
   * Lookup providers come first because both factory create calls take them as arguments; created
   * later, they would be null when captured.
   */
  private void initialize(final GoodkartSearchResultModule goodkartSearchResultModuleParam, final
                          ApplicationComponent applicationComponentParam) {

    this.apiServiceWithLoganSquareProvider = new ApiServiceProvider(applicationComponentParam);
    this.executorProvider = new ExecutorProvider(applicationComponentParam);
    this.mainThreadProvider = new MainThreadProvider(applicationComponentParam);
    // Both use-case factories receive the same module and the same three lookup providers; only
    // the factory type differs.
    this.getGoodkartSearchResultProvider = DoubleCheck.provider(GoodkartSearchResultModule_GetGoodkartSearchResultFactory
        .create(goodkartSearchResultModuleParam, apiServiceWithLoganSquareProvider,
            executorProvider, mainThreadProvider));
    this.getSwanContentProvider = DoubleCheck.provider(GoodkartSearchResultModule_GetSwanContentFactory
        .create(goodkartSearchResultModuleParam, apiServiceWithLoganSquareProvider,
            executorProvider, mainThreadProvider));
  }

  @Override
  public void inject(GoodkartSearchResultActivity goodkartSearchResultActivity) {
    injectGoodkartSearchResultActivity(goodkartSearchResultActivity);
  }

  /**
   * Use cases are set after construction, so the presenter's constructor cannot reach them; both
   * get() calls return component-wide instances.
   */
  private GoodkartSearchResultPresenter injectGoodkartSearchResultPresenter
      (GoodkartSearchResultPresenter instance) {
    GoodkartSearchResultPresenter_MembersInjector.injectGetGoodkartSearchResult(instance,
        getGoodkartSearchResultProvider.get());
    GoodkartSearchResultPresenter_MembersInjector.injectGetSwanContent(instance,
        getSwanContentProvider.get());
    return instance;
  }

  /**
   * Presenter first, then a new adapter; re-injecting the same activity replaces both with new
   * objects.
   */
  private GoodkartSearchResultActivity injectGoodkartSearchResultActivity
      (GoodkartSearchResultActivity instance) {
    GoodkartSearchResultActivity_MembersInjector.injectPresenter(instance,
        getGoodkartSearchResultPresenter());
    GoodkartSearchResultActivity_MembersInjector.injectAdapter(instance, new
        GoodkartSearchResultAdapter());
    return instance;
  }

  public static final class Builder {
    private GoodkartSearchResultModule goodkartSearchResultModule;

    private ApplicationComponent applicationComponent;

    private Builder() {

    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * goodkartSearchResultModule has no setter, so the first build() makes a default module that
     * later builds from this Builder reuse; a missing ApplicationComponent throws
     * IllegalStateException naming that type.
     */
    public GoodkartSearchResultComponent build() {
      if (goodkartSearchResultModule == null) {
        this.goodkartSearchResultModule = new GoodkartSearchResultModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be" +
            " set");
      }
      return new DaggerGoodkartSearchResultComponent(goodkartSearchResultModule,
          applicationComponent);
    }
  }

  /**
   * Adapts apiServiceWithLoganSquare() to a Provider, fetching on every get() and throwing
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
