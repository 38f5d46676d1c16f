package com.valderix.core;

import android.app.Activity;
import android.content.Context;
import com.valderix.core.di.module.AboutModule;
import com.valderix.core.di.module.AboutModule_GetAboutDataFactory;
import com.valderix.core.di.module.AppointmentDetailModule;
import com.valderix.core.di.module.BottomSheetModule;
import com.valderix.core.di.module.BrowserWebViewModule;
import com.valderix.core.di.module.BrowserWebViewModule_GetConsentDataFactory;
import com.valderix.core.di.module.BrowserWebViewModule_GetOrderCodeFactory;
import com.valderix.core.di.module.BuyMembershipModule;
import com.valderix.core.di.module.CartModule;
import com.valderix.core.di.module.CartModule_AddItemToCartFactory;
import com.valderix.core.di.module.CartModule_AppointmentDetailFactory;
import com.valderix.core.di.module.CartModule_RemoveItemFromCartFactory;
import com.valderix.core.di.module.ChangeLanguageModule;
import com.valderix.core.di.module.ChangeLanguageModule_ChangeLanguageDataFactory;
import com.valderix.core.di.module.CorporateHomeModule;
import com.valderix.core.di.module.CorporateLoginModule;
import com.valderix.core.di.module.CorporateVerifyModule;
import com.valderix.core.di.module.GoldMembershipModule;
import com.valderix.core.di.module.GoldMembershipModule_GeMembershipSubsInfoFactory;
import com.valderix.core.di.module.GoldMembershipModule_GetShieldSubInfoFactory;
import com.valderix.core.di.module.GoodkartModule;
import com.valderix.core.di.module.GoodkartSearchModule;
import com.valderix.core.di.module.GoodkartSearchModule_GetGoodkartSearchFactory;
import com.valderix.core.di.module.GoodkartSearchResultModule;
import com.valderix.core.di.module.GoodkartSearchResultModule_GetGoodkartSearchResultFactory;
import com.valderix.core.di.module.HealthFeedModule;
import com.valderix.core.di.module.HomeScreenModule;
import com.valderix.core.di.module.HomeScreenModule_GetKeywordCategoryDataFactory;
import com.valderix.core.di.module.HomeScreenModule_GetSwanContentFactory;
import com.valderix.core.di.module.HomeSearchModule;
import com.valderix.core.di.module.HomeSearchModule_AddDoctorCodeFactory;
import com.valderix.core.di.module.ValderixCashModule;
import com.valderix.core.di.module.ValderixCashPassBookModule;
import com.valderix.core.di.module.MerchantModule;
import com.valderix.core.di.module.MyOrderModule;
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
import com.valderix.core.di.module.SearchAddressModule_GetApiServiceFactory;
import com.valderix.core.di.module.SelectAddressModule;
import com.valderix.core.di.module.SelectPaymentModule;
import com.valderix.core.di.module.StoryDetailModule;
import com.valderix.core.di.module.StoryFeedModule;
import com.valderix.core.di.module.SwanFeedModule;
import com.valderix.core.di.module.TipDetailPresenterModule;
import com.valderix.core.domain.AddDoctorCode;
import com.valderix.core.domain.AddItemToCart;
import com.valderix.core.domain.ChangeLanguageData;
import com.valderix.core.domain.GeMembershipSubsInfo;
import com.valderix.core.domain.GetAboutData;
import com.valderix.core.domain.GetCartDetail;
import com.valderix.core.domain.GetConsentData;
import com.valderix.core.domain.GetGoodkartSearch;
import com.valderix.core.domain.GetGoodkartSearchResult;
import com.valderix.core.domain.GetKeywordCategoryData;
import com.valderix.core.domain.GetOrderCode;
import com.valderix.core.domain.GetShieldSubsInfo;
import com.valderix.core.domain.GetSwanContent;
import com.valderix.core.domain.RemoveItemFromCart;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.presenters.AboutPresenter;
import com.valderix.core.presenters.AboutPresenter_Factory;
import com.valderix.core.presenters.AddDoctorCodePresenter;
import com.valderix.core.presenters.AddDoctorCodePresenter_Factory;
import com.valderix.core.presenters.AskQuestionPresenter;
import com.valderix.core.presenters.AskQuestionPresenter_Factory;
import com.valderix.core.presenters.BrowserWebViewPresenter;
import com.valderix.core.presenters.BrowserWebViewPresenter_Factory;
import com.valderix.core.presenters.CartPresenter;
import com.valderix.core.presenters.CartPresenter_Factory;
import com.valderix.core.presenters.ChangeLanguagePresenter;
import com.valderix.core.presenters.ChangeLanguagePresenter_Factory;
import com.valderix.core.presenters.DoctorProfilePresenter;
import com.valderix.core.presenters.DoctorProfilePresenter_Factory;
import com.valderix.core.presenters.GoldMembershipPresenter;
import com.valderix.core.presenters.GoldMembershipPresenter_Factory;
import com.valderix.core.presenters.GoodkartFilterResultPresenter;
import com.valderix.core.presenters.GoodkartSearchPresenter;
import com.valderix.core.presenters.GoodkartSearchPresenter_Factory;
import com.valderix.core.presenters.GoodkartSearchResultPresenter;
import com.valderix.core.presenters.GoodkartSearchResultPresenter_Factory;
import com.valderix.core.retrofit.ApiService;

