package com.valderix.core;

import com.valderix.core.presenters.AppointmentDetailPresenter;
import com.valderix.core.presenters.AppointmentDetailPresenter_MembersInjector;
import com.valderix.core.presenters.GoodkartSearchResultPresenter;
import com.valderix.core.presenters.GoodkartSearchResultPresenter_MembersInjector;
import com.valderix.core.presenters.HomeScreenPresenter;
import com.valderix.core.presenters.HomeScreenPresenter_MembersInjector;
import com.valderix.core.presenters.ValderixCashPresenter;
import com.valderix.core.presenters.ValderixCashPresenter_MembersInjector;
import com.valderix.core.presenters.MapsPresenter;
import com.valderix.core.presenters.MapsPresenter_MembersInjector;
import com.valderix.core.presenters.MerchantPresenter;
import com.valderix.core.presenters.MerchantPresenter_MembersInjector;
import com.valderix.core.presenters.MyOrderPresenter;
import com.valderix.core.presenters.MyOrderPresenter_MembersInjector;
import com.valderix.core.presenters.OffersPresenter;
import com.valderix.core.presenters.OffersPresenter_MembersInjector;
import com.valderix.core.presenters.OnBoardingPresenter;
import com.valderix.core.presenters.OnBoardingPresenter_MembersInjector;
import com.valderix.core.presenters.OrderDetailPresenter;
import com.valderix.core.presenters.OrderDetailPresenter_MembersInjector;
import com.valderix.core.presenters.OrderSuccessPresenter;
import com.valderix.core.presenters.OrderSuccessPresenter_MembersInjector;
import com.valderix.core.presenters.ProductCategoriesPresenter;
import com.valderix.core.presenters.ProductCategoriesPresenter_MembersInjector;
import com.valderix.core.presenters.ProductDetailPresenter;
import com.valderix.core.presenters.ProductDetailPresenter_MembersInjector;
import com.valderix.core.presenters.QuestionDetailPresenter;
import com.valderix.core.presenters.QuestionDetailPresenter_MembersInjector;
import com.valderix.core.presenters.QuizPresenter;
import com.valderix.core.presenters.QuizPresenter_MembersInjector;
import com.valderix.core.presenters.RBSSPresenter;
import com.valderix.core.presenters.RBSSPresenter_MembersInjector;
import com.valderix.core.presenters.SelectAddressPresenter;
import com.valderix.core.presenters.SelectAddressPresenter_MembersInjector;
import com.valderix.core.presenters.SelfQuestionDetailPresenter;
import com.valderix.core.presenters.SelfQuestionDetailPresenter_MembersInjector;
import com.valderix.core.presenters.StoryDetailPresenter;
import com.valderix.core.presenters.StoryDetailPresenter_MembersInjector;
import com.valderix.core.presenters.TipDetailPresenter;
import com.valderix.core.presenters.TipDetailPresenter_MembersInjector;
import com.valderix.core.ui.activity.GoodkartSearchResultActivity;
import com.valderix.core.ui.activity.GoodkartSearchResultActivity_MembersInjector;
import com.valderix.core.ui.activity.HomeScreenActivity;
import com.valderix.core.ui.activity.HomeScreenActivity_MembersInjector;
import com.valderix.core.ui.activity.ValderixCashActivity;
import com.valderix.core.ui.activity.ValderixCashActivity_MembersInjector;
import com.valderix.core.ui.activity.MapsActivity;
import com.valderix.core.ui.activity.MapsActivity_MembersInjector;
import com.valderix.core.ui.activity.MerchantActivity;
import com.valderix.core.ui.activity.MerchantActivity_MembersInjector;
import com.valderix.core.ui.activity.MyOrderActivity;
import com.valderix.core.ui.activity.MyOrderActivity_MembersInjector;
import com.valderix.core.ui.activity.NewAppointmentDetailActivity;
import com.valderix.core.ui.activity.NewAppointmentDetailActivity_MembersInjector;
import com.valderix.core.ui.activity.NewOnboardingActivity;
import com.valderix.core.ui.activity.NewOnboardingActivity_MembersInjector;
import com.valderix.core.ui.activity.NewSearchActivity;
import com.valderix.core.ui.activity.NewSearchActivity_MembersInjector;
import com.valderix.core.ui.activity.NewSelfQuestionDetailActivity;
import com.valderix.core.ui.activity.NewSelfQuestionDetailActivity_MembersInjector;
import com.valderix.core.ui.activity.NewTipDetailActivity;
import com.valderix.core.ui.activity.NewTipDetailActivity_MembersInjector;
import com.valderix.core.ui.activity.OffersActivity;
import com.valderix.core.ui.activity.OffersActivity_MembersInjector;
import com.valderix.core.ui.activity.OrderDetailActivity;
import com.valderix.core.ui.activity.OrderDetailActivity_MembersInjector;
import com.valderix.core.ui.activity.OrderSuccessActivity;
import com.valderix.core.ui.activity.OrderSuccessActivity_MembersInjector;
import com.valderix.core.ui.activity.ProductCategoriesActivity;
import com.valderix.core.ui.activity.ProductCategoriesActivity_MembersInjector;
import com.valderix.core.ui.activity.ProductDetailActivity;
import com.valderix.core.ui.activity.ProductDetailActivity_MembersInjector;
import com.valderix.core.ui.activity.QuestionDetailActivity;
import com.valderix.core.ui.activity.QuestionDetailActivity_MembersInjector;
import com.valderix.core.ui.activity.QuizActivity;
import com.valderix.core.ui.activity.QuizActivity_MembersInjector;
import com.valderix.core.ui.activity.RBSSActivity;
import com.valderix.core.ui.activity.RBSSActivity_MembersInjector;
import com.valderix.core.ui.activity.SelectAddressActivity;
import com.valderix.core.ui.activity.SelectAddressActivity_MembersInjector;
import com.valderix.core.ui.activity.StoryDetailActivity;
import com.valderix.core.ui.activity.StoryDetailActivity_MembersInjector;
import com.valderix.core.ui.adapter.GoodkartSearchResultAdapter;
import com.valderix.core.ui.adapter.ValderixCashAdapter;
import com.valderix.core.ui.adapter.MyOrderAdapter;
import com.valderix.core.ui.adapter.OffersAdapter;
import com.valderix.core.ui.adapter.OrderDetailAdapter;
import com.valderix.core.ui.adapter.OrderSuccessAdapter;
import com.valderix.core.ui.adapter.ProductCategoriesAdapter;
import com.valderix.core.ui.adapter.ProductDetailAdapter;
import com.valderix.core.ui.adapter.QuestionDetailAdapter;
import com.valderix.core.ui.adapter.QuizAdapter;
import com.valderix.core.ui.adapter.SelectAddressAdapter;
import com.valderix.core.ui.adapter.StoryDetailAdapter;
import com.valderix.core.ui.adapter.TipDetailAdapter;

