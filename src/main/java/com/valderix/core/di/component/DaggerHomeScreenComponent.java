/*
 * Builds the object graph for HomeScreenActivity. A Builder takes an ApplicationComponent, and the
 * constructor wires the providers once. Each inject call then gives the activity a freshly built
 * HomeScreenPresenter. The ApiService, Executor and MainThread providers ask the
 * ApplicationComponent again on every get(). The GetKeywordCategoryData and GetSwanContent
 * providers are wrapped in DoubleCheck, so each use case is created once per component instance
 * and shared by every presenter this component builds.
 */
package com.valderix.core.di.component;

import android.content.Context;

import com.valderix.core.di.module.HomeScreenModule;
import com.valderix.core.di.module.HomeScreenModule_GetKeywordCategoryDataFactory;
import com.valderix.core.di.module.HomeScreenModule_GetSwanContentFactory;
import com.valderix.core.domain.GetKeywordCategoryData;
import com.valderix.core.domain.GetSwanContent;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.presenters.HomeScreenPresenter;
import com.valderix.core.presenters.HomeScreenPresenter_Factory;
import com.valderix.core.presenters.HomeScreenPresenter_MembersInjector;
import com.valderix.core.retrofit.ApiService;
import com.valderix.core.ui.activity.HomeScreenActivity;
import com.valderix.core.ui.activity.HomeScreenActivity_MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerHomeScreenComponent implements HomeScreenComponent {
  /**
   * Shared by both module factories. It is assigned in initialize, so it stays null until the
   * constructor has run.
   */
  private Provider<ApiService> apiServiceWithLoganSquareProvider;

  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  private Provider<GetKeywordCategoryData> getKeywordCategoryDataProvider;

  private Provider<GetSwanContent> getSwanContentProvider;

  /**
   * Kept after initialize because getHomeScreenPresenter reads context() from it on every
   * injection.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerHomeScreenComponent(
      HomeScreenModule homeScreenModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    // Every provider field is null until initialize runs, so it must finish before any inject
    // call.
    initialize(homeScreenModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new presenter on each call, so two injected activities get separate presenters that
   * still share the cached use cases. A null Context throws NullPointerException here instead of
   * reaching the presenter.
   */
  private HomeScreenPresenter getHomeScreenPresenter() {
    Context context = applicationComponent.context();
    if (context == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    // The presenter is built from the Context alone. Its use-case fields are set afterwards by
    // injectHomeScreenPresenter, so they are still unset while its constructor runs.
    return injectHomeScreenPresenter(HomeScreenPresenter_Factory.newInstance(context));
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final HomeScreenModule homeScreenModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // These three providers must be assigned before the DoubleCheck providers below, because the
    // module factories capture these references when created. Reordering would hand null providers
    // to the factories.
    this.apiServiceWithLoganSquareProvider =
        new ApiServiceProvider(applicationComponentParam);
    this.executorProvider =
        new ExecutorProvider(applicationComponentParam);
    this.mainThreadProvider =
        new com.valderix.core.di.component.DaggerHomeScreenComponent.MainThreadProvider(
          applicationComponentParam);
    // DoubleCheck makes the first get() build the use case through the module and return that same
    // instance on every later call. As a result, the ApiService, Executor and MainThread are
    // fetched only once for this use case.
    this.getKeywordCategoryDataProvider =
        DoubleCheck.provider(
          HomeScreenModule_GetKeywordCategoryDataFactory.create(
            homeScreenModuleParam,
            apiServiceWithLoganSquareProvider,
            executorProvider,
            mainThreadProvider));
    this.getSwanContentProvider =
        DoubleCheck.provider(
          HomeScreenModule_GetSwanContentFactory.create(
            homeScreenModuleParam,
            apiServiceWithLoganSquareProvider,
            executorProvider,
            mainThreadProvider));
  }

  @Override
  public void inject(HomeScreenActivity activity) {
    injectHomeScreenActivity(activity);
  }

  private HomeScreenPresenter injectHomeScreenPresenter(HomeScreenPresenter instance) {
    // After the first injection, both get() calls return the cached instances, so repeated
    // injections reuse the same use cases.
    HomeScreenPresenter_MembersInjector.injectGetKeywordCategoryData(
        instance, getKeywordCategoryDataProvider.get());
    HomeScreenPresenter_MembersInjector.injectGetSwanContent(
        instance, getSwanContentProvider.get());
    return instance;
  }

  private HomeScreenActivity injectHomeScreenActivity(HomeScreenActivity instance) {
    // Building the presenter here means a null Context surfaces as an exception during inject,
    // before the activity field is set.
    HomeScreenActivity_MembersInjector.injectMPresenter(instance, getHomeScreenPresenter());
    return instance;
  }

  /**
   * Only the ApplicationComponent can be supplied. homeScreenModule has no setter, so build()
   * always creates a default module.
   */
  public static final class Builder {
    private HomeScreenModule homeScreenModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(
        ApplicationComponent applicationComponent) {
      // Null is rejected at once, so the error points at the caller rather than at build().
      if (applicationComponent == null) {
        throw new NullPointerException();
      }
      this.applicationComponent = (ApplicationComponent) applicationComponent;
      return this;
    }

    public HomeScreenComponent build() {
      if (homeScreenModule == null) {
        this.homeScreenModule = new HomeScreenModule();
      }
      // Catches a builder used without calling applicationComponent(). The message names the
      // missing type by its canonical class name.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeScreenComponent(homeScreenModule, applicationComponent);
    }
  }

  /**
   * Forwards each get() to the ApplicationComponent without caching and turns a null result into
   * NullPointerException.
   */
  private static class ApiServiceProvider implements Provider<ApiService> {
    private final ApplicationComponent applicationComponent;

    ApiServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiService get() {
      ApiService provided = applicationComponent.apiServiceWithLoganSquare();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Same uncached forwarding and null check, for the Executor.
   */
  private static class ExecutorProvider implements Provider<Executor> {
    private final ApplicationComponent applicationComponent;

    ExecutorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Executor get() {
      Executor provided = applicationComponent.executor();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Same uncached forwarding and null check, for the MainThread.
   */
  private static class MainThreadProvider implements Provider<MainThread> {
    private final ApplicationComponent applicationComponent;

    MainThreadProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MainThread get() {
      MainThread provided = applicationComponent.mainThread();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }
}
