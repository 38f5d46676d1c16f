package com.valderix.core;
import android.content.Context;
import com.valderix.core.di.module.BottomSheetModule;
import com.valderix.core.di.module.BottomSheetModule_GetGoodkartWidgetsFactory;
import com.valderix.core.di.module.BuyMembershipModule;
import com.valderix.core.di.module.BuyMembershipModule_CheckReferralFactory;
import com.valderix.core.di.module.BuyMembershipModule_CheckoutProductPackageFactory;
import com.valderix.core.di.module.CorporateHomeModule;
import com.valderix.core.di.module.CorporateHomeModule_GetCorporateTabFeedFactory;
import com.valderix.core.di.module.CorporateHomeModule_LogoutCorporateFactory;
import com.valderix.core.di.module.CorporateLoginModule;
import com.valderix.core.di.module.CorporateLoginModule_LoginCorporateFactory;
import com.valderix.core.di.module.CorporateVerifyModule;
import com.valderix.core.di.module.CorporateVerifyModule_VerifyCorporateFactory;
import com.valderix.core.di.module.GoodkartModule;
import com.valderix.core.di.module.GoodkartModule_GetAboutDataFactory;
import com.valderix.core.di.module.HomeSearchModule;
import com.valderix.core.di.module.HomeSearchModule_GetAppointmentDoctorsFactory;
import com.valderix.core.di.module.HomeSearchModule_GetConsultDoctorsFactory;
import com.valderix.core.di.module.HomeSearchModule_GetHealthPackagesFactory;
import com.valderix.core.di.module.HomeSearchModule_GetMyDoctorsFactory;
import com.valderix.core.di.module.HomeSearchModule_RemoveMyDoctorFactory;
import com.valderix.core.di.module.HomeSearchModule_UpdateSurveyOptionFactory;
import com.valderix.core.di.module.ValderixCashPassBookModule;
import com.valderix.core.di.module.ValderixCashPassBookModule_GetValderixCashStatementsFactory;
import com.valderix.core.di.module.ValderixCashPassBookModule_GetWalletBalanceStatementsFactory;
import com.valderix.core.di.module.OrderMedicineInfoModule;
import com.valderix.core.di.module.OrderMedicineInfoModule_GetOrderMedicineInfoFactory;
import com.valderix.core.di.module.QuestionDetailModule;
import com.valderix.core.di.module.QuestionDetailModule_RateAnswerFactory;
import com.valderix.core.di.module.QuestionDetailModule_SimilarHealthStoryFactory;
import com.valderix.core.di.module.QuizModule;
import com.valderix.core.di.module.QuizModule_GetAboutDataFactory;
import com.valderix.core.di.module.QuizModule_SendQuizAnswersFactory;
import com.valderix.core.di.module.RBSSModule;
import com.valderix.core.di.module.RBSSModule_GetRBSSDataFactory;
import com.valderix.core.di.module.SelectAddressModule;
import com.valderix.core.di.module.SelectAddressModule_CartCheckoutFactory;
import com.valderix.core.di.module.SelectAddressModule_GetAboutDataFactory;
import com.valderix.core.di.module.SelectAddressModule_GetBuyProductDetailFactory;
import com.valderix.core.di.module.SelectAddressModule_MapAddressToCartFactory;
import com.valderix.core.di.module.SelectAddressModule_SaveUserAddressFactory;
import com.valderix.core.di.module.SwanFeedModule;
import com.valderix.core.di.module.SwanFeedModule_GetPartnerConfigFactory;
import com.valderix.core.domain.CartCheckout;
import com.valderix.core.domain.CheckReferral;
import com.valderix.core.domain.CheckoutProductPackage;
import com.valderix.core.domain.CorporateLogin;
import com.valderix.core.domain.CorporateVerify;
import com.valderix.core.domain.GetAppointmentDoctors;
import com.valderix.core.domain.GetBuyProductDetail;
import com.valderix.core.domain.GetConsultDoctors;
import com.valderix.core.domain.GetCorporateTabFeed;
import com.valderix.core.domain.GetGoodkartConfig;
import com.valderix.core.domain.GetHealthPackages;
import com.valderix.core.domain.GetValderixCashStatements;
import com.valderix.core.domain.GetMyDoctors;
import com.valderix.core.domain.GetOrderMedicineInfo;
import com.valderix.core.domain.GetPartnerConfig;
import com.valderix.core.domain.GetQuizData;
import com.valderix.core.domain.GetRBSSData;
import com.valderix.core.domain.GetUserAddresses;
import com.valderix.core.domain.GetWalletBalanceStatements;
import com.valderix.core.domain.LogoutCorporate;
import com.valderix.core.domain.MapAddressToCart;
import com.valderix.core.domain.OrderCancel;
import com.valderix.core.domain.RateAnswer;
import com.valderix.core.domain.RemoveMyDoctor;
import com.valderix.core.domain.SaveUserAddress;
import com.valderix.core.domain.SendQuizAnswers;
import com.valderix.core.domain.SimilarHealthStory;
import com.valderix.core.domain.UpdateSurveyOption;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.presenters.CorporateLoginPresenter;
import com.valderix.core.presenters.CorporateLoginPresenter_Factory;
import com.valderix.core.presenters.CorporateVerificationPresenter;
import com.valderix.core.presenters.CorporateVerificationPresenter_Factory;
import com.valderix.core.presenters.ProductDetailPresenter;
import com.valderix.core.presenters.ProductDetailPresenter_Factory;
import com.valderix.core.presenters.QuestionDetailPresenter;
import com.valderix.core.presenters.QuestionDetailPresenter_Factory;
import com.valderix.core.presenters.QuizPresenter;
import com.valderix.core.presenters.QuizPresenter_Factory;
import com.valderix.core.presenters.RBSSPresenter;
import com.valderix.core.presenters.RBSSPresenter_Factory;
import com.valderix.core.presenters.SelectAddressPresenter;
import com.valderix.core.presenters.SelectAddressPresenter_Factory;
import com.valderix.core.presenters.StoryDetailPresenter;
import com.valderix.core.presenters.StoryDetailPresenter_Factory;
import com.valderix.core.presenters.SurveyPresenter;
import com.valderix.core.presenters.SurveyPresenter_Factory;
import com.valderix.core.presenters.SwanFeedPresenter;
import com.valderix.core.presenters.SwanFeedPresenter_Factory;
import com.valderix.core.retrofit.ApiService;

