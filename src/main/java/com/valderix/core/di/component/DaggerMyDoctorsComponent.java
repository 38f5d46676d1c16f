/*
 * Wires the doctors-list screen to its dependencies. The builder takes the application-wide
 * component, and initialize wraps that component's ApiService, Executor and MainThread in
 * providers. Each of the add, list and remove use cases is built from the module with those three
 * providers and then cached per component instance. Calling inject on a fragment creates a new
 * presenter from the application context, sets the cached use cases on it, and hands the fragment
 * that presenter along with a new adapter. A null read from the application component throws
 * NullPointerException when it is read.
 */
package com.valderix.core.di.component;

import com.valderix.core.di.module.MyDoctorsModule;
import com.valderix.core.di.module.MyDoctorsModule_AddDoctorCodeFactory;
import com.valderix.core.di.module.MyDoctorsModule_GetMyDoctorsFactory;
import com.valderix.core.di.module.MyDoctorsModule_RemoveMyDoctorFactory;
import com.valderix.core.domain.AddDoctorCode;
import com.valderix.core.domain.GetMyDoctors;
import com.valderix.core.domain.RemoveMyDoctor;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.presenters.MyDoctorsPresenter;
import com.valderix.core.presenters.MyDoctorsPresenter_Factory;
import com.valderix.core.presenters.MyDoctorsPresenter_MembersInjector;
import com.valderix.core.retrofit.ApiService;
import com.valderix.core.ui.adapter.MyDoctorsAdapter;
import com.valderix.core.ui.fragment.MyDoctorsFragment;
import com.valderix.core.ui.fragment.MyDoctorsFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyDoctorsComponent implements MyDoctorsComponent {
  private Provider<ApiService> apiServiceWithLoganSquareProvider;

  private Provider<Executor> executorProvider;

  private MainThreadProvider mainThreadProvider;

  private Provider<AddDoctorCode> addDoctorCodeProvider;

  private Provider<GetMyDoctors> getMyDoctorsProvider;

  private Provider<RemoveMyDoctor> removeMyDoctorProvider;

  /**
   * Only getMyDoctorsPresenter reads this field, to get the context; every other dependency
   * arrives through the providers built in initialize.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerMyDoctorsComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new presenter on every call, so two fragments injected through one component get
   * separate presenters that still share the same cached use cases.
   */
  private MyDoctorsPresenter getMyDoctorsPresenter() {
    return injectMyDoctorsPresenter(
        MyDoctorsPresenter_Factory.newInstance(
            Preconditions.checkNotNull(
                applicationComponent.context(),
                "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * The three application-backed providers are assigned first because each use-case factory below
   * takes them as arguments, and moving them later would pass null fields.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.apiServiceWithLoganSquareProvider =
        new ApiServiceProvider(builder.applicationComponent);
    this.executorProvider = new ExecutorProvider(builder.applicationComponent);
    this.mainThreadProvider = new MainThreadProvider(builder.applicationComponent);
    // DoubleCheck makes this a lazy singleton for the component: the first get() builds the use
    // case and later calls return it, so injecting two fragments calls get() twice but builds one
    // AddDoctorCode.
    this.addDoctorCodeProvider =
        DoubleCheck.provider(
            MyDoctorsModule_AddDoctorCodeFactory.create(
                builder.myDoctorsModule,
                apiServiceWithLoganSquareProvider,
                executorProvider,
                mainThreadProvider));
    this.getMyDoctorsProvider =
        DoubleCheck.provider(
            MyDoctorsModule_GetMyDoctorsFactory.create(
                builder.myDoctorsModule,
                apiServiceWithLoganSquareProvider,
                executorProvider,
                mainThreadProvider));
    this.removeMyDoctorProvider =
        DoubleCheck.provider(
            MyDoctorsModule_RemoveMyDoctorFactory.create(
                builder.myDoctorsModule,
                apiServiceWithLoganSquareProvider,
                executorProvider,
                mainThreadProvider));
  }

  @Override
  public void inject(MyDoctorsFragment myDoctorsFragment) {
    injectMyDoctorsFragment(myDoctorsFragment);
  }

  /**
   * The presenter already holds its context here; each use case is set after construction, and the
   * first call is what builds the cached instances.
   */
  private MyDoctorsPresenter injectMyDoctorsPresenter(MyDoctorsPresenter instance) {
    MyDoctorsPresenter_MembersInjector.injectAddDoctorCode(
        instance, addDoctorCodeProvider.get());
    MyDoctorsPresenter_MembersInjector.injectGetMyDoctors(instance, getMyDoctorsProvider.get());
    MyDoctorsPresenter_MembersInjector.injectRemoveMyDoctor(
        instance, removeMyDoctorProvider.get());
    return instance;
  }

  /**
   * The presenter is fully injected before the fragment receives it, so the fragment never holds
   * one without its use cases; the adapter is new on each call.
   */
  private MyDoctorsFragment injectMyDoctorsFragment(MyDoctorsFragment instance) {
    MyDoctorsFragment_MembersInjector.injectPresenter(instance, getMyDoctorsPresenter());
    MyDoctorsFragment_MembersInjector.injectAdapter(instance, new MyDoctorsAdapter());
    return instance;
  }

  public static final class Builder {
    private MyDoctorsModule myDoctorsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A null argument fails here with NullPointerException rather than later in build.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Falls back to a default module when none was set, then throws IllegalStateException if
     * applicationComponent was never supplied, before any provider exists.
     */
    public MyDoctorsComponent build() {
      if (myDoctorsModule == null) {
        this.myDoctorsModule = new MyDoctorsModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerMyDoctorsComponent(this);
    }
  }

  /**
   * Asks the application component again on every get() without caching, and a null result throws
   * NullPointerException with the message below.
   */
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

  /**
   * Same pattern as ApiServiceProvider, but for the Executor.
   */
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

  /**
   * Same pattern, but for the MainThread; the field holding it is typed as this class rather than
   * as Provider.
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
}
