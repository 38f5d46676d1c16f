package com.valderix.core;
import com.valderix.core.di.module.OrderSummaryModule;
import com.valderix.core.di.module.OrderSummaryModule_GetOnlineConsultOrderSummaryFactory;
import com.valderix.core.di.module.OrderSummaryModule_GetOrderSummaryDataFactory;
import com.valderix.core.di.module.SelectAddressModule;
import com.valderix.core.di.module.SelectAddressModule_RemoveAddressFactory;
import com.valderix.core.di.module.SelectPaymentModule;
import com.valderix.core.di.module.SelectPaymentModule_GetAddWalletAmountFactory;
import com.valderix.core.di.module.SelectPaymentModule_GetPaymentModesFactory;
import com.valderix.core.di.module.StoryFeedModule;
import com.valderix.core.di.module.StoryFeedModule_GetStoryFeedFactory;
import com.valderix.core.di.module.StoryFeedModule_GetTabFeedFactory;
import com.valderix.core.domain.GetAddWalletAmount;
import com.valderix.core.domain.GetOnlineConsultOrderSummary;
import com.valderix.core.domain.GetOrderSummaryData;
import com.valderix.core.domain.GetPaymentModes;
import com.valderix.core.domain.GetStoryFeed;
import com.valderix.core.domain.GetTabFeed;
import com.valderix.core.domain.RemoveAddress;
import com.valderix.core.presenters.AboutPresenter;
import com.valderix.core.presenters.AboutPresenter_MembersInjector;
import com.valderix.core.presenters.AddDoctorCodePresenter;
import com.valderix.core.presenters.AddDoctorCodePresenter_MembersInjector;
import com.valderix.core.presenters.BrowserWebViewPresenter;
import com.valderix.core.presenters.BrowserWebViewPresenter_MembersInjector;
import com.valderix.core.presenters.CartPresenter;
import com.valderix.core.presenters.CartPresenter_MembersInjector;
import com.valderix.core.presenters.ChangeLanguagePresenter;
import com.valderix.core.presenters.ChangeLanguagePresenter_MembersInjector;
import com.valderix.core.presenters.GoldMembershipPresenter;
import com.valderix.core.presenters.GoldMembershipPresenter_MembersInjector;
import com.valderix.core.presenters.GoodkartSearchPresenter;
import com.valderix.core.presenters.GoodkartSearchPresenter_MembersInjector;
import com.valderix.core.ui.activity.AboutActivity;
import com.valderix.core.ui.activity.AboutActivity_MembersInjector;
import com.valderix.core.ui.activity.AddDoctorCodeActivity;
import com.valderix.core.ui.activity.AddDoctorCodeActivity_MembersInjector;
import com.valderix.core.ui.activity.AskQuestionActivity;
import com.valderix.core.ui.activity.AskQuestionActivity_MembersInjector;
import com.valderix.core.ui.activity.BookAppointmentActivity;
import com.valderix.core.ui.activity.BookAppointmentActivity_MembersInjector;
import com.valderix.core.ui.activity.BrowserWebViewActivity;
import com.valderix.core.ui.activity.BrowserWebViewActivity_MembersInjector;
import com.valderix.core.ui.activity.CartActivity;
import com.valderix.core.ui.activity.CartActivity_MembersInjector;
import com.valderix.core.ui.activity.ChangeLanguageActivity;
import com.valderix.core.ui.activity.ChangeLanguageActivity_MembersInjector;
import com.valderix.core.ui.activity.DoctorProfileActivity;
import com.valderix.core.ui.activity.DoctorProfileActivity_MembersInjector;
import com.valderix.core.ui.activity.GoldMembershipActivity;
import com.valderix.core.ui.activity.GoldMembershipActivity_MembersInjector;
import com.valderix.core.ui.activity.GoodkartFilterResultActivity;
import com.valderix.core.ui.activity.GoodkartFilterResultActivity_MembersInjector;
import com.valderix.core.ui.activity.GoodkartSearchActivity;
import com.valderix.core.ui.activity.GoodkartSearchActivity_MembersInjector;
import com.valderix.core.ui.activity.GoodkartSearchResultActivity;
import com.valderix.core.ui.activity.HomeScreenActivity;
import com.valderix.core.ui.activity.ValderixCashActivity;
import com.valderix.core.ui.activity.MapsActivity;
import com.valderix.core.ui.activity.MerchantActivity;
import com.valderix.core.ui.activity.MyOrderActivity;
import com.valderix.core.ui.activity.NewAppointmentDetailActivity;
import com.valderix.core.ui.activity.NewOnboardingActivity;
import com.valderix.core.ui.activity.NewSearchActivity;
import com.valderix.core.ui.activity.NewSelfQuestionDetailActivity;
import com.valderix.core.ui.activity.NewTipDetailActivity;
import com.valderix.core.ui.activity.OffersActivity;
import com.valderix.core.ui.activity.OrderDetailActivity;
import com.valderix.core.ui.activity.OrderSuccessActivity;
import com.valderix.core.ui.activity.ProductCategoriesActivity;
import com.valderix.core.ui.activity.ProductDetailActivity;
import com.valderix.core.ui.activity.QuestionDetailActivity;
import com.valderix.core.ui.activity.QuizActivity;
import com.valderix.core.ui.activity.RBSSActivity;
import com.valderix.core.ui.activity.SelectAddressActivity;
import com.valderix.core.ui.activity.StoryDetailActivity;
import com.valderix.core.ui.activity.SurveyActivity;
import com.valderix.core.ui.activity.SwanFeedActivity;
import com.valderix.core.ui.activity.corporate.CorporateLoginActivity;
import com.valderix.core.ui.activity.corporate.CorporateVerificationActivity;
import com.valderix.core.ui.adapter.CartAdapter;
import com.valderix.core.ui.adapter.GoldMembershipAdapter;
import com.valderix.core.ui.adapter.GoodkartFilterResultAdapter;
import com.valderix.core.ui.adapter.GoodkartSearchAdapter;
import com.valderix.core.ui.mvvm.fragment.SearchedFeedFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.valderix.core.ui.mvvm.viewmodels.ValderixCareSurgeriesViewModel_HiltModules_KeyModule_ProvideFactory;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.SetBuilder;
import java.util.Set;

