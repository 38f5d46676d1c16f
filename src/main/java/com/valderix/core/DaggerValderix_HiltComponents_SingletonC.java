package com.valderix.core;

import android.app.Activity;
import android.content.Context;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.github.aurae.retrofit2.LoganSquareConverterFactory;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.di.module.AboutModule;
import com.valderix.core.di.module.ApplicationModule;
import com.valderix.core.di.module.ApplicationModule_ProvideApplicationContextFactory;
import com.valderix.core.di.module.ApplicationModule_ProvidesDBAdapterFactory;
import com.valderix.core.di.module.AppointmentDetailModule;
import com.valderix.core.di.module.BottomSheetModule;
import com.valderix.core.di.module.BrowserWebViewModule;
import com.valderix.core.di.module.BuyMembershipModule;
import com.valderix.core.di.module.CartModule;
import com.valderix.core.di.module.ChangeLanguageModule;
import com.valderix.core.di.module.CorporateHomeModule;
import com.valderix.core.di.module.CorporateLoginModule;
import com.valderix.core.di.module.CorporateVerifyModule;
import com.valderix.core.di.module.GoldMembershipModule;
import com.valderix.core.di.module.GoodkartModule;
import com.valderix.core.di.module.GoodkartSearchModule;
import com.valderix.core.di.module.GoodkartSearchResultModule;
import com.valderix.core.di.module.HealthFeedModule;
import com.valderix.core.di.module.HomeScreenModule;
import com.valderix.core.di.module.HomeSearchModule;
import com.valderix.core.di.module.ValderixCareModule;
import com.valderix.core.di.module.ValderixCareModule_ProvideApiServiceFactory;
import com.valderix.core.di.module.ValderixCashModule;
import com.valderix.core.di.module.ValderixCashPassBookModule;
import com.valderix.core.di.module.MerchantModule;
import com.valderix.core.di.module.MyOrderModule;
import com.valderix.core.di.module.NetModule;
import com.valderix.core.di.module.NetModule_ProvideLoganSquareConverterApiServiceFactory;
import com.valderix.core.di.module.NetModule_ProvideLoganSquareConverterFactory;
import com.valderix.core.di.module.NetModule_ProvideLoganSquareRetrofitFactory;
import com.valderix.core.di.module.NetModule_ProvideOkHttpClientFactory;
import com.valderix.core.di.module.OffersModule;
import com.valderix.core.di.module.OnBoardingModule;
import com.valderix.core.di.module.OrderDetailModule;
import com.valderix.core.di.module.OrderMedicineInfoModule;
import com.valderix.core.di.module.OrderPaymentStatusModule;
import com.valderix.core.di.module.OrderSummaryModule;
import com.valderix.core.di.module.ProductCategoriesModule;
import com.valderix.core.di.module.ProductDetailModule;
import com.valderix.core.di.module.QuestionDetailModule;
import com.valderix.core.di.module.QuizModule;
import com.valderix.core.di.module.RBSSModule;
import com.valderix.core.di.module.SearchAddressModule;
import com.valderix.core.di.module.SelectAddressModule;
import com.valderix.core.di.module.SelectPaymentModule;
import com.valderix.core.di.module.StoryDetailModule;
import com.valderix.core.di.module.StoryFeedModule;
import com.valderix.core.di.module.SwanFeedModule;
import com.valderix.core.di.module.TipDetailPresenterModule;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.ExecutorModule;
import com.valderix.core.domain.executor.ExecutorModule_ProvideExecutorFactory;
import com.valderix.core.domain.executor.ExecutorModule_ProvideMainThreadFactory;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.executor.MainThreadImpl_Factory;
import com.valderix.core.domain.executor.ThreadExecutor;
import com.valderix.core.retrofit.ApiService;
import com.valderix.core.ui.mvvm.fragment.SearchedFeedFragmentViewModel;
import com.valderix.core.ui.mvvm.viewmodels.ValderixCareSurgeriesViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root dependency container for the application, with nested components for retained activity
 * state, view models and activities; each child keeps references to its parents and resolves
 * shared bindings through them.
 */
public final class DaggerValderix_HiltComponents_SingletonC {
  /**
   * Each call returns a new Builder, so every component built from one is a separate graph with
   * its own singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Application-wide component; every binding held here is created at most once per instance.
   */
  private static final class SingletonCImpl extends Valderix_HiltComponents.SingletonC {

    private final ApplicationContextModule applicationContextModule;

    private final ExecutorModule executorModule;

    private final ApplicationModule applicationModule;

    private final NetModule netModule;

    /**
     * Self-reference handed to the nested static providers so they can reach the module fields and
     * other providers.
     */
    private final SingletonCImpl singletonCImpl = this;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<LoganSquareConverterFactory> provideLoganSquareConverterProvider;

