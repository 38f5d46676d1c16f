/*
 * Wires a GoldMembershipActivity with a new GoldMembershipPresenter and a new
 * GoldMembershipAdapter. The presenter's GeMembershipSubsInfo comes from GoldMembershipModule, fed
 * with the ApiService, Executor and MainThread of the parent ApplicationComponent. initialize
 * adapts those parent accessors into providers and hands them to the module factory, wrapping the
 * result in DoubleCheck. One GeMembershipSubsInfo is therefore shared by every presenter this
 * component builds, while the presenter and adapter are created again on each inject. The Builder
 * requires the parent and makes its own module.
 */
package com.valderix.core.di.component;

import com.valderix.core.di.module.GoldMembershipModule;
import com.valderix.core.di.module.GoldMembershipModule_GeMembershipSubsInfoFactory;
import com.valderix.core.domain.GeMembershipSubsInfo;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.presenters.GoldMembershipPresenter;
import com.valderix.core.presenters.GoldMembershipPresenter_Factory;
import com.valderix.core.presenters.GoldMembershipPresenter_MembersInjector;
import com.valderix.core.retrofit.ApiService;
import com.valderix.core.ui.activity.GoldMembershipActivity;
import com.valderix.core.ui.activity.GoldMembershipActivity_MembersInjector;
import com.valderix.core.ui.adapter.GoldMembershipAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGoldMembershipComponent implements GoldMembershipComponent {
  /**
   * Passthrough: every get() calls the parent's apiServiceWithLoganSquare again.
   */
  private Provider<ApiService> apiServiceWithLoganSquareProvider;

  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  private Provider<GeMembershipSubsInfo> geMembershipSubsInfoProvider;

  /**
   * Used directly only to fetch the context for each new presenter.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerGoldMembershipComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The passthrough fields are set first because the module factory receives their current values;
   * a later assignment would leave the factory holding nulls.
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

     // Memoized, so the module method runs once, on the first get(), and later injections reuse
     // its GeMembershipSubsInfo.
     this.geMembershipSubsInfoProvider =
         DoubleCheck.provider(
             GoldMembershipModule_GeMembershipSubsInfoFactory.create(
                 builder.goldMembershipModule,
                 apiServiceWithLoganSquareProvider,
                 executorProvider,
                 mainThreadProvider));
  }

  @Override
  public void inject(GoldMembershipActivity goldMembershipActivity) {
    injectGoldMembershipActivity(goldMembershipActivity);
  }

  /**
   * Creates a new presenter per call from the parent's context; a null context throws
   * NullPointerException with the shown message.
   */
  private GoldMembershipPresenter getGoldMembershipPresenter() {
    return injectGoldMembershipPresenter(
        GoldMembershipPresenter_Factory.newInstance(
            Preconditions.checkNotNull(
                this.applicationComponent.context(),
                "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Sets the shared GeMembershipSubsInfo after construction, so it is absent while the constructor
   * runs.
   */
  private GoldMembershipPresenter injectGoldMembershipPresenter(
      GoldMembershipPresenter instance) {
    GoldMembershipPresenter_MembersInjector.injectGeMembershipSubsInfo(
        instance, geMembershipSubsInfoProvider.get());
    return instance;
  }

  /**
   * The presenter is built and injected first; the adapter is a new GoldMembershipAdapter on every
   * call, so activities never share one.
   */
  private GoldMembershipActivity injectGoldMembershipActivity(GoldMembershipActivity instance) {
    GoldMembershipActivity_MembersInjector.injectPresenter(instance, this.getGoldMembershipPresenter());
    GoldMembershipActivity_MembersInjector.injectAdapter(instance, new GoldMembershipAdapter());
    return instance;
  }

  /**
   * goldMembershipModule has no setter and is only assigned in build.
   */
  public static final class Builder {
    private GoldMembershipModule goldMembershipModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * The module branch always runs, so each build gets a new GoldMembershipModule; without a
     * parent it throws IllegalStateException naming ApplicationComponent.
     */
    public GoldMembershipComponent build() {
      if (goldMembershipModule == null) {
        this.goldMembershipModule = new GoldMembershipModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGoldMembershipComponent(this);
    }
  }

  /**
   * Each nested adapter forwards one parent accessor, so a null result fails with
   * NullPointerException only when GeMembershipSubsInfo is first created.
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