/**
 * Top-level holder for the component implementations; activity-level wiring lives in the nested
 * ActivityCImpl below.
 */
public final class DaggerValderix_HiltComponents_SingletonC {

  /**
   * One instance per activity. It injects activities and hands out the fragment and ViewModel
   * builders tied to that activity. Shared dependencies are read from singletonCImpl, and retained
   * ones from activityRetainedCImpl.
   */
  private static final class ActivityCImpl extends Valderix_HiltComponents.ActivityC {
    /**
     * Self reference kept as a field so fragmentComponentBuilder can pass this exact component to
     * each FragmentCBuilder, letting fragment components reach back to their parent activity.
     */
    private final ActivityCImpl activityCImpl = this;

    /**
     * Parent components are fixed at construction and never reassigned, so every binding made here
     * resolves against the same singleton and retained graph for the life of the activity.
     */
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Module instances are held per activity component. The use-case getters below pass them to
     * their factories, so these fields must be set before any injection runs.
     */
    private final StoryFeedModule storyFeedModule;

    private final SelectPaymentModule selectPaymentModule;

    private final OrderSummaryModule orderSummaryModule;

    private final SelectAddressModule selectAddressModule;

    /**
     * Builds a new GetOrderSummaryData on every call; nothing is cached in this class. The API
     * service, executor and main-thread handle come from singleton providers, so whether they are
     * shared depends on how those providers are scoped.
     */
    private GetOrderSummaryData getOrderSummaryData() {
      return OrderSummaryModule_GetOrderSummaryDataFactory.getOrderSummaryData(orderSummaryModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Same pattern as getOrderSummaryData: a new use case per call, fed by the order summary
     * module and the three singleton providers.
     */
    private GetOnlineConsultOrderSummary getOnlineConsultOrderSummary() {
      return OrderSummaryModule_GetOnlineConsultOrderSummaryFactory.getOnlineConsultOrderSummary(orderSummaryModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * New RemoveAddress per call, using selectAddressModule and the same three singleton
     * providers.
     */
    private RemoveAddress removeAddress() {
      return SelectAddressModule_RemoveAddressFactory.removeAddress(selectAddressModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Both payment use cases come from selectPaymentModule, but they are separate objects. Calling
     * this twice gives two GetPaymentModes instances.
     */
    private GetPaymentModes getPaymentModes() {
      return SelectPaymentModule_GetPaymentModesFactory.getPaymentModes(selectPaymentModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private GetAddWalletAmount getAddWalletAmount() {
      return SelectPaymentModule_GetAddWalletAmountFactory.getAddWalletAmount(selectPaymentModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * GetStoryFeed and GetTabFeed both use storyFeedModule. Each call still returns a fresh
     * instance rather than a shared one.
     */
    private GetStoryFeed getStoryFeed() {
      return StoryFeedModule_GetStoryFeedFactory.getStoryFeed(storyFeedModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private GetTabFeed getTabFeed() {
      return StoryFeedModule_GetTabFeedFactory.getTabFeed(storyFeedModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Each public inject method only forwards to a private injectX2 helper. The helper returns the
     * instance, and the "2" suffix is needed because Java does not allow two methods with the same
     * name and parameter types that differ only in return type.
     */
    @Override
    public void injectAboutActivity(AboutActivity aboutActivity) {
      injectAboutActivity2(aboutActivity);
    }

    @Override
    public void injectAddDoctorCodeActivity(AddDoctorCodeActivity addDoctorCodeActivity) {
      injectAddDoctorCodeActivity2(addDoctorCodeActivity);
    }

    @Override
    public void injectAskQuestionActivity(AskQuestionActivity askQuestionActivity) {
      injectAskQuestionActivity2(askQuestionActivity);
    }

    @Override
    public void injectBookAppointmentActivity(BookAppointmentActivity bookAppointmentActivity) {
      injectBookAppointmentActivity2(bookAppointmentActivity);
    }

    @Override
    public void injectBrowserWebViewActivity(BrowserWebViewActivity browserWebViewActivity) {
      injectBrowserWebViewActivity2(browserWebViewActivity);
    }

    @Override
    public void injectCartActivity(CartActivity cartActivity) {
      injectCartActivity2(cartActivity);
    }

    @Override
    public void injectChangeLanguageActivity(ChangeLanguageActivity changeLanguageActivity) {
      injectChangeLanguageActivity2(changeLanguageActivity);
    }

    @Override
    public void injectDoctorProfileActivity(DoctorProfileActivity doctorProfileActivity) {
      injectDoctorProfileActivity2(doctorProfileActivity);
    }

    @Override
    public void injectGoldMembershipActivity(GoldMembershipActivity goldMembershipActivity) {
      injectGoldMembershipActivity2(goldMembershipActivity);
    }

    @Override
    public void injectGoodkartFilterResultActivity(
        GoodkartFilterResultActivity goodkartFilterResultActivity) {
      injectGoodkartFilterResultActivity2(goodkartFilterResultActivity);
    }

    @Override
    public void injectGoodkartSearchActivity(GoodkartSearchActivity goodkartSearchActivity) {
      injectGoodkartSearchActivity2(goodkartSearchActivity);
    }

    @Override
    public void injectGoodkartSearchResultActivity(
        GoodkartSearchResultActivity goodkartSearchResultActivity) {
      injectGoodkartSearchResultActivity2(goodkartSearchResultActivity);
    }

    @Override
    public void injectHomeScreenActivity(HomeScreenActivity homeScreenActivity) {
      injectHomeScreenActivity2(homeScreenActivity);
    }

    @Override
    public void injectValderixCashActivity(ValderixCashActivity valderixCashActivity) {
      injectValderixCashActivity2(valderixCashActivity);
    }

    @Override
    public void injectMapsActivity(MapsActivity mapsActivity) {
      injectMapsActivity2(mapsActivity);
    }

    @Override
    public void injectMerchantActivity(MerchantActivity merchantActivity) {
      injectMerchantActivity2(merchantActivity);
    }

    @Override
    public void injectMyOrderActivity(MyOrderActivity myOrderActivity) {
      injectMyOrderActivity2(myOrderActivity);
    }

    @Override
    public void injectNewAppointmentDetailActivity(
        NewAppointmentDetailActivity newAppointmentDetailActivity) {
      injectNewAppointmentDetailActivity2(newAppointmentDetailActivity);
    }

    @Override
    public void injectNewOnboardingActivity(NewOnboardingActivity newOnboardingActivity) {
      injectNewOnboardingActivity2(newOnboardingActivity);
    }

    @Override
    public void injectNewSearchActivity(NewSearchActivity newSearchActivity) {
      injectNewSearchActivity2(newSearchActivity);
    }

    @Override
    public void injectNewSelfQuestionDetailActivity(
        NewSelfQuestionDetailActivity newSelfQuestionDetailActivity) {
      injectNewSelfQuestionDetailActivity2(newSelfQuestionDetailActivity);
    }

    @Override
    public void injectNewTipDetailActivity(NewTipDetailActivity newTipDetailActivity) {
      injectNewTipDetailActivity2(newTipDetailActivity);
    }

    @Override
    public void injectOffersActivity(OffersActivity offersActivity) {
      injectOffersActivity2(offersActivity);
    }

    @Override
    public void injectOrderDetailActivity(OrderDetailActivity orderDetailActivity) {
      injectOrderDetailActivity2(orderDetailActivity);
    }

    @Override
    public void injectOrderSuccessActivity(OrderSuccessActivity orderSuccessActivity) {
      injectOrderSuccessActivity2(orderSuccessActivity);
    }

    @Override
    public void injectProductCategoriesActivity(
        ProductCategoriesActivity productCategoriesActivity) {
      injectProductCategoriesActivity2(productCategoriesActivity);
    }

    @Override
    public void injectProductDetailActivity(ProductDetailActivity productDetailActivity) {
      injectProductDetailActivity2(productDetailActivity);
    }

    @Override
    public void injectQuestionDetailActivity(QuestionDetailActivity questionDetailActivity) {
      injectQuestionDetailActivity2(questionDetailActivity);
    }

    @Override
    public void injectQuizActivity(QuizActivity quizActivity) {
      injectQuizActivity2(quizActivity);
    }

    @Override
    public void injectRBSSActivity(RBSSActivity rBSSActivity) {
      injectRBSSActivity2(rBSSActivity);
    }

    @Override
    public void injectSelectAddressActivity(SelectAddressActivity selectAddressActivity) {
      injectSelectAddressActivity2(selectAddressActivity);
    }

    @Override
    public void injectStoryDetailActivity(StoryDetailActivity storyDetailActivity) {
      injectStoryDetailActivity2(storyDetailActivity);
    }

    @Override
    public void injectSurveyActivity(SurveyActivity surveyActivity) {
      injectSurveyActivity2(surveyActivity);
    }

    @Override
    public void injectSwanFeedActivity(SwanFeedActivity swanFeedActivity) {
      injectSwanFeedActivity2(swanFeedActivity);
    }

    @Override
    public void injectCorporateLoginActivity(CorporateLoginActivity corporateLoginActivity) {
      injectCorporateLoginActivity2(corporateLoginActivity);
    }

    @Override
    public void injectCorporateVerificationActivity(
        CorporateVerificationActivity corporateVerificationActivity) {
      injectCorporateVerificationActivity2(corporateVerificationActivity);
    }

    /**
     * Passes only the singleton and retained components to the ViewModel builder, never this
     * activity component. ViewModels can outlive a single activity instance, so they must not hold
     * activity-scoped objects.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // A new ViewModelCBuilder is created on each call, so no builder state carries over between
      // factory requests.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Keys for the ViewModels this activity may request through the Hilt factory. The size hint of
     * 2 matches the two add calls; keep it in step when keys are added or removed.
     */
    public Set<String> getViewModelKeys() {
      return SetBuilder.<String>newSetBuilder(2).add(ValderixCareSurgeriesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SearchedFeedFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    /**
     * Returns a new builder on every call. Each fragment therefore gets its own component, with
     * this activity component as its parent.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Field injection on a presenter that already exists. The instance is returned so callers can
     * chain creation and injection in one expression.
     */
    private AboutPresenter injectAboutPresenter(AboutPresenter instance) {
      AboutPresenter_MembersInjector.injectGetAboutData(instance, getAboutData());
      return instance;
    }

    /**
     * The presenter is obtained through aboutPresenter() at injection time. Injecting the same
     * activity again replaces its presenter with a newly obtained one.
     */
    private AboutActivity injectAboutActivity2(AboutActivity instance) {
      AboutActivity_MembersInjector.injectAboutPresenter(instance, aboutPresenter());
      return instance;
    }

    private AddDoctorCodePresenter injectAddDoctorCodePresenter(AddDoctorCodePresenter instance) {
      AddDoctorCodePresenter_MembersInjector.injectAddDoctorCode(instance, addDoctorCode());
      return instance;
    }

    private AddDoctorCodeActivity injectAddDoctorCodeActivity2(AddDoctorCodeActivity instance) {
      AddDoctorCodeActivity_MembersInjector.injectPresenter(instance, addDoctorCodePresenter());
      return instance;
    }

    private AskQuestionActivity injectAskQuestionActivity2(AskQuestionActivity instance) {
      AskQuestionActivity_MembersInjector.injectMPresenter(instance, askQuestionPresenter());
      return instance;
    }

    /**
     * Unlike most activities here, this one receives no presenter, only the database adapter from
     * the singleton provider.
     */
    private BookAppointmentActivity injectBookAppointmentActivity2(
        BookAppointmentActivity instance) {
      BookAppointmentActivity_MembersInjector.injectDbAdapter(instance, singletonCImpl.providesDBAdapterProvider.get());
      return instance;
    }

    /**
     * Fields are set in the order written. Neither value depends on the other, so the order is not
     * significant.
     */
    private BrowserWebViewPresenter injectBrowserWebViewPresenter(BrowserWebViewPresenter instance) {
      BrowserWebViewPresenter_MembersInjector.injectGetConsentData(instance, getConsentData());
      BrowserWebViewPresenter_MembersInjector.injectGetOrderCode(instance, getOrderCode());
      return instance;
    }

    private BrowserWebViewActivity injectBrowserWebViewActivity2(BrowserWebViewActivity instance) {
      BrowserWebViewActivity_MembersInjector.injectPresenter(instance, browserWebViewPresenter());
      return instance;
    }

    /**
     * Three separate cart use cases are injected. Each one is built independently, so the
     * presenter does not share a single use-case object across get, add and remove.
     */
    private CartPresenter injectCartPresenter(CartPresenter instance) {
      CartPresenter_MembersInjector.injectGetCartDetail(instance, getCartDetail());
      CartPresenter_MembersInjector.injectAddItemToCart(instance, addItemToCart());
      CartPresenter_MembersInjector.injectRemoveItemFromCart(instance, removeItemFromCart());
      return instance;
    }

    /**
     * The presenter is injected before the adapter. Both are plain field writes, so the activity
     * must not use either field before injection finishes.
     */
    private CartActivity injectCartActivity2(CartActivity instance) {
      CartActivity_MembersInjector.injectPresenter(instance, cartPresenter());
      // A fresh CartAdapter is created for each injected activity. Adapters are never shared
      // between screens, so one screen's list state cannot leak into another.
      CartActivity_MembersInjector.injectAdapter(instance, new CartAdapter());
      return instance;
    }

    private ChangeLanguagePresenter injectChangeLanguagePresenter(ChangeLanguagePresenter instance) {
      ChangeLanguagePresenter_MembersInjector.injectChangeLanguageData(instance, changeLanguageData());
      return instance;
    }

    private ChangeLanguageActivity injectChangeLanguageActivity2(ChangeLanguageActivity instance) {
      ChangeLanguageActivity_MembersInjector.injectChangeLanguagePresenter(instance, changeLanguagePresenter());
      return instance;
    }

    private DoctorProfileActivity injectDoctorProfileActivity2(DoctorProfileActivity instance) {
      DoctorProfileActivity_MembersInjector.injectMPresenter(instance, doctorProfilePresenter());
      return instance;
    }

    /**
     * Besides the two subscription-info use cases, this presenter also receives the API service
     * directly through apiService().
     */
    private GoldMembershipPresenter injectGoldMembershipPresenter(
        GoldMembershipPresenter instance) {
      GoldMembershipPresenter_MembersInjector.injectGeMembershipSubsInfo(instance, geMembershipSubsInfo());
      GoldMembershipPresenter_MembersInjector.injectGetShieldSubsInfo(instance, getShieldSubsInfo());
      GoldMembershipPresenter_MembersInjector.injectGetApiService(instance, apiService());
      return instance;
    }

    /**
     * Same shape as the cart activity: the presenter comes from goldMembershipPresenter() and a
     * new adapter is made per injection.
     */
    private GoldMembershipActivity injectGoldMembershipActivity2(GoldMembershipActivity instance) {
      GoldMembershipActivity_MembersInjector.injectPresenter(instance, goldMembershipPresenter());
      GoldMembershipActivity_MembersInjector.injectAdapter(instance, new GoldMembershipAdapter());
      return instance;
    }

    /**
     * This activity's presenter comes from goodkartFilterResultPresenter(), paired with a new
     * GoodkartFilterResultAdapter per injection.
     */
    private GoodkartFilterResultActivity injectGoodkartFilterResultActivity2(
        GoodkartFilterResultActivity instance) {
      GoodkartFilterResultActivity_MembersInjector.injectPresenter(instance, goodkartFilterResultPresenter());
      GoodkartFilterResultActivity_MembersInjector.injectAdapter(instance, new GoodkartFilterResultAdapter());
      return instance;
    }

    private GoodkartSearchPresenter injectGoodkartSearchPresenter(GoodkartSearchPresenter instance) {
      GoodkartSearchPresenter_MembersInjector.injectGetGoodkartSearch(instance, getGoodkartSearch());
      return instance;
    }

    /**
     * The search screen gets its presenter plus its own GoodkartSearchAdapter. Re-injecting
     * replaces both with new instances.
     */
    private GoodkartSearchActivity injectGoodkartSearchActivity2(GoodkartSearchActivity instance) {
      GoodkartSearchActivity_MembersInjector.injectPresenter(instance, goodkartSearchPresenter());
      GoodkartSearchActivity_MembersInjector.injectAdapter(instance, new GoodkartSearchAdapter());
      return instance;
    }
  }
}
