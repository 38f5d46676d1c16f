package com.valderix.core;
import com.valderix.core.di.module.AppointmentDetailModule;
import com.valderix.core.di.module.AppointmentDetailModule_AppointmentDetailFactory;
import com.valderix.core.di.module.HealthFeedModule;
import com.valderix.core.di.module.HealthFeedModule_BookmarkFeedFactory;
import com.valderix.core.di.module.HealthFeedModule_ThankFeedFactory;
import com.valderix.core.di.module.HomeSearchModule;
import com.valderix.core.di.module.HomeSearchModule_GetSurveyInfoFactory;
import com.valderix.core.di.module.HomeSearchModule_GetUniversalSearchDataFactory;
import com.valderix.core.di.module.ValderixCashModule;
import com.valderix.core.di.module.ValderixCashModule_GetValderixCashDataFactory;
import com.valderix.core.di.module.ValderixCashModule_GetWalletSummaryDataFactory;
import com.valderix.core.di.module.MerchantModule;
import com.valderix.core.di.module.MerchantModule_MakeFinalPaymentFactory;
import com.valderix.core.di.module.MerchantModule_OnOrderProceedFactory;
import com.valderix.core.di.module.MyOrderModule;
import com.valderix.core.di.module.MyOrderModule_GetAboutDataFactory;
import com.valderix.core.di.module.OffersModule;
import com.valderix.core.di.module.OffersModule_GetOffersFactory;
import com.valderix.core.di.module.OnBoardingModule;
import com.valderix.core.di.module.OnBoardingModule_GetOnBoardingInfoFactory;
import com.valderix.core.di.module.OnBoardingModule_GetOnBoardingMedicalInfoFactory;
import com.valderix.core.di.module.OrderDetailModule;
import com.valderix.core.di.module.OrderDetailModule_AppointmentDetailFactory;
import com.valderix.core.di.module.OrderDetailModule_CancelOrderFactory;
import com.valderix.core.di.module.OrderPaymentStatusModule;
import com.valderix.core.di.module.OrderPaymentStatusModule_GetOrderPaymentStatusFactory;
import com.valderix.core.di.module.OrderSummaryModule;
import com.valderix.core.di.module.OrderSummaryModule_GetOnlineConsultPromoWalletFactory;
import com.valderix.core.di.module.ProductCategoriesModule;
import com.valderix.core.di.module.ProductCategoriesModule_GetProductCategoriesFactory;
import com.valderix.core.di.module.ProductDetailModule;
import com.valderix.core.di.module.ProductDetailModule_GetProductAvailabilityFactory;
import com.valderix.core.di.module.ProductDetailModule_GetProductDetailFactory;
import com.valderix.core.di.module.QuestionDetailModule;
import com.valderix.core.di.module.QuestionDetailModule_QuestionDetailFactory;
import com.valderix.core.di.module.SelectPaymentModule;
import com.valderix.core.di.module.SelectPaymentModule_GetPromoWalletFactory;
import com.valderix.core.di.module.StoryDetailModule;
import com.valderix.core.di.module.StoryDetailModule_TipDetailFactory;
import com.valderix.core.di.module.StoryFeedModule;
import com.valderix.core.di.module.StoryFeedModule_GetGoodkartWidgetsFactory;
import com.valderix.core.di.module.TipDetailPresenterModule;
import com.valderix.core.di.module.TipDetailPresenterModule_TipDetailRelatedContentFactory;
import com.valderix.core.domain.AppointmentDetail;
import com.valderix.core.domain.BookmarkFeed;
import com.valderix.core.domain.CancelOrder;
import com.valderix.core.domain.FinalPayment;
import com.valderix.core.domain.GetGoodkartWidgets;
import com.valderix.core.domain.GetValderixCashData;
import com.valderix.core.domain.GetMyOrder;
import com.valderix.core.domain.GetOffers;
import com.valderix.core.domain.GetOnBoardingInfo;
import com.valderix.core.domain.GetOnBoardingMedicalInfo;
import com.valderix.core.domain.GetOnlineConsultPromoWallet;
import com.valderix.core.domain.GetOrderDetail;
import com.valderix.core.domain.GetOrderPaymentStatus;
import com.valderix.core.domain.GetProductAvailability;
import com.valderix.core.domain.GetProductCategories;
import com.valderix.core.domain.GetProductDetail;
import com.valderix.core.domain.GetPromoWallet;
import com.valderix.core.domain.GetSurveyInfo;
import com.valderix.core.domain.GetUniversalSearchData;
import com.valderix.core.domain.GetWalletSummaryData;
import com.valderix.core.domain.OrderProceed;
import com.valderix.core.domain.QuestionDetail;
import com.valderix.core.domain.ThankFeed;
import com.valderix.core.domain.TipDetail;
import com.valderix.core.domain.TipDetailRelatedContent;
import com.valderix.core.presenters.AppointmentDetailPresenter;
import com.valderix.core.presenters.AppointmentDetailPresenter_Factory;
import com.valderix.core.presenters.HomeScreenPresenter;
import com.valderix.core.presenters.HomeScreenPresenter_Factory;
import com.valderix.core.presenters.ValderixCashPresenter;
import com.valderix.core.presenters.ValderixCashPresenter_Factory;
import com.valderix.core.presenters.MapsPresenter;
import com.valderix.core.presenters.MapsPresenter_Factory;
import com.valderix.core.presenters.MerchantPresenter;
import com.valderix.core.presenters.MerchantPresenter_Factory;
import com.valderix.core.presenters.MyOrderPresenter;
import com.valderix.core.presenters.MyOrderPresenter_Factory;
import com.valderix.core.presenters.OffersPresenter;
import com.valderix.core.presenters.OffersPresenter_Factory;
import com.valderix.core.presenters.OnBoardingPresenter;
import com.valderix.core.presenters.OnBoardingPresenter_Factory;
import com.valderix.core.presenters.OrderDetailPresenter;
import com.valderix.core.presenters.OrderDetailPresenter_Factory;
import com.valderix.core.presenters.OrderSuccessPresenter;
import com.valderix.core.presenters.OrderSuccessPresenter_Factory;
import com.valderix.core.presenters.ProductCategoriesPresenter;
import com.valderix.core.presenters.ProductCategoriesPresenter_Factory;
import com.valderix.core.presenters.SearchPresenter;
import com.valderix.core.presenters.SearchPresenter_Factory;
import com.valderix.core.presenters.SelfQuestionDetailPresenter;
import com.valderix.core.presenters.SelfQuestionDetailPresenter_Factory;
import com.valderix.core.presenters.TipDetailPresenter;
import com.valderix.core.presenters.TipDetailPresenter_Factory;