@SuppressWarnings("unchecked")
public final class DaggerValderix_HiltComponents_SingletonC {
  /**
   * Activity-level component. Every method below builds a new object on each call and stores
   * nothing in a field, so two callers always get two separate instances.
   */
  private static final class ActivityCImpl extends Valderix_HiltComponents.ActivityC {
    /**
     * Parent component. Each ApiService, Executor and MainThread is read from its providers at
     * call time; this class adds only the module instances held below.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Module fields are final and set once, so every binding built by one ActivityCImpl uses the
     * same module object. homeSearchModule backs six bindings: survey update, appointment doctors,
     * consult doctors, health packages, my doctors and doctor removal.
     */
    private final HomeSearchModule homeSearchModule;

    private final QuestionDetailModule questionDetailModule;

    private final QuizModule quizModule;

    private final RBSSModule rBSSModule;

    private final SelectAddressModule selectAddressModule;

    /**
     * buyMembershipModule backs two bindings, checkoutProductPackage and checkReferral; changing
     * this module affects both.
     */
    private final BuyMembershipModule buyMembershipModule;

    private final SwanFeedModule swanFeedModule;

    private final CorporateLoginModule corporateLoginModule;

    private final CorporateVerifyModule corporateVerifyModule;

    private final CorporateHomeModule corporateHomeModule;

    private final BottomSheetModule bottomSheetModule;

    private final GoodkartModule goodkartModule;

    private final ValderixCashPassBookModule valderixCashPassBookModule;

    private final OrderMedicineInfoModule orderMedicineInfoModule;