/**
 * Top-level component for the app. Activity wiring lives in the nested ActivityCImpl below. Every
 * inject method there returns the same instance it was given, so a caller can use the call inline.
 */
public final class DaggerValderix_HiltComponents_SingletonC {

  /**
   * Activity-level injection helpers that push dependencies into presenters and activities.
   */
  private static final class ActivityCImpl extends Valderix_HiltComponents.ActivityC {

    /**
     * These calls fill fields on a presenter that already exists, so the presenter cannot rely on
     * these dependencies in its own constructor.
     */
    private GoodkartSearchResultPresenter injectGoodkartSearchResultPresenter(
        GoodkartSearchResultPresenter instance) {
      // Each dependency comes from a provider method on this component. Whether two presenters
      // share one instance depends on those methods, not on this injector.
      GoodkartSearchResultPresenter_MembersInjector.injectGetGoodkartSearchResult(instance, getGoodkartSearchResult());
      GoodkartSearchResultPresenter_MembersInjector.injectGetSwanContent(instance, getSwanContent());
      return instance;
    }

    /**
     * The search-result screen gets a presenter from goodkartSearchResultPresenter() plus an
     * adapter.
     */
    private GoodkartSearchResultActivity injectGoodkartSearchResultActivity2(
        GoodkartSearchResultActivity instance) {
      GoodkartSearchResultActivity_MembersInjector.injectPresenter(instance, goodkartSearchResultPresenter());
      // The adapter is created with new on every injection, so each activity instance gets its own
      // adapter and no list state is carried between screens.
      GoodkartSearchResultActivity_MembersInjector.injectAdapter(instance, new GoodkartSearchResultAdapter());
      return instance;
    }