/**
 * Holds the wiring for the application's dependency graph, built with Dagger and Hilt. Only the
 * activity-level component is shown here; it reaches shared objects through its reference to the
 * singleton component.
 */
public final class DaggerValderix_HiltComponents_SingletonC {
  /**
   * Activity-level component that builds use cases and presenters for one Activity. No method here
   * caches its result in a field, so every call goes back to the module or factory. Whether that
   * yields a fresh object depends on those unshown factories.
   */
  private static final class ActivityCImpl extends Valderix_HiltComponents.ActivityC {
    private final AboutModule aboutModule;

    private final HomeSearchModule homeSearchModule;

    private final BrowserWebViewModule browserWebViewModule;

    private final CartModule cartModule;

    private final ChangeLanguageModule changeLanguageModule;

    private final GoldMembershipModule goldMembershipModule;

    private final SearchAddressModule searchAddressModule;

    private final GoodkartSearchModule goodkartSearchModule;

    private final GoodkartSearchResultModule goodkartSearchResultModule;

    private final HomeScreenModule homeScreenModule;

    private final ValderixCashModule valderixCashModule;

    private final StoryFeedModule storyFeedModule;

    private final MerchantModule merchantModule;

    private final MyOrderModule myOrderModule;

    private final AppointmentDetailModule appointmentDetailModule;

    private final OnBoardingModule onBoardingModule;

    private final QuestionDetailModule questionDetailModule;

    private final StoryDetailModule storyDetailModule;

    private final TipDetailPresenterModule tipDetailPresenterModule;

    private final HealthFeedModule healthFeedModule;

    private final OffersModule offersModule;

    private final SelectPaymentModule selectPaymentModule;

    private final OrderSummaryModule orderSummaryModule;

    private final OrderDetailModule orderDetailModule;

    private final OrderPaymentStatusModule orderPaymentStatusModule;

    private final ProductCategoriesModule productCategoriesModule;

    private final ProductDetailModule productDetailModule;

    private final QuizModule quizModule;

    private final RBSSModule rBSSModule;

    private final SelectAddressModule selectAddressModule;

    private final BuyMembershipModule buyMembershipModule;

    private final SwanFeedModule swanFeedModule;

    private final CorporateLoginModule corporateLoginModule;

    private final CorporateVerifyModule corporateVerifyModule;

    private final CorporateHomeModule corporateHomeModule;

    private final BottomSheetModule bottomSheetModule;

    /**
     * Source of the shared providers (API service, executor, main thread, context) used by every
     * factory method below. It is stored, not created, so all activity components given the same
     * singleton component share those providers.
     */
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Kept so activity-bound bindings can reach the Activity. None of the methods shown read it;
     * every presenter here receives the singleton component's context instead.
     */
    private final Activity activity;

    private final GoodkartModule goodkartModule;

    private final ValderixCashPassBookModule valderixCashPassBookModule;

    private final OrderMedicineInfoModule orderMedicineInfoModule;

