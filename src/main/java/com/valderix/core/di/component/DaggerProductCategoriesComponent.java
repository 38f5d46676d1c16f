/*
 * Wires the product-categories screen: the Builder requires an ApplicationComponent, the
 * constructor stores it and sets up providers, and inject(ProductCategoriesActivity) gives the
 * activity a newly built presenter and adapter. The one use case, GetProductCategories, comes from
 * ProductCategoriesModule's factory, which is given the API service, executor and main-thread
 * providers. DoubleCheck makes that use case a single instance per component, while the three
 * underlying providers read the ApplicationComponent again on each get().
 */
package com.valderix.core.di.component;

import com.valderix.core.di.module.ProductCategoriesModule;
import com.valderix.core.di.module.ProductCategoriesModule_GetProductCategoriesFactory;
import com.valderix.core.domain.GetProductCategories;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.presenters.ProductCategoriesPresenter;
import com.valderix.core.presenters.ProductCategoriesPresenter_Factory;
import com.valderix.core.presenters.ProductCategoriesPresenter_MembersInjector;
import com.valderix.core.retrofit.ApiService;
import com.valderix.core.ui.activity.ProductCategoriesActivity;
import com.valderix.core.ui.activity.ProductCategoriesActivity_MembersInjector;
import com.valderix.core.ui.adapter.ProductCategoriesAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerProductCategoriesComponent implements ProductCategoriesComponent {
  /**
   * The use-case factory receives this provider itself rather than an ApiService value.
   */
  private Provider<ApiService> apiServiceWithLoganSquareProvider;

  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  /**
   * This field is lazy: the use case is built on the first get(), which happens inside inject, and
   * this component reuses it afterwards.
   */
  private Provider<GetProductCategories> getProductCategoriesProvider;

  private final ApplicationComponent applicationComponent;

  private DaggerProductCategoriesComponent(Builder builder) {
    // The assignment has to precede initialize, because the three providers copy
    // this.applicationComponent when they are constructed.
    this.applicationComponent = builder.applicationComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call makes a separate presenter from the application context; a null context throws
   * NullPointerException with the message below.
   */
  private ProductCategoriesPresenter getProductCategoriesPresenter() {
    ProductCategoriesPresenter instance =
        ProductCategoriesPresenter_Factory.newInstance(
            Preconditions.checkNotNull(
                applicationComponent.context(),
                "Cannot return null from a non-@Nullable component method"));
    injectProductCategoriesPresenter(instance);
    return instance;
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.apiServiceWithLoganSquareProvider = new ApiServiceWithLoganSquareProvider(this.applicationComponent);

    this.executorProvider = new ExecutorProvider(this.applicationComponent);

    this.mainThreadProvider = new MainThreadProvider(this.applicationComponent);

    // For example, two inject calls on one component produce two presenters and two
    // ProductCategoriesAdapter objects, but only one GetProductCategories.
    this.getProductCategoriesProvider =
        DoubleCheck.provider(
            ProductCategoriesModule_GetProductCategoriesFactory.create(
                builder.productCategoriesModule,
            apiServiceWithLoganSquareProvider,
            executorProvider,
            mainThreadProvider));
  }

  @Override
  public void inject(ProductCategoriesActivity productCategoriesActivity) {
    injectProductCategoriesActivity(productCategoriesActivity);
  }

  private ProductCategoriesPresenter injectProductCategoriesPresenter(
      ProductCategoriesPresenter instance) {
    ProductCategoriesPresenter_MembersInjector.injectGetProductCategories(
        instance, getProductCategoriesProvider.get());
    return instance;
  }

  private ProductCategoriesActivity injectProductCategoriesActivity(
      ProductCategoriesActivity instance) {
    // The presenter already has its use case set when the activity receives it, and the activity
    // also gets a new adapter on every call.
    ProductCategoriesActivity_MembersInjector.injectPresenter(
        instance, getProductCategoriesPresenter());
    ProductCategoriesActivity_MembersInjector.injectAdapter(instance, new ProductCategoriesAdapter());
    return instance;
  }

  public static final class Builder {
    private ProductCategoriesModule productCategoriesModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is created here when absent, and the Builder offers no way to supply one, so the
     * ApplicationComponent is the only required input.
     */
    public ProductCategoriesComponent build() {
      if (productCategoriesModule == null) {
        this.productCategoriesModule = new ProductCategoriesModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProductCategoriesComponent(this);
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Null is rejected immediately with NullPointerException.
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
      // A null ApiService from the ApplicationComponent surfaces as a NullPointerException here,
      // when the use case is first built during inject.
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