    /**
     * Presenters take only the context from provideApplicationContextProvider, never anything from
     * this activity component. The new object is passed through its inject method before it is
     * returned, so callers always receive the injected instance.
     */
    private ProductDetailPresenter productDetailPresenter() {
      return injectProductDetailPresenter(ProductDetailPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    private SimilarHealthStory similarHealthStory() {
      // Every use case here takes the same four arguments in the same order: its module, the
      // LoganSquare-converter ApiService, the Executor and the MainThread. A new use case should
      // keep that order to match its factory.
      return QuestionDetailModule_SimilarHealthStoryFactory.similarHealthStory(questionDetailModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private RateAnswer rateAnswer() {
      return QuestionDetailModule_RateAnswerFactory.rateAnswer(questionDetailModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private QuestionDetailPresenter questionDetailPresenter() {
      return injectQuestionDetailPresenter(QuestionDetailPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * The name getAboutData is shared by QuizModule, SelectAddressModule and GoodkartModule. Only
     * the factory class prefix decides which module answers; here it yields GetQuizData.
     */
    private GetQuizData getQuizData() {
      return QuizModule_GetAboutDataFactory.getAboutData(quizModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private SendQuizAnswers sendQuizAnswers() {
      return QuizModule_SendQuizAnswersFactory.sendQuizAnswers(quizModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private QuizPresenter quizPresenter() {
      return injectQuizPresenter(QuizPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    private GetRBSSData getRBSSData() {
      return RBSSModule_GetRBSSDataFactory.getRBSSData(rBSSModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private RBSSPresenter rBSSPresenter() {
      return injectRBSSPresenter(RBSSPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * This getAboutData binding belongs to SelectAddressModule and yields GetUserAddresses, not
     * quiz or Goodkart data.
     */
    private GetUserAddresses getUserAddresses() {
      return SelectAddressModule_GetAboutDataFactory.getAboutData(selectAddressModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private SaveUserAddress saveUserAddress() {
      return SelectAddressModule_SaveUserAddressFactory.saveUserAddress(selectAddressModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Three of the selectAddressModule bindings are mapAddressToCart, cartCheckout and
     * getBuyProductDetail. All of them share the one module instance with getUserAddresses and
     * saveUserAddress.
     */
    private MapAddressToCart mapAddressToCart() {
      return SelectAddressModule_MapAddressToCartFactory.mapAddressToCart(selectAddressModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private CartCheckout cartCheckout() {
      return SelectAddressModule_CartCheckoutFactory.cartCheckout(selectAddressModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private GetBuyProductDetail getBuyProductDetail() {
      return SelectAddressModule_GetBuyProductDetailFactory.getBuyProductDetail(selectAddressModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * CheckoutProductPackage sits among the address bindings but comes from buyMembershipModule,
     * not selectAddressModule.
     */
    private CheckoutProductPackage checkoutProductPackage() {
      return BuyMembershipModule_CheckoutProductPackageFactory.checkoutProductPackage(buyMembershipModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private SelectAddressPresenter selectAddressPresenter() {
      return injectSelectAddressPresenter(SelectAddressPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * StoryDetailPresenter has no use case built next to it in this class. Only its context is
     * supplied here before injection.
     */
    private StoryDetailPresenter storyDetailPresenter() {
      return injectStoryDetailPresenter(StoryDetailPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * UpdateSurveyOption comes from homeSearchModule; no survey module exists in this component.
     */
    private UpdateSurveyOption updateSurveyOption() {
      return HomeSearchModule_UpdateSurveyOptionFactory.updateSurveyOption(homeSearchModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private SurveyPresenter surveyPresenter() {
      return injectSurveyPresenter(SurveyPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    private GetPartnerConfig getPartnerConfig() {
      return SwanFeedModule_GetPartnerConfigFactory.getPartnerConfig(swanFeedModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private SwanFeedPresenter swanFeedPresenter() {
      return injectSwanFeedPresenter(SwanFeedPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    private CorporateLogin corporateLogin() {
      return CorporateLoginModule_LoginCorporateFactory.loginCorporate(corporateLoginModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private CorporateLoginPresenter corporateLoginPresenter() {
      return injectCorporateLoginPresenter(CorporateLoginPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    private CorporateVerify corporateVerify() {
      return CorporateVerifyModule_VerifyCorporateFactory.verifyCorporate(corporateVerifyModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private CorporateVerificationPresenter corporateVerificationPresenter() {
      return injectCorporateVerificationPresenter(CorporateVerificationPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * corporateHomeModule supplies both the tab feed and logout, so they share one module instance
     * per activity component.
     */
    private GetCorporateTabFeed getCorporateTabFeed() {
      return CorporateHomeModule_GetCorporateTabFeedFactory.getCorporateTabFeed(corporateHomeModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private LogoutCorporate logoutCorporate() {
      return CorporateHomeModule_LogoutCorporateFactory.logoutCorporate(corporateHomeModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * OrderCancel comes from BottomSheetModule's getGoodkartWidgets binding. The factory name does
     * not follow the returned type, so search by type, not by method name, to find this binding.
     */
    private OrderCancel orderCancel() {
      return BottomSheetModule_GetGoodkartWidgetsFactory.getGoodkartWidgets(bottomSheetModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private CheckReferral checkReferral() {
      return BuyMembershipModule_CheckReferralFactory.checkReferral(buyMembershipModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Goodkart config is produced by GoodkartModule's getAboutData. It differs from the quiz and
     * address bindings of the same name only by the factory class.
     */
    private GetGoodkartConfig getGoodkartConfig() {
      return GoodkartModule_GetAboutDataFactory.getAboutData(goodkartModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private GetAppointmentDoctors getAppointmentDoctors() {
      return HomeSearchModule_GetAppointmentDoctorsFactory.getAppointmentDoctors(homeSearchModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private GetConsultDoctors getConsultDoctors() {
      return HomeSearchModule_GetConsultDoctorsFactory.getConsultDoctors(homeSearchModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private GetHealthPackages getHealthPackages() {
      return HomeSearchModule_GetHealthPackagesFactory.getHealthPackages(homeSearchModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private GetMyDoctors getMyDoctors() {
      return HomeSearchModule_GetMyDoctorsFactory.getMyDoctors(homeSearchModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private RemoveMyDoctor removeMyDoctor() {
      return HomeSearchModule_RemoveMyDoctorFactory.removeMyDoctor(homeSearchModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * valderixCashPassBookModule supplies both the Valderix cash statements and the wallet balance
     * statements from one module instance.
     */
    private GetValderixCashStatements getValderixCashStatements() {
      return ValderixCashPassBookModule_GetValderixCashStatementsFactory.getValderixCashStatements(valderixCashPassBookModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private GetWalletBalanceStatements getWalletBalanceStatements() {
      return ValderixCashPassBookModule_GetWalletBalanceStatementsFactory.getWalletBalanceStatements(valderixCashPassBookModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private GetOrderMedicineInfo getOrderMedicineInfo() {
      return OrderMedicineInfoModule_GetOrderMedicineInfoFactory.getOrderMedicineInfo(orderMedicineInfoModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

  }
}
