/*
 * Wires the order-detail screen: a Builder checks that an ApplicationComponent is set, and
 * inject(OrderDetailActivity) hands the activity a newly built presenter and adapter. Three nested
 * providers read the API service, executor and main thread from the ApplicationComponent on every
 * call. The three use-case providers pass those providers to OrderDetailModule factories and are
 * wrapped in DoubleCheck, so each use case is built once per component. The constructor must store
 * applicationComponent before initialize runs, because every provider captures that field.
 */
package com.valderix.core.di.component;

import com.valderix.core.di.module.OrderDetailModule;
import com.valderix.core.di.module.OrderDetailModule_AppointmentDetailFactory;
import com.valderix.core.di.module.OrderDetailModule_CancelOrderFactory;
import com.valderix.core.di.module.OrderDetailModule_GetSwanContentFactory;
import com.valderix.core.domain.CancelOrder;
import com.valderix.core.domain.GetOrderDetail;
import com.valderix.core.domain.GetSwanContent;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.presenters.OrderDetailPresenter;
import com.valderix.core.presenters.OrderDetailPresenter_Factory;
import com.valderix.core.presenters.OrderDetailPresenter_MembersInjector;
import com.valderix.core.retrofit.ApiService;
import com.valderix.core.ui.activity.OrderDetailActivity;
import com.valderix.core.ui.activity.OrderDetailActivity_MembersInjector;
import com.valderix.core.ui.adapter.OrderDetailAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderDetailComponent implements OrderDetailComponent {
  /**
   * This provider does not cache: each get() asks the ApplicationComponent again through the
   * nested provider class below.
   */
  private Provider<ApiService> apiServiceWithLoganSquareProvider;

  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  /**
   * Holds the GetOrderDetail use case from the module's AppointmentDetail factory, so the field
   * name follows that factory rather than the type.
   */
  private Provider<GetOrderDetail> appointmentDetailProvider;

  private Provider<GetSwanContent> getSwanContentProvider;

  private Provider<CancelOrder> cancelOrderProvider;

  private final ApplicationComponent applicationComponent;

  private DaggerOrderDetailComponent(Builder builder) {
    // Must come before initialize, since the providers built there read this.applicationComponent;
    // with the two lines swapped they would hold null and the first get() would throw
    // NullPointerException.
    this.applicationComponent = builder.applicationComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter on every call: the constructor gets the application context, where null
   * becomes a NullPointerException, and the three use cases are then set as fields.
   */
  private OrderDetailPresenter getOrderDetailPresenter() {
    OrderDetailPresenter instance =
        OrderDetailPresenter_Factory.newInstance(Preconditions.checkNotNull(
                applicationComponent.context(),
                "Cannot return null from a non-@Nullable component method"));
    injectOrderDetailPresenter(instance);
    return instance;
  }

  /**
   * Runs once, from the constructor, and only builds provider objects; no ApplicationComponent
   * method is called until inject first asks for a use case.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.apiServiceWithLoganSquareProvider = new ApiServiceWithLoganSquareProvider(this.applicationComponent);

    this.executorProvider = new ExecutorProvider(this.applicationComponent);

    this.mainThreadProvider = new MainThreadProvider(this.applicationComponent);

    // DoubleCheck keeps the first result, so two inject calls on this component give two
    // presenters that share one GetOrderDetail.
    this.appointmentDetailProvider =
        DoubleCheck.provider(
            OrderDetailModule_AppointmentDetailFactory.create(
                builder.orderDetailModule, apiServiceWithLoganSquareProvider, executorProvider, mainThreadProvider));

    this.getSwanContentProvider =
        DoubleCheck.provider(
            OrderDetailModule_GetSwanContentFactory.create(
                builder.orderDetailModule, apiServiceWithLoganSquareProvider, executorProvider, mainThreadProvider));

    this.cancelOrderProvider =
        DoubleCheck.provider(
            OrderDetailModule_CancelOrderFactory.create(
                builder.orderDetailModule, apiServiceWithLoganSquareProvider, executorProvider, mainThreadProvider));
  }

  @Override
  public void inject(OrderDetailActivity orderDetailActivity) {
    injectOrderDetailActivity(orderDetailActivity);
  }

  private OrderDetailPresenter injectOrderDetailPresenter(OrderDetailPresenter instance) {
    OrderDetailPresenter_MembersInjector.injectGetOrderDetail(
        instance, appointmentDetailProvider.get());
    OrderDetailPresenter_MembersInjector.injectGetSwanContent(
            instance, getSwanContentProvider.get());
    OrderDetailPresenter_MembersInjector.injectCancelOrder(
            instance, cancelOrderProvider.get());
    return instance;
  }

  /**
   * The presenter is built and fully field-injected before it is set on the activity, and each
   * call sets a new OrderDetailAdapter made with no arguments.
   */
  private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
    OrderDetailActivity_MembersInjector.injectPresenter(
        instance, getOrderDetailPresenter());
    OrderDetailActivity_MembersInjector.injectAdapter(instance, new OrderDetailAdapter());
    return instance;
  }

  public static final class Builder {
    private OrderDetailModule orderDetailModule;

    private ApplicationComponent applicationComponent;

    private Builder() { }

    /**
     * No setter for orderDetailModule exists here, so build always makes a default
     * OrderDetailModule; only a missing ApplicationComponent is an error, raised as
     * IllegalStateException naming that interface.
     */
    public OrderDetailComponent build() {
      if (orderDetailModule == null) {
        this.orderDetailModule = new OrderDetailModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderDetailComponent(this);
    }

    /**
     * A null argument fails here with NullPointerException, before build is reached.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  private static class ApiServiceWithLoganSquareProvider implements Provider<ApiService> {
    private final ApplicationComponent applicationComponent;

    ApiServiceWithLoganSquareProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiService get() {
      // checkNotNull turns a null from the ApplicationComponent into a NullPointerException with
      // this message at the moment a use case is built.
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
