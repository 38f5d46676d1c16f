/*
 * Wires a ChangeLanguageActivity with a new ChangeLanguagePresenter, whose ChangeLanguageData
 * comes from ChangeLanguageModule fed with the parent ApplicationComponent's ApiService, Executor
 * and MainThread. initialize wraps the parent's three accessors as providers and passes them to
 * the module factory. The result is memoized with DoubleCheck, so one ChangeLanguageData serves
 * every presenter this component creates. Presenters themselves are rebuilt from the parent's
 * context on each inject call. A component is obtained through
 * builder().applicationComponent(...).build(), and the module is always created inside build.
 */
package com.valderix.core.di.component;

import com.valderix.core.di.module.ChangeLanguageModule;
import com.valderix.core.di.module.ChangeLanguageModule_ChangeLanguageDataFactory;
import com.valderix.core.domain.ChangeLanguageData;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.presenters.ChangeLanguagePresenter;
import com.valderix.core.presenters.ChangeLanguagePresenter_Factory;
import com.valderix.core.presenters.ChangeLanguagePresenter_MembersInjector;
import com.valderix.core.retrofit.ApiService;
import com.valderix.core.ui.activity.ChangeLanguageActivity;
import com.valderix.core.ui.activity.ChangeLanguageActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChangeLanguageComponent implements ChangeLanguageComponent {
  /**
   * Not cached: every get() reaches back into the parent component.
   */
  private Provider<ApiService> apiServiceWithLoganSquareProvider;

  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  private Provider<ChangeLanguageData> changeLanguageDataProvider;

  /**
   * Only the context lookup uses this directly; the other parent services go through the providers
   * below.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerChangeLanguageComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters: the factory receives whatever the provider fields hold when create is
   * called, so the passthroughs must already be assigned.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

     this.apiServiceWithLoganSquareProvider =
         new com_valderix_core_di_component_ApplicationComponent_apiServiceWithLoganSquare(
             builder.applicationComponent);

     this.executorProvider =
         new com_valderix_core_di_component_ApplicationComponent_executor(builder.applicationComponent);

     this.mainThreadProvider =
         new com_valderix_core_di_component_ApplicationComponent_mainThread(builder.applicationComponent);

     // The first get() creates the ChangeLanguageData and later calls return that same object.
     this.changeLanguageDataProvider =
         DoubleCheck.provider(
             ChangeLanguageModule_ChangeLanguageDataFactory.create(
                 builder.changeLanguageModule,
                 apiServiceWithLoganSquareProvider,
                 executorProvider,
                 mainThreadProvider));
  }

  @Override
  public void inject(ChangeLanguageActivity changeLanguageActivity) {
    injectChangeLanguageActivity(changeLanguageActivity);
  }

  /**
   * A fresh presenter per call; a null context from the parent throws NullPointerException rather
   * than being passed on.
   */
  private ChangeLanguagePresenter getChangeLanguagePresenter() {
    return injectChangeLanguagePresenter(
        ChangeLanguagePresenter_Factory.newInstance(
            Preconditions.checkNotNull(
                this.applicationComponent.context(),
                "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * The data object is set after construction, so the presenter's constructor runs without it.
   */
  private ChangeLanguagePresenter injectChangeLanguagePresenter(
      ChangeLanguagePresenter instance) {
    ChangeLanguagePresenter_MembersInjector.injectChangeLanguageData(
        instance, changeLanguageDataProvider.get());
    return instance;
  }

  /**
   * The presenter is fully injected before the activity receives it.
   */
  private ChangeLanguageActivity injectChangeLanguageActivity(
      ChangeLanguageActivity instance) {
    ChangeLanguageActivity_MembersInjector.injectChangeLanguagePresenter(
        instance, this.getChangeLanguagePresenter());
    return instance;
  }

  /**
   * changeLanguageModule has no setter, so build is the only place it is assigned.
   */
  public static final class Builder {
    private ChangeLanguageModule changeLanguageModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * The module branch therefore always runs; a missing parent throws IllegalStateException
     * naming ApplicationComponent, and a null passed to the setter already threw
     * NullPointerException.
     */
    public ChangeLanguageComponent build() {
      if (changeLanguageModule == null) {
        this.changeLanguageModule = new ChangeLanguageModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangeLanguageComponent(this);
    }
  }

  /**
   * The three nested adapters each forward one parent accessor and throw NullPointerException with
   * the shown message when it returns null.
   */
  private static class com_valderix_core_di_component_ApplicationComponent_apiServiceWithLoganSquare
      implements Provider<ApiService> {
    private final ApplicationComponent applicationComponent;

    com_valderix_core_di_component_ApplicationComponent_apiServiceWithLoganSquare(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          applicationComponent.apiServiceWithLoganSquare(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_valderix_core_di_component_ApplicationComponent_executor
      implements Provider<Executor> {
    private final ApplicationComponent applicationComponent;

    com_valderix_core_di_component_ApplicationComponent_executor(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Executor get() {
      return Preconditions.checkNotNull(
          applicationComponent.executor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_valderix_core_di_component_ApplicationComponent_mainThread
      implements Provider<MainThread> {
    private final ApplicationComponent applicationComponent;

    com_valderix_core_di_component_ApplicationComponent_mainThread(
        ApplicationComponent applicationComponent) {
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