    /**
     * getSwanContent() is injected here and into seven other presenters in this class: search
     * result, my order, self question, tip, order detail, question detail and RBSS.
     */
    private HomeScreenPresenter injectHomeScreenPresenter(HomeScreenPresenter instance) {
      HomeScreenPresenter_MembersInjector.injectGetKeywordCategoryData(instance, getKeywordCategoryData());
      HomeScreenPresenter_MembersInjector.injectGetSwanContent(instance, getSwanContent());
      return instance;
    }

    private HomeScreenActivity injectHomeScreenActivity2(HomeScreenActivity instance) {
      HomeScreenActivity_MembersInjector.injectMPresenter(instance, homeScreenPresenter());
      return instance;
    }

    /**
     * getGoodkartWidgets() is also given to the offers, order success and story detail presenters.
     * The cash screen adds its own cash data and wallet summary to it.
     */
    private ValderixCashPresenter injectValderixCashPresenter(ValderixCashPresenter instance) {
      ValderixCashPresenter_MembersInjector.injectGetValderixCashData(instance, getValderixCashData());
      ValderixCashPresenter_MembersInjector.injectGetGoodkartWidgets(instance, getGoodkartWidgets());
      ValderixCashPresenter_MembersInjector.injectGetWalletSummaryData(instance, getWalletSummaryData());
      return instance;
    }

    private ValderixCashActivity injectValderixCashActivity2(ValderixCashActivity instance) {
      ValderixCashActivity_MembersInjector.injectPresenter(instance, valderixCashPresenter());
      ValderixCashActivity_MembersInjector.injectAdapter(instance, new ValderixCashAdapter());
      return instance;
    }

    /**
     * MapsPresenter is the only presenter here that receives apiService() directly instead of
     * per-request dependencies.
     */
    private MapsPresenter injectMapsPresenter(MapsPresenter instance) {
      MapsPresenter_MembersInjector.injectApiService(instance, apiService());
      return instance;
    }

    private MapsActivity injectMapsActivity2(MapsActivity instance) {
      MapsActivity_MembersInjector.injectPresenter(instance, mapsPresenter());
      return instance;
    }

    /**
     * This presenter receives only orderProceed() and finalPayment(). It gets no content or widget
     * sources.
     */
    private MerchantPresenter injectMerchantPresenter(MerchantPresenter instance) {
      MerchantPresenter_MembersInjector.injectOrderProceed(instance, orderProceed());
      MerchantPresenter_MembersInjector.injectFinalPayment(instance, finalPayment());
      return instance;
    }

    private MerchantActivity injectMerchantActivity2(MerchantActivity instance) {
      MerchantActivity_MembersInjector.injectPresenter(instance, merchantPresenter());
      return instance;
    }

    private MyOrderPresenter injectMyOrderPresenter(MyOrderPresenter instance) {
      MyOrderPresenter_MembersInjector.injectGetMyOrder(instance, getMyOrder());
      MyOrderPresenter_MembersInjector.injectGetSwanContent(instance, getSwanContent());
      return instance;
    }

    /**
     * The adapter is injected before the presenter here, unlike most screens. Each
     * members-injector call only assigns one field, so this order does not change the result.
     */
    private MyOrderActivity injectMyOrderActivity2(MyOrderActivity instance) {
      MyOrderActivity_MembersInjector.injectAdapter(instance, new MyOrderAdapter());
      MyOrderActivity_MembersInjector.injectPresenter(instance, myOrderPresenter());
      return instance;
    }

    /**
     * The appointment presenter receives appointmentDetail() and nothing else.
     */
    private AppointmentDetailPresenter injectAppointmentDetailPresenter(
        AppointmentDetailPresenter instance) {
      AppointmentDetailPresenter_MembersInjector.injectAppointmentDetail(instance, appointmentDetail());
      return instance;
    }

    private NewAppointmentDetailActivity injectNewAppointmentDetailActivity2(
        NewAppointmentDetailActivity instance) {
      NewAppointmentDetailActivity_MembersInjector.injectAppointmentDetailPresenter(instance, appointmentDetailPresenter());
      return instance;
    }

