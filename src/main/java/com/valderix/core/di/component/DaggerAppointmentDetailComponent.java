/*
 * Wires a NewAppointmentDetailActivity to a new AppointmentDetailPresenter, whose
 * AppointmentDetail is built from an ApiService, Executor and MainThread taken from the parent
 * ApplicationComponent. A Builder collects the module and the parent, and the constructor stores
 * the parent. initialize then turns the parent's accessors into providers and feeds them to the
 * module's factory. Each inject call creates a new presenter from the parent's context. The
 * AppointmentDetail sits behind DoubleCheck, so one instance is created per component on first use
 * and reused by later injections. Call builder(), optionally appointmentDetailModule, then
 * applicationComponent, build() and inject.
 */
package com.valderix.core.di.component;

import com.valderix.core.di.module.AppointmentDetailModule;
import com.valderix.core.di.module.AppointmentDetailModule_AppointmentDetailFactory;
import com.valderix.core.domain.AppointmentDetail;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.presenters.AppointmentDetailPresenter;
import com.valderix.core.presenters.AppointmentDetailPresenter_Factory;
import com.valderix.core.presenters.AppointmentDetailPresenter_MembersInjector;
import com.valderix.core.retrofit.ApiService;
import com.valderix.core.ui.activity.NewAppointmentDetailActivity;
import com.valderix.core.ui.activity.NewAppointmentDetailActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppointmentDetailComponent implements AppointmentDetailComponent {
  /**
   * Filled by the nested passthrough class; each get() asks the parent component again rather than
   * caching the ApiService here.
   */
  private Provider<ApiService> apiServiceWithLoganSquareProvider;

  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  private Provider<AppointmentDetail> appointmentDetailProvider;

  /**
   * Kept for the presenter's context, which none of the providers built in initialize supplies.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Reached only through Builder.build, which guarantees applicationComponent is non-null and the
   * module is set before initialize reads them.
   */
  private DaggerAppointmentDetailComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The three passthrough providers must be assigned before the factory below, because create
   * receives the current field values; reordering would hand it null providers that fail on first
   * get().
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

     // DoubleCheck memoizes: the first get() runs the module's provision method, and later calls
     // return that same AppointmentDetail, so all presenters from this component share it.
     this.appointmentDetailProvider =
         DoubleCheck.provider(
             AppointmentDetailModule_AppointmentDetailFactory.create(
                 builder.appointmentDetailModule,
                 apiServiceWithLoganSquareProvider,
                 executorProvider,
                 mainThreadProvider));
  }

  @Override
  public void inject(NewAppointmentDetailActivity newAppointmentDetailActivity) {
    injectNewAppointmentDetailActivity(newAppointmentDetailActivity);
  }

  /**
   * Builds a new presenter on every call; a null context from the parent throws
   * NullPointerException with the given message instead of reaching the presenter.
   */
  private AppointmentDetailPresenter getAppointmentDetailPresenter() {
    return injectAppointmentDetailPresenter(
        AppointmentDetailPresenter_Factory.newInstance(
            Preconditions.checkNotNull(
                this.applicationComponent.context(),
                "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Field injection happens after construction, so the presenter's constructor cannot yet see its
   * AppointmentDetail.
   */
  private AppointmentDetailPresenter injectAppointmentDetailPresenter(
      AppointmentDetailPresenter instance) {
    AppointmentDetailPresenter_MembersInjector.injectAppointmentDetail(
        instance, appointmentDetailProvider.get());
    return instance;
  }

  /**
   * Injects the activity in place; the returned reference is the argument itself, and inject
   * ignores it.
   */
  private NewAppointmentDetailActivity injectNewAppointmentDetailActivity(
      NewAppointmentDetailActivity instance) {
    NewAppointmentDetailActivity_MembersInjector.injectAppointmentDetailPresenter(
        instance, this.getAppointmentDetailPresenter());
    return instance;
  }

  public static final class Builder {
    private AppointmentDetailModule appointmentDetailModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Optional: a null argument throws NullPointerException immediately, and leaving it unset lets
     * build fall back to a default module.
     */
    public Builder appointmentDetailModule(AppointmentDetailModule appointmentDetailModule) {
      this.appointmentDetailModule = Preconditions.checkNotNull(appointmentDetailModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Example: builder().applicationComponent(app).build() yields a component with a new
     * AppointmentDetailModule, while builder().build() throws IllegalStateException naming
     * ApplicationComponent.
     */
    public AppointmentDetailComponent build() {
      if (appointmentDetailModule == null) {
        this.appointmentDetailModule = new AppointmentDetailModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppointmentDetailComponent(this);
    }
  }

  /**
   * Each of the three nested adapters turns one parent accessor into a Provider and rejects a null
   * result with NullPointerException at get() time, not at build time.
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