    /**
     * Every module arrives from outside and is stored as given. The constructor neither checks for
     * null nor builds any object, so a missing module only fails when a method that uses it runs.
     */
    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, AboutModule aboutModule, AppointmentDetailModule appointmentDetailModule, BottomSheetModule bottomSheetModule,
        BrowserWebViewModule browserWebViewModule, BuyMembershipModule buyMembershipModule,
        CartModule cartModule, ChangeLanguageModule changeLanguageModule,
        CorporateHomeModule corporateHomeModule, CorporateLoginModule corporateLoginModule,
        CorporateVerifyModule corporateVerifyModule, GoldMembershipModule goldMembershipModule,
        GoodkartModule goodkartModule, GoodkartSearchModule goodkartSearchModule,
        GoodkartSearchResultModule goodkartSearchResultModule,
        HealthFeedModule healthFeedModule, HomeScreenModule homeScreenModule,
        HomeSearchModule homeSearchModule, ValderixCashModule valderixCashModule,
        ValderixCashPassBookModule valderixCashPassBookModule, MerchantModule merchantModule,
        MyOrderModule myOrderModule, OffersModule offersModule, OnBoardingModule onBoardingModule,
        OrderDetailModule orderDetailModule, OrderMedicineInfoModule orderMedicineInfoModule,
        OrderPaymentStatusModule orderPaymentStatusModule,
        OrderSummaryModule orderSummaryModule, ProductCategoriesModule productCategoriesModule,
        ProductDetailModule productDetailModule, QuestionDetailModule questionDetailModule,
        QuizModule quizModule, RBSSModule rBSSModule, SearchAddressModule searchAddressModule,
        SelectAddressModule selectAddressModule, SelectPaymentModule selectPaymentModule,
        StoryDetailModule storyDetailModule, StoryFeedModule storyFeedModule,
        SwanFeedModule swanFeedModule, TipDetailPresenterModule tipDetailPresenterModule,
        Activity activityParam) {
      // Plain field stores with no calls between them, so their order carries no meaning and may
      // be rearranged freely.
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.aboutModule = aboutModule;
      this.homeSearchModule = homeSearchModule;
      this.browserWebViewModule = browserWebViewModule;
      this.cartModule = cartModule;
      this.changeLanguageModule = changeLanguageModule;
      this.goldMembershipModule = goldMembershipModule;
      this.searchAddressModule = searchAddressModule;
      this.goodkartSearchModule = goodkartSearchModule;
      this.goodkartSearchResultModule = goodkartSearchResultModule;
      this.homeScreenModule = homeScreenModule;
      this.valderixCashModule = valderixCashModule;
      this.storyFeedModule = storyFeedModule;
      this.merchantModule = merchantModule;
      this.myOrderModule = myOrderModule;
      this.appointmentDetailModule = appointmentDetailModule;
      this.onBoardingModule = onBoardingModule;
      this.questionDetailModule = questionDetailModule;
      this.storyDetailModule = storyDetailModule;
      this.tipDetailPresenterModule = tipDetailPresenterModule;
      this.healthFeedModule = healthFeedModule;
      this.offersModule = offersModule;
      this.selectPaymentModule = selectPaymentModule;
      this.orderSummaryModule = orderSummaryModule;
      this.orderDetailModule = orderDetailModule;
      this.orderPaymentStatusModule = orderPaymentStatusModule;
      this.productCategoriesModule = productCategoriesModule;
      this.productDetailModule = productDetailModule;
      this.quizModule = quizModule;
      this.rBSSModule = rBSSModule;
      this.selectAddressModule = selectAddressModule;
      this.buyMembershipModule = buyMembershipModule;
      this.swanFeedModule = swanFeedModule;
      this.corporateLoginModule = corporateLoginModule;
      this.corporateVerifyModule = corporateVerifyModule;
      this.corporateHomeModule = corporateHomeModule;
      this.bottomSheetModule = bottomSheetModule;
      this.activity = activityParam;
      this.goodkartModule = goodkartModule;
      this.valderixCashPassBookModule = valderixCashPassBookModule;
      this.orderMedicineInfoModule = orderMedicineInfoModule;
    }

