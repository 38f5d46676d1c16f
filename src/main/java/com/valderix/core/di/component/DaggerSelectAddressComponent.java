/*
 * Wires the select-address screen. A builder takes the application component, and the component
 * turns that component's API service, executor and main thread into providers. Each inject call
 * then fills a SelectAddressActivity with a new presenter and a new adapter. The seven use cases
 * reach the presenter through memoizing providers, so every presenter from one component instance
 * shares the same use-case objects. Call builder(), then applicationComponent(...), then build(),
 * before any inject call.
 */
package com.valderix.core.di.component;

import android.content.Context;

import com.valderix.core.di.module.SelectAddressModule;
import com.valderix.core.di.module.SelectAddressModule_CartCheckoutFactory;
import com.valderix.core.di.module.SelectAddressModule_CheckoutProductPackageFactory;
import com.valderix.core.di.module.SelectAddressModule_GetAboutDataFactory;
import com.valderix.core.di.module.SelectAddressModule_GetBuyProductDetailFactory;
import com.valderix.core.di.module.SelectAddressModule_GetProductAvailabilityFactory;
import com.valderix.core.di.module.SelectAddressModule_MapAddressToCartFactory;
import com.valderix.core.di.module.SelectAddressModule_SaveUserAddressFactory;
import com.valderix.core.domain.CartCheckout;
import com.valderix.core.domain.CheckoutProductPackage;
import com.valderix.core.domain.GetBuyProductDetail;
import com.valderix.core.domain.GetProductAvailability;
import com.valderix.core.domain.GetUserAddresses;
import com.valderix.core.domain.MapAddressToCart;
import com.valderix.core.domain.SaveUserAddress;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.presenters.SelectAddressPresenter;
import com.valderix.core.presenters.SelectAddressPresenter_Factory;
import com.valderix.core.presenters.SelectAddressPresenter_MembersInjector;
import com.valderix.core.retrofit.ApiService;
import com.valderix.core.ui.activity.SelectAddressActivity;
import com.valderix.core.ui.activity.SelectAddressActivity_MembersInjector;
import com.valderix.core.ui.adapter.SelectAddressAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSelectAddressComponent implements SelectAddressComponent {
  private Provider<ApiService> apiServiceWithLoganSquareProvider;

  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  /**
   * Memoized provider for the GetUserAddresses use case, which injectGetUserAddresses consumes.
   * Like the other six use-case fields, it wraps a module factory in DoubleCheck, so the first
   * get() builds the object and later calls return that same object.
   */
  private Provider<GetUserAddresses> getAboutDataProvider;

  private Provider<SaveUserAddress> saveUserAddressProvider;

  private Provider<MapAddressToCart> mapAddressToCartProvider;

  private Provider<GetProductAvailability> getProductAvailabilityProvider;

  private Provider<CartCheckout> cartCheckoutProvider;

  private Provider<GetBuyProductDetail> getBuyProductDetailProvider;

  private Provider<CheckoutProductPackage> checkoutProductPackageProvider;

  /**
   * Kept so getSelectAddressPresenter can read the context on each injection; the three
   * pass-through providers hold their own reference to the same object.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Reached only through Builder.build(), which has already checked that the application component
   * is present and supplied a default module.
   */
  private DaggerSelectAddressComponent(SelectAddressModule selectAddressModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(selectAddressModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a fresh presenter on every call from the application context, then fills its use-case
   * fields. A null context throws NullPointerException with the message shown, before any use case
   * is built.
   */
  private SelectAddressPresenter getSelectAddressPresenter() {
    return injectSelectAddressPresenter(SelectAddressPresenter_Factory.newInstance((Context) Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method")));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SelectAddressModule selectAddressModuleParam, final ApplicationComponent applicationComponentParam) {
    // These three must be assigned before the factories below, because each create call receives
    // the current field values; if they were moved after, the factories would hold null providers.
    this.apiServiceWithLoganSquareProvider = new ApiServiceWithLoganSquareProvider(applicationComponentParam);
    this.executorProvider = new ExecutorProvider(applicationComponentParam);
    this.mainThreadProvider = new MainThreadProvider(applicationComponentParam);
    // DoubleCheck caches each factory's first result, so a use case is built lazily on the first
    // injection and shared by later ones. All seven factories receive the same module instance and
    // the same three providers.
    this.getAboutDataProvider = DoubleCheck.provider(SelectAddressModule_GetAboutDataFactory.create(selectAddressModuleParam, apiServiceWithLoganSquareProvider, executorProvider, mainThreadProvider));
    this.saveUserAddressProvider = DoubleCheck.provider(SelectAddressModule_SaveUserAddressFactory.create(selectAddressModuleParam, apiServiceWithLoganSquareProvider, executorProvider, mainThreadProvider));
    this.mapAddressToCartProvider = DoubleCheck.provider(SelectAddressModule_MapAddressToCartFactory.create(selectAddressModuleParam, apiServiceWithLoganSquareProvider, executorProvider, mainThreadProvider));
    this.getProductAvailabilityProvider = DoubleCheck.provider(SelectAddressModule_GetProductAvailabilityFactory.create(selectAddressModuleParam, apiServiceWithLoganSquareProvider, executorProvider, mainThreadProvider));
    this.cartCheckoutProvider = DoubleCheck.provider(SelectAddressModule_CartCheckoutFactory.create(selectAddressModuleParam, apiServiceWithLoganSquareProvider, executorProvider, mainThreadProvider));
    this.getBuyProductDetailProvider = DoubleCheck.provider(SelectAddressModule_GetBuyProductDetailFactory.create(selectAddressModuleParam, apiServiceWithLoganSquareProvider, executorProvider, mainThreadProvider));
    this.checkoutProductPackageProvider = DoubleCheck.provider(SelectAddressModule_CheckoutProductPackageFactory.create(selectAddressModuleParam, apiServiceWithLoganSquareProvider, executorProvider, mainThreadProvider));
  }

  @Override
  public void inject(SelectAddressActivity selectAddressActivity) {
    injectSelectAddressActivity(selectAddressActivity);
  }

  /**
   * Each get() either builds the use case, pulling the API service, executor and main thread from
   * the application component, or returns the cached one.
   */
  private SelectAddressPresenter injectSelectAddressPresenter(SelectAddressPresenter instance) {
    SelectAddressPresenter_MembersInjector.injectGetUserAddresses(instance, getAboutDataProvider.get());
    SelectAddressPresenter_MembersInjector.injectSaveUserAddress(instance, saveUserAddressProvider.get());
    SelectAddressPresenter_MembersInjector.injectMapAddressToCart(instance, mapAddressToCartProvider.get());
    SelectAddressPresenter_MembersInjector.injectGetProductAvailability(instance, getProductAvailabilityProvider.get());
    SelectAddressPresenter_MembersInjector.injectCartCheckout(instance, cartCheckoutProvider.get());
    SelectAddressPresenter_MembersInjector.injectGetBuyProductDetail(instance, getBuyProductDetailProvider.get());
    SelectAddressPresenter_MembersInjector.injectCheckoutProductPackage(instance, checkoutProductPackageProvider.get());
    return instance;
  }

  /**
   * The presenter is built and injected before the adapter. Both are new per call, so injecting
   * the same activity twice replaces them.
   */
  private SelectAddressActivity injectSelectAddressActivity(SelectAddressActivity instance) {
    SelectAddressActivity_MembersInjector.injectPresenter(instance, getSelectAddressPresenter());
    SelectAddressActivity_MembersInjector.injectAdapter(instance, new SelectAddressAdapter());
    return instance;
  }

  /**
   * Only the application component can be set from outside. The module field has no setter, so
   * build() always creates a default SelectAddressModule.
   */
  public static final class Builder {
    private SelectAddressModule selectAddressModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects null immediately with NullPointerException instead of waiting for build().
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public SelectAddressComponent build() {
      if (selectAddressModule == null) {
        this.selectAddressModule = new SelectAddressModule();
      }
      // Throws IllegalStateException if applicationComponent(...) was never called.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSelectAddressComponent(selectAddressModule, applicationComponent);
    }
  }

  /**
   * Adapts the application component's accessor to a Provider without caching: each get() asks
   * again and throws NullPointerException on a null result. The executor and main-thread providers
   * below follow the same pattern.
   */
  private static class ApiServiceWithLoganSquareProvider implements Provider<ApiService> {
    private final ApplicationComponent applicationComponent;

    ApiServiceWithLoganSquareProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(applicationComponent.apiServiceWithLoganSquare(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExecutorProvider implements Provider<Executor> {
    private final ApplicationComponent applicationComponent;

    ExecutorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Executor get() {
      return Preconditions.checkNotNull(applicationComponent.executor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MainThreadProvider implements Provider<MainThread> {
    private final ApplicationComponent applicationComponent;

    MainThreadProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MainThread get() {
      return Preconditions.checkNotNull(applicationComponent.mainThread(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
