/*
 * Wires a CartActivity with a new CartPresenter and a new CartAdapter. The presenter receives
 * three use cases, GetCartDetail, AddItemToCart and RemoveItemFromCart, each built by CartModule
 * from the ApiService, Executor and MainThread that the parent ApplicationComponent exposes.
 * initialize adapts the parent's accessors into providers once, then hands the same three
 * providers to each module factory. Each use case sits behind its own DoubleCheck, so one instance
 * of each is created per component when first needed and shared across injections. The presenter
 * and adapter are new on every inject call. Builder.build requires the parent and always supplies
 * its own CartModule.
 */
package com.valderix.core.di.component;

import com.valderix.core.di.module.CartModule;
import com.valderix.core.di.module.CartModule_AddItemToCartFactory;
import com.valderix.core.di.module.CartModule_AppointmentDetailFactory;
import com.valderix.core.di.module.CartModule_RemoveItemFromCartFactory;
import com.valderix.core.domain.AddItemToCart;
import com.valderix.core.domain.GetCartDetail;
import com.valderix.core.domain.RemoveItemFromCart;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.presenters.CartPresenter;
import com.valderix.core.presenters.CartPresenter_Factory;
import com.valderix.core.presenters.CartPresenter_MembersInjector;
import com.valderix.core.retrofit.ApiService;
import com.valderix.core.ui.activity.CartActivity;
import com.valderix.core.ui.activity.CartActivity_MembersInjector;
import com.valderix.core.ui.adapter.CartAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCartComponent implements CartComponent {
  /**
   * Each get() calls back into the parent component; nothing is cached at this level.
   */
  private Provider<ApiService> apiServiceWithLoganSquareProvider;

  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  /**
   * Supplies GetCartDetail through CartModule's AppointmentDetail factory, and is injected as the
   * presenter's GetCartDetail.
   */
  private Provider<GetCartDetail> appointmentDetailProvider;

  private Provider<AddItemToCart> addItemToCartProvider;

  private Provider<RemoveItemFromCart> removeItemFromCartProvider;

  private final ApplicationComponent applicationComponent;

  private DaggerCartComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Passthrough providers come first, since each module factory captures the field values when
   * create runs; moving them later would pass nulls and fail on the first get().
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

     this.appointmentDetailProvider =
         DoubleCheck.provider(
             CartModule_AppointmentDetailFactory.create(
                 builder.cartModule,
                 apiServiceWithLoganSquareProvider,
                 executorProvider,
                 mainThreadProvider));

     // All three use cases share the same three passthrough providers but each has its own
     // DoubleCheck, so building one never builds the others.
     this.addItemToCartProvider =
         DoubleCheck.provider(
             CartModule_AddItemToCartFactory.create(
                 builder.cartModule,
                 apiServiceWithLoganSquareProvider,
                 executorProvider,
                 mainThreadProvider));

     this.removeItemFromCartProvider =
         DoubleCheck.provider(
             CartModule_RemoveItemFromCartFactory.create(
                 builder.cartModule,
                 apiServiceWithLoganSquareProvider,
                 executorProvider,
                 mainThreadProvider));
  }

  @Override
  public void inject(CartActivity cartActivity) {
    injectCartActivity(cartActivity);
  }

  /**
   * Creates a new presenter per call, given the parent's context; a null context throws
   * NullPointerException with the message shown.
   */
  private CartPresenter getCartPresenter() {
    return injectCartPresenter(
        CartPresenter_Factory.newInstance(
            Preconditions.checkNotNull(
                this.applicationComponent.context(),
                "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Repeated injections from one component receive the same three use-case objects, because every
   * provider used here is memoized.
   */
  private CartPresenter injectCartPresenter(CartPresenter instance) {
    CartPresenter_MembersInjector.injectGetCartDetail(instance, appointmentDetailProvider.get());
    CartPresenter_MembersInjector.injectAddItemToCart(instance, addItemToCartProvider.get());
    CartPresenter_MembersInjector.injectRemoveItemFromCart(instance, removeItemFromCartProvider.get());
    return instance;
  }

  /**
   * The presenter is built and fully field-injected before it is assigned; the adapter is a fresh
   * CartAdapter each time, so no two activities share one.
   */
  private CartActivity injectCartActivity(CartActivity instance) {
    CartActivity_MembersInjector.injectPresenter(instance, this.getCartPresenter());
    CartActivity_MembersInjector.injectAdapter(instance, new CartAdapter());
    return instance;
  }

  /**
   * No setter exists for cartModule, so it is assigned only inside build.
   */
  public static final class Builder {
    private CartModule cartModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Because cartModule is never set elsewhere, the first branch always runs and build always
     * creates a new CartModule; a missing parent throws IllegalStateException naming
     * ApplicationComponent.
     */
    public CartComponent build() {
      if (cartModule == null) {
        this.cartModule = new CartModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCartComponent(this);
    }
  }

  /**
   * The nested adapters defer the parent call until get(), so a null from the parent shows up as
   * NullPointerException when a use case is first built, not at build().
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
