/*
 * Builds the object graph for HomeSearchFragment from an ApplicationComponent. The constructor
 * wires six use-case providers once, and each inject call gives the fragment a new
 * HomeSearchPresenter and a new UniversalSearchAdapter. All six use cases are built by
 * HomeSearchModule factories from the same ApiService, Executor and MainThread providers. Each is
 * wrapped in DoubleCheck, so it is created on first use and then shared by every presenter from
 * this component instance. The three base providers do not cache and read the ApplicationComponent
 * on every get(). The Builder must be given the ApplicationComponent before build().
 */
package com.valderix.core.di.component;

import android.content.Context;

import com.valderix.core.di.module.HomeSearchModule;
import com.valderix.core.di.module.HomeSearchModule_GetAppointmentDoctorsFactory;
import com.valderix.core.di.module.HomeSearchModule_GetConsultDoctorsFactory;
import com.valderix.core.di.module.HomeSearchModule_GetHealthPackagesFactory;
import com.valderix.core.di.module.HomeSearchModule_GetSurveyInfoFactory;
import com.valderix.core.di.module.HomeSearchModule_GetUniversalSearchDataFactory;
import com.valderix.core.di.module.HomeSearchModule_UpdateSurveyOptionFactory;
import com.valderix.core.domain.GetAppointmentDoctors;
import com.valderix.core.domain.GetConsultDoctors;
import com.valderix.core.domain.GetHealthPackages;
import com.valderix.core.domain.GetSurveyInfo;
import com.valderix.core.domain.GetUniversalSearchData;
import com.valderix.core.domain.UpdateSurveyOption;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.presenters.HomeSearchPresenter;
import com.valderix.core.presenters.HomeSearchPresenter_Factory;
import com.valderix.core.presenters.HomeSearchPresenter_MembersInjector;
import com.valderix.core.retrofit.ApiService;
import com.valderix.core.ui.adapter.UniversalSearchAdapter;
import com.valderix.core.ui.fragment.HomeSearchFragment;
import com.valderix.core.ui.fragment.HomeSearchFragment_MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerHomeSearchComponent implements HomeSearchComponent {
  /**
   * Shared by all six module factories. It is assigned in initialize, so it stays null until the
   * constructor has run.
   */
  private Provider<ApiService> apiServiceWithLoganSquareProvider;

  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  private Provider<GetUniversalSearchData> getUniversalSearchDataProvider;

  private Provider<GetAppointmentDoctors> getAppointmentDoctorsProvider;

  private Provider<GetConsultDoctors> getConsultDoctorsProvider;

  private Provider<GetHealthPackages> getHealthPackagesProvider;

  private Provider<GetSurveyInfo> getSurveyInfoProvider;

  private Provider<UpdateSurveyOption> updateSurveyOptionProvider;

  /**
   * Retained because getHomeSearchPresenter reads context() from it on every injection, not just
   * during initialize.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerHomeSearchComponent(
      HomeSearchModule homeSearchModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    // Provider fields must be set here, before any inject call can use them.
    initialize(homeSearchModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new presenter on each call. A null Context throws NullPointerException here instead
   * of being passed to the presenter.
   */
  private HomeSearchPresenter getHomeSearchPresenter() {
    Context context = applicationComponent.context();
    if (context == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable component method");
    }
    // The presenter is constructed with only the Context. Its six use-case fields are filled
    // afterwards, so they are unset while its constructor runs.
    return injectHomeSearchPresenter(HomeSearchPresenter_Factory.newInstance(context));
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final HomeSearchModule homeSearchModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // These three must be assigned before the factories below, which capture the provider
    // references at create time. Reordering would pass null providers to every factory.
    this.apiServiceWithLoganSquareProvider =
        new ApiServiceProvider(applicationComponentParam);
    this.executorProvider =
        new ExecutorProvider(applicationComponentParam);
    this.mainThreadProvider =
        new com.valderix.core.di.component.DaggerHomeSearchComponent.MainThreadProvider(
          applicationComponentParam);
    // Each DoubleCheck wrapper builds its use case on the first get() and returns that instance
    // afterwards. For example, two fragments injected from one component share a single
    // GetUniversalSearchData.
    this.getUniversalSearchDataProvider =
        DoubleCheck.provider(
          HomeSearchModule_GetUniversalSearchDataFactory.create(
            homeSearchModuleParam,
            apiServiceWithLoganSquareProvider,
            executorProvider,
            mainThreadProvider));
    this.getAppointmentDoctorsProvider =
        DoubleCheck.provider(
          HomeSearchModule_GetAppointmentDoctorsFactory.create(
            homeSearchModuleParam,
            apiServiceWithLoganSquareProvider,
            executorProvider,
            mainThreadProvider));
    this.getConsultDoctorsProvider =
        DoubleCheck.provider(
          HomeSearchModule_GetConsultDoctorsFactory.create(
            homeSearchModuleParam,
            apiServiceWithLoganSquareProvider,
            executorProvider,
            mainThreadProvider));
    this.getHealthPackagesProvider =
        DoubleCheck.provider(
          HomeSearchModule_GetHealthPackagesFactory.create(
            homeSearchModuleParam,
            apiServiceWithLoganSquareProvider,
            executorProvider,
            mainThreadProvider));
    this.getSurveyInfoProvider =
        DoubleCheck.provider(
          HomeSearchModule_GetSurveyInfoFactory.create(
            homeSearchModuleParam,
            apiServiceWithLoganSquareProvider,
            executorProvider,
            mainThreadProvider));
    // Last of the six cached use cases. Adding another one takes a provider field, a factory call
    // here and an injection step in injectHomeSearchPresenter.
    this.updateSurveyOptionProvider =
        DoubleCheck.provider(
          HomeSearchModule_UpdateSurveyOptionFactory.create(
            homeSearchModuleParam,
            apiServiceWithLoganSquareProvider,
            executorProvider,
            mainThreadProvider));
  }

  @Override
  public void inject(HomeSearchFragment fragment) {
    injectHomeSearchFragment(fragment);
  }

  private HomeSearchPresenter injectHomeSearchPresenter(HomeSearchPresenter instance) {
    // The first injection creates all six use cases, each pulling the ApiService, Executor and
    // MainThread once. Later injections only read the cached instances.
    HomeSearchPresenter_MembersInjector.injectGetUniversalSearchData(
        instance, getUniversalSearchDataProvider.get());
    HomeSearchPresenter_MembersInjector.injectGetAppointmentDoctors(
        instance, getAppointmentDoctorsProvider.get());
    HomeSearchPresenter_MembersInjector.injectGetConsultDoctors(
        instance, getConsultDoctorsProvider.get());
    HomeSearchPresenter_MembersInjector.injectGetHealthPackages(
        instance, getHealthPackagesProvider.get());
    HomeSearchPresenter_MembersInjector.injectGetSurveyInfo(
        instance, getSurveyInfoProvider.get());
    HomeSearchPresenter_MembersInjector.injectUpdateSurveyOption(
        instance, updateSurveyOptionProvider.get());
    return instance;
  }

  private HomeSearchFragment injectHomeSearchFragment(HomeSearchFragment instance) {
    // The presenter is built and injected before the adapter. A failure while building it, such as
    // a null Context, leaves the adapter field unset.
    HomeSearchFragment_MembersInjector.injectHomeSearchPresenter(instance, getHomeSearchPresenter());
    // The adapter is not cached, so every injected fragment gets its own UniversalSearchAdapter,
    // unlike the shared use cases.
    HomeSearchFragment_MembersInjector.injectAdapter(instance, new UniversalSearchAdapter());
    return instance;
  }

  /**
   * There is no setter for HomeSearchModule, so build() always supplies a new default module.
   */
  public static final class Builder {
    private HomeSearchModule homeSearchModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(
        ApplicationComponent applicationComponent) {
      // Null is rejected here, so the failure is reported at the call that passed it.
      if (applicationComponent == null) {
        throw new NullPointerException();
      }
      this.applicationComponent = (ApplicationComponent) applicationComponent;
      return this;
    }

    public HomeSearchComponent build() {
      if (homeSearchModule == null) {
        this.homeSearchModule = new HomeSearchModule();
      }
      // Catches a builder used without applicationComponent(). The message names the required
      // type.
      if (applicationComponent == null) {
        throw new IllegalStateException(
        ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeSearchComponent(homeSearchModule, applicationComponent);
    }
  }

  /**
   * Forwards each get() to the ApplicationComponent without caching and turns a null result into
   * NullPointerException. The module factories receive this provider rather than an ApiService
   * value.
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
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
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
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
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
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }
}