    private OnBoardingPresenter injectOnBoardingPresenter(OnBoardingPresenter instance) {
      OnBoardingPresenter_MembersInjector.injectGetOnBoardingInfo(instance, getOnBoardingInfo());
      OnBoardingPresenter_MembersInjector.injectGetOnBoardingMedicalInfo(instance, getOnBoardingMedicalInfo());
      return instance;
    }

    private NewOnboardingActivity injectNewOnboardingActivity2(NewOnboardingActivity instance) {
      NewOnboardingActivity_MembersInjector.injectPresenter(instance, onBoardingPresenter());
      return instance;
    }

    /**
     * Only the search presenter is injected. This screen gets no adapter from the component.
     */
    private NewSearchActivity injectNewSearchActivity2(NewSearchActivity instance) {
      NewSearchActivity_MembersInjector.injectSearchPresenter(instance, searchPresenter());
      return instance;
    }

    /**
     * This presenter shares questionDetail() with QuestionDetailPresenter, but not that
     * presenter's rateAnswer(), similarHealthStory() or getUniversalSearchData().
     */
    private SelfQuestionDetailPresenter injectSelfQuestionDetailPresenter(
        SelfQuestionDetailPresenter instance) {
      SelfQuestionDetailPresenter_MembersInjector.injectQuestionDetail(instance, questionDetail());
      SelfQuestionDetailPresenter_MembersInjector.injectGetSwanContent(instance, getSwanContent());
      return instance;
    }

    private NewSelfQuestionDetailActivity injectNewSelfQuestionDetailActivity2(
        NewSelfQuestionDetailActivity instance) {
      // This is the same adapter type QuestionDetailActivity uses, but as a separate new instance
      // per activity.
      NewSelfQuestionDetailActivity_MembersInjector.injectQuestionDetailAdapter(instance, new QuestionDetailAdapter());
      NewSelfQuestionDetailActivity_MembersInjector.injectPresenter(instance, selfQuestionDetailPresenter());
      return instance;
    }

    /**
     * This is one of the two presenters here with seven dependencies. tipDetail() is also given to
     * StoryDetailPresenter, and getUniversalSearchData() to the question and story presenters.
     */
    private TipDetailPresenter injectTipDetailPresenter(TipDetailPresenter instance) {
      TipDetailPresenter_MembersInjector.injectTipDetail(instance, tipDetail());
      TipDetailPresenter_MembersInjector.injectTipDetailRelatedContent(instance, tipDetailRelatedContent());
      TipDetailPresenter_MembersInjector.injectThankFeed(instance, thankFeed());
      TipDetailPresenter_MembersInjector.injectBookmarkFeed(instance, bookmarkFeed());
      TipDetailPresenter_MembersInjector.injectGetSwanContent(instance, getSwanContent());
      TipDetailPresenter_MembersInjector.injectGetSurveyInfo(instance, getSurveyInfo());
      TipDetailPresenter_MembersInjector.injectGetUniversalSearchData(instance, getUniversalSearchData());
      return instance;
    }

    private NewTipDetailActivity injectNewTipDetailActivity2(NewTipDetailActivity instance) {
      NewTipDetailActivity_MembersInjector.injectTipDetailPresenter(instance, tipDetailPresenter());
      NewTipDetailActivity_MembersInjector.injectTipDetailAdapter(instance, new TipDetailAdapter());
      return instance;
    }

    /**
     * getPromoWallet() and getOnlineConsultPromoWallet() are separate dependencies, and both are
     * set alongside the offers list and the goodkart widgets.
     */
    private OffersPresenter injectOffersPresenter(OffersPresenter instance) {
      OffersPresenter_MembersInjector.injectGetOffers(instance, getOffers());
      OffersPresenter_MembersInjector.injectGetGoodkartWidgets(instance, getGoodkartWidgets());
      OffersPresenter_MembersInjector.injectGetPromoWallet(instance, getPromoWallet());
      OffersPresenter_MembersInjector.injectGetOnlineConsultPromoWallet(instance, getOnlineConsultPromoWallet());
      return instance;
    }

