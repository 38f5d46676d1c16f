/*
 * Assembles what NewOnboardingActivity needs: a presenter backed by the GetOnBoardingInfo and
 * GetOnBoardingMedicalInfo use cases. A required ApplicationComponent supplies the executor, main
 * thread, API service and context through forwarding providers created in initialize. The module
 * factories for the two use cases are memoized, giving one instance of each per component. Unlike
 * an activity that also gets an adapter, this one receives only its presenter on each inject()
 * call.
 */
package com.valderix.core.di.component;

import com.valderix.core.di.module.OnBoardingModule;
import com.valderix.core.di.module.OnBoardingModule_GetOnBoardingInfoFactory;
import com.valderix.core.di.module.OnBoardingModule_GetOnBoardingMedicalInfoFactory;
import com.valderix.core.domain.GetOnBoardingInfo;
import com.valderix.core.domain.GetOnBoardingMedicalInfo;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.presenters.OnBoardingPresenter;
import com.valderix.core.presenters.OnBoardingPresenter_Factory;
import com.valderix.core.presenters.OnBoardingPresenter_MembersInjector;
import com.valderix.core.retrofit.ApiService;
import com.valderix.core.ui.activity.NewOnboardingActivity;
import com.valderix.core.ui.activity.NewOnboardingActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerOnBoardingComponent implements OnBoardingComponent {
  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  private Provider<ApiService> apiServiceWithLoganSquareProvider;

  /**
   * Caches the GetOnBoardingInfo instance after the first get(), so all presenters from this
   * component share it.
   */
  private Provider<GetOnBoardingInfo> getOnBoardingInfoProvider;

  /**
   * Cached in the same way; it is built from the same three upstream providers as the info use
   * case.
   */
  private Provider<GetOnBoardingMedicalInfo> getOnBoardingMedicalInfoProvider;

  /**
   * Used only to fetch the context when a presenter is built; the nested providers keep separate
   * references to the same object.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerOnBoardingComponent(
      OnBoardingModule onBoardingModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(onBoardingModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call creates a separate presenter from a non-null application context, then sets both
   * use-case fields; NullPointerException is thrown if context() returns null.
   */
  private OnBoardingPresenter getOnBoardingPresenter() {
    OnBoardingPresenter onBoardingPresenter =
        OnBoardingPresenter_Factory.newInstance(
            Preconditions.checkNotNull(
                applicationComponent.context(),
                "Cannot return null from a non-@Nullable component method"));
    injectOnBoardingPresenter(onBoardingPresenter);
    return onBoardingPresenter;
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final OnBoardingModule onBoardingModuleParam,
      final ApplicationComponent applicationComponentParam) {

    // These assignments must come first, because the factory create calls below take the current
    // field values; swapping the order would wire in null providers.
    this.apiServiceWithLoganSquareProvider =
        new ApiServiceProvider(applicationComponentParam);

    this.executorProvider = new ExecutorProvider(applicationComponentParam);

    this.mainThreadProvider = new MainThreadProvider(applicationComponentParam);

    // DoubleCheck guarantees that the module's builder method runs at most once, on first demand,
    // even if several threads request the use case together.
    this.getOnBoardingInfoProvider =
        DoubleCheck.provider(
            OnBoardingModule_GetOnBoardingInfoFactory.create(
                onBoardingModuleParam,
                apiServiceWithLoganSquareProvider,
                executorProvider,
                mainThreadProvider));

    this.getOnBoardingMedicalInfoProvider =
        DoubleCheck.provider(
            OnBoardingModule_GetOnBoardingMedicalInfoFactory.create(
                onBoardingModuleParam,
                apiServiceWithLoganSquareProvider,
                executorProvider,
                mainThreadProvider));
  }

  @Override
  public void inject(NewOnboardingActivity newOnboardingActivity) {
    injectNewOnboardingActivity(newOnboardingActivity);
  }

  /**
   * Calls get() on both memoized providers, so the first presenter triggers construction of both
   * use cases and later presenters reuse them.
   */
  private OnBoardingPresenter injectOnBoardingPresenter(OnBoardingPresenter instance) {
    OnBoardingPresenter_MembersInjector.injectGetOnBoardingInfo(
        instance, getOnBoardingInfoProvider.get());
    OnBoardingPresenter_MembersInjector.injectGetOnBoardingMedicalInfo(
        instance, getOnBoardingMedicalInfoProvider.get());
    return instance;
  }

  /**
   * Only the presenter is injected; this activity has no adapter to supply.
   */
  private NewOnboardingActivity injectNewOnboardingActivity(NewOnboardingActivity instance) {
    NewOnboardingActivity_MembersInjector.injectPresenter(instance, getOnBoardingPresenter());
    return instance;
  }

  /**
   * Asks ApplicationComponent on every get() and stores nothing, converting a null result into
   * NullPointerException.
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
    private OnBoardingModule onBoardingModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Creates a default OnBoardingModule when none was given. It throws IllegalStateException if
     * no ApplicationComponent was set, and only then constructs the component.
     */
    public OnBoardingComponent build() {
      if (onBoardingModule == null) {
        this.onBoardingModule = new OnBoardingModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerOnBoardingComponent(onBoardingModule, applicationComponent);
    }

    /**
     * Fails fast with NullPointerException on a null argument and returns the builder for
     * chaining.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