    /**
     * Each use case is built from its module plus three shared providers, passed as API service,
     * executor, main thread. That order matches the factory's parameter list, so reordering the
     * arguments breaks the call. Every call here fetches the providers again.
     */
    private GetAboutData getAboutData() {
      return AboutModule_GetAboutDataFactory.getAboutData(aboutModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Two steps: build the presenter from the context alone, then hand it to the matching inject
     * method so its field dependencies are filled. Using a presenter before that second step would
     * leave those fields unset.
     */
    private AboutPresenter aboutPresenter() {
      return injectAboutPresenter(AboutPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    private AddDoctorCode addDoctorCode() {
      return HomeSearchModule_AddDoctorCodeFactory.addDoctorCode(homeSearchModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private AddDoctorCodePresenter addDoctorCodePresenter() {
      return injectAddDoctorCodePresenter(AddDoctorCodePresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * Unlike the About presenter, this one gets only its constructor argument; no inject method
     * runs on it here. Adding injectable fields to it therefore needs a matching inject call in
     * this component.
     */
    private AskQuestionPresenter askQuestionPresenter() {
      return AskQuestionPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get());
    }

    private GetConsentData getConsentData() {
      return BrowserWebViewModule_GetConsentDataFactory.getConsentData(browserWebViewModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private GetOrderCode getOrderCode() {
      return BrowserWebViewModule_GetOrderCodeFactory.getOrderCode(browserWebViewModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private BrowserWebViewPresenter browserWebViewPresenter() {
      return injectBrowserWebViewPresenter(BrowserWebViewPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * The factory is named after appointment details but the method returns GetCartDetail. Callers
     * should use this method by its return type, not by the factory's name.
     */
    private GetCartDetail getCartDetail() {
      return CartModule_AppointmentDetailFactory.appointmentDetail(cartModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private AddItemToCart addItemToCart() {
      return CartModule_AddItemToCartFactory.addItemToCart(cartModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private RemoveItemFromCart removeItemFromCart() {
      return CartModule_RemoveItemFromCartFactory.removeItemFromCart(cartModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private CartPresenter cartPresenter() {
      return injectCartPresenter(CartPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    private ChangeLanguageData changeLanguageData() {
      return ChangeLanguageModule_ChangeLanguageDataFactory.changeLanguageData(changeLanguageModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private ChangeLanguagePresenter changeLanguagePresenter() {
      return injectChangeLanguagePresenter(ChangeLanguagePresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * Built from the context only, with no member injection step, like the AskQuestion presenter.
     */
    private DoctorProfilePresenter doctorProfilePresenter() {
      return DoctorProfilePresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get());
    }

    private GeMembershipSubsInfo geMembershipSubsInfo() {
      return GoldMembershipModule_GeMembershipSubsInfoFactory.geMembershipSubsInfo(goldMembershipModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private GetShieldSubsInfo getShieldSubsInfo() {
      return GoldMembershipModule_GetShieldSubInfoFactory.getShieldSubInfo(goldMembershipModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Depends only on the module and the converter-backed API service, with no executor or main
     * thread. The result is a plain ApiService, not a use case.
     */
    private ApiService apiService() {
      return SearchAddressModule_GetApiServiceFactory.getApiService(searchAddressModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get());
    }

    private GoldMembershipPresenter goldMembershipPresenter() {
      return injectGoldMembershipPresenter(GoldMembershipPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * Calls the constructor directly instead of going through a generated factory, and runs no
     * inject step. A change to this constructor's parameters must be mirrored here by hand.
     */
    private GoodkartFilterResultPresenter goodkartFilterResultPresenter() {
      return new GoodkartFilterResultPresenter(singletonCImpl.provideApplicationContextProvider.get());
    }

    private GetGoodkartSearch getGoodkartSearch() {
      return GoodkartSearchModule_GetGoodkartSearchFactory.getGoodkartSearch(goodkartSearchModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private GoodkartSearchPresenter goodkartSearchPresenter() {
      return injectGoodkartSearchPresenter(GoodkartSearchPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    private GetGoodkartSearchResult getGoodkartSearchResult() {
      return GoodkartSearchResultModule_GetGoodkartSearchResultFactory.getGoodkartSearchResult(goodkartSearchResultModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Comes from the home-screen module, not a Goodkart module, even though it sits between the
     * Goodkart methods. Changing HomeScreenModule affects this use case as well as the
     * keyword-category one.
     */
    private GetSwanContent getSwanContent() {
      return HomeScreenModule_GetSwanContentFactory.getSwanContent(homeScreenModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Same two-step pattern as the other injected presenters. The Goodkart search-result use case
     * above would reach it through the inject method, not through its constructor.
     */
    private GoodkartSearchResultPresenter goodkartSearchResultPresenter() {
      return injectGoodkartSearchResultPresenter(GoodkartSearchResultPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    private GetKeywordCategoryData getKeywordCategoryData() {
      return HomeScreenModule_GetKeywordCategoryDataFactory.getKeywordCategoryData(homeScreenModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }


  }

}
