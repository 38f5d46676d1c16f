/*
 * Wires the product-detail screen: the Builder requires an ApplicationComponent, and
 * inject(ProductDetailActivity) sets a newly built presenter and adapter on the activity. The
 * presenter receives three use cases, GetProductDetail, GetProductAvailability and AddItemToCart,
 * each made by a ProductDetailModule factory from the same API service, executor and main-thread
 * providers. Each use-case provider is wrapped in DoubleCheck, so each use case is built once per
 * component and shared by every presenter this component creates. The constructor stores
 * applicationComponent before initialize because the providers capture that field.
 */
package com.valderix.core.di.component;

import com.valderix.core.di.module.ProductDetailModule;
import com.valderix.core.di.module.ProductDetailModule_AddItemToCartFactory;
import com.valderix.core.di.module.ProductDetailModule_GetProductAvailabilityFactory;
import com.valderix.core.di.module.ProductDetailModule_GetProductDetailFactory;
import com.valderix.core.domain.AddItemToCart;
import com.valderix.core.domain.GetProductAvailability;
import com.valderix.core.domain.GetProductDetail;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.presenters.ProductDetailPresenter;
import com.valderix.core.presenters.ProductDetailPresenter_Factory;
import com.valderix.core.presenters.ProductDetailPresenter_MembersInjector;
import com.valderix.core.retrofit.ApiService;
import com.valderix.core.ui.activity.ProductDetailActivity;
import com.valderix.core.ui.activity.ProductDetailActivity_MembersInjector;
import com.valderix.core.ui.adapter.ProductDetailAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerProductDetailComponent implements ProductDetailComponent {
  /**
   * Reads the ApiService from the ApplicationComponent on every get() without caching, and is
   * shared by all three use-case factories.
   */
  private Provider<ApiService> apiServiceWithLoganSquareProvider;

  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  /**
   * Each of the three use-case fields holds a caching provider, so repeated get() calls on one
   * component return the same object.
   */
  private Provider<GetProductDetail> getProductDetailProvider;

  private Provider<GetProductAvailability> getProductAvailabilityProvider;

  private Provider<AddItemToCart> addItemToCartProvider;

  private final ApplicationComponent applicationComponent;

  private DaggerProductDetailComponent(Builder builder) {
    // The order matters: initialize copies this.applicationComponent into each provider, and
    // reversing these two lines would leave the providers with null.
    this.applicationComponent = builder.applicationComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new presenter is made on each call from the application context, where null throws
   * NullPointerException, and its use cases are then set as fields.
   */
  private ProductDetailPresenter getProductDetailPresenter() {
    ProductDetailPresenter instance =
        ProductDetailPresenter_Factory.newInstance(
            Preconditions.checkNotNull(
                applicationComponent.context(),
                "Cannot return null from a non-@Nullable component method"));
    injectProductDetailPresenter(instance);
    return instance;
  }

  /**
   * This method only builds provider objects, so it reaches no ApplicationComponent method; those
   * calls start at the first use-case get() inside inject.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.apiServiceWithLoganSquareProvider = new ApiServiceWithLoganSquareProvider(this.applicationComponent);

    this.executorProvider = new ExecutorProvider(this.applicationComponent);

    this.mainThreadProvider = new MainThreadProvider(this.applicationComponent);

    // Since DoubleCheck caches the first result, a second inject on this component reuses this
    // GetProductDetail instead of building it again.
    this.getProductDetailProvider =
        DoubleCheck.provider(
            ProductDetailModule_GetProductDetailFactory.create(
                builder.productDetailModule,
            apiServiceWithLoganSquareProvider,
            executorProvider,
            mainThreadProvider));

    this.getProductAvailabilityProvider =
        DoubleCheck.provider(
            ProductDetailModule_GetProductAvailabilityFactory.create(
                builder.productDetailModule, apiServiceWithLoganSquareProvider, executorProvider, mainThreadProvider));

    // AddItemToCart follows the same pattern and receives the same three providers as the other
    // two use cases.
    this.addItemToCartProvider =
        DoubleCheck.provider(
            ProductDetailModule_AddItemToCartFactory.create(
                builder.productDetailModule, apiServiceWithLoganSquareProvider, executorProvider, mainThreadProvider));
  }

  @Override
  public void inject(ProductDetailActivity productDetailActivity) {
    injectProductDetailActivity(productDetailActivity);
  }

  /**
   * Each get() below builds its use case on first use and returns the cached instance afterwards;
   * the three injections are independent of one another.
   */
  private ProductDetailPresenter injectProductDetailPresenter(ProductDetailPresenter instance) {
    ProductDetailPresenter_MembersInjector.injectGetProductDetail(
        instance, getProductDetailProvider.get());
    ProductDetailPresenter_MembersInjector.injectGetProductAvailability(
        instance, getProductAvailabilityProvider.get());
    ProductDetailPresenter_MembersInjector.injectAddItemToCart(
            instance, addItemToCartProvider.get());
    return instance;
  }

  /**
   * The activity receives a presenter whose three use cases are already set, along with a new
   * ProductDetailAdapter made with no arguments.
   */
  private ProductDetailActivity injectProductDetailActivity(ProductDetailActivity instance) {
    ProductDetailActivity_MembersInjector.injectPresenter(instance, getProductDetailPresenter());
    ProductDetailActivity_MembersInjector.injectAdapter(instance, new ProductDetailAdapter());
    return instance;
  }

  public static final class Builder {
    private ProductDetailModule productDetailModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Because no setter for productDetailModule exists, a default module is always created here;
     * leaving out the ApplicationComponent instead throws IllegalStateException with that
     * interface's canonical name.
     */
    public ProductDetailComponent build() {
      if (productDetailModule == null) {
        this.productDetailModule = new ProductDetailModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProductDetailComponent(this);
    }

    /**
     * The ApplicationComponent must be set through this method before build, and passing null
     * throws NullPointerException right away.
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
      // A null from apiServiceWithLoganSquare() becomes a NullPointerException with this message,
      // raised while a use case is being built.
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