    private Provider<Retrofit> provideLoganSquareRetrofitProvider;

    private Provider<ApiService> provideLoganSquareConverterApiServiceProvider;

    private Provider<Executor> provideExecutorProvider;

    private Provider<MainThread> provideMainThreadProvider;

    private Provider<DBAdapter> providesDBAdapterProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        ApplicationModule applicationModuleParam, ExecutorModule executorModuleParam,
        NetModule netModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.applicationModule = applicationModuleParam;
      this.netModule = netModuleParam;
      this.executorModule = executorModuleParam;
      initialize(applicationContextModuleParam, applicationModuleParam, executorModuleParam, netModuleParam);

    }

    /**
     * Providers are only assigned here and none is called, so the order of these lines does not
     * matter. Every field must still be set before the first get(), because providers look each
     * other up lazily through singletonCImpl.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final ApplicationModule applicationModuleParam, final ExecutorModule executorModuleParam,
        final NetModule netModuleParam) {
      // DoubleCheck memoizes the first result, so each binding is built once even when several
      // threads ask for it at the same time. Each id passed here must match a case in
      // SwitchingProvider.get(), or the first get() throws AssertionError.
      this.provideApplicationContextProvider = DoubleCheck.provider(new SwitchingProvider<Context>(singletonCImpl, 0));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 3));
      this.provideLoganSquareConverterProvider = DoubleCheck.provider(new SwitchingProvider<LoganSquareConverterFactory>(singletonCImpl, 4));
      this.provideLoganSquareRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 2));
      this.provideLoganSquareConverterApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(singletonCImpl, 1));
      this.provideExecutorProvider = DoubleCheck.provider(new SwitchingProvider<Executor>(singletonCImpl, 5));
      this.provideMainThreadProvider = DoubleCheck.provider(new SwitchingProvider<MainThread>(singletonCImpl, 6));
      this.providesDBAdapterProvider = DoubleCheck.provider(new SwitchingProvider<DBAdapter>(singletonCImpl, 7));
    }

    /**
     * Valderix has no injected members, so there is nothing to do here.
     */
    @Override
    public void injectValderix(Valderix valderix) {
    }

    /**
     * An empty set means no binding contributes to this flag.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    /**
     * A new retained component is made per call; nothing is cached at this level.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * One class serves every singleton binding by switching on id, so the ids form a closed set
     * shared with initialize().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Resolution order for the network chain: ApiService (1) needs Retrofit (2), which needs
        // OkHttpClient (3) and the converter (4), and OkHttpClient needs the application context
        // (0). Calling get() on a parent provider means each link is still built only once.
        switch (id) {
          case 0: // dagger.hilt.android.qualifiers.ApplicationContext android.content.Context 
          // The context from ApplicationContextModule goes through ApplicationModule before it is
          // exposed as the application context binding.
          return (T) ApplicationModule_ProvideApplicationContextFactory.provideApplicationContext(singletonCImpl.applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1: // com.valderix.core.retrofit.ApiService 
          return (T) NetModule_ProvideLoganSquareConverterApiServiceFactory.provideLoganSquareConverterApiService(singletonCImpl.netModule, singletonCImpl.provideLoganSquareRetrofitProvider.get());

          case 2: // retrofit2.Retrofit 
          return (T) NetModule_ProvideLoganSquareRetrofitFactory.provideLoganSquareRetrofit(singletonCImpl.netModule, singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideLoganSquareConverterProvider.get());

          case 3: // okhttp3.OkHttpClient 
          return (T) NetModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.netModule, singletonCImpl.provideApplicationContextProvider.get());

          case 4: // com.github.aurae.retrofit2.LoganSquareConverterFactory 
          return (T) NetModule_ProvideLoganSquareConverterFactory.provideLoganSquareConverter(singletonCImpl.netModule);

          case 5: // com.valderix.core.domain.executor.Executor 
          // A new ThreadExecutor is passed on every call here, but the DoubleCheck wrapper means
          // this case runs only once per component.
          return (T) ExecutorModule_ProvideExecutorFactory.provideExecutor(singletonCImpl.executorModule, new ThreadExecutor());

          case 6: // com.valderix.core.domain.executor.MainThread 
          return (T) ExecutorModule_ProvideMainThreadFactory.provideMainThread(singletonCImpl.executorModule, MainThreadImpl_Factory.newInstance());

          case 7: // com.valderix.core.database.DBAdapter 
          // DBAdapter receives the context straight from ApplicationContextModule, not the value
          // from provider 0, so ApplicationModule's context provider is not applied to it.
          return (T) ApplicationModule_ProvidesDBAdapterFactory.providesDBAdapter(singletonCImpl.applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Reached only if an id given in initialize() has no case here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component that lasts across configuration changes of an activity; its activities share the
   * singleton component through singletonCImpl.
   */
  private static final class ActivityRetainedCImpl extends Valderix_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Memoized, so every caller within one retained component sees the same lifecycle object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Both parents are passed on so activity-level bindings can reach retained and singleton
      // bindings.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-view-model component. Its bindings are not memoized, so each lookup constructs a new
   * instance.
   */
  private static final class ViewModelCImpl extends Valderix_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private final ValderixCareModule valderixCareModule;

