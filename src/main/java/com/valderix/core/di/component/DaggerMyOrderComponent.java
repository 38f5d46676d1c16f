/*
 * Builds the dependency graph for MyOrderActivity. The builder takes a required
 * ApplicationComponent, the constructor wires the providers once, and inject() then fills the
 * activity's adapter and presenter. The executor, main thread and API service come from
 * ApplicationComponent through small forwarding providers, which feed the module factories for the
 * GetMyOrder and GetSwanContent use cases. Those two use cases are memoized, so every presenter
 * this component creates shares one instance of each, while each inject() call builds a new
 * adapter and a new presenter.
 */
package com.valderix.core.di.component;

import com.valderix.core.di.module.MyOrderModule;
import com.valderix.core.di.module.MyOrderModule_GetAboutDataFactory;
import com.valderix.core.di.module.MyOrderModule_GetSwanContentFactory;
import com.valderix.core.domain.GetMyOrder;
import com.valderix.core.domain.GetSwanContent;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.presenters.MyOrderPresenter;
import com.valderix.core.presenters.MyOrderPresenter_Factory;
import com.valderix.core.presenters.MyOrderPresenter_MembersInjector;
import com.valderix.core.retrofit.ApiService;
import com.valderix.core.ui.activity.MyOrderActivity;
import com.valderix.core.ui.activity.MyOrderActivity_MembersInjector;
import com.valderix.core.ui.adapter.MyOrderAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerMyOrderComponent implements MyOrderComponent {
  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  private Provider<ApiService> apiServiceWithLoganSquareProvider;

  /**
   * Holds the GetMyOrder use case despite the field's name. Because it is wrapped in DoubleCheck,
   * the first get() builds the use case and every later call returns that same instance.
   */
  private Provider<GetMyOrder> getAboutDataProvider;

  private Provider<GetSwanContent> getSwanContentProvider;

  /**
   * Kept so that getMyOrderPresenter can ask for the context each time it builds a presenter; each
   * forwarding provider holds its own reference.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerMyOrderComponent(
      MyOrderModule myOrderModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(myOrderModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new presenter on every call, built from the application context, then injects the
   * two shared use cases into its fields. If context() returns null, it throws
   * NullPointerException with the message below.
   */
  private MyOrderPresenter getMyOrderPresenter() {
    MyOrderPresenter myOrderPresenter =
        MyOrderPresenter_Factory.newInstance(
            Preconditions.checkNotNull(
                applicationComponent.context(),
                "Cannot return null from a non-@Nullable component method"));
    injectMyOrderPresenter(myOrderPresenter);
    return myOrderPresenter;
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final MyOrderModule myOrderModuleParam,
      final ApplicationComponent applicationComponentParam) {

    // The three forwarding providers must be assigned before the factories below, because the
    // factories capture these field values when they are created; reordering would hand them null
    // providers.
    this.apiServiceWithLoganSquareProvider =
        new ApiServiceProvider(applicationComponentParam);

    this.executorProvider =
        new ExecutorProvider(applicationComponentParam);

    this.mainThreadProvider =
        new MainThreadProvider(applicationComponentParam);

    // DoubleCheck memoizes with synchronized double-checked locking, so the module method and its
    // three upstream get() calls run only on the first request.
    this.getAboutDataProvider =
        DoubleCheck.provider(
            MyOrderModule_GetAboutDataFactory.create(
                myOrderModuleParam,
                apiServiceWithLoganSquareProvider,
                executorProvider,
                mainThreadProvider));

    this.getSwanContentProvider =
        DoubleCheck.provider(
            MyOrderModule_GetSwanContentFactory.create(
                myOrderModuleParam,
                apiServiceWithLoganSquareProvider,
                executorProvider,
                mainThreadProvider));
  }

  @Override
  public void inject(MyOrderActivity myOrderActivity) {
    injectMyOrderActivity(myOrderActivity);
  }

  private MyOrderPresenter injectMyOrderPresenter(MyOrderPresenter instance) {
    MyOrderPresenter_MembersInjector.injectGetMyOrder(instance, getAboutDataProvider.get());
    MyOrderPresenter_MembersInjector.injectGetSwanContent(instance, getSwanContentProvider.get());
    return instance;
  }

  /**
   * Each call gets a fresh adapter and a fresh presenter, but the use cases inside the presenter
   * are the cached instances.
   */
  private MyOrderActivity injectMyOrderActivity(MyOrderActivity instance) {
    MyOrderActivity_MembersInjector.injectAdapter(instance, new MyOrderAdapter());
    MyOrderActivity_MembersInjector.injectPresenter(instance, getMyOrderPresenter());
    return instance;
  }

  /**
   * Forwards to ApplicationComponent on every get() without caching; here it is only reached
   * through the memoized use-case providers.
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
    private MyOrderModule myOrderModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing module is replaced by a default instance. A missing ApplicationComponent makes
     * checkBuilderRequirement throw IllegalStateException before any wiring happens.
     */
    public MyOrderComponent build() {
      if (myOrderModule == null) {
        this.myOrderModule = new MyOrderModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerMyOrderComponent(myOrderModule, applicationComponent);
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects null at once with NullPointerException, so build() fails on this dependency only
      // when the setter was never called.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