    private OffersActivity injectOffersActivity2(OffersActivity instance) {
      // As on the order-list screen, the adapter is assigned before the presenter. Both calls only
      // assign fields.
      OffersActivity_MembersInjector.injectAdapter(instance, new OffersAdapter());
      OffersActivity_MembersInjector.injectPresenter(instance, offersPresenter());
      return instance;
    }

    /**
     * This is the only presenter here that receives cancelOrder().
     */
    private OrderDetailPresenter injectOrderDetailPresenter(OrderDetailPresenter instance) {
      OrderDetailPresenter_MembersInjector.injectGetOrderDetail(instance, getOrderDetail());
      OrderDetailPresenter_MembersInjector.injectGetSwanContent(instance, getSwanContent());
      OrderDetailPresenter_MembersInjector.injectCancelOrder(instance, cancelOrder());
      return instance;
    }

    private OrderDetailActivity injectOrderDetailActivity2(OrderDetailActivity instance) {
      OrderDetailActivity_MembersInjector.injectPresenter(instance, orderDetailPresenter());
      OrderDetailActivity_MembersInjector.injectAdapter(instance, new OrderDetailAdapter());
      return instance;
    }

    /**
     * Order success combines the payment-status lookup with the same goodkart widget source used
     * on the cash and offers screens.
     */
    private OrderSuccessPresenter injectOrderSuccessPresenter(OrderSuccessPresenter instance) {
      OrderSuccessPresenter_MembersInjector.injectGetOrderPaymentStatus(instance, getOrderPaymentStatus());
      OrderSuccessPresenter_MembersInjector.injectGetGoodkartWidgets(instance, getGoodkartWidgets());
      return instance;
    }

    private OrderSuccessActivity injectOrderSuccessActivity2(OrderSuccessActivity instance) {
      OrderSuccessActivity_MembersInjector.injectPresenter(instance, orderSuccessPresenter());
      OrderSuccessActivity_MembersInjector.injectAdapter(instance, new OrderSuccessAdapter());
      return instance;
    }

    private ProductCategoriesPresenter injectProductCategoriesPresenter(
        ProductCategoriesPresenter instance) {
      ProductCategoriesPresenter_MembersInjector.injectGetProductCategories(instance, getProductCategories());
      return instance;
    }

    private ProductCategoriesActivity injectProductCategoriesActivity2(
        ProductCategoriesActivity instance) {
      ProductCategoriesActivity_MembersInjector.injectPresenter(instance, productCategoriesPresenter());
      ProductCategoriesActivity_MembersInjector.injectAdapter(instance, new ProductCategoriesAdapter());
      return instance;
    }

    /**
     * The cart add and remove dependencies come together with product availability.
     * getProductAvailability() is also injected into SelectAddressPresenter.
     */
    private ProductDetailPresenter injectProductDetailPresenter(ProductDetailPresenter instance) {
      ProductDetailPresenter_MembersInjector.injectGetProductDetail(instance, getProductDetail());
      ProductDetailPresenter_MembersInjector.injectGetProductAvailability(instance, getProductAvailability());
      ProductDetailPresenter_MembersInjector.injectAddItemToCart(instance, addItemToCart());
      ProductDetailPresenter_MembersInjector.injectRemoveItemFromCart(instance, removeItemFromCart());
      return instance;
    }

    private ProductDetailActivity injectProductDetailActivity2(ProductDetailActivity instance) {
      ProductDetailActivity_MembersInjector.injectPresenter(instance, productDetailPresenter());
      ProductDetailActivity_MembersInjector.injectAdapter(instance, new ProductDetailAdapter());
      return instance;
    }

    /**
     * The question screen gets answer rating and similar health stories on top of the detail, swan
     * content and universal search sources.
     */
    private QuestionDetailPresenter injectQuestionDetailPresenter(QuestionDetailPresenter instance) {
      QuestionDetailPresenter_MembersInjector.injectQuestionDetail(instance, questionDetail());
      QuestionDetailPresenter_MembersInjector.injectSimilarHealthStory(instance, similarHealthStory());
      QuestionDetailPresenter_MembersInjector.injectRateAnswer(instance, rateAnswer());
      QuestionDetailPresenter_MembersInjector.injectGetSwanContent(instance, getSwanContent());
      QuestionDetailPresenter_MembersInjector.injectGetUniversalSearchData(instance, getUniversalSearchData());
      return instance;
    }