/**
 * This holds the activity-level component below. Its bindings reach shared dependencies through a
 * SingletonCImpl reference instead of owning them.
 */
public final class DaggerValderix_HiltComponents_SingletonC {

  // Activity-scoped component: builds presenters and use cases from its modules
  // and the singleton component's providers.
  private static final class ActivityCImpl extends Valderix_HiltComponents.ActivityC {
    /**
     * All shared dependencies are read from this component: the application context, the API
     * service, the executor and the main thread. They are fetched through get() on every call and
     * never stored in a field here.
     */
    private final SingletonCImpl singletonCImpl;
    /**
     * Module instances are fixed for the life of the component, and several back two bindings
     * each: homeSearchModule, valderixCashModule, merchantModule, onBoardingModule,
     * healthFeedModule, orderDetailModule and productDetailModule. Any state kept inside one of
     * these modules is seen by both of its bindings.
     */
    private final HomeSearchModule homeSearchModule;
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

    /**
     * Presenters are built in two steps. The factory constructs them with the application context,
     * then the matching inject method fills the remaining members. Returning the factory result
     * directly would skip the second step.
     */
    private HomeScreenPresenter homeScreenPresenter() {
      return injectHomeScreenPresenter(HomeScreenPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * Every use-case binding has the same shape: the owning module, then the API service, the
     * executor and the main-thread handle, in that order. Each call builds a new object through
     * the factory, and nothing is cached in this class.
     */
    private GetValderixCashData getValderixCashData() {
      return ValderixCashModule_GetValderixCashDataFactory.getValderixCashData(valderixCashModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private GetGoodkartWidgets getGoodkartWidgets() {
      return StoryFeedModule_GetGoodkartWidgetsFactory.getGoodkartWidgets(storyFeedModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private ValderixCashPresenter valderixCashPresenter() {
      return injectValderixCashPresenter(ValderixCashPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * This is the second binding from valderixCashModule; it uses the same module instance as
     * getValderixCashData().
     */
    private GetWalletSummaryData getWalletSummaryData() {
      return ValderixCashModule_GetWalletSummaryDataFactory.getWalletSummaryData(valderixCashModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private MapsPresenter mapsPresenter() {
      return injectMapsPresenter(MapsPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    private MerchantPresenter merchantPresenter() {
      return injectMerchantPresenter(MerchantPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    private MyOrderPresenter myOrderPresenter() {
      return injectMyOrderPresenter(MyOrderPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    private AppointmentDetailPresenter appointmentDetailPresenter() {
      return injectAppointmentDetailPresenter(AppointmentDetailPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * Both onboarding use cases come from onBoardingModule; only the factory method differs
     * between this one and the medical-info one below.
     */
    private GetOnBoardingInfo getOnBoardingInfo() {
      return OnBoardingModule_GetOnBoardingInfoFactory.getOnBoardingInfo(onBoardingModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private GetOnBoardingMedicalInfo getOnBoardingMedicalInfo() {
      return OnBoardingModule_GetOnBoardingMedicalInfoFactory.getOnBoardingMedicalInfo(onBoardingModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private OnBoardingPresenter onBoardingPresenter() {
      return injectOnBoardingPresenter(OnBoardingPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * This is the only presenter returned straight from its factory with no inject step. If
     * SearchPresenter gains injectable members, they stay unset until a matching inject call is
     * added here.
     */
    private SearchPresenter searchPresenter() {
      return SearchPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get());
    }

    private SelfQuestionDetailPresenter selfQuestionDetailPresenter() {
      return injectSelfQuestionDetailPresenter(SelfQuestionDetailPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    private TipDetailPresenter tipDetailPresenter() {
      return injectTipDetailPresenter(TipDetailPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    private OffersPresenter offersPresenter() {
      return injectOffersPresenter(OffersPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    private OrderDetailPresenter orderDetailPresenter() {
      return injectOrderDetailPresenter(OrderDetailPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    private OrderSuccessPresenter orderSuccessPresenter() {
      return injectOrderSuccessPresenter(OrderSuccessPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    private ProductCategoriesPresenter productCategoriesPresenter() {
      return injectProductCategoriesPresenter(ProductCategoriesPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    private AppointmentDetail appointmentDetail() {
      return AppointmentDetailModule_AppointmentDetailFactory.appointmentDetail(appointmentDetailModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private GetOffers getOffers() {
      return OffersModule_GetOffersFactory.getOffers(offersModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private QuestionDetail questionDetail() {
      return QuestionDetailModule_QuestionDetailFactory.questionDetail(questionDetailModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * TipDetail comes from StoryDetailModule, while the related content below comes from
     * TipDetailPresenterModule. The two use separate module instances despite the shared "tip
     * detail" naming.
     */
    private TipDetail tipDetail() {
      return StoryDetailModule_TipDetailFactory.tipDetail(storyDetailModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private TipDetailRelatedContent tipDetailRelatedContent() {
      return TipDetailPresenterModule_TipDetailRelatedContentFactory.tipDetailRelatedContent(tipDetailPresenterModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * thankFeed and bookmarkFeed below both draw on the same healthFeedModule instance.
     */
    private ThankFeed thankFeed() {
      return HealthFeedModule_ThankFeedFactory.thankFeed(healthFeedModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private BookmarkFeed bookmarkFeed() {
      return HealthFeedModule_BookmarkFeedFactory.bookmarkFeed(healthFeedModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Survey info and universal search data both come from homeSearchModule, even though
     * HomeScreenPresenter and SearchPresenter are built separately above.
     */
    private GetSurveyInfo getSurveyInfo() {
      return HomeSearchModule_GetSurveyInfoFactory.getSurveyInfo(homeSearchModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private GetUniversalSearchData getUniversalSearchData() {
      return HomeSearchModule_GetUniversalSearchDataFactory.getUniversalSearchData(homeSearchModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * The promo wallet for payment selection and the online-consult promo wallet below come from
     * different modules, SelectPaymentModule and OrderSummaryModule, so they are separate bindings
     * with separate types.
     */
    private GetPromoWallet getPromoWallet() {
      return SelectPaymentModule_GetPromoWalletFactory.getPromoWallet(selectPaymentModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private GetOnlineConsultPromoWallet getOnlineConsultPromoWallet() {
      return OrderSummaryModule_GetOnlineConsultPromoWalletFactory.getOnlineConsultPromoWallet(orderSummaryModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * The OrderDetailModule factory method is named appointmentDetail, yet it yields
     * GetOrderDetail. It is separate from appointmentDetail() above, which goes through
     * AppointmentDetailModule and returns AppointmentDetail, so the two cannot be swapped by name.
     */
    private GetOrderDetail getOrderDetail() {
      return OrderDetailModule_AppointmentDetailFactory.appointmentDetail(orderDetailModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private CancelOrder cancelOrder() {
      return OrderDetailModule_CancelOrderFactory.cancelOrder(orderDetailModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private GetOrderPaymentStatus getOrderPaymentStatus() {
      return OrderPaymentStatusModule_GetOrderPaymentStatusFactory.getOrderPaymentStatus(orderPaymentStatusModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * MerchantModule's factory names differ from the bindings they serve: onOrderProceed supplies
     * OrderProceed here, and makeFinalPayment supplies FinalPayment below. Both share the single
     * merchantModule instance.
     */
    private OrderProceed orderProceed() {
      return MerchantModule_OnOrderProceedFactory.onOrderProceed(merchantModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private FinalPayment finalPayment() {
      return MerchantModule_MakeFinalPaymentFactory.makeFinalPayment(merchantModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * The factory reached through MyOrderModule is named getAboutData, but the binding and its
     * type are GetMyOrder. Callers depend on the return type, not on the factory's name.
     */
    private GetMyOrder getMyOrder() {
      return MyOrderModule_GetAboutDataFactory.getAboutData(myOrderModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private GetProductCategories getProductCategories() {
      return ProductCategoriesModule_GetProductCategoriesFactory.getProductCategories(productCategoriesModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Product detail and product availability share productDetailModule; each call still produces
     * its own use-case object.
     */
    private GetProductDetail getProductDetail() {
      return ProductDetailModule_GetProductDetailFactory.getProductDetail(productDetailModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private GetProductAvailability getProductAvailability() {
      return ProductDetailModule_GetProductAvailabilityFactory.getProductAvailability(productDetailModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }
  }
}