    private Provider<ValderixCareSurgeriesViewModel> valderixCareSurgeriesViewModelProvider;

    private Provider<SearchedFeedFragmentViewModel> searchedFeedFragmentViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ValderixCareModule valderixCareModuleParam,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.valderixCareModule = valderixCareModuleParam;
      initialize(valderixCareModuleParam, savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * A call goes through ValderixCareModule every time, but the ApiService it wraps is the shared
     * singleton instance.
     */
    private ApiService apiService() {
      return ValderixCareModule_ProvideApiServiceFactory.provideApiService(valderixCareModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ValderixCareModule valderixCareModuleParam,
        final SavedStateHandle savedStateHandleParam, final ViewModelLifecycle viewModelLifecycleParam) {
      // Not wrapped in DoubleCheck: every get() returns a new view model, and the caller decides
      // whether to keep it.
      this.valderixCareSurgeriesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.searchedFeedFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
    }

    /**
     * Keys must equal the fully qualified class name of each view model, because lookups are made
     * by that name. A new two-entry map is built on every call.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(2).put("com.valderix.core.ui.mvvm.viewmodels.ValderixCareSurgeriesViewModel", ((Provider) valderixCareSurgeriesViewModelProvider)).put("com.valderix.core.ui.mvvm.fragment.SearchedFeedFragmentViewModel", ((Provider) searchedFeedFragmentViewModelProvider)).build();
    }

    /**
     * Same id dispatch as the singleton providers, with ids local to this component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.valderix.core.ui.mvvm.viewmodels.ValderixCareSurgeriesViewModel 
          // The ApiService is resolved when the view model is created, not when the provider is
          // set up.
          return (T) new ValderixCareSurgeriesViewModel(viewModelCImpl.apiService());

          case 1: // com.valderix.core.ui.mvvm.fragment.SearchedFeedFragmentViewModel 
          return (T) new SearchedFeedFragmentViewModel();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity-scoped component holding one instance per feature module plus the activity it was
   * built for.
   */
  private static final class ActivityCImpl extends Valderix_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private final ProductDetailModule productDetailModule;

    private final GoldMembershipModule goldMembershipModule;

    private final SearchAddressModule searchAddressModule;

    private final BuyMembershipModule buyMembershipModule;

    private final RBSSModule rBSSModule;

    private final CartModule cartModule;

    private final AppointmentDetailModule appointmentDetailModule;

    private final GoodkartSearchResultModule goodkartSearchResultModule;

    private final GoodkartSearchModule goodkartSearchModule;

    private final ValderixCashModule valderixCashModule;

    private final ChangeLanguageModule changeLanguageModule;

    private final CorporateVerifyModule corporateVerifyModule;

    private final OffersModule offersModule;

    private final TipDetailPresenterModule tipDetailPresenterModule;

    private final OrderSummaryModule orderSummaryModule;

    private final MyOrderModule myOrderModule;

    private final CorporateHomeModule corporateHomeModule;

    private final SwanFeedModule swanFeedModule;

    private final AboutModule aboutModule;

    private final QuestionDetailModule questionDetailModule;

    private final GoodkartModule goodkartModule;

    private final OrderPaymentStatusModule orderPaymentStatusModule;

    private final StoryDetailModule storyDetailModule;

    private final CorporateLoginModule corporateLoginModule;

    private final QuizModule quizModule;

    private final SelectAddressModule selectAddressModule;

    private final OrderDetailModule orderDetailModule;

    private final MerchantModule merchantModule;

    private final SelectPaymentModule selectPaymentModule;

    private final BottomSheetModule bottomSheetModule;

    private final HomeScreenModule homeScreenModule;

    private final BrowserWebViewModule browserWebViewModule;

    private final Activity activity;

    private final ValderixCashPassBookModule valderixCashPassBookModule;

    private final OrderMedicineInfoModule orderMedicineInfoModule;

    private final HomeSearchModule homeSearchModule;

    private final HealthFeedModule healthFeedModule;

    private final StoryFeedModule storyFeedModule;

    private final ProductCategoriesModule productCategoriesModule;

    private final OnBoardingModule onBoardingModule;

  }
}
