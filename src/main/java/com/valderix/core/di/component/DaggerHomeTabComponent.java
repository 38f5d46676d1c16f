/*
 * Builds the object graph for HomeTabFragment. Each inject call gives the fragment a new
 * HomeTabPresenter and a new HomeTabAdapter. The presenter receives a MainThread and a
 * GetSwanContent. The GetSwanContent is built by HomeTabModule from the ApiService, Executor and
 * MainThread providers and cached by DoubleCheck for the life of this component. The MainThread,
 * by contrast, is read straight from the ApplicationComponent on every injection. The Builder
 * requires an ApplicationComponent and always uses a default HomeTabModule.
 */
package com.valderix.core.di.component;

import android.content.Context;

import com.valderix.core.di.module.HomeTabModule;
import com.valderix.core.di.module.HomeTabModule_GetSwanContentFactory;
import com.valderix.core.domain.GetSwanContent;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.presenters.HomeTabPresenter;
import com.valderix.core.presenters.HomeTabPresenter_Factory;
import com.valderix.core.presenters.HomeTabPresenter_MembersInjector;
import com.valderix.core.retrofit.ApiService;
import com.valderix.core.ui.adapter.HomeTabAdapter;
import com.valderix.core.ui.fragment.HomeTabFragment;
import com.valderix.core.ui.fragment.HomeTabFragment_MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerHomeTabComponent implements HomeTabComponent {
  private Provider<ApiService> apiServiceWithLoganSquareProvider;

  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  /**
   * The only cached provider in this component. It is created in initialize and shared by every
   * presenter built here.
   */
  private Provider<GetSwanContent> getSwanContentProvider;

  /**
   * Used after construction, by getHomeTabPresenter for the Context and by injectHomeTabPresenter
   * for the MainThread.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerHomeTabComponent(
      HomeTabModule homeTabModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(homeTabModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a fresh presenter on each call. A null Context fails with NullPointerException before
   * construction.
   */
  private HomeTabPresenter getHomeTabPresenter() {
    Context context = applicationComponent.context();
    if (context == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable component method");
    }
    return injectHomeTabPresenter(HomeTabPresenter_Factory.newInstance(context));
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final HomeTabModule homeTabModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Assigned before getSwanContentProvider, because the module factory captures these provider
    // references when it is created.
    this.apiServiceWithLoganSquareProvider =
        new ApiServiceProvider(applicationComponentParam);
    this.executorProvider =
        new ExecutorProvider(applicationComponentParam);
    this.mainThreadProvider =
        new com.valderix.core.di.component.DaggerHomeTabComponent.MainThreadProvider(
          applicationComponentParam);
    // DoubleCheck builds the GetSwanContent on the first get() and returns that same instance on
    // later calls.
    this.getSwanContentProvider =
        DoubleCheck.provider(
          HomeTabModule_GetSwanContentFactory.create(
            homeTabModuleParam,
            apiServiceWithLoganSquareProvider,
            executorProvider,
            mainThreadProvider));
  }

  @Override
  public void inject(HomeTabFragment fragment) {
    injectHomeTabFragment(fragment);
  }

  private HomeTabPresenter injectHomeTabPresenter(HomeTabPresenter instance) {
    // Fetched directly from the ApplicationComponent rather than through mainThreadProvider, with
    // the same null check. Whether repeated calls return one instance depends on the
    // ApplicationComponent.
    MainThread mainThread = applicationComponent.mainThread();
    if (mainThread == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable component method");
    }
    HomeTabPresenter_MembersInjector.injectMainThread(
        instance, mainThread);
    // The first call creates the GetSwanContent, and later presenters receive the cached one.
    HomeTabPresenter_MembersInjector.injectGetSwanContent(
        instance, getSwanContentProvider.get());
    return instance;
  }

  private HomeTabFragment injectHomeTabFragment(HomeTabFragment instance) {
    // The presenter is injected before the adapter, so a failure while building it leaves the
    // adapter field unset.
    HomeTabFragment_MembersInjector.injectHomeTabPresenter(instance, getHomeTabPresenter());
    // A new adapter on each injection, not shared across fragments.
    HomeTabFragment_MembersInjector.injectAdapter(instance, new HomeTabAdapter());
    return instance;
  }

  /**
   * Only applicationComponent can be set. homeTabModule is therefore always null at build() and
   * gets replaced by a default module.
   */
  public static final class Builder {
    private HomeTabModule homeTabModule;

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

    public HomeTabComponent build() {
      if (homeTabModule == null) {
        this.homeTabModule = new HomeTabModule();
      }
      // build() fails with IllegalStateException if applicationComponent() was never called.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeTabComponent(homeTabModule, applicationComponent);
    }
  }

  /**
   * Forwards each get() to the ApplicationComponent without caching and throws
   * NullPointerException on a null result.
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
   * Same uncached forwarding and null check. It is used only by the module factory, not by
   * injectHomeTabPresenter.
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