    private QuestionDetailActivity injectQuestionDetailActivity2(QuestionDetailActivity instance) {
      QuestionDetailActivity_MembersInjector.injectQuestionDetailPresenter(instance, questionDetailPresenter());
      // The adapter is a fresh QuestionDetailAdapter, not the instance held by
      // NewSelfQuestionDetailActivity.
      QuestionDetailActivity_MembersInjector.injectQuestionDetailAdapter(instance, new QuestionDetailAdapter());
      return instance;
    }

    /**
     * The quiz presenter both loads quiz data and sends answers. It has no content or search
     * dependencies.
     */
    private QuizPresenter injectQuizPresenter(QuizPresenter instance) {
      QuizPresenter_MembersInjector.injectGetQuizData(instance, getQuizData());
      QuizPresenter_MembersInjector.injectSendQuizAnswers(instance, sendQuizAnswers());
      return instance;
    }

    private QuizActivity injectQuizActivity2(QuizActivity instance) {
      QuizActivity_MembersInjector.injectQuizPresenter(instance, quizPresenter());
      QuizActivity_MembersInjector.injectAdapter(instance, new QuizAdapter());
      return instance;
    }

    private RBSSPresenter injectRBSSPresenter(RBSSPresenter instance) {
      RBSSPresenter_MembersInjector.injectGetRBSSData(instance, getRBSSData());
      RBSSPresenter_MembersInjector.injectGetSwanContent(instance, getSwanContent());
      return instance;
    }

    private RBSSActivity injectRBSSActivity2(RBSSActivity instance) {
      RBSSActivity_MembersInjector.injectRbssPresenter(instance, rBSSPresenter());
      return instance;
    }

    /**
     * These seven dependencies cover the address list, address save, cart mapping, availability,
     * checkout, product detail and package checkout. Leaving any call out would leave that field
     * unset on the presenter.
     */
    private SelectAddressPresenter injectSelectAddressPresenter(SelectAddressPresenter instance) {
      SelectAddressPresenter_MembersInjector.injectGetUserAddresses(instance, getUserAddresses());
      SelectAddressPresenter_MembersInjector.injectSaveUserAddress(instance, saveUserAddress());
      SelectAddressPresenter_MembersInjector.injectMapAddressToCart(instance, mapAddressToCart());
      SelectAddressPresenter_MembersInjector.injectGetProductAvailability(instance, getProductAvailability());
      SelectAddressPresenter_MembersInjector.injectCartCheckout(instance, cartCheckout());
      SelectAddressPresenter_MembersInjector.injectGetBuyProductDetail(instance, getBuyProductDetail());
      SelectAddressPresenter_MembersInjector.injectCheckoutProductPackage(instance, checkoutProductPackage());
      return instance;
    }

    private SelectAddressActivity injectSelectAddressActivity2(SelectAddressActivity instance) {
      SelectAddressActivity_MembersInjector.injectPresenter(instance, selectAddressPresenter());
      SelectAddressActivity_MembersInjector.injectAdapter(instance, new SelectAddressAdapter());
      return instance;
    }

    /**
     * Story detail reuses tipDetail() rather than a story-specific detail dependency.
     */
    private StoryDetailPresenter injectStoryDetailPresenter(StoryDetailPresenter instance) {
      StoryDetailPresenter_MembersInjector.injectTipDetail(instance, tipDetail());
      StoryDetailPresenter_MembersInjector.injectGetGoodkartWidgets(instance, getGoodkartWidgets());
      StoryDetailPresenter_MembersInjector.injectGetUniversalSearchData(instance, getUniversalSearchData());
      return instance;
    }

    private StoryDetailActivity injectStoryDetailActivity2(StoryDetailActivity instance) {
      // The adapter is again assigned before the presenter. Only field assignment happens, so the
      // order has no effect.
      StoryDetailActivity_MembersInjector.injectAdapter(instance, new StoryDetailAdapter());
      StoryDetailActivity_MembersInjector.injectPresenter(instance, storyDetailPresenter());
      return instance;
    }

  }
}
