/*
 * Builds and wires the app's object graph: a root component lazily creates one shared context,
 * HTTP stack, ApiService, executor, main-thread handle and database adapter. Child components
 * built on request create presenters, use-case objects and adapters for each screen. Control runs
 * from Builder.build() to SingletonCImpl, then through retainedComponentBuilder() to
 * ActivityRetainedCImpl, then through activityComponentBuilder() to one ActivityCImpl per
 * activity. That component hands out FragmentCBuilder and ViewModelCBuilder. State that outlives a
 * single call lives only in the DoubleCheck-wrapped providers of the root and retained components;
 * activity and fragment code builds presenters, adapters and view models anew on every call. Each
 * inject path constructs a presenter, fills its fields with use cases that share the root
 * ApiService, Executor and MainThread, and then sets the presenter on the screen.
 */
package com.valderix.core;

import android.app.Activity;
import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.github.aurae.retrofit2.LoganSquareConverterFactory;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.di.module.AboutModule;
import com.valderix.core.di.module.AboutModule_GetAboutDataFactory;
import com.valderix.core.di.module.ApplicationModule;
import com.valderix.core.di.module.ApplicationModule_ProvideApplicationContextFactory;
import com.valderix.core.di.module.ApplicationModule_ProvidesDBAdapterFactory;
import com.valderix.core.di.module.AppointmentDetailModule;
import com.valderix.core.di.module.AppointmentDetailModule_AppointmentDetailFactory;
import com.valderix.core.di.module.BottomSheetModule;
import com.valderix.core.di.module.BottomSheetModule_GetGoodkartWidgetsFactory;
import com.valderix.core.di.module.BrowserWebViewModule;
import com.valderix.core.di.module.BrowserWebViewModule_GetConsentDataFactory;
import com.valderix.core.di.module.BrowserWebViewModule_GetOrderCodeFactory;
import com.valderix.core.di.module.BuyMembershipModule;
import com.valderix.core.di.module.BuyMembershipModule_CheckReferralFactory;
import com.valderix.core.di.module.BuyMembershipModule_CheckoutProductPackageFactory;
import com.valderix.core.di.module.CartModule;
import com.valderix.core.di.module.CartModule_AddItemToCartFactory;
import com.valderix.core.di.module.CartModule_AppointmentDetailFactory;
import com.valderix.core.di.module.CartModule_RemoveItemFromCartFactory;
import com.valderix.core.di.module.ChangeLanguageModule;
import com.valderix.core.di.module.ChangeLanguageModule_ChangeLanguageDataFactory;
import com.valderix.core.di.module.CorporateHomeModule;
import com.valderix.core.di.module.CorporateHomeModule_GetCorporateTabFeedFactory;
import com.valderix.core.di.module.CorporateHomeModule_LogoutCorporateFactory;
import com.valderix.core.di.module.CorporateLoginModule;
import com.valderix.core.di.module.CorporateLoginModule_LoginCorporateFactory;
import com.valderix.core.di.module.CorporateVerifyModule;
import com.valderix.core.di.module.CorporateVerifyModule_VerifyCorporateFactory;
import com.valderix.core.di.module.GoldMembershipModule;
import com.valderix.core.di.module.GoldMembershipModule_GeMembershipSubsInfoFactory;
import com.valderix.core.di.module.GoldMembershipModule_GetShieldSubInfoFactory;
import com.valderix.core.di.module.GoodkartModule;
import com.valderix.core.di.module.GoodkartModule_GetAboutDataFactory;
import com.valderix.core.di.module.GoodkartSearchModule;
import com.valderix.core.di.module.GoodkartSearchModule_GetGoodkartSearchFactory;
import com.valderix.core.di.module.GoodkartSearchResultModule;
import com.valderix.core.di.module.GoodkartSearchResultModule_GetGoodkartSearchResultFactory;
import com.valderix.core.di.module.HealthFeedModule;
import com.valderix.core.di.module.HealthFeedModule_BookmarkFeedFactory;
import com.valderix.core.di.module.HealthFeedModule_ThankFeedFactory;
import com.valderix.core.di.module.HomeScreenModule;
import com.valderix.core.di.module.HomeScreenModule_GetKeywordCategoryDataFactory;
import com.valderix.core.di.module.HomeScreenModule_GetSwanContentFactory;
import com.valderix.core.di.module.HomeSearchModule;
import com.valderix.core.di.module.HomeSearchModule_AddDoctorCodeFactory;
import com.valderix.core.di.module.HomeSearchModule_GetAppointmentDoctorsFactory;
import com.valderix.core.di.module.HomeSearchModule_GetConsultDoctorsFactory;
import com.valderix.core.di.module.HomeSearchModule_GetHealthPackagesFactory;
import com.valderix.core.di.module.HomeSearchModule_GetMyDoctorsFactory;
import com.valderix.core.di.module.HomeSearchModule_GetSurveyInfoFactory;
import com.valderix.core.di.module.HomeSearchModule_GetUniversalSearchDataFactory;
import com.valderix.core.di.module.HomeSearchModule_RemoveMyDoctorFactory;
import com.valderix.core.di.module.HomeSearchModule_UpdateSurveyOptionFactory;
import com.valderix.core.di.module.MerchantModule;
import com.valderix.core.di.module.MerchantModule_MakeFinalPaymentFactory;
import com.valderix.core.di.module.MerchantModule_OnOrderProceedFactory;
import com.valderix.core.di.module.MyOrderModule;
import com.valderix.core.di.module.MyOrderModule_GetAboutDataFactory;
import com.valderix.core.di.module.NetModule;
import com.valderix.core.di.module.NetModule_ProvideLoganSquareConverterApiServiceFactory;
import com.valderix.core.di.module.NetModule_ProvideLoganSquareConverterFactory;
import com.valderix.core.di.module.NetModule_ProvideLoganSquareRetrofitFactory;
import com.valderix.core.di.module.NetModule_ProvideOkHttpClientFactory;
import com.valderix.core.di.module.OffersModule;
import com.valderix.core.di.module.OffersModule_GetOffersFactory;
import com.valderix.core.di.module.OnBoardingModule;
import com.valderix.core.di.module.OnBoardingModule_GetOnBoardingInfoFactory;
import com.valderix.core.di.module.OnBoardingModule_GetOnBoardingMedicalInfoFactory;
import com.valderix.core.di.module.OrderDetailModule;
import com.valderix.core.di.module.OrderDetailModule_AppointmentDetailFactory;
import com.valderix.core.di.module.OrderDetailModule_CancelOrderFactory;
import com.valderix.core.di.module.OrderMedicineInfoModule;
import com.valderix.core.di.module.OrderMedicineInfoModule_GetOrderMedicineInfoFactory;
import com.valderix.core.di.module.OrderPaymentStatusModule;
import com.valderix.core.di.module.OrderPaymentStatusModule_GetOrderPaymentStatusFactory;
import com.valderix.core.di.module.OrderSummaryModule;
import com.valderix.core.di.module.OrderSummaryModule_GetOnlineConsultOrderSummaryFactory;
import com.valderix.core.di.module.OrderSummaryModule_GetOnlineConsultPromoWalletFactory;
import com.valderix.core.di.module.OrderSummaryModule_GetOrderSummaryDataFactory;
import com.valderix.core.di.module.ProductCategoriesModule;
import com.valderix.core.di.module.ProductCategoriesModule_GetProductCategoriesFactory;
import com.valderix.core.di.module.ProductDetailModule;
import com.valderix.core.di.module.ProductDetailModule_GetProductAvailabilityFactory;
import com.valderix.core.di.module.ProductDetailModule_GetProductDetailFactory;
import com.valderix.core.di.module.QuestionDetailModule;
import com.valderix.core.di.module.QuestionDetailModule_QuestionDetailFactory;
import com.valderix.core.di.module.QuestionDetailModule_RateAnswerFactory;
import com.valderix.core.di.module.QuestionDetailModule_SimilarHealthStoryFactory;
import com.valderix.core.di.module.QuizModule;
import com.valderix.core.di.module.QuizModule_GetAboutDataFactory;
import com.valderix.core.di.module.QuizModule_SendQuizAnswersFactory;
import com.valderix.core.di.module.RBSSModule;
import com.valderix.core.di.module.RBSSModule_GetRBSSDataFactory;
import com.valderix.core.di.module.SearchAddressModule;
import com.valderix.core.di.module.SearchAddressModule_GetApiServiceFactory;
import com.valderix.core.di.module.SelectAddressModule;
import com.valderix.core.di.module.SelectAddressModule_CartCheckoutFactory;
import com.valderix.core.di.module.SelectAddressModule_GetAboutDataFactory;
import com.valderix.core.di.module.SelectAddressModule_GetBuyProductDetailFactory;
import com.valderix.core.di.module.SelectAddressModule_MapAddressToCartFactory;
import com.valderix.core.di.module.SelectAddressModule_RemoveAddressFactory;
import com.valderix.core.di.module.SelectAddressModule_SaveUserAddressFactory;
import com.valderix.core.di.module.SelectPaymentModule;
import com.valderix.core.di.module.SelectPaymentModule_GetAddWalletAmountFactory;
import com.valderix.core.di.module.SelectPaymentModule_GetPaymentModesFactory;
import com.valderix.core.di.module.SelectPaymentModule_GetPromoWalletFactory;
import com.valderix.core.di.module.StoryDetailModule;
import com.valderix.core.di.module.StoryDetailModule_TipDetailFactory;
import com.valderix.core.di.module.StoryFeedModule;
import com.valderix.core.di.module.StoryFeedModule_GetGoodkartWidgetsFactory;
import com.valderix.core.di.module.StoryFeedModule_GetStoryFeedFactory;
import com.valderix.core.di.module.StoryFeedModule_GetTabFeedFactory;
import com.valderix.core.di.module.SwanFeedModule;
import com.valderix.core.di.module.SwanFeedModule_GetPartnerConfigFactory;
import com.valderix.core.di.module.TipDetailPresenterModule;
import com.valderix.core.di.module.TipDetailPresenterModule_TipDetailRelatedContentFactory;
import com.valderix.core.di.module.ValderixCareModule;
import com.valderix.core.di.module.ValderixCareModule_ProvideApiServiceFactory;
import com.valderix.core.di.module.ValderixCashModule;
import com.valderix.core.di.module.ValderixCashModule_GetValderixCashDataFactory;
import com.valderix.core.di.module.ValderixCashModule_GetWalletSummaryDataFactory;
import com.valderix.core.di.module.ValderixCashPassBookModule;
import com.valderix.core.di.module.ValderixCashPassBookModule_GetValderixCashStatementsFactory;
import com.valderix.core.di.module.ValderixCashPassBookModule_GetWalletBalanceStatementsFactory;
import com.valderix.core.domain.AddDoctorCode;
import com.valderix.core.domain.AddItemToCart;
import com.valderix.core.domain.AppointmentDetail;
import com.valderix.core.domain.BookmarkFeed;
import com.valderix.core.domain.CancelOrder;
import com.valderix.core.domain.CartCheckout;
import com.valderix.core.domain.ChangeLanguageData;
import com.valderix.core.domain.CheckReferral;
import com.valderix.core.domain.CheckoutProductPackage;
import com.valderix.core.domain.CorporateLogin;
import com.valderix.core.domain.CorporateVerify;
import com.valderix.core.domain.FinalPayment;
import com.valderix.core.domain.GeMembershipSubsInfo;
import com.valderix.core.domain.GetAboutData;
import com.valderix.core.domain.GetAddWalletAmount;
import com.valderix.core.domain.GetAppointmentDoctors;
import com.valderix.core.domain.GetBuyProductDetail;
import com.valderix.core.domain.GetCartDetail;
import com.valderix.core.domain.GetConsentData;
import com.valderix.core.domain.GetConsultDoctors;
import com.valderix.core.domain.GetCorporateTabFeed;
import com.valderix.core.domain.GetGoodkartConfig;
import com.valderix.core.domain.GetGoodkartSearch;
import com.valderix.core.domain.GetGoodkartSearchResult;
import com.valderix.core.domain.GetGoodkartWidgets;
import com.valderix.core.domain.GetHealthPackages;
import com.valderix.core.domain.GetKeywordCategoryData;
import com.valderix.core.domain.GetMyDoctors;
import com.valderix.core.domain.GetMyOrder;
import com.valderix.core.domain.GetOffers;
import com.valderix.core.domain.GetOnBoardingInfo;
import com.valderix.core.domain.GetOnBoardingMedicalInfo;
import com.valderix.core.domain.GetOnlineConsultOrderSummary;
import com.valderix.core.domain.GetOnlineConsultPromoWallet;
import com.valderix.core.domain.GetOrderCode;
import com.valderix.core.domain.GetOrderDetail;
import com.valderix.core.domain.GetOrderMedicineInfo;
import com.valderix.core.domain.GetOrderPaymentStatus;
import com.valderix.core.domain.GetOrderSummaryData;
import com.valderix.core.domain.GetPartnerConfig;
import com.valderix.core.domain.GetPaymentModes;
import com.valderix.core.domain.GetProductAvailability;
import com.valderix.core.domain.GetProductCategories;
import com.valderix.core.domain.GetProductDetail;
import com.valderix.core.domain.GetPromoWallet;
import com.valderix.core.domain.GetQuizData;
import com.valderix.core.domain.GetRBSSData;
import com.valderix.core.domain.GetShieldSubsInfo;
import com.valderix.core.domain.GetStoryFeed;
import com.valderix.core.domain.GetSurveyInfo;
import com.valderix.core.domain.GetSwanContent;
import com.valderix.core.domain.GetTabFeed;
import com.valderix.core.domain.GetUniversalSearchData;
import com.valderix.core.domain.GetUserAddresses;
import com.valderix.core.domain.GetValderixCashData;
import com.valderix.core.domain.GetValderixCashStatements;
import com.valderix.core.domain.GetWalletBalanceStatements;
import com.valderix.core.domain.GetWalletSummaryData;
import com.valderix.core.domain.LogoutCorporate;
import com.valderix.core.domain.MapAddressToCart;
import com.valderix.core.domain.OrderCancel;
import com.valderix.core.domain.OrderProceed;
import com.valderix.core.domain.QuestionDetail;
import com.valderix.core.domain.RateAnswer;
import com.valderix.core.domain.RemoveAddress;
import com.valderix.core.domain.RemoveItemFromCart;
import com.valderix.core.domain.RemoveMyDoctor;
import com.valderix.core.domain.SaveUserAddress;
import com.valderix.core.domain.SendQuizAnswers;
import com.valderix.core.domain.SimilarHealthStory;
import com.valderix.core.domain.ThankFeed;
import com.valderix.core.domain.TipDetail;
import com.valderix.core.domain.TipDetailRelatedContent;
import com.valderix.core.domain.UpdateSurveyOption;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.ExecutorModule;
import com.valderix.core.domain.executor.ExecutorModule_ProvideExecutorFactory;
import com.valderix.core.domain.executor.ExecutorModule_ProvideMainThreadFactory;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.executor.MainThreadImpl_Factory;
import com.valderix.core.domain.executor.ThreadExecutor;
import com.valderix.core.notifications.NotificationsActivity;
import com.valderix.core.presenters.AboutPresenter;
import com.valderix.core.presenters.AboutPresenter_Factory;
import com.valderix.core.presenters.AboutPresenter_MembersInjector;
import com.valderix.core.presenters.AddDoctorCodePresenter;
import com.valderix.core.presenters.AddDoctorCodePresenter_Factory;
import com.valderix.core.presenters.AddDoctorCodePresenter_MembersInjector;
import com.valderix.core.presenters.AppointmentDetailPresenter;
import com.valderix.core.presenters.AppointmentDetailPresenter_Factory;
import com.valderix.core.presenters.AppointmentDetailPresenter_MembersInjector;
import com.valderix.core.presenters.AskQuestionPresenter;
import com.valderix.core.presenters.AskQuestionPresenter_Factory;
import com.valderix.core.presenters.BottomSheetPresenter;
import com.valderix.core.presenters.BottomSheetPresenter_Factory;
import com.valderix.core.presenters.BottomSheetPresenter_MembersInjector;
import com.valderix.core.presenters.BrowserWebViewPresenter;
import com.valderix.core.presenters.BrowserWebViewPresenter_Factory;
import com.valderix.core.presenters.BrowserWebViewPresenter_MembersInjector;
import com.valderix.core.presenters.BuyMembershipPresenter;
import com.valderix.core.presenters.BuyMembershipPresenter_Factory;
import com.valderix.core.presenters.BuyMembershipPresenter_MembersInjector;
import com.valderix.core.presenters.CartFragmentPresenter;
import com.valderix.core.presenters.CartFragmentPresenter_Factory;
import com.valderix.core.presenters.CartFragmentPresenter_MembersInjector;
import com.valderix.core.presenters.CartPresenter;
import com.valderix.core.presenters.CartPresenter_Factory;
import com.valderix.core.presenters.CartPresenter_MembersInjector;
import com.valderix.core.presenters.ChangeLanguagePresenter;
import com.valderix.core.presenters.ChangeLanguagePresenter_Factory;
import com.valderix.core.presenters.ChangeLanguagePresenter_MembersInjector;
import com.valderix.core.presenters.CitySelectionPresenter;
import com.valderix.core.presenters.CitySelectionPresenter_Factory;
import com.valderix.core.presenters.CorporateHomePresenter;
import com.valderix.core.presenters.CorporateHomePresenter_Factory;
import com.valderix.core.presenters.CorporateHomePresenter_MembersInjector;
import com.valderix.core.presenters.CorporateLoginPresenter;
import com.valderix.core.presenters.CorporateLoginPresenter_Factory;
import com.valderix.core.presenters.CorporateLoginPresenter_MembersInjector;
import com.valderix.core.presenters.CorporateVerificationPresenter;
import com.valderix.core.presenters.CorporateVerificationPresenter_Factory;
import com.valderix.core.presenters.CorporateVerificationPresenter_MembersInjector;
import com.valderix.core.presenters.DoctorProfilePresenter;
import com.valderix.core.presenters.DoctorProfilePresenter_Factory;
import com.valderix.core.presenters.GoldMembershipPresenter;
import com.valderix.core.presenters.GoldMembershipPresenter_Factory;
import com.valderix.core.presenters.GoldMembershipPresenter_MembersInjector;
import com.valderix.core.presenters.GoodKartPresenter;
import com.valderix.core.presenters.GoodKartPresenter_Factory;
import com.valderix.core.presenters.GoodKartPresenter_MembersInjector;
import com.valderix.core.presenters.GoodkartFilterResultPresenter;
import com.valderix.core.presenters.GoodkartSearchPresenter;
import com.valderix.core.presenters.GoodkartSearchPresenter_Factory;
import com.valderix.core.presenters.GoodkartSearchPresenter_MembersInjector;
import com.valderix.core.presenters.GoodkartSearchResultPresenter;
import com.valderix.core.presenters.GoodkartSearchResultPresenter_Factory;
import com.valderix.core.presenters.GoodkartSearchResultPresenter_MembersInjector;
import com.valderix.core.presenters.HomeScreenPresenter;
import com.valderix.core.presenters.HomeScreenPresenter_Factory;
import com.valderix.core.presenters.HomeScreenPresenter_MembersInjector;
import com.valderix.core.presenters.HomeSearchPresenter;
import com.valderix.core.presenters.HomeSearchPresenter_Factory;
import com.valderix.core.presenters.HomeSearchPresenter_MembersInjector;
import com.valderix.core.presenters.HomeTabPresenter;
import com.valderix.core.presenters.HomeTabPresenter_Factory;
import com.valderix.core.presenters.HomeTabPresenter_MembersInjector;
import com.valderix.core.presenters.MapsPresenter;
import com.valderix.core.presenters.MapsPresenter_Factory;
import com.valderix.core.presenters.MapsPresenter_MembersInjector;
import com.valderix.core.presenters.MerchantPresenter;
import com.valderix.core.presenters.MerchantPresenter_Factory;
import com.valderix.core.presenters.MerchantPresenter_MembersInjector;
import com.valderix.core.presenters.MyOrderPresenter;
import com.valderix.core.presenters.MyOrderPresenter_Factory;
import com.valderix.core.presenters.MyOrderPresenter_MembersInjector;
import com.valderix.core.presenters.OffersPresenter;
import com.valderix.core.presenters.OffersPresenter_Factory;
import com.valderix.core.presenters.OffersPresenter_MembersInjector;
import com.valderix.core.presenters.OnBoardingPresenter;
import com.valderix.core.presenters.OnBoardingPresenter_Factory;
import com.valderix.core.presenters.OnBoardingPresenter_MembersInjector;
import com.valderix.core.presenters.OrderDetailPresenter;
import com.valderix.core.presenters.OrderDetailPresenter_Factory;
import com.valderix.core.presenters.OrderDetailPresenter_MembersInjector;
import com.valderix.core.presenters.OrderMedicinesPresenter;
import com.valderix.core.presenters.OrderMedicinesPresenter_Factory;
import com.valderix.core.presenters.OrderMedicinesPresenter_MembersInjector;
import com.valderix.core.presenters.OrderSuccessPresenter;
import com.valderix.core.presenters.OrderSuccessPresenter_Factory;
import com.valderix.core.presenters.OrderSuccessPresenter_MembersInjector;
import com.valderix.core.presenters.OrderSummaryPresenter;
import com.valderix.core.presenters.OrderSummaryPresenter_Factory;
import com.valderix.core.presenters.OrderSummaryPresenter_MembersInjector;
import com.valderix.core.presenters.PaymentModePresenter;
import com.valderix.core.presenters.PaymentModePresenter_Factory;
import com.valderix.core.presenters.ProductCategoriesPresenter;
import com.valderix.core.presenters.ProductCategoriesPresenter_Factory;
import com.valderix.core.presenters.ProductCategoriesPresenter_MembersInjector;
import com.valderix.core.presenters.ProductDetailPresenter;
import com.valderix.core.presenters.ProductDetailPresenter_Factory;
import com.valderix.core.presenters.ProductDetailPresenter_MembersInjector;
import com.valderix.core.presenters.ProductPinCodePresenter;
import com.valderix.core.presenters.ProductPinCodePresenter_Factory;
import com.valderix.core.presenters.ProductPinCodePresenter_MembersInjector;
import com.valderix.core.presenters.QuestionDetailPresenter;
import com.valderix.core.presenters.QuestionDetailPresenter_Factory;
import com.valderix.core.presenters.QuestionDetailPresenter_MembersInjector;
import com.valderix.core.presenters.QuizPresenter;
import com.valderix.core.presenters.QuizPresenter_Factory;
import com.valderix.core.presenters.QuizPresenter_MembersInjector;
import com.valderix.core.presenters.RBSSPresenter;
import com.valderix.core.presenters.RBSSPresenter_Factory;
import com.valderix.core.presenters.RBSSPresenter_MembersInjector;
import com.valderix.core.presenters.SearchAddressPresenter;
import com.valderix.core.presenters.SearchAddressPresenter_Factory;
import com.valderix.core.presenters.SearchAddressPresenter_MembersInjector;
import com.valderix.core.presenters.SearchPresenter;
import com.valderix.core.presenters.SearchPresenter_Factory;
import com.valderix.core.presenters.SelectAddressFragmentPresenter;
import com.valderix.core.presenters.SelectAddressFragmentPresenter_Factory;
import com.valderix.core.presenters.SelectAddressFragmentPresenter_MembersInjector;
import com.valderix.core.presenters.SelectAddressPresenter;
import com.valderix.core.presenters.SelectAddressPresenter_Factory;
import com.valderix.core.presenters.SelectAddressPresenter_MembersInjector;
import com.valderix.core.presenters.SelectPaymentModePresenter;
import com.valderix.core.presenters.SelectPaymentModePresenter_Factory;
import com.valderix.core.presenters.SelectPaymentModePresenter_MembersInjector;
import com.valderix.core.presenters.SelfQuestionDetailPresenter;
import com.valderix.core.presenters.SelfQuestionDetailPresenter_Factory;
import com.valderix.core.presenters.SelfQuestionDetailPresenter_MembersInjector;
import com.valderix.core.presenters.StoryDetailPresenter;
import com.valderix.core.presenters.StoryDetailPresenter_Factory;
import com.valderix.core.presenters.StoryDetailPresenter_MembersInjector;
import com.valderix.core.presenters.StoryFeedPresenter;
import com.valderix.core.presenters.StoryFeedPresenter_Factory;
import com.valderix.core.presenters.StoryFeedPresenter_MembersInjector;
import com.valderix.core.presenters.SurveyPresenter;
import com.valderix.core.presenters.SurveyPresenter_Factory;
import com.valderix.core.presenters.SurveyPresenter_MembersInjector;
import com.valderix.core.presenters.SwanFeedPresenter;
import com.valderix.core.presenters.SwanFeedPresenter_Factory;
import com.valderix.core.presenters.SwanFeedPresenter_MembersInjector;
import com.valderix.core.presenters.TipDetailPresenter;
import com.valderix.core.presenters.TipDetailPresenter_Factory;
import com.valderix.core.presenters.TipDetailPresenter_MembersInjector;
import com.valderix.core.presenters.ValderixCashHistoryPresenter;
import com.valderix.core.presenters.ValderixCashHistoryPresenter_Factory;
import com.valderix.core.presenters.ValderixCashHistoryPresenter_MembersInjector;
import com.valderix.core.presenters.ValderixCashPresenter;
import com.valderix.core.presenters.ValderixCashPresenter_Factory;
import com.valderix.core.presenters.ValderixCashPresenter_MembersInjector;
import com.valderix.core.retrofit.ApiService;
import com.valderix.core.ui.ActivityPathLabs;
import com.valderix.core.ui.AppointmentDoctorsFragment;
import com.valderix.core.ui.BookmarkFeedsFragment;
import com.valderix.core.ui.DocumentsFragment;
import com.valderix.core.ui.HealthFeedFragment;
import com.valderix.core.ui.MoreOptionsFragment;
import com.valderix.core.ui.MyPackagesActivity;
import com.valderix.core.ui.MyProfileFragment;
import com.valderix.core.ui.MyProfileFragment_MembersInjector;
import com.valderix.core.ui.PackageImageFragment;
import com.valderix.core.ui.activity.AboutActivity;
import com.valderix.core.ui.activity.AboutActivity_MembersInjector;
import com.valderix.core.ui.activity.AddDoctorCodeActivity;
import com.valderix.core.ui.activity.AddDoctorCodeActivity_MembersInjector;
import com.valderix.core.ui.activity.AppTourActivity;
import com.valderix.core.ui.activity.AppointmentDetailActivity;
import com.valderix.core.ui.activity.AppointmentListActivity;
import com.valderix.core.ui.activity.AskQuestionActivity;
import com.valderix.core.ui.activity.AskQuestionActivity_MembersInjector;
import com.valderix.core.ui.activity.BloodGroupSelectActivity;
import com.valderix.core.ui.activity.BookAppointmentActivity;
import com.valderix.core.ui.activity.BookAppointmentActivity_MembersInjector;
import com.valderix.core.ui.activity.BookmarkedFeedsActivity;
import com.valderix.core.ui.activity.BrowserWebViewActivity;
import com.valderix.core.ui.activity.BrowserWebViewActivity_MembersInjector;
import com.valderix.core.ui.activity.CartActivity;
import com.valderix.core.ui.activity.CartActivity_MembersInjector;
import com.valderix.core.ui.activity.ChangeLanguageActivity;
import com.valderix.core.ui.activity.ChangeLanguageActivity_MembersInjector;
import com.valderix.core.ui.activity.ClinicDoctorListActivity;
import com.valderix.core.ui.activity.ClinicProfileActivity;
import com.valderix.core.ui.activity.ConfirmAppointmentActivity;
import com.valderix.core.ui.activity.ConnectingDoctorActvity;
import com.valderix.core.ui.activity.ConsultationHelpActivity;
import com.valderix.core.ui.activity.CustomizeTopicsActivity;
import com.valderix.core.ui.activity.DeactivateAccountActivity;
import com.valderix.core.ui.activity.DoctorClinicListActivity;
import com.valderix.core.ui.activity.DoctorConsultationActivity;
import com.valderix.core.ui.activity.DoctorContactsSelectionActivity;
import com.valderix.core.ui.activity.DoctorFeedBacksActivity;
import com.valderix.core.ui.activity.DoctorProfileActivity;
import com.valderix.core.ui.activity.DoctorProfileActivity_MembersInjector;
import com.valderix.core.ui.activity.DoctorSearchActivity;
import com.valderix.core.ui.activity.DoctorTreatmentsActivity;
import com.valderix.core.ui.activity.DoctorVideoTipsActivity;
import com.valderix.core.ui.activity.DocumentPickerActivity;
import com.valderix.core.ui.activity.DocumentsActivity;
import com.valderix.core.ui.activity.EmergencyContactsSelectionActivity;
import com.valderix.core.ui.activity.EmergencySummaryActivty;
import com.valderix.core.ui.activity.EnquireTreatmentActivity;
import com.valderix.core.ui.activity.GoldMembershipActivity;
import com.valderix.core.ui.activity.GoldMembershipActivity_MembersInjector;
import com.valderix.core.ui.activity.GoodkartFilterResultActivity;
import com.valderix.core.ui.activity.GoodkartFilterResultActivity_MembersInjector;
import com.valderix.core.ui.activity.GoodkartSearchActivity;
import com.valderix.core.ui.activity.GoodkartSearchActivity_MembersInjector;
import com.valderix.core.ui.activity.GoodkartSearchResultActivity;
import com.valderix.core.ui.activity.GoodkartSearchResultActivity_MembersInjector;
import com.valderix.core.ui.activity.HealthPackagesListActivity;
import com.valderix.core.ui.activity.HomeScreenActivity;
import com.valderix.core.ui.activity.HomeScreenActivity_MembersInjector;
import com.valderix.core.ui.activity.InstantConnectSelectDoctorActivity;
import com.valderix.core.ui.activity.InstantConnectTranferDocActivity;
import com.valderix.core.ui.activity.LovedOnesActivity;
import com.valderix.core.ui.activity.MapsActivity;
import com.valderix.core.ui.activity.MapsActivity_MembersInjector;
import com.valderix.core.ui.activity.MediaPreviewActivity;
import com.valderix.core.ui.activity.MerchantActivity;
import com.valderix.core.ui.activity.MerchantActivity_MembersInjector;
import com.valderix.core.ui.activity.MobileVerificationActivity;
import com.valderix.core.ui.activity.MyOrderActivity;
import com.valderix.core.ui.activity.MyOrderActivity_MembersInjector;
import com.valderix.core.ui.activity.MyPackageDetailAcivity;
import com.valderix.core.ui.activity.NearbyAmbulanceActivity;
import com.valderix.core.ui.activity.NewAppointmentDetailActivity;
import com.valderix.core.ui.activity.NewAppointmentDetailActivity_MembersInjector;
import com.valderix.core.ui.activity.NewOnboardingActivity;
import com.valderix.core.ui.activity.NewOnboardingActivity_MembersInjector;
import com.valderix.core.ui.activity.NewSearchActivity;
import com.valderix.core.ui.activity.NewSearchActivity_MembersInjector;
import com.valderix.core.ui.activity.NewSearchResultActivity;
import com.valderix.core.ui.activity.NewSelfQuestionDetailActivity;
import com.valderix.core.ui.activity.NewSelfQuestionDetailActivity_MembersInjector;
import com.valderix.core.ui.activity.NewTipDetailActivity;
import com.valderix.core.ui.activity.NewTipDetailActivity_MembersInjector;
import com.valderix.core.ui.activity.OffersActivity;
import com.valderix.core.ui.activity.OffersActivity_MembersInjector;
import com.valderix.core.ui.activity.OnboardingActivity;
import com.valderix.core.ui.activity.OrderDetailActivity;
import com.valderix.core.ui.activity.OrderDetailActivity_MembersInjector;
import com.valderix.core.ui.activity.OrderSuccessActivity;
import com.valderix.core.ui.activity.OrderSuccessActivity_MembersInjector;
import com.valderix.core.ui.activity.PackageDetailActivity;
import com.valderix.core.ui.activity.PrescriptionDetailActivity;
import com.valderix.core.ui.activity.PrescriptionListActivity;
import com.valderix.core.ui.activity.ProductCategoriesActivity;
import com.valderix.core.ui.activity.ProductCategoriesActivity_MembersInjector;
import com.valderix.core.ui.activity.ProductDetailActivity;
import com.valderix.core.ui.activity.ProductDetailActivity_MembersInjector;
import com.valderix.core.ui.activity.ProfileDetailActivity;
import com.valderix.core.ui.activity.PublicQnASuccessActivity;
import com.valderix.core.ui.activity.QuestionDetailActivity;
import com.valderix.core.ui.activity.QuestionDetailActivity_MembersInjector;
import com.valderix.core.ui.activity.QuizActivity;
import com.valderix.core.ui.activity.QuizActivity_MembersInjector;
import com.valderix.core.ui.activity.RBSSActivity;
import com.valderix.core.ui.activity.RBSSActivity_MembersInjector;
import com.valderix.core.ui.activity.RBSSLocationSearchActivity;
import com.valderix.core.ui.activity.RedeemCoupounActivity;
import com.valderix.core.ui.activity.SearchAllCategoryActivity;
import com.valderix.core.ui.activity.SearchFilterActivity;
import com.valderix.core.ui.activity.SearchLocationActivity;
import com.valderix.core.ui.activity.SearchResultActivity;
import com.valderix.core.ui.activity.SearchSelectedCategoryActivity;
import com.valderix.core.ui.activity.SelectAddressActivity;
import com.valderix.core.ui.activity.SelectAddressActivity_MembersInjector;
import com.valderix.core.ui.activity.SelectCountryCodeActivity;
import com.valderix.core.ui.activity.SelfQuestionDetailActivity;
import com.valderix.core.ui.activity.SelfanswerDescriptionActivity;
import com.valderix.core.ui.activity.ShareAppActivity;
import com.valderix.core.ui.activity.ShareReferralCodeActivity;
import com.valderix.core.ui.activity.StoryDetailActivity;
import com.valderix.core.ui.activity.StoryDetailActivity_MembersInjector;
import com.valderix.core.ui.activity.StoryFeedNuxActivity;
import com.valderix.core.ui.activity.SurveyActivity;
import com.valderix.core.ui.activity.SurveyActivity_MembersInjector;
import com.valderix.core.ui.activity.SwanFeedActivity;
import com.valderix.core.ui.activity.SwanFeedActivity_MembersInjector;
import com.valderix.core.ui.activity.TermsAndPrivacyWebViewActivity;
import com.valderix.core.ui.activity.TopicDetailActivity;
import com.valderix.core.ui.activity.TopicFeedActivity;
import com.valderix.core.ui.activity.TreatmentDetailActivity;
import com.valderix.core.ui.activity.TreatmentListActivity;
import com.valderix.core.ui.activity.ValderixCashActivity;
import com.valderix.core.ui.activity.ValderixCashActivity_MembersInjector;
import com.valderix.core.ui.activity.ValderixCashPassBookActivity;
import com.valderix.core.ui.activity.VerificationActivity;
import com.valderix.core.ui.activity.VideoPlayerActivity;
import com.valderix.core.ui.activity.corporate.CorporateHomeFragment;
import com.valderix.core.ui.activity.corporate.CorporateHomeFragment_MembersInjector;
import com.valderix.core.ui.activity.corporate.CorporateLoginActivity;
import com.valderix.core.ui.activity.corporate.CorporateLoginActivity_MembersInjector;
import com.valderix.core.ui.activity.corporate.CorporateVerificationActivity;
import com.valderix.core.ui.activity.corporate.CorporateVerificationActivity_MembersInjector;
import com.valderix.core.ui.adapter.BenefitAdapter;
import com.valderix.core.ui.adapter.CartAdapter;
import com.valderix.core.ui.adapter.CartFragmentAdapter;
import com.valderix.core.ui.adapter.CorporateHomeAdapter_Factory;
import com.valderix.core.ui.adapter.GoldMembershipAdapter;
import com.valderix.core.ui.adapter.GoodkartAdapter;
import com.valderix.core.ui.adapter.GoodkartFilterResultAdapter;
import com.valderix.core.ui.adapter.GoodkartSearchAdapter;
import com.valderix.core.ui.adapter.GoodkartSearchResultAdapter;
import com.valderix.core.ui.adapter.HealthPackagesFragment;
import com.valderix.core.ui.adapter.HomeTabAdapter;
import com.valderix.core.ui.adapter.MembershipAdapter;
import com.valderix.core.ui.adapter.MerchantAdapter;
import com.valderix.core.ui.adapter.MyOrderAdapter;
import com.valderix.core.ui.adapter.MyProfileAdapter;
import com.valderix.core.ui.adapter.OffersAdapter;
import com.valderix.core.ui.adapter.OrderDetailAdapter;
import com.valderix.core.ui.adapter.OrderSuccessAdapter;
import com.valderix.core.ui.adapter.OrderSummaryAdapter;
import com.valderix.core.ui.adapter.ProductCategoriesAdapter;
import com.valderix.core.ui.adapter.ProductDetailAdapter;
import com.valderix.core.ui.adapter.QuestionDetailAdapter;
import com.valderix.core.ui.adapter.QuizAdapter;
import com.valderix.core.ui.adapter.SelectAddressAdapter;
import com.valderix.core.ui.adapter.SelectAddressFragmentAdapter;
import com.valderix.core.ui.adapter.SelectPaymentModeAdapter;
import com.valderix.core.ui.adapter.SelectProductFlavourAdapter;
import com.valderix.core.ui.adapter.StoryDetailAdapter;
import com.valderix.core.ui.adapter.StoryFeedAdapter;
import com.valderix.core.ui.adapter.TipDetailAdapter;
import com.valderix.core.ui.adapter.UniversalSearchAdapter;
import com.valderix.core.ui.adapter.ValderixCashAdapter;
import com.valderix.core.ui.adapter.ValderixCashPassBookAdapter;
import com.valderix.core.ui.fragment.AdditionalInfoFragment;
import com.valderix.core.ui.fragment.BasicInfoFragment;
import com.valderix.core.ui.fragment.BottomSheetFragment;
import com.valderix.core.ui.fragment.BottomSheetFragment_MembersInjector;
import com.valderix.core.ui.fragment.BuyMembershipFragment;
import com.valderix.core.ui.fragment.BuyMembershipFragment_MembersInjector;
import com.valderix.core.ui.fragment.CartFragment;
import com.valderix.core.ui.fragment.CartFragment_MembersInjector;
import com.valderix.core.ui.fragment.CitySelectionFragment;
import com.valderix.core.ui.fragment.CitySelectionFragment_MembersInjector;
import com.valderix.core.ui.fragment.ClinicAppointmentsFragment;
import com.valderix.core.ui.fragment.ConsultDoctorsFragment;
import com.valderix.core.ui.fragment.DoctorFeedFragment;
import com.valderix.core.ui.fragment.GetHelpClinicFragment;
import com.valderix.core.ui.fragment.GetHelpDoctorFragmentNew;
import com.valderix.core.ui.fragment.GoldMembershipFragment;
import com.valderix.core.ui.fragment.GoldMembershipFragment_MembersInjector;
import com.valderix.core.ui.fragment.GoodKartFragment;
import com.valderix.core.ui.fragment.GoodKartFragment_MembersInjector;
import com.valderix.core.ui.fragment.HomeSearchFragment;
import com.valderix.core.ui.fragment.HomeSearchFragment_MembersInjector;
import com.valderix.core.ui.fragment.HomeTabFragment;
import com.valderix.core.ui.fragment.HomeTabFragment_MembersInjector;
import com.valderix.core.ui.fragment.KnowMoreFragment;
import com.valderix.core.ui.fragment.LovedOnesFragment;
import com.valderix.core.ui.fragment.OrderMedicinesFragment;
import com.valderix.core.ui.fragment.OrderMedicinesFragment_MembersInjector;
import com.valderix.core.ui.fragment.OrderSummaryFragment;
import com.valderix.core.ui.fragment.OrderSummaryFragment_MembersInjector;
import com.valderix.core.ui.fragment.PersonalInfoFragment;
import com.valderix.core.ui.fragment.ProductPinCodeFragment;
import com.valderix.core.ui.fragment.ProductPinCodeFragment_MembersInjector;
import com.valderix.core.ui.fragment.SearchAddressFragment;
import com.valderix.core.ui.fragment.SearchAddressFragment_MembersInjector;
import com.valderix.core.ui.fragment.SearchCategoryFragment;
import com.valderix.core.ui.fragment.SelectAddressFragment;
import com.valderix.core.ui.fragment.SelectAddressFragment_MembersInjector;
import com.valderix.core.ui.fragment.SelectFlavourFragment;
import com.valderix.core.ui.fragment.SelectFlavourFragment_MembersInjector;
import com.valderix.core.ui.fragment.SelectPaymentModeFragment;
import com.valderix.core.ui.fragment.SelectPaymentModeFragment_MembersInjector;
import com.valderix.core.ui.fragment.StoryFeedFragment;
import com.valderix.core.ui.fragment.StoryFeedFragment_MembersInjector;
import com.valderix.core.ui.fragment.SwanFeedFragment;
import com.valderix.core.ui.fragment.ValderixCashHistoryFragment;
import com.valderix.core.ui.fragment.ValderixCashHistoryFragment_MembersInjector;
import com.valderix.core.ui.fragment.clinicAppointment.ConfirmationFragment;
import com.valderix.core.ui.fragment.clinicAppointment.EnterPatientDetailFragment;
import com.valderix.core.ui.fragment.clinicAppointment.SelectClinicFragment;
import com.valderix.core.ui.fragment.clinicAppointment.SelectSlotFragment;
import com.valderix.core.ui.fragment.onboarding.OnBoardingFinishFragment;
import com.valderix.core.ui.fragment.onboarding.OnBoardingHeightAndWeightFragment;
import com.valderix.core.ui.fragment.onboarding.OnBoardingLifestyleFragment;
import com.valderix.core.ui.fragment.onboarding.OnBoardingLocationFragment;
import com.valderix.core.ui.fragment.onboarding.OnBoardingMedicalConditionFragment;
import com.valderix.core.ui.fragment.onboarding.OnboardingBasicInfoFragment;
import com.valderix.core.ui.fragment.payment.PaymentModeFragment;
import com.valderix.core.ui.fragment.payment.PaymentModeFragment_MembersInjector;
import com.valderix.core.ui.fragment.payment.ShimmerFragment;
import com.valderix.core.ui.mvvm.activity.SearchTabActivity;
import com.valderix.core.ui.mvvm.activity.ValderixCareSurgeriesActivity;
import com.valderix.core.ui.mvvm.fragment.SearchedFeedFragmentKt;
import com.valderix.core.ui.mvvm.fragment.SearchedFeedFragmentViewModel;
import com.valderix.core.ui.mvvm.fragment.SearchedFeedFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.valderix.core.ui.mvvm.viewmodels.ValderixCareSurgeriesViewModel;
import com.valderix.core.ui.mvvm.viewmodels.ValderixCareSurgeriesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.valderix.core.ui.qna.InviteDocToValderixActivity;
import com.valderix.core.ui.qna.PrivateConsultsActivity;
import com.valderix.core.ui.qna.PublicAnswerActivity;
import com.valderix.core.ui.qna.SearchEntityActivity;
import com.valderix.im4a.View.AddResponseActivity;
import com.valderix.im4a.View.DialogBulletedList;
import com.valderix.im4a.View.DialogGenericListview;
import com.valderix.im4a.View.DialogPaidConversation;
import com.valderix.im4a.View.DoctorPatientHistory;
import com.valderix.im4a.View.FragmentChat;
import com.valderix.im4a.View.FragmentVideoCallRequestStatus;
import com.valderix.im4a.View.GenericActionDialog;
import com.valderix.im4a.View.ImageGalleryActivity;
import com.valderix.im4a.View.ImageGalleryItemFragment;
import com.valderix.im4a.View.MessageActivity;
import com.valderix.im4a.View.PaymentWebViewActivity;
import com.valderix.im4a.View.VideoCallActivity;
import com.valderix.im4a.View.VideoTimeSlotFragment;
import com.valderix.im4a.View.WebViewActivity;
import com.valderix.im4a.customtabs.SimpleCustomTabActivity;
import com.valderix.im4a.patientqna.VideoConsultFeedBackActivity;
import com.valderix.im4a.patientqna.VideoSchedulerActivity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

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
 *
 * <p>Each scope holds a reference to its parent: singleton, then activity-retained, then activity,
 * then fragment. View model components also hang off the activity-retained scope. The builders
 * below pass those parent references down when they create a child.
 */
@SuppressWarnings("unchecked")
public final class DaggerValderix_HiltComponents_SingletonC {
  /**
   * Starting point for the root component. The returned Builder must be given an
   * ApplicationContextModule before build(), or build() throws. Every call returns an independent
   * builder with all four module fields still null.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Application-wide component. It owns the four root modules and eight memoized providers, and
   * every child component reaches context, network, threading and database objects through the one
   * SingletonCImpl it was built from. Two SingletonCImpl instances would each end up with their
   * own OkHttpClient, Retrofit, ApiService, Executor, MainThread and DBAdapter.
   */
  private static final class SingletonCImpl extends Valderix_HiltComponents.SingletonC {
    /**
     * Source of the raw application context. Cases 0 and 7 of SwitchingProvider read it directly
     * rather than through a provider.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Passed to the executor and main-thread factories in cases 5 and 6. It is read only when one
     * of those providers builds its value for the first time.
     */
    private final ExecutorModule executorModule;

    /**
     * Read in two places: case 0 passes the application context through it, and case 7 uses it to
     * build the DBAdapter.
     */
    private final ApplicationModule applicationModule;

    /**
     * Consulted by the four network bindings, cases 1 to 4, each time one of those providers
     * builds its value for the first time.
     */
    private final NetModule netModule;

    /**
     * Self-reference that this component hands to SwitchingProvider and ActivityRetainedCBuilder,
     * so the nested static classes can reach its fields. It is set by a field initializer, so it
     * is already non-null when the constructor body and initialize() run.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Memoized application context. OkHttpClient and every presenter or adapter in this file that
     * takes the application context read it here, so they all receive the same Context object.
     */
    private Provider<Context> provideApplicationContextProvider;

    /**
     * Built once from the memoized application context in case 3. Inside this file, Retrofit is
     * its only reader.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Converter factory that Retrofit is built with. Case 4 builds it from netModule alone, with
     * no other inputs.
     */
    private Provider<LoganSquareConverterFactory> provideLoganSquareConverterProvider;

    /**
     * Retrofit instance combining the shared OkHttpClient and the converter factory. Only the
     * ApiService binding reads it here.
     */
    private Provider<Retrofit> provideLoganSquareRetrofitProvider;

    /**
     * The one ApiService. Every use-case method in ActivityCImpl and both apiService() methods
     * read this provider, so API calls from every screen go through the same instance.
     */
    private Provider<ApiService> provideLoganSquareConverterApiServiceProvider;

    /**
     * Shared background Executor. On first demand it is made from a ThreadExecutor passed through
     * ExecutorModule. Every use-case method passes it on.
     */
    private Provider<Executor> provideExecutorProvider;

    /**
     * Shared MainThread handle. Every use-case method reads it, and injectHomeTabPresenter also
     * reads it directly.
     */
    private Provider<MainThread> provideMainThreadProvider;

    /**
     * Shared DBAdapter. BookAppointmentActivity is the only consumer in this file, so every
     * instance of that activity gets the same adapter object.
     */
    private Provider<DBAdapter> providesDBAdapterProvider;

    /**
     * Stores the four modules before initialize() runs. The parameter order (context, application,
     * executor, net) must match the call in Builder.build(). All four types differ, so a misplaced
     * argument fails to compile instead of wiring the wrong module.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        ApplicationModule applicationModuleParam, ExecutorModule executorModuleParam,
        NetModule netModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.applicationModule = applicationModuleParam;
      this.netModule = netModuleParam;
      this.executorModule = executorModuleParam;
      // Runs last in the constructor, so every provider field is set before any other code can
      // call get(). Nothing is built during construction; each object waits until a consumer first
      // asks for it.
      initialize(applicationContextModuleParam, applicationModuleParam, executorModuleParam, netModuleParam);

    }

    /**
     * Returns an empty, immutable set. No binding contributes a value for this Hilt flag, so
     * whoever reads it sees no entries.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    /**
     * Wraps each SwitchingProvider in DoubleCheck. The first get() builds the value, and every
     * later get() returns that same object; the first build is guarded by a lock, so callers on
     * different threads still share one instance. The fields are assigned with dependencies first
     * (context, OkHttpClient, converter, Retrofit, ApiService). Because nothing is built here, any
     * order would still leave all fields set before first use.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final ApplicationModule applicationModuleParam, final ExecutorModule executorModuleParam,
        final NetModule netModuleParam) {
      this.provideApplicationContextProvider = DoubleCheck.provider(new SwitchingProvider<Context>(singletonCImpl, 0));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 3));
      this.provideLoganSquareConverterProvider = DoubleCheck.provider(new SwitchingProvider<LoganSquareConverterFactory>(singletonCImpl, 4));
      this.provideLoganSquareRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 2));
      // Worked trace: the first ApiService get() runs case 1, which needs Retrofit (case 2). Case
      // 2 needs OkHttpClient (case 3), which needs the context (case 0), and then the converter
      // (case 4). Five objects are built in the order 0, 3, 4, 2, 1, and each is cached. A second
      // ApiService get() builds nothing.
      this.provideLoganSquareConverterApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(singletonCImpl, 1));
      // Executor and MainThread depend on no other provider, so requesting either never starts the
      // network chain.
      this.provideExecutorProvider = DoubleCheck.provider(new SwitchingProvider<Executor>(singletonCImpl, 5));
      this.provideMainThreadProvider = DoubleCheck.provider(new SwitchingProvider<MainThread>(singletonCImpl, 6));
      // Id 7 is the highest id with a case. A new binding needs both a new id here and a matching
      // case in SwitchingProvider.get(); otherwise its first get() reaches the default branch and
      // throws AssertionError.
      this.providesDBAdapterProvider = DoubleCheck.provider(new SwitchingProvider<DBAdapter>(singletonCImpl, 7));
    }

    /**
     * Valderix has no injected members, so there is nothing to do here.
     */
    @Override
    public void injectValderix(Valderix valderix) {
    }

    /**
     * Each call returns a new builder tied to this root component. Each build() from it creates a
     * separate ActivityRetainedCImpl with its own lifecycle provider.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * One Provider class serves all eight root bindings by switching on id. The id given in
     * initialize() decides which factory runs, so each id must stay paired with the field of the
     * matching type: 1 is ApiService, 2 is Retrofit, and so on.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Fixed at construction. Any value other than 0 to 7 reaches the default branch in get().
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * Builds a value on every call. Caching comes only from the DoubleCheck wrapper applied in
       * initialize(), so calling this class without that wrapper would create a new OkHttpClient,
       * Retrofit and so on each time. The unchecked cast to T holds only while every id is paired
       * with a field of the matching type.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.qualifiers.ApplicationContext android.content.Context 
          // The context from ApplicationContextModule passes through ApplicationModule's
          // provideApplicationContext method. The result is what OkHttpClient and every
          // context-taking presenter and adapter receive.
          return (T) ApplicationModule_ProvideApplicationContextFactory.provideApplicationContext(singletonCImpl.applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1: // com.valderix.core.retrofit.ApiService 
          // Reads Retrofit through its memoized provider, so the cached Retrofit is reused and no
          // second one is built.
          return (T) NetModule_ProvideLoganSquareConverterApiServiceFactory.provideLoganSquareConverterApiService(singletonCImpl.netModule, singletonCImpl.provideLoganSquareRetrofitProvider.get());

          case 2: // retrofit2.Retrofit 
          // Java evaluates arguments left to right, so OkHttpClient (case 3, and through it case
          // 0) is resolved before the converter factory (case 4).
          return (T) NetModule_ProvideLoganSquareRetrofitFactory.provideLoganSquareRetrofit(singletonCImpl.netModule, singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideLoganSquareConverterProvider.get());

          case 3: // okhttp3.OkHttpClient 
          // OkHttpClient takes the memoized application context from case 0, not the raw context
          // from ApplicationContextModule.
          return (T) NetModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.netModule, singletonCImpl.provideApplicationContextProvider.get());

          case 4: // com.github.aurae.retrofit2.LoganSquareConverterFactory 
          // The converter depends only on netModule, so this case never calls into another
          // provider.
          return (T) NetModule_ProvideLoganSquareConverterFactory.provideLoganSquareConverter(singletonCImpl.netModule);

          case 5: // com.valderix.core.domain.executor.Executor 
          // Each run of this case makes a new ThreadExecutor, but DoubleCheck lets the case run
          // only once per root component.
          return (T) ExecutorModule_ProvideExecutorFactory.provideExecutor(singletonCImpl.executorModule, new ThreadExecutor());

          case 6: // com.valderix.core.domain.executor.MainThread 
          // Same pattern as case 5: the MainThread implementation comes from
          // MainThreadImpl_Factory and is passed through ExecutorModule once.
          return (T) ExecutorModule_ProvideMainThreadFactory.provideMainThread(singletonCImpl.executorModule, MainThreadImpl_Factory.newInstance());

          case 7: // com.valderix.core.database.DBAdapter 
          // Unlike OkHttpClient, DBAdapter receives its context straight from
          // ApplicationContextModule. That context does not pass through
          // provideApplicationContextProvider or ApplicationModule's context method.
          return (T) ApplicationModule_ProvidesDBAdapterFactory.providesDBAdapter(singletonCImpl.applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Reached only by an id without a case. The AssertionError carries that id, which shows
          // which provider was set up with a wrong number.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Middle layer between the root component and activities. It adds only a retained lifecycle and
   * creates the builders its activities are made from.
   */
  private static final class ActivityRetainedCImpl extends Valderix_HiltComponents.ActivityRetainedC {
    /**
     * Forwarded unchanged into every ActivityCBuilder, so all activities under this component
     * share the root providers.
     */
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Memoized, so every call to getActivityRetainedLifecycle() on this component returns the same
     * lifecycle object.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * Keeps the root reference so the lifecycle SwitchingProvider and every ActivityCBuilder can
     * pass it down.
     */
    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Wrapping in DoubleCheck gives exactly one lifecycle per retained component, however many
      // times it is requested.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * Every activity built from here shares this retained component and therefore the same
     * ActivityRetainedLifecycle. Each still gets its own ActivityCImpl, with its own module
     * objects.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same dispatch scheme as the root SwitchingProvider, with id 0 as the only valid id.
     */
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

      /**
       * Builds a new lifecycle on every call. Only the DoubleCheck applied in initialize() makes
       * the value stable.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle comes from Hilt's lifecycle module factory, which takes no inputs.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component that Hilt's view model factory creates for a view model request. It maps class names
   * to providers and owns its own ValderixCareModule.
   */
  private static final class ViewModelCImpl extends Valderix_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Created in ViewModelCBuilder.build(), so each ViewModelCImpl has its own module instance.
     * The ApiService the module passes through is still the root one.
     */
    private final ValderixCareModule valderixCareModule;

    /**
     * Not memoized: each get() constructs a new ValderixCareSurgeriesViewModel, including a fresh
     * call to apiService().
     */
    private Provider<ValderixCareSurgeriesViewModel> valderixCareSurgeriesViewModelProvider;

    /**
     * Also not memoized: each get() returns a new SearchedFeedFragmentViewModel.
     */
    private Provider<SearchedFeedFragmentViewModel> searchedFeedFragmentViewModelProvider;

    /**
     * The SavedStateHandle and ViewModelLifecycle come from the builder, whose setters already
     * rejected null for both.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ValderixCareModule valderixCareModuleParam,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.valderixCareModule = valderixCareModuleParam;
      initialize(valderixCareModuleParam, savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Keys are fully qualified class names. Hilt looks up the requested view model class by that
     * name, so a key that drifts from the real class name leaves that view model without a
     * provider. The raw Provider casts widen each typed provider to Provider<ViewModel>. Each call
     * builds a new two-entry map.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(2).put("com.valderix.core.ui.mvvm.viewmodels.ValderixCareSurgeriesViewModel", ((Provider) valderixCareSurgeriesViewModelProvider)).put("com.valderix.core.ui.mvvm.fragment.SearchedFeedFragmentViewModel", ((Provider) searchedFeedFragmentViewModelProvider)).build();
    }

    /**
     * A call goes through ValderixCareModule every time, but the ApiService it wraps is the shared
     * singleton instance.
     */
    private ApiService apiService() {
      return ValderixCareModule_ProvideApiServiceFactory.provideApiService(valderixCareModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get());
    }

    /**
     * Ids 0 and 1 must match the case labels in SwitchingProvider.get(). No DoubleCheck wrapper is
     * applied, so neither view model is cached here.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ValderixCareModule valderixCareModuleParam,
        final SavedStateHandle savedStateHandleParam, final ViewModelLifecycle viewModelLifecycleParam) {
      this.valderixCareSurgeriesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.searchedFeedFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
    }

    /**
     * Dispatches on id to build one of the two view models, creating a new object on every get().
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
          // Each view model instance receives its ApiService from a new call through
          // ValderixCareModule; the underlying service is the root one.
          return (T) new ValderixCareSurgeriesViewModel(viewModelCImpl.apiService());

          case 1: // com.valderix.core.ui.mvvm.fragment.SearchedFeedFragmentViewModel 
          // Built with no constructor arguments, so nothing from any component reaches it through
          // this path.
          return (T) new SearchedFeedFragmentViewModel();

          // Reached only by an id other than 0 or 1.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity-scoped component holding one instance per feature module plus the activity it was
   * built for. It injects activities and hands out the fragment and ViewModel builders tied to
   * that activity. Shared dependencies are read from singletonCImpl, and retained ones from
   * activityRetainedCImpl.
   */
  private static final class ActivityCImpl extends Valderix_HiltComponents.ActivityC {
    /**
     * Read by every use-case and presenter method for the shared ApiService, Executor, MainThread
     * and application context.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Passed to ViewModelCBuilder and FragmentCBuilder, so child components keep the same retained
     * parent as this activity.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Handed to FragmentCBuilder; fragment components call back through it for the use cases and
     * the activity.
     */
    private final ActivityCImpl activityCImpl = this;

    private final ProductDetailModule productDetailModule;

    /**
     * Backs two bindings: geMembershipSubsInfo() and getShieldSubsInfo().
     */
    private final GoldMembershipModule goldMembershipModule;

    /**
     * Backs apiService(), which passes the root ApiService on to GoldMembershipPresenter,
     * MapsPresenter and SearchAddressPresenter.
     */
    private final SearchAddressModule searchAddressModule;

    /**
     * Backs checkoutProductPackage() and checkReferral(). The first is also read by both address
     * presenters.
     */
    private final BuyMembershipModule buyMembershipModule;

    private final RBSSModule rBSSModule;

    /**
     * Backs three cart bindings: getCartDetail(), addItemToCart() and removeItemFromCart().
     */
    private final CartModule cartModule;

    private final AppointmentDetailModule appointmentDetailModule;

    private final GoodkartSearchResultModule goodkartSearchResultModule;

    private final GoodkartSearchModule goodkartSearchModule;

    private final ValderixCashModule valderixCashModule;

    private final ChangeLanguageModule changeLanguageModule;

    private final CorporateVerifyModule corporateVerifyModule;

    private final OffersModule offersModule;

    private final TipDetailPresenterModule tipDetailPresenterModule;

    /**
     * Backs three bindings: getOnlineConsultPromoWallet(), getOrderSummaryData() and
     * getOnlineConsultOrderSummary().
     */
    private final OrderSummaryModule orderSummaryModule;

    private final MyOrderModule myOrderModule;

    /**
     * Backs getCorporateTabFeed() and logoutCorporate(), both read only by CorporateHomePresenter.
     */
    private final CorporateHomeModule corporateHomeModule;

    private final SwanFeedModule swanFeedModule;

    private final AboutModule aboutModule;

    /**
     * Backs questionDetail(), similarHealthStory() and rateAnswer().
     */
    private final QuestionDetailModule questionDetailModule;

    private final GoodkartModule goodkartModule;

    private final OrderPaymentStatusModule orderPaymentStatusModule;

    private final StoryDetailModule storyDetailModule;

    private final CorporateLoginModule corporateLoginModule;

    /**
     * Backs getQuizData() and sendQuizAnswers(), both read only by QuizPresenter.
     */
    private final QuizModule quizModule;

    /**
     * Backs six bindings: getUserAddresses, saveUserAddress, mapAddressToCart, cartCheckout,
     * getBuyProductDetail and removeAddress.
     */
    private final SelectAddressModule selectAddressModule;

    private final OrderDetailModule orderDetailModule;

    private final MerchantModule merchantModule;

    /**
     * Backs getPromoWallet(), getPaymentModes() and getAddWalletAmount().
     */
    private final SelectPaymentModule selectPaymentModule;

    /**
     * Backs orderCancel(), whose only reader is BottomSheetPresenter.
     */
    private final BottomSheetModule bottomSheetModule;

    /**
     * Backs getSwanContent() and getKeywordCategoryData(). getSwanContent() has more readers than
     * any other binding here, so a change to this module reaches many screens.
     */
    private final HomeScreenModule homeScreenModule;

    /**
     * Backs getConsentData() and getOrderCode(), both read only by BrowserWebViewPresenter.
     */
    private final BrowserWebViewModule browserWebViewModule;

    /**
     * The activity passed to ActivityCBuilder. BuyMembershipPresenter, GoodKartPresenter,
     * HomeSearchPresenter and StoryFeedPresenter receive it as their Context in place of the
     * application context, so those presenters hold a reference to this activity.
     */
    private final Activity activity;

    private final ValderixCashPassBookModule valderixCashPassBookModule;

    private final OrderMedicineInfoModule orderMedicineInfoModule;

    /**
     * Module instances are fixed for the life of the component, and several back two bindings
     * each: homeSearchModule, valderixCashModule, merchantModule, onBoardingModule,
     * healthFeedModule, orderDetailModule and productDetailModule. Any state kept inside one of
     * these modules is seen by both of its bindings.
     */
    private final HomeSearchModule homeSearchModule;

    private final HealthFeedModule healthFeedModule;

    /**
     * Backs three bindings: getGoodkartWidgets(), getStoryFeed() and getTabFeed().
     */
    private final StoryFeedModule storyFeedModule;

    private final ProductCategoriesModule productCategoriesModule;

    private final OnBoardingModule onBoardingModule;

    /**
     * Only stores references; no use case, presenter or adapter exists until an inject method
     * runs. Parameters are positional, but each has a distinct type, so a misordered call from
     * ActivityCBuilder fails to compile. The order of the assignments below has no effect.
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
     * Builds a new two-element set each call, one key from each view model's KeyModule. Hilt's
     * factory uses this set to decide which classes it resolves through the map in ViewModelCImpl.
     */
    public Set<String> getViewModelKeys() {
      return SetBuilder.<String>newSetBuilder(2).add(ValderixCareSurgeriesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SearchedFeedFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    /**
     * Pattern for the use-case methods that follow: each call asks its module again, passing the
     * root ApiService, Executor and MainThread, and this component keeps no cached result.
     * AboutPresenter is the only reader of this one.
     */
    private GetAboutData getAboutData() {
      return AboutModule_GetAboutDataFactory.getAboutData(aboutModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Constructs the presenter with the application context, then sets its GetAboutData field
     * before returning it. injectAboutActivity2 is the only caller.
     */
    private AboutPresenter aboutPresenter() {
      return injectAboutPresenter(AboutPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * Read in two places, AddDoctorCodePresenter and HomeSearchPresenter in the fragment
     * component. Each read is a separate call to homeSearchModule.
     */
    private AddDoctorCode addDoctorCode() {
      return HomeSearchModule_AddDoctorCodeFactory.addDoctorCode(homeSearchModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Sets one use case on the presenter. AddDoctorCodeActivity's injection is the only caller.
     */
    private AddDoctorCodePresenter addDoctorCodePresenter() {
      return injectAddDoctorCodePresenter(AddDoctorCodePresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * AskQuestionPresenter has no injected fields, so the constructed presenter is returned as is.
     */
    private AskQuestionPresenter askQuestionPresenter() {
      return AskQuestionPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get());
    }

    /**
     * Consent data for the web view screen, from browserWebViewModule like getOrderCode() below.
     */
    private GetConsentData getConsentData() {
      return BrowserWebViewModule_GetConsentDataFactory.getConsentData(browserWebViewModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Second browserWebViewModule binding; both are set on the same presenter in
     * injectBrowserWebViewPresenter.
     */
    private GetOrderCode getOrderCode() {
      return BrowserWebViewModule_GetOrderCodeFactory.getOrderCode(browserWebViewModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Constructs the presenter with the application context and sets both browser use cases on it.
     */
    private BrowserWebViewPresenter browserWebViewPresenter() {
      return injectBrowserWebViewPresenter(BrowserWebViewPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * Supplies GetCartDetail through CartModule's appointmentDetail method. CartPresenter and
     * CartFragmentPresenter are its two readers.
     */
    private GetCartDetail getCartDetail() {
      return CartModule_AppointmentDetailFactory.appointmentDetail(cartModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Three presenters read this: CartPresenter, ProductDetailPresenter and CartFragmentPresenter.
     * Each read is its own call to cartModule.
     */
    private AddItemToCart addItemToCart() {
      return CartModule_AddItemToCartFactory.addItemToCart(cartModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Same three readers as addItemToCart(), and each sets the two cart use cases together.
     */
    private RemoveItemFromCart removeItemFromCart() {
      return CartModule_RemoveItemFromCartFactory.removeItemFromCart(cartModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Constructs CartPresenter and sets all three cartModule use cases on it.
     */
    private CartPresenter cartPresenter() {
      return injectCartPresenter(CartPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * Language data for ChangeLanguagePresenter, its only reader.
     */
    private ChangeLanguageData changeLanguageData() {
      return ChangeLanguageModule_ChangeLanguageDataFactory.changeLanguageData(changeLanguageModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    private ChangeLanguagePresenter changeLanguagePresenter() {
      return injectChangeLanguagePresenter(ChangeLanguagePresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * DoctorProfilePresenter takes only the application context and has no injected fields.
     */
    private DoctorProfilePresenter doctorProfilePresenter() {
      return DoctorProfilePresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get());
    }

    /**
     * Membership subscription info. GoldMembershipPresenter is its only reader.
     */
    private GeMembershipSubsInfo geMembershipSubsInfo() {
      return GoldMembershipModule_GeMembershipSubsInfoFactory.geMembershipSubsInfo(goldMembershipModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Second goldMembershipModule binding, set on the same presenter right after
     * geMembershipSubsInfo().
     */
    private GetShieldSubsInfo getShieldSubsInfo() {
      return GoldMembershipModule_GetShieldSubInfoFactory.getShieldSubInfo(goldMembershipModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Passes the root ApiService through SearchAddressModule. GoldMembershipPresenter,
     * MapsPresenter and SearchAddressPresenter receive the result. This path differs from
     * ViewModelCImpl.apiService(), which goes through ValderixCareModule.
     */
    private ApiService apiService() {
      return SearchAddressModule_GetApiServiceFactory.getApiService(searchAddressModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get());
    }

    /**
     * Called both for GoldMembershipActivity and for GoldMembershipFragment, so an activity and a
     * fragment inside it hold two separate presenters.
     */
    private GoldMembershipPresenter goldMembershipPresenter() {
      return injectGoldMembershipPresenter(GoldMembershipPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * Built by a direct constructor call with the application context; it has no injected fields.
     */
    private GoodkartFilterResultPresenter goodkartFilterResultPresenter() {
      return new GoodkartFilterResultPresenter(singletonCImpl.provideApplicationContextProvider.get());
    }

    /**
     * Goodkart search use case; GoodkartSearchPresenter is its only reader.
     */
    private GetGoodkartSearch getGoodkartSearch() {
      return GoodkartSearchModule_GetGoodkartSearchFactory.getGoodkartSearch(goodkartSearchModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Constructs the search presenter and sets its one use case.
     */
    private GoodkartSearchPresenter goodkartSearchPresenter() {
      return injectGoodkartSearchPresenter(GoodkartSearchPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * Search results use case; GoodkartSearchResultPresenter is its only reader.
     */
    private GetGoodkartSearchResult getGoodkartSearchResult() {
      return GoodkartSearchResultModule_GetGoodkartSearchResultFactory.getGoodkartSearchResult(goodkartSearchResultModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Read by eleven presenters across activities and fragments. Each read is a fresh call to
     * homeSearchModule's neighbour homeScreenModule, so no two presenters receive the value
     * through a shared field here.
     */
    private GetSwanContent getSwanContent() {
      return HomeScreenModule_GetSwanContentFactory.getSwanContent(homeScreenModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Sets the results use case and getSwanContent() on the presenter.
     */
    private GoodkartSearchResultPresenter goodkartSearchResultPresenter() {
      return injectGoodkartSearchResultPresenter(GoodkartSearchResultPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * Keyword category data; HomeScreenPresenter is its only reader.
     */
    private GetKeywordCategoryData getKeywordCategoryData() {
      return HomeScreenModule_GetKeywordCategoryDataFactory.getKeywordCategoryData(homeScreenModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Constructs HomeScreenPresenter; both of its use cases come from homeScreenModule.
     */
    private HomeScreenPresenter homeScreenPresenter() {
      return injectHomeScreenPresenter(HomeScreenPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * Cash data; ValderixCashPresenter is its only reader.
     */
    private GetValderixCashData getValderixCashData() {
      return ValderixCashModule_GetValderixCashDataFactory.getValderixCashData(valderixCashModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Comes from storyFeedModule and is read by six presenters: ValderixCash, Offers,
     * OrderSuccess, StoryDetail, GoodKart and StoryFeed.
     */
    private GetGoodkartWidgets getGoodkartWidgets() {
      return StoryFeedModule_GetGoodkartWidgetsFactory.getGoodkartWidgets(storyFeedModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Builds the presenter whose three use cases come from two modules: valderixCashModule for
     * two, storyFeedModule for one.
     */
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

    /**
     * Constructs MapsPresenter, whose only injected field is an ApiService.
     */
    private MapsPresenter mapsPresenter() {
      return injectMapsPresenter(MapsPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * Constructs MerchantPresenter; both of its use cases come from merchantModule.
     */
    private MerchantPresenter merchantPresenter() {
      return injectMerchantPresenter(MerchantPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * Constructs MyOrderPresenter with the order list use case and getSwanContent().
     */
    private MyOrderPresenter myOrderPresenter() {
      return injectMyOrderPresenter(MyOrderPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * Only NewAppointmentDetailActivity receives this presenter. AppointmentDetailActivity's
     * inject method sets nothing.
     */
    private AppointmentDetailPresenter appointmentDetailPresenter() {
      return injectAppointmentDetailPresenter(AppointmentDetailPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * First of two onBoardingModule bindings, both set on OnBoardingPresenter.
     */
    private GetOnBoardingInfo getOnBoardingInfo() {
      return OnBoardingModule_GetOnBoardingInfoFactory.getOnBoardingInfo(onBoardingModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Medical onboarding info, from the same onBoardingModule instance as getOnBoardingInfo().
     */
    private GetOnBoardingMedicalInfo getOnBoardingMedicalInfo() {
      return OnBoardingModule_GetOnBoardingMedicalInfoFactory.getOnBoardingMedicalInfo(onBoardingModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Constructs OnBoardingPresenter and sets both onboarding use cases.
     */
    private OnBoardingPresenter onBoardingPresenter() {
      return injectOnBoardingPresenter(OnBoardingPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * SearchPresenter has no injected fields; NewSearchActivity receives it.
     */
    private SearchPresenter searchPresenter() {
      return SearchPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get());
    }

    /**
     * Constructs SelfQuestionDetailPresenter with questionDetail() and getSwanContent().
     */
    private SelfQuestionDetailPresenter selfQuestionDetailPresenter() {
      return injectSelfQuestionDetailPresenter(SelfQuestionDetailPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * Constructs TipDetailPresenter, the presenter with the most fields set in this component.
     */
    private TipDetailPresenter tipDetailPresenter() {
      return injectTipDetailPresenter(TipDetailPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * Constructs OffersPresenter; its four use cases are set in injectOffersPresenter.
     */
    private OffersPresenter offersPresenter() {
      return injectOffersPresenter(OffersPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * Constructs OrderDetailPresenter with order detail, swan content and cancel use cases.
     */
    private OrderDetailPresenter orderDetailPresenter() {
      return injectOrderDetailPresenter(OrderDetailPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * Constructs OrderSuccessPresenter with payment status and widgets.
     */
    private OrderSuccessPresenter orderSuccessPresenter() {
      return injectOrderSuccessPresenter(OrderSuccessPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * Constructs ProductCategoriesPresenter with its single use case.
     */
    private ProductCategoriesPresenter productCategoriesPresenter() {
      return injectProductCategoriesPresenter(ProductCategoriesPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * AppointmentDetailPresenter is its only reader.
     */
    private AppointmentDetail appointmentDetail() {
      return AppointmentDetailModule_AppointmentDetailFactory.appointmentDetail(appointmentDetailModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * OffersPresenter is its only reader.
     */
    private GetOffers getOffers() {
      return OffersModule_GetOffersFactory.getOffers(offersModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Read by SelfQuestionDetailPresenter and QuestionDetailPresenter, each through its own call.
     */
    private QuestionDetail questionDetail() {
      return QuestionDetailModule_QuestionDetailFactory.questionDetail(questionDetailModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Comes from storyDetailModule. TipDetailPresenter and StoryDetailPresenter both read it.
     */
    private TipDetail tipDetail() {
      return StoryDetailModule_TipDetailFactory.tipDetail(storyDetailModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Related content for tips; TipDetailPresenter is its only reader.
     */
    private TipDetailRelatedContent tipDetailRelatedContent() {
      return TipDetailPresenterModule_TipDetailRelatedContentFactory.tipDetailRelatedContent(tipDetailPresenterModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * One of the two healthFeedModule bindings, both read only by TipDetailPresenter.
     */
    private ThankFeed thankFeed() {
      return HealthFeedModule_ThankFeedFactory.thankFeed(healthFeedModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Bookmarking use case, from the same healthFeedModule instance as thankFeed().
     */
    private BookmarkFeed bookmarkFeed() {
      return HealthFeedModule_BookmarkFeedFactory.bookmarkFeed(healthFeedModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Read by TipDetailPresenter and HomeSearchPresenter.
     */
    private GetSurveyInfo getSurveyInfo() {
      return HomeSearchModule_GetSurveyInfoFactory.getSurveyInfo(homeSearchModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Four readers: TipDetailPresenter, QuestionDetailPresenter, StoryDetailPresenter and
     * HomeSearchPresenter.
     */
    private GetUniversalSearchData getUniversalSearchData() {
      return HomeSearchModule_GetUniversalSearchDataFactory.getUniversalSearchData(homeSearchModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Three readers: OffersPresenter, OrderSummaryPresenter and SelectPaymentModePresenter.
     */
    private GetPromoWallet getPromoWallet() {
      return SelectPaymentModule_GetPromoWalletFactory.getPromoWallet(selectPaymentModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Comes from orderSummaryModule. It has the same three readers as getPromoWallet(), so those
     * presenters draw wallet data from two different modules.
     */
    private GetOnlineConsultPromoWallet getOnlineConsultPromoWallet() {
      return OrderSummaryModule_GetOnlineConsultPromoWalletFactory.getOnlineConsultPromoWallet(orderSummaryModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Supplies GetOrderDetail through OrderDetailModule's appointmentDetail method.
     * OrderDetailPresenter is its only reader.
     */
    private GetOrderDetail getOrderDetail() {
      return OrderDetailModule_AppointmentDetailFactory.appointmentDetail(orderDetailModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Second orderDetailModule binding, set on OrderDetailPresenter last.
     */
    private CancelOrder cancelOrder() {
      return OrderDetailModule_CancelOrderFactory.cancelOrder(orderDetailModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * OrderSuccessPresenter is its only reader.
     */
    private GetOrderPaymentStatus getOrderPaymentStatus() {
      return OrderPaymentStatusModule_GetOrderPaymentStatusFactory.getOrderPaymentStatus(orderPaymentStatusModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Supplies OrderProceed through MerchantModule's onOrderProceed method. MerchantPresenter is
     * its only reader.
     */
    private OrderProceed orderProceed() {
      return MerchantModule_OnOrderProceedFactory.onOrderProceed(merchantModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Three readers. MerchantPresenter sets it through injectFinalPayment; OrderSummaryPresenter
     * and SelectPaymentModePresenter set it through injectMakeFinalPayment.
     */
    private FinalPayment finalPayment() {
      return MerchantModule_MakeFinalPaymentFactory.makeFinalPayment(merchantModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Supplies GetMyOrder through MyOrderModule's getAboutData method. MyOrderPresenter is its
     * only reader.
     */
    private GetMyOrder getMyOrder() {
      return MyOrderModule_GetAboutDataFactory.getAboutData(myOrderModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * ProductCategoriesPresenter is its only reader.
     */
    private GetProductCategories getProductCategories() {
      return ProductCategoriesModule_GetProductCategoriesFactory.getProductCategories(productCategoriesModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * ProductDetailPresenter is its only reader.
     */
    private GetProductDetail getProductDetail() {
      return ProductDetailModule_GetProductDetailFactory.getProductDetail(productDetailModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Four readers: ProductDetailPresenter, SelectAddressPresenter, ProductPinCodePresenter and
     * SelectAddressFragmentPresenter. Each read is its own call to productDetailModule.
     */
    private GetProductAvailability getProductAvailability() {
      return ProductDetailModule_GetProductAvailabilityFactory.getProductAvailability(productDetailModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Constructs ProductDetailPresenter. Its four fields come from productDetailModule (two) and
     * cartModule (two).
     */
    private ProductDetailPresenter productDetailPresenter() {
      return injectProductDetailPresenter(ProductDetailPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * QuestionDetailPresenter is its only reader.
     */
    private SimilarHealthStory similarHealthStory() {
      return QuestionDetailModule_SimilarHealthStoryFactory.similarHealthStory(questionDetailModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Answer rating, from the same questionDetailModule as questionDetail().
     */
    private RateAnswer rateAnswer() {
      return QuestionDetailModule_RateAnswerFactory.rateAnswer(questionDetailModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Constructs QuestionDetailPresenter with five use cases from three modules.
     */
    private QuestionDetailPresenter questionDetailPresenter() {
      return injectQuestionDetailPresenter(QuestionDetailPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * Supplies GetQuizData through QuizModule's getAboutData method.
     */
    private GetQuizData getQuizData() {
      return QuizModule_GetAboutDataFactory.getAboutData(quizModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Sends quiz answers; the same quizModule instance also backs getQuizData().
     */
    private SendQuizAnswers sendQuizAnswers() {
      return QuizModule_SendQuizAnswersFactory.sendQuizAnswers(quizModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Constructs QuizPresenter with both quiz use cases.
     */
    private QuizPresenter quizPresenter() {
      return injectQuizPresenter(QuizPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * RBSSPresenter is its only reader.
     */
    private GetRBSSData getRBSSData() {
      return RBSSModule_GetRBSSDataFactory.getRBSSData(rBSSModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Constructs RBSSPresenter with its data use case and getSwanContent().
     */
    private RBSSPresenter rBSSPresenter() {
      return injectRBSSPresenter(RBSSPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * Supplies GetUserAddresses through SelectAddressModule's getAboutData method. Both address
     * presenters read it.
     */
    private GetUserAddresses getUserAddresses() {
      return SelectAddressModule_GetAboutDataFactory.getAboutData(selectAddressModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Saves an address. SelectAddressPresenter and SelectAddressFragmentPresenter both read it.
     */
    private SaveUserAddress saveUserAddress() {
      return SelectAddressModule_SaveUserAddressFactory.saveUserAddress(selectAddressModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Maps an address to the cart. It has the same two readers as saveUserAddress().
     */
    private MapAddressToCart mapAddressToCart() {
      return SelectAddressModule_MapAddressToCartFactory.mapAddressToCart(selectAddressModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Cart checkout. It has the same two address presenters as readers.
     */
    private CartCheckout cartCheckout() {
      return SelectAddressModule_CartCheckoutFactory.cartCheckout(selectAddressModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Product details for a purchase. It has the same two address presenters as readers.
     */
    private GetBuyProductDetail getBuyProductDetail() {
      return SelectAddressModule_GetBuyProductDetailFactory.getBuyProductDetail(selectAddressModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Comes from buyMembershipModule and has three readers: SelectAddressPresenter,
     * SelectAddressFragmentPresenter and BuyMembershipPresenter.
     */
    private CheckoutProductPackage checkoutProductPackage() {
      return BuyMembershipModule_CheckoutProductPackageFactory.checkoutProductPackage(buyMembershipModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Constructs SelectAddressPresenter. Its seven fields come from selectAddressModule,
     * productDetailModule and buyMembershipModule.
     */
    private SelectAddressPresenter selectAddressPresenter() {
      return injectSelectAddressPresenter(SelectAddressPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * Constructs StoryDetailPresenter with tip detail, widgets and universal search data.
     */
    private StoryDetailPresenter storyDetailPresenter() {
      return injectStoryDetailPresenter(StoryDetailPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * Read by SurveyPresenter and HomeSearchPresenter.
     */
    private UpdateSurveyOption updateSurveyOption() {
      return HomeSearchModule_UpdateSurveyOptionFactory.updateSurveyOption(homeSearchModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Constructs SurveyPresenter with its single use case.
     */
    private SurveyPresenter surveyPresenter() {
      return injectSurveyPresenter(SurveyPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * SwanFeedPresenter is its only reader.
     */
    private GetPartnerConfig getPartnerConfig() {
      return SwanFeedModule_GetPartnerConfigFactory.getPartnerConfig(swanFeedModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Constructs SwanFeedPresenter with the partner config use case.
     */
    private SwanFeedPresenter swanFeedPresenter() {
      return injectSwanFeedPresenter(SwanFeedPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * Supplies CorporateLogin through CorporateLoginModule's loginCorporate method.
     * CorporateLoginPresenter and CorporateVerificationPresenter both read it.
     */
    private CorporateLogin corporateLogin() {
      return CorporateLoginModule_LoginCorporateFactory.loginCorporate(corporateLoginModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Constructs CorporateLoginPresenter with the login use case.
     */
    private CorporateLoginPresenter corporateLoginPresenter() {
      return injectCorporateLoginPresenter(CorporateLoginPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * Supplies CorporateVerify through CorporateVerifyModule's verifyCorporate method.
     */
    private CorporateVerify corporateVerify() {
      return CorporateVerifyModule_VerifyCorporateFactory.verifyCorporate(corporateVerifyModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Constructs CorporateVerificationPresenter, which receives both verify and login use cases.
     */
    private CorporateVerificationPresenter corporateVerificationPresenter() {
      return injectCorporateVerificationPresenter(CorporateVerificationPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * Tab feed for the corporate home fragment, read through the fragment component.
     */
    private GetCorporateTabFeed getCorporateTabFeed() {
      return CorporateHomeModule_GetCorporateTabFeedFactory.getCorporateTabFeed(corporateHomeModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Logout use case; it comes from the same corporateHomeModule as getCorporateTabFeed().
     */
    private LogoutCorporate logoutCorporate() {
      return CorporateHomeModule_LogoutCorporateFactory.logoutCorporate(corporateHomeModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Supplies OrderCancel through BottomSheetModule's getGoodkartWidgets method.
     * BottomSheetPresenter is its only reader.
     */
    private OrderCancel orderCancel() {
      return BottomSheetModule_GetGoodkartWidgetsFactory.getGoodkartWidgets(bottomSheetModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Referral check; BuyMembershipPresenter is its only reader.
     */
    private CheckReferral checkReferral() {
      return BuyMembershipModule_CheckReferralFactory.checkReferral(buyMembershipModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Supplies GetGoodkartConfig through GoodkartModule's getAboutData method. GoodKartPresenter
     * is its only reader.
     */
    private GetGoodkartConfig getGoodkartConfig() {
      return GoodkartModule_GetAboutDataFactory.getAboutData(goodkartModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * First of the five homeSearchModule bindings read only by HomeSearchPresenter.
     */
    private GetAppointmentDoctors getAppointmentDoctors() {
      return HomeSearchModule_GetAppointmentDoctorsFactory.getAppointmentDoctors(homeSearchModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Consult doctors list, from homeSearchModule.
     */
    private GetConsultDoctors getConsultDoctors() {
      return HomeSearchModule_GetConsultDoctorsFactory.getConsultDoctors(homeSearchModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Health packages, from homeSearchModule.
     */
    private GetHealthPackages getHealthPackages() {
      return HomeSearchModule_GetHealthPackagesFactory.getHealthPackages(homeSearchModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Saved doctors list, from homeSearchModule.
     */
    private GetMyDoctors getMyDoctors() {
      return HomeSearchModule_GetMyDoctorsFactory.getMyDoctors(homeSearchModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Removes a saved doctor. It pairs with getMyDoctors() on the same presenter.
     */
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

    /**
     * Wallet balance statements. ValderixCashHistoryPresenter is its only reader.
     */
    private GetWalletBalanceStatements getWalletBalanceStatements() {
      return ValderixCashPassBookModule_GetWalletBalanceStatementsFactory.getWalletBalanceStatements(valderixCashPassBookModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * OrderMedicinesPresenter is its only reader.
     */
    private GetOrderMedicineInfo getOrderMedicineInfo() {
      return OrderMedicineInfoModule_GetOrderMedicineInfoFactory.getOrderMedicineInfo(orderMedicineInfoModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Read by OrderSummaryPresenter and SelectPaymentModePresenter.
     */
    private GetOrderSummaryData getOrderSummaryData() {
      return OrderSummaryModule_GetOrderSummaryDataFactory.getOrderSummaryData(orderSummaryModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * OrderSummaryPresenter is its only reader.
     */
    private GetOnlineConsultOrderSummary getOnlineConsultOrderSummary() {
      return OrderSummaryModule_GetOnlineConsultOrderSummaryFactory.getOnlineConsultOrderSummary(orderSummaryModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * SelectAddressFragmentPresenter is its only reader; SelectAddressPresenter does not receive
     * it.
     */
    private RemoveAddress removeAddress() {
      return SelectAddressModule_RemoveAddressFactory.removeAddress(selectAddressModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * SelectPaymentModePresenter is its only reader.
     */
    private GetPaymentModes getPaymentModes() {
      return SelectPaymentModule_GetPaymentModesFactory.getPaymentModes(selectPaymentModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Adds wallet amount. It has the same single reader as getPaymentModes().
     */
    private GetAddWalletAmount getAddWalletAmount() {
      return SelectPaymentModule_GetAddWalletAmountFactory.getAddWalletAmount(selectPaymentModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * StoryFeedPresenter is its only reader.
     */
    private GetStoryFeed getStoryFeed() {
      return StoryFeedModule_GetStoryFeedFactory.getStoryFeed(storyFeedModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Tab feed for StoryFeedPresenter, from the same storyFeedModule as getStoryFeed().
     */
    private GetTabFeed getTabFeed() {
      return StoryFeedModule_GetTabFeedFactory.getTabFeed(storyFeedModule, singletonCImpl.provideLoganSquareConverterApiServiceProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.provideMainThreadProvider.get());
    }

    /**
     * Pattern for the public inject methods: each delegates to a private method whose name ends in
     * 2. That method sets the fields and returns the instance, and the returned value is dropped
     * here.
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

    /**
     * This activity receives the root DBAdapter and no presenter.
     */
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
     * Each call creates a new key set and a new ViewModelCBuilder. The factory uses that builder
     * to make one ViewModelCImpl per view model request, parented on this activity's retained
     * component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Each call returns a new builder. Fragments of this activity get components that call back
     * into this ActivityCImpl for their use cases.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    private AboutPresenter injectAboutPresenter(AboutPresenter instance) {
      // Every presenter injection follows this shape: set each field, then return the same
      // instance it was given.
      AboutPresenter_MembersInjector.injectGetAboutData(instance, getAboutData());
      return instance;
    }

    private AboutActivity injectAboutActivity2(AboutActivity instance) {
      // aboutPresenter() has already set the presenter's fields by the time the activity receives
      // it, so the activity never holds a half-built presenter.
      AboutActivity_MembersInjector.injectAboutPresenter(instance, aboutPresenter());
      return instance;
    }

    private AddDoctorCodePresenter injectAddDoctorCodePresenter(AddDoctorCodePresenter instance) {
      AddDoctorCodePresenter_MembersInjector.injectAddDoctorCode(instance, addDoctorCode());
      return instance;
    }

    private AddDoctorCodeActivity injectAddDoctorCodeActivity2(AddDoctorCodeActivity instance) {
      // The presenter arrives with addDoctorCode() already set.
      AddDoctorCodeActivity_MembersInjector.injectPresenter(instance, addDoctorCodePresenter());
      return instance;
    }

    private AskQuestionActivity injectAskQuestionActivity2(AskQuestionActivity instance) {
      // AskQuestionPresenter needs no member injection, so it is set directly.
      AskQuestionActivity_MembersInjector.injectMPresenter(instance, askQuestionPresenter());
      return instance;
    }

    private BookAppointmentActivity injectBookAppointmentActivity2(
        BookAppointmentActivity instance) {
      // Every BookAppointmentActivity shares the one root DBAdapter.
      BookAppointmentActivity_MembersInjector.injectDbAdapter(instance, singletonCImpl.providesDBAdapterProvider.get());
      return instance;
    }

    private BrowserWebViewPresenter injectBrowserWebViewPresenter(BrowserWebViewPresenter instance) {
      // Sets the two browser use cases in turn; both come from browserWebViewModule.
      BrowserWebViewPresenter_MembersInjector.injectGetConsentData(instance, getConsentData());
      BrowserWebViewPresenter_MembersInjector.injectGetOrderCode(instance, getOrderCode());
      return instance;
    }

    private BrowserWebViewActivity injectBrowserWebViewActivity2(BrowserWebViewActivity instance) {
      // Sets the presenter built by browserWebViewPresenter().
      BrowserWebViewActivity_MembersInjector.injectPresenter(instance, browserWebViewPresenter());
      return instance;
    }

    private CartPresenter injectCartPresenter(CartPresenter instance) {
      // Sets the three cart use cases on CartPresenter.
      CartPresenter_MembersInjector.injectGetCartDetail(instance, getCartDetail());
      CartPresenter_MembersInjector.injectAddItemToCart(instance, addItemToCart());
      CartPresenter_MembersInjector.injectRemoveItemFromCart(instance, removeItemFromCart());
      return instance;
    }

    private CartActivity injectCartActivity2(CartActivity instance) {
      CartActivity_MembersInjector.injectPresenter(instance, cartPresenter());
      // A new CartAdapter is made on each injection, so adapters are never shared between activity
      // instances.
      CartActivity_MembersInjector.injectAdapter(instance, new CartAdapter());
      return instance;
    }

    private ChangeLanguagePresenter injectChangeLanguagePresenter(ChangeLanguagePresenter instance) {
      // Sets the single language use case.
      ChangeLanguagePresenter_MembersInjector.injectChangeLanguageData(instance, changeLanguageData());
      return instance;
    }

    private ChangeLanguageActivity injectChangeLanguageActivity2(ChangeLanguageActivity instance) {
      ChangeLanguageActivity_MembersInjector.injectChangeLanguagePresenter(instance, changeLanguagePresenter());
      return instance;
    }

    private DoctorProfileActivity injectDoctorProfileActivity2(DoctorProfileActivity instance) {
      // Sets the DoctorProfilePresenter, which has no fields of its own to inject.
      DoctorProfileActivity_MembersInjector.injectMPresenter(instance, doctorProfilePresenter());
      return instance;
    }

    private GoldMembershipPresenter injectGoldMembershipPresenter(
        GoldMembershipPresenter instance) {
      GoldMembershipPresenter_MembersInjector.injectGeMembershipSubsInfo(instance, geMembershipSubsInfo());
      GoldMembershipPresenter_MembersInjector.injectGetShieldSubsInfo(instance, getShieldSubsInfo());
      // This ApiService comes through SearchAddressModule, not GoldMembershipModule.
      GoldMembershipPresenter_MembersInjector.injectGetApiService(instance, apiService());
      return instance;
    }

    private GoldMembershipActivity injectGoldMembershipActivity2(GoldMembershipActivity instance) {
      GoldMembershipActivity_MembersInjector.injectPresenter(instance, goldMembershipPresenter());
      // A new GoldMembershipAdapter for the activity. GoldMembershipFragment creates its own.
      GoldMembershipActivity_MembersInjector.injectAdapter(instance, new GoldMembershipAdapter());
      return instance;
    }

    private GoodkartFilterResultActivity injectGoodkartFilterResultActivity2(
        GoodkartFilterResultActivity instance) {
      // GoodkartFilterResultPresenter is built by direct construction and receives no further
      // fields.
      GoodkartFilterResultActivity_MembersInjector.injectPresenter(instance, goodkartFilterResultPresenter());
      GoodkartFilterResultActivity_MembersInjector.injectAdapter(instance, new GoodkartFilterResultAdapter());
      return instance;
    }

    private GoodkartSearchPresenter injectGoodkartSearchPresenter(GoodkartSearchPresenter instance) {
      // Sets the single search use case.
      GoodkartSearchPresenter_MembersInjector.injectGetGoodkartSearch(instance, getGoodkartSearch());
      return instance;
    }

    private GoodkartSearchActivity injectGoodkartSearchActivity2(GoodkartSearchActivity instance) {
      GoodkartSearchActivity_MembersInjector.injectPresenter(instance, goodkartSearchPresenter());
      GoodkartSearchActivity_MembersInjector.injectAdapter(instance, new GoodkartSearchAdapter());
      return instance;
    }

    private GoodkartSearchResultPresenter injectGoodkartSearchResultPresenter(
        GoodkartSearchResultPresenter instance) {
      // Draws from two modules: goodkartSearchResultModule for results and homeScreenModule for
      // swan content.
      GoodkartSearchResultPresenter_MembersInjector.injectGetGoodkartSearchResult(instance, getGoodkartSearchResult());
      GoodkartSearchResultPresenter_MembersInjector.injectGetSwanContent(instance, getSwanContent());
      return instance;
    }

    private GoodkartSearchResultActivity injectGoodkartSearchResultActivity2(
        GoodkartSearchResultActivity instance) {
      GoodkartSearchResultActivity_MembersInjector.injectPresenter(instance, goodkartSearchResultPresenter());
      // Sets the presenter and a new results adapter.
      GoodkartSearchResultActivity_MembersInjector.injectAdapter(instance, new GoodkartSearchResultAdapter());
      return instance;
    }

    private HomeScreenPresenter injectHomeScreenPresenter(HomeScreenPresenter instance) {
      // Both of this presenter's use cases come from homeScreenModule.
      HomeScreenPresenter_MembersInjector.injectGetKeywordCategoryData(instance, getKeywordCategoryData());
      HomeScreenPresenter_MembersInjector.injectGetSwanContent(instance, getSwanContent());
      return instance;
    }

    private HomeScreenActivity injectHomeScreenActivity2(HomeScreenActivity instance) {
      // HomeScreenActivity receives only its presenter; no adapter is set here.
      HomeScreenActivity_MembersInjector.injectMPresenter(instance, homeScreenPresenter());
      return instance;
    }

    private ValderixCashPresenter injectValderixCashPresenter(ValderixCashPresenter instance) {
      ValderixCashPresenter_MembersInjector.injectGetValderixCashData(instance, getValderixCashData());
      // This field comes from storyFeedModule, unlike the other two, which come from
      // valderixCashModule.
      ValderixCashPresenter_MembersInjector.injectGetGoodkartWidgets(instance, getGoodkartWidgets());
      ValderixCashPresenter_MembersInjector.injectGetWalletSummaryData(instance, getWalletSummaryData());
      return instance;
    }

    private ValderixCashActivity injectValderixCashActivity2(ValderixCashActivity instance) {
      ValderixCashActivity_MembersInjector.injectPresenter(instance, valderixCashPresenter());
      // Sets the presenter and a new ValderixCashAdapter.
      ValderixCashActivity_MembersInjector.injectAdapter(instance, new ValderixCashAdapter());
      return instance;
    }

    private MapsPresenter injectMapsPresenter(MapsPresenter instance) {
      // MapsPresenter receives an ApiService and no use-case objects, so it gets no Executor or
      // MainThread from this component.
      MapsPresenter_MembersInjector.injectApiService(instance, apiService());
      return instance;
    }

    private MapsActivity injectMapsActivity2(MapsActivity instance) {
      MapsActivity_MembersInjector.injectPresenter(instance, mapsPresenter());
      return instance;
    }

    private MerchantPresenter injectMerchantPresenter(MerchantPresenter instance) {
      // Sets both merchantModule use cases.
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

    private MyOrderActivity injectMyOrderActivity2(MyOrderActivity instance) {
      // Here the adapter is set before the presenter; the two do not depend on each other, so this
      // order has no effect.
      MyOrderActivity_MembersInjector.injectAdapter(instance, new MyOrderAdapter());
      MyOrderActivity_MembersInjector.injectPresenter(instance, myOrderPresenter());
      return instance;
    }

    private AppointmentDetailPresenter injectAppointmentDetailPresenter(
        AppointmentDetailPresenter instance) {
      // Sets the single appointment detail use case.
      AppointmentDetailPresenter_MembersInjector.injectAppointmentDetail(instance, appointmentDetail());
      return instance;
    }

    private NewAppointmentDetailActivity injectNewAppointmentDetailActivity2(
        NewAppointmentDetailActivity instance) {
      // Only NewAppointmentDetailActivity reaches this presenter.
      NewAppointmentDetailActivity_MembersInjector.injectAppointmentDetailPresenter(instance, appointmentDetailPresenter());
      return instance;
    }

    private OnBoardingPresenter injectOnBoardingPresenter(OnBoardingPresenter instance) {
      // Sets both onboarding use cases from onBoardingModule.
      OnBoardingPresenter_MembersInjector.injectGetOnBoardingInfo(instance, getOnBoardingInfo());
      OnBoardingPresenter_MembersInjector.injectGetOnBoardingMedicalInfo(instance, getOnBoardingMedicalInfo());
      return instance;
    }

    private NewOnboardingActivity injectNewOnboardingActivity2(NewOnboardingActivity instance) {
      NewOnboardingActivity_MembersInjector.injectPresenter(instance, onBoardingPresenter());
      return instance;
    }

    private NewSearchActivity injectNewSearchActivity2(NewSearchActivity instance) {
      // SearchPresenter has no fields to inject, so it is set as constructed.
      NewSearchActivity_MembersInjector.injectSearchPresenter(instance, searchPresenter());
      return instance;
    }

    private SelfQuestionDetailPresenter injectSelfQuestionDetailPresenter(
        SelfQuestionDetailPresenter instance) {
      // Sets the question detail use case and swan content.
      SelfQuestionDetailPresenter_MembersInjector.injectQuestionDetail(instance, questionDetail());
      SelfQuestionDetailPresenter_MembersInjector.injectGetSwanContent(instance, getSwanContent());
      return instance;
    }

    private NewSelfQuestionDetailActivity injectNewSelfQuestionDetailActivity2(
        NewSelfQuestionDetailActivity instance) {
      // Same adapter class as QuestionDetailActivity uses, but each injection creates its own
      // instance.
      NewSelfQuestionDetailActivity_MembersInjector.injectQuestionDetailAdapter(instance, new QuestionDetailAdapter());
      NewSelfQuestionDetailActivity_MembersInjector.injectPresenter(instance, selfQuestionDetailPresenter());
      return instance;
    }

    private TipDetailPresenter injectTipDetailPresenter(TipDetailPresenter instance) {
      // The seven fields come from five modules: storyDetail, tipDetailPresenter, healthFeed
      // (two), homeScreen and homeSearch (two).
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
      // Sets the presenter and a new TipDetailAdapter.
      NewTipDetailActivity_MembersInjector.injectTipDetailAdapter(instance, new TipDetailAdapter());
      return instance;
    }

    private OffersPresenter injectOffersPresenter(OffersPresenter instance) {
      // The four fields come from four modules: offers, storyFeed, selectPayment and orderSummary.
      OffersPresenter_MembersInjector.injectGetOffers(instance, getOffers());
      OffersPresenter_MembersInjector.injectGetGoodkartWidgets(instance, getGoodkartWidgets());
      OffersPresenter_MembersInjector.injectGetPromoWallet(instance, getPromoWallet());
      OffersPresenter_MembersInjector.injectGetOnlineConsultPromoWallet(instance, getOnlineConsultPromoWallet());
      return instance;
    }

    private OffersActivity injectOffersActivity2(OffersActivity instance) {
      // Adapter first, then presenter, for the offers screen.
      OffersActivity_MembersInjector.injectAdapter(instance, new OffersAdapter());
      OffersActivity_MembersInjector.injectPresenter(instance, offersPresenter());
      return instance;
    }

    private OrderDetailPresenter injectOrderDetailPresenter(OrderDetailPresenter instance) {
      // Two fields come from orderDetailModule and swan content from homeScreenModule.
      OrderDetailPresenter_MembersInjector.injectGetOrderDetail(instance, getOrderDetail());
      OrderDetailPresenter_MembersInjector.injectGetSwanContent(instance, getSwanContent());
      OrderDetailPresenter_MembersInjector.injectCancelOrder(instance, cancelOrder());
      return instance;
    }

    private OrderDetailActivity injectOrderDetailActivity2(OrderDetailActivity instance) {
      OrderDetailActivity_MembersInjector.injectPresenter(instance, orderDetailPresenter());
      // Sets the presenter and a new OrderDetailAdapter.
      OrderDetailActivity_MembersInjector.injectAdapter(instance, new OrderDetailAdapter());
      return instance;
    }

    private OrderSuccessPresenter injectOrderSuccessPresenter(OrderSuccessPresenter instance) {
      // Payment status comes from orderPaymentStatusModule and widgets from storyFeedModule.
      OrderSuccessPresenter_MembersInjector.injectGetOrderPaymentStatus(instance, getOrderPaymentStatus());
      OrderSuccessPresenter_MembersInjector.injectGetGoodkartWidgets(instance, getGoodkartWidgets());
      return instance;
    }

    private OrderSuccessActivity injectOrderSuccessActivity2(OrderSuccessActivity instance) {
      OrderSuccessActivity_MembersInjector.injectPresenter(instance, orderSuccessPresenter());
      // Sets the presenter and a new OrderSuccessAdapter.
      OrderSuccessActivity_MembersInjector.injectAdapter(instance, new OrderSuccessAdapter());
      return instance;
    }

    private ProductCategoriesPresenter injectProductCategoriesPresenter(
        ProductCategoriesPresenter instance) {
      // Sets the single categories use case.
      ProductCategoriesPresenter_MembersInjector.injectGetProductCategories(instance, getProductCategories());
      return instance;
    }

    private ProductCategoriesActivity injectProductCategoriesActivity2(
        ProductCategoriesActivity instance) {
      ProductCategoriesActivity_MembersInjector.injectPresenter(instance, productCategoriesPresenter());
      // Sets the presenter and a new ProductCategoriesAdapter.
      ProductCategoriesActivity_MembersInjector.injectAdapter(instance, new ProductCategoriesAdapter());
      return instance;
    }

    private ProductDetailPresenter injectProductDetailPresenter(ProductDetailPresenter instance) {
      // The product fields come from productDetailModule; the cart fields that follow come from
      // cartModule.
      ProductDetailPresenter_MembersInjector.injectGetProductDetail(instance, getProductDetail());
      ProductDetailPresenter_MembersInjector.injectGetProductAvailability(instance, getProductAvailability());
      ProductDetailPresenter_MembersInjector.injectAddItemToCart(instance, addItemToCart());
      ProductDetailPresenter_MembersInjector.injectRemoveItemFromCart(instance, removeItemFromCart());
      return instance;
    }

    private ProductDetailActivity injectProductDetailActivity2(ProductDetailActivity instance) {
      ProductDetailActivity_MembersInjector.injectPresenter(instance, productDetailPresenter());
      // Sets the presenter and a new ProductDetailAdapter.
      ProductDetailActivity_MembersInjector.injectAdapter(instance, new ProductDetailAdapter());
      return instance;
    }

    private QuestionDetailPresenter injectQuestionDetailPresenter(QuestionDetailPresenter instance) {
      // Three fields come from questionDetailModule, one from homeScreenModule and one from
      // homeSearchModule.
      QuestionDetailPresenter_MembersInjector.injectQuestionDetail(instance, questionDetail());
      QuestionDetailPresenter_MembersInjector.injectSimilarHealthStory(instance, similarHealthStory());
      QuestionDetailPresenter_MembersInjector.injectRateAnswer(instance, rateAnswer());
      QuestionDetailPresenter_MembersInjector.injectGetSwanContent(instance, getSwanContent());
      QuestionDetailPresenter_MembersInjector.injectGetUniversalSearchData(instance, getUniversalSearchData());
      return instance;
    }

    private QuestionDetailActivity injectQuestionDetailActivity2(QuestionDetailActivity instance) {
      QuestionDetailActivity_MembersInjector.injectQuestionDetailPresenter(instance, questionDetailPresenter());
      // QuestionDetailActivity gets a fresh QuestionDetailAdapter; NewSelfQuestionDetailActivity
      // creates its own of the same class.
      QuestionDetailActivity_MembersInjector.injectQuestionDetailAdapter(instance, new QuestionDetailAdapter());
      return instance;
    }

    private QuizPresenter injectQuizPresenter(QuizPresenter instance) {
      // Sets both quizModule use cases.
      QuizPresenter_MembersInjector.injectGetQuizData(instance, getQuizData());
      QuizPresenter_MembersInjector.injectSendQuizAnswers(instance, sendQuizAnswers());
      return instance;
    }

    private QuizActivity injectQuizActivity2(QuizActivity instance) {
      QuizActivity_MembersInjector.injectQuizPresenter(instance, quizPresenter());
      // Sets the presenter and a new QuizAdapter.
      QuizActivity_MembersInjector.injectAdapter(instance, new QuizAdapter());
      return instance;
    }

    private RBSSPresenter injectRBSSPresenter(RBSSPresenter instance) {
      // Sets RBSS data and swan content.
      RBSSPresenter_MembersInjector.injectGetRBSSData(instance, getRBSSData());
      RBSSPresenter_MembersInjector.injectGetSwanContent(instance, getSwanContent());
      return instance;
    }

    private RBSSActivity injectRBSSActivity2(RBSSActivity instance) {
      // RBSSActivity receives only its presenter.
      RBSSActivity_MembersInjector.injectRbssPresenter(instance, rBSSPresenter());
      return instance;
    }

    private SelectAddressPresenter injectSelectAddressPresenter(SelectAddressPresenter instance) {
      // Seven fields. getProductAvailability comes from productDetailModule and
      // checkoutProductPackage from buyMembershipModule; the rest come from selectAddressModule.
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
      // Sets the presenter and a new SelectAddressAdapter.
      SelectAddressActivity_MembersInjector.injectAdapter(instance, new SelectAddressAdapter());
      return instance;
    }

    private StoryDetailPresenter injectStoryDetailPresenter(StoryDetailPresenter instance) {
      // Tip detail comes from storyDetailModule, widgets from storyFeedModule and search data from
      // homeSearchModule.
      StoryDetailPresenter_MembersInjector.injectTipDetail(instance, tipDetail());
      StoryDetailPresenter_MembersInjector.injectGetGoodkartWidgets(instance, getGoodkartWidgets());
      StoryDetailPresenter_MembersInjector.injectGetUniversalSearchData(instance, getUniversalSearchData());
      return instance;
    }

    private StoryDetailActivity injectStoryDetailActivity2(StoryDetailActivity instance) {
      // Adapter first, then presenter, for the story detail screen.
      StoryDetailActivity_MembersInjector.injectAdapter(instance, new StoryDetailAdapter());
      StoryDetailActivity_MembersInjector.injectPresenter(instance, storyDetailPresenter());
      return instance;
    }

    // Activities below have no members to inject.
    @Override
    public void injectDocumentsActivity(DocumentsActivity activity) {
    }

    @Override
    public void injectPrescriptionListActivity(PrescriptionListActivity activity) {
    }

    @Override
    public void injectPrescriptionDetailActivity(PrescriptionDetailActivity activity) {
    }

    @Override
    public void injectTreatmentListActivity(TreatmentListActivity activity) {
    }

    @Override
    public void injectSearchSelectedCategoryActivity(SearchSelectedCategoryActivity activity) {
    }

    @Override
    public void injectNewSearchResultActivity(NewSearchResultActivity activity) {
    }

    @Override
    public void injectDoctorSearchActivity(DoctorSearchActivity activity) {
    }

    @Override
    public void injectSearchAllCategoryActivity(SearchAllCategoryActivity activity) {
    }

    @Override
    public void injectSearchFilterActivity(SearchFilterActivity activity) {
    }

    @Override
    public void injectSearchLocationActivity(SearchLocationActivity activity) {
    }

    @Override
    public void injectCustomizeTopicsActivity(CustomizeTopicsActivity activity) {
    }

    @Override
    public void injectPrivateConsultsActivity(PrivateConsultsActivity activity) {
    }

    /**
     * Sets nothing, unlike NewAppointmentDetailActivity, which receives an
     * AppointmentDetailPresenter.
     */
    @Override
    public void injectAppointmentDetailActivity(AppointmentDetailActivity activity) {
    }

    @Override
    public void injectDocumentPickerActivity(DocumentPickerActivity activity) {
    }

    @Override
    public void injectDeactivateAccountActivity(DeactivateAccountActivity activity) {
    }

    @Override
    public void injectWebViewActivity(WebViewActivity activity) {
    }

    @Override
    public void injectConfirmAppointmentActivity(ConfirmAppointmentActivity activity) {
    }

    @Override
    public void injectClinicDoctorListActivity(ClinicDoctorListActivity activity) {
    }

    @Override
    public void injectClinicProfileActivity(ClinicProfileActivity activity) {
    }

    @Override
    public void injectDoctorConsultationActivity(DoctorConsultationActivity activity) {
    }

    @Override
    public void injectPackageDetailActivity(PackageDetailActivity activity) {
    }

    @Override
    public void injectTreatmentDetailActivity(TreatmentDetailActivity activity) {
    }

    @Override
    public void injectHealthPackagesListActivity(HealthPackagesListActivity activity) {
    }

    @Override
    public void injectTermsAndPrivacyWebViewActivity(TermsAndPrivacyWebViewActivity activity) {
    }

    @Override
    public void injectBloodGroupSelectActivity(BloodGroupSelectActivity activity) {
    }

    @Override
    public void injectLovedOnesActivity(LovedOnesActivity activity) {
    }

    @Override
    public void injectSearchEntityActivity(SearchEntityActivity activity) {
    }

    @Override
    public void injectAddResponseActivity(AddResponseActivity addResponseActivity) {
    }

    @Override
    public void injectImageGalleryActivity(ImageGalleryActivity imageGalleryActivity) {
    }

    @Override
    public void injectRBSSLocationSearchActivity(RBSSLocationSearchActivity activity) {
    }

    @Override
    public void injectAppointmentListActivity(AppointmentListActivity activity) {
    }

    @Override
    public void injectAppTourActivity(AppTourActivity activity) {
    }

    @Override
    public void injectActivityPathLabs(ActivityPathLabs activity) {
    }

    @Override
    public void injectMobileVerificationActivity(MobileVerificationActivity mobileVerificationActivity) {
    }

    @Override
    public void injectSelectCountryCodeActivity(SelectCountryCodeActivity activity) {
    }

    @Override
    public void injectVerificationActivity(VerificationActivity verificationActivity) {
    }

    @Override
    public void injectPublicQnASuccessActivity(PublicQnASuccessActivity publicQnASuccessActivity) {
    }

    @Override
    public void injectPublicAnswerActivity(PublicAnswerActivity publicAnswerActivity) {
    }

    @Override
    public void injectSelfanswerDescriptionActivity(SelfanswerDescriptionActivity activity) {
    }

    @Override
    public void injectStoryFeedNuxActivity(StoryFeedNuxActivity activity) {
    }

    @Override
    public void injectMyPackagesActivity(MyPackagesActivity activity) {
    }

    @Override
    public void injectMyPackageDetailAcivity(MyPackageDetailAcivity activity) {
    }

    @Override
    public void injectPaymentWebViewActivity(PaymentWebViewActivity activity) {
    }

    @Override
    public void injectDoctorContactsSelectionActivity(DoctorContactsSelectionActivity activity) {
    }

    @Override
    public void injectEmergencyContactsSelectionActivity(EmergencyContactsSelectionActivity activity) {
    }

    @Override
    public void injectInstantConnectSelectDoctorActivity(InstantConnectSelectDoctorActivity activity) {
    }

    @Override
    public void injectInstantConnectTranferDocActivity(InstantConnectTranferDocActivity activity) {
    }

    @Override
    public void injectNearbyAmbulanceActivity(NearbyAmbulanceActivity activity) {
    }

    @Override
    public void injectConnectingDoctorActvity(ConnectingDoctorActvity activity) {
    }

    @Override
    public void injectDoctorPatientHistory(DoctorPatientHistory doctorPatientHistory) {
    }

    @Override
    public void injectSearchResultActivity(SearchResultActivity searchResultActivity) {
    }

    @Override
    public void injectSearchTabActivity(SearchTabActivity searchTabActivity) {
    }

    @Override
    public void injectTopicDetailActivity(TopicDetailActivity topicDetailActivity) {
    }

    @Override
    public void injectInviteDocToValderixActivity(InviteDocToValderixActivity inviteDocToValderixActivity) {
    }

    /**
     * Sets nothing, unlike NewSelfQuestionDetailActivity, which receives a presenter and an
     * adapter.
     */
    @Override
    public void injectSelfQuestionDetailActivity(SelfQuestionDetailActivity selfQuestionDetailActivity) {
    }

    @Override
    public void injectProfileDetailActivity(ProfileDetailActivity activity) {
    }

    @Override
    public void injectDoctorClinicListActivity(DoctorClinicListActivity activity) {
    }

    @Override
    public void injectMediaPreviewActivity(MediaPreviewActivity mediaPreviewActivity) {
    }

    @Override
    public void injectBookmarkedFeedsActivity(BookmarkedFeedsActivity bookmarkedFeedsActivity) {
    }

    @Override
    public void injectTopicFeedActivity(TopicFeedActivity topicFeedActivity) {
    }

    /**
     * Takes the im4a QuestionDetailActivity, a different class from the ui.activity one injected
     * above. The fully qualified name avoids the clash with the imported class.
     */
    @Override
    public void injectQuestionDetailActivity(com.valderix.im4a.View.QuestionDetailActivity questionDetailActivity) {
    }

    @Override
    public void injectValderixCareSurgeriesActivity(ValderixCareSurgeriesActivity valderixCareSurgeriesActivity) {
    }

    @Override
    public void injectVideoCallActivity(VideoCallActivity videoCallActivity) {
    }

    @Override
    public void injectSimpleCustomTabActivity(SimpleCustomTabActivity simpleCustomTabActivity) {
    }

    @Override
    public void injectVideoConsultFeedBackActivity(VideoConsultFeedBackActivity videoConsultFeedBackActivity) {
    }

    @Override
    public void injectShareReferralCodeActivity(ShareReferralCodeActivity activity) {
    }

    @Override
    public void injectVideoPlayerActivity(VideoPlayerActivity videoPlayerActivity) {
    }

    @Override
    public void injectEnquireTreatmentActivity(EnquireTreatmentActivity enquireTreatmentActivity) {
    }

    @Override
    public void injectEmergencySummaryActivty(EmergencySummaryActivty emergencySummaryActivty) {
    }

    @Override
    public void injectDoctorTreatmentsActivity(DoctorTreatmentsActivity doctorTreatmentsActivity) {
    }

    @Override
    public void injectNotificationsActivity(NotificationsActivity notificationsActivity) {
    }

    @Override
    public void injectVideoSchedulerActivity(VideoSchedulerActivity videoSchedulerActivity) {
    }

    @Override
    public void injectDoctorVideoTipsActivity(DoctorVideoTipsActivity doctorVideoTipsActivity) {
    }

    @Override
    public void injectDoctorFeedBacksActivity(DoctorFeedBacksActivity doctorFeedBacksActivity) {
    }

    @Override
    public void injectShareAppActivity(ShareAppActivity shareAppActivity) {
    }

    @Override
    public void injectRedeemCoupounActivity(RedeemCoupounActivity redeemCoupounActivity) {
    }

    @Override
    public void injectMessageActivity(MessageActivity messageActivity) {
    }

    @Override
    public void injectConsultationHelpActivity(ConsultationHelpActivity consultationHelpActivity) {
    }

    /**
     * Sets nothing, unlike NewOnboardingActivity, which receives OnBoardingPresenter.
     */
    @Override
    public void injectOnboardingActivity(OnboardingActivity onboardingActivity) {
    }

    /**
     * Sets nothing. The statement use cases reach ValderixCashHistoryFragment through the fragment
     * component.
     */
    @Override
    public void injectValderixCashPassBookActivity(ValderixCashPassBookActivity valderixCashPassBookActivity) {
    }

    private SurveyPresenter injectSurveyPresenter(SurveyPresenter instance) {
      // Sets the single survey use case.
      SurveyPresenter_MembersInjector.injectUpdateSurveyOption(instance, updateSurveyOption());
      return instance;
    }

    private SurveyActivity injectSurveyActivity2(SurveyActivity instance) {
      // The same adapter class HomeSearchFragment uses; each injection creates its own instance.
      SurveyActivity_MembersInjector.injectAdapter(instance, new UniversalSearchAdapter());
      SurveyActivity_MembersInjector.injectSurveyPresenter(instance, surveyPresenter());
      return instance;
    }

    private SwanFeedPresenter injectSwanFeedPresenter(SwanFeedPresenter instance) {
      // Sets the partner config use case.
      SwanFeedPresenter_MembersInjector.injectGetPartnerConfig(instance, getPartnerConfig());
      return instance;
    }

    private SwanFeedActivity injectSwanFeedActivity2(SwanFeedActivity instance) {
      // SwanFeedActivity receives only its presenter.
      SwanFeedActivity_MembersInjector.injectPresenter(instance, swanFeedPresenter());
      return instance;
    }

    private CorporateLoginPresenter injectCorporateLoginPresenter(CorporateLoginPresenter instance) {
      // Sets the corporate login use case.
      CorporateLoginPresenter_MembersInjector.injectCorporateLogin(instance, corporateLogin());
      return instance;
    }

    private CorporateLoginActivity injectCorporateLoginActivity2(CorporateLoginActivity instance) {
      // CorporateLoginActivity receives only its presenter.
      CorporateLoginActivity_MembersInjector.injectPresenter(instance, corporateLoginPresenter());
      return instance;
    }

    private CorporateVerificationPresenter injectCorporateVerificationPresenter(CorporateVerificationPresenter instance) {
      // Two fields from two modules: corporateVerifyModule and corporateLoginModule.
      CorporateVerificationPresenter_MembersInjector.injectCorporateVerify(instance, corporateVerify());
      CorporateVerificationPresenter_MembersInjector.injectCorporateLogin(instance, corporateLogin());
      return instance;
    }

    private CorporateVerificationActivity injectCorporateVerificationActivity2(CorporateVerificationActivity instance) {
      // CorporateVerificationActivity receives only its presenter.
      CorporateVerificationActivity_MembersInjector.injectPresenter(instance, corporateVerificationPresenter());
      return instance;
    }
  }

  /**
   * The fragment component holds references to the singleton, activity-retained and activity
   * components. This lets its factory methods reach the application context provider and the
   * hosting activity. Nothing is cached at this level, so every inject call produces a fresh
   * presenter and adapter for that one fragment instance.
   */
  private static final class FragmentCImpl extends Valderix_HiltComponents.FragmentC {
    /**
     * Self-reference matching the other components.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The fragment's only route to the activity's use-case methods and to the activity object.
     */
    private final ActivityCImpl activityCImpl;

    /**
     * Stores the three parents. FragmentCBuilder has already rejected a null fragment before this
     * runs.
     */
    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Uses the application context. Both use cases are built by the activity component.
     */
    private CorporateHomePresenter corporateHomePresenter() {
      return injectCorporateHomePresenter(CorporateHomePresenter_Factory.newInstance((Context) singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * BottomSheetPresenter is constructed with no arguments; its one field is set afterwards.
     */
    private BottomSheetPresenter bottomSheetPresenter() {
      return injectBottomSheetPresenter(BottomSheetPresenter_Factory.newInstance());
    }

    /**
     * Gets the application context; BuyMembershipFragment is its only receiver.
     */
    private MembershipAdapter membershipAdapter() {
      return new MembershipAdapter((Context) singletonCImpl.provideApplicationContextProvider.get());
    }

    /**
     * Receives the hosting activity, not the application context.
     */
    private BuyMembershipPresenter buyMembershipPresenter() {
      return injectBuyMembershipPresenter(BuyMembershipPresenter_Factory.newInstance(activityCImpl.activity));
    }

    /**
     * Constructed with the application context; the cart use cases come from the activity
     * component.
     */
    private CartFragmentPresenter cartFragmentPresenter() {
      return injectCartFragmentPresenter(CartFragmentPresenter_Factory.newInstance((Context) singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * CitySelectionPresenter has no injected fields.
     */
    private CitySelectionPresenter citySelectionPresenter() {
      return CitySelectionPresenter_Factory.newInstance((Context) singletonCImpl.provideApplicationContextProvider.get());
    }

    /**
     * Receives the hosting activity as its Context.
     */
    private GoodKartPresenter goodKartPresenter() {
      return injectGoodKartPresenter(GoodKartPresenter_Factory.newInstance(activityCImpl.activity));
    }

    /**
     * Receives the hosting activity, then nine use cases from the activity component.
     */
    private HomeSearchPresenter homeSearchPresenter() {
      return injectHomeSearchPresenter(HomeSearchPresenter_Factory.newInstance(activityCImpl.activity));
    }

    /**
     * Constructed with the application context, then given MainThread and swan content.
     */
    private HomeTabPresenter homeTabPresenter() {
      return injectHomeTabPresenter(HomeTabPresenter_Factory.newInstance((Context) singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * Constructed with the application context; both statement use cases come from
     * valderixCashPassBookModule.
     */
    private ValderixCashHistoryPresenter valderixCashHistoryPresenter() {
      return injectValderixCashHistoryPresenter(ValderixCashHistoryPresenter_Factory.newInstance((Context) singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * Constructed with the application context and given the medicine info use case.
     */
    private OrderMedicinesPresenter orderMedicinesPresenter() {
      return injectOrderMedicinesPresenter(OrderMedicinesPresenter_Factory.newInstance((Context) singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * New MerchantAdapter for each OrderMedicinesFragment, built with the application context.
     */
    private MerchantAdapter merchantAdapter() {
      return new MerchantAdapter((Context) singletonCImpl.provideApplicationContextProvider.get());
    }

    /**
     * New BenefitAdapter for each OrderMedicinesFragment, built with the application context.
     */
    private BenefitAdapter benefitAdapter() {
      return new BenefitAdapter(singletonCImpl.provideApplicationContextProvider.get());
    }

    private OrderSummaryPresenter injectOrderSummaryPresenter(OrderSummaryPresenter instance) {
      // Three fields come from orderSummaryModule; finalPayment comes from merchantModule and
      // getPromoWallet from selectPaymentModule.
      OrderSummaryPresenter_MembersInjector.injectGetOrderSummaryData(instance, activityCImpl.getOrderSummaryData());
      OrderSummaryPresenter_MembersInjector.injectMakeFinalPayment(instance, activityCImpl.finalPayment());
      OrderSummaryPresenter_MembersInjector.injectGetPromoWallet(instance, activityCImpl.getPromoWallet());
      OrderSummaryPresenter_MembersInjector.injectGetOnlineConsultOrderSummary(instance, activityCImpl.getOnlineConsultOrderSummary());
      OrderSummaryPresenter_MembersInjector.injectGetOnlineConsultPromoWallet(instance, activityCImpl.getOnlineConsultPromoWallet());
      return instance;
    }

    /**
     * Constructs the presenter, then runs the injection defined just above.
     */
    private OrderSummaryPresenter orderSummaryPresenter() {
      return injectOrderSummaryPresenter(OrderSummaryPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    private ProductPinCodePresenter injectProductPinCodePresenter(ProductPinCodePresenter instance) {
      // The presenter's only field, from productDetailModule.
      ProductPinCodePresenter_MembersInjector.injectGetProductAvailability(instance, activityCImpl.getProductAvailability());
      return instance;
    }

    private ProductPinCodePresenter productPinCodePresenter() {
      return injectProductPinCodePresenter(ProductPinCodePresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    private SearchAddressPresenter injectSearchAddressPresenter(SearchAddressPresenter instance) {
      // The ApiService passes through the activity's SearchAddressModule.
      SearchAddressPresenter_MembersInjector.injectApiService(instance, activityCImpl.apiService());
      return instance;
    }

    /**
     * Constructed with the application context, then given the ApiService.
     */
    private SearchAddressPresenter searchAddressPresenter() {
      return injectSearchAddressPresenter(SearchAddressPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * Constructed with the application context, then given eight address-related use cases.
     */
    private SelectAddressFragmentPresenter selectAddressFragmentPresenter() {
      return injectSelectAddressFragmentPresenter(SelectAddressFragmentPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * Flavour adapter built with the application context for SelectFlavourFragment.
     */
    private SelectProductFlavourAdapter selectProductFlavourAdapter() {
      return new SelectProductFlavourAdapter(singletonCImpl.provideApplicationContextProvider.get());
    }

    /**
     * Constructed with the application context, then given six payment-related use cases.
     */
    private SelectPaymentModePresenter selectPaymentModePresenter() {
      return injectSelectPaymentModePresenter(SelectPaymentModePresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * Receives the hosting activity as its Context.
     */
    private StoryFeedPresenter storyFeedPresenter() {
      return injectStoryFeedPresenter(StoryFeedPresenter_Factory.newInstance(activityCImpl.activity));
    }

    /**
     * PaymentModePresenter has no injected fields.
     */
    private PaymentModePresenter paymentModePresenter() {
      return PaymentModePresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get());
    }

    /**
     * Pattern for the public fragment inject methods: each delegates to a private method whose
     * name ends in 2, and the result is dropped.
     */
    @Override
    public void injectMyProfileFragment(MyProfileFragment myProfileFragment) {
      injectMyProfileFragment2(myProfileFragment);
    }

    @Override
    public void injectCorporateHomeFragment(CorporateHomeFragment corporateHomeFragment) {
      injectCorporateHomeFragment2(corporateHomeFragment);
    }

    @Override
    public void injectBottomSheetFragment(BottomSheetFragment bottomSheetFragment) {
      injectBottomSheetFragment2(bottomSheetFragment);
    }

    @Override
    public void injectBuyMembershipFragment(BuyMembershipFragment buyMembershipFragment) {
      injectBuyMembershipFragment2(buyMembershipFragment);
    }

    @Override
    public void injectCartFragment(CartFragment cartFragment) {
      injectCartFragment2(cartFragment);
    }

    @Override
    public void injectCitySelectionFragment(CitySelectionFragment citySelectionFragment) {
      injectCitySelectionFragment2(citySelectionFragment);
    }

    @Override
    public void injectGoldMembershipFragment(GoldMembershipFragment goldMembershipFragment) {
      injectGoldMembershipFragment2(goldMembershipFragment);
    }

    @Override
    public void injectGoodKartFragment(GoodKartFragment goodKartFragment) {
      injectGoodKartFragment2(goodKartFragment);
    }

    @Override
    public void injectHomeSearchFragment(HomeSearchFragment homeSearchFragment) {
      injectHomeSearchFragment2(homeSearchFragment);
    }

    @Override
    public void injectHomeTabFragment(HomeTabFragment homeTabFragment) {
      injectHomeTabFragment2(homeTabFragment);
    }

    @Override
    public void injectValderixCashHistoryFragment(ValderixCashHistoryFragment valderixCashHistoryFragment) {
      injectValderixCashHistoryFragment2(valderixCashHistoryFragment);
    }

    @Override
    public void injectOrderMedicinesFragment(OrderMedicinesFragment orderMedicinesFragment) {
      injectOrderMedicinesFragment2(orderMedicinesFragment);
    }

    @Override
    public void injectOrderSummaryFragment(OrderSummaryFragment orderSummaryFragment) {
      injectOrderSummaryFragment2(orderSummaryFragment);
    }

    @Override
    public void injectProductPinCodeFragment(ProductPinCodeFragment productPinCodeFragment) {
      injectProductPinCodeFragment2(productPinCodeFragment);
    }

    @Override
    public void injectSearchAddressFragment(SearchAddressFragment searchAddressFragment) {
      injectSearchAddressFragment2(searchAddressFragment);
    }

    @Override
    public void injectSelectAddressFragment(SelectAddressFragment selectAddressFragment) {
      injectSelectAddressFragment2(selectAddressFragment);
    }

    @Override
    public void injectSelectFlavourFragment(SelectFlavourFragment selectFlavourFragment) {
      injectSelectFlavourFragment2(selectFlavourFragment);
    }

    @Override
    public void injectSelectPaymentModeFragment(SelectPaymentModeFragment selectPaymentModeFragment) {
      injectSelectPaymentModeFragment2(selectPaymentModeFragment);
    }

    @Override
    public void injectStoryFeedFragment(StoryFeedFragment storyFeedFragment) {
      injectStoryFeedFragment2(storyFeedFragment);
    }

    @Override
    public void injectPaymentModeFragment(PaymentModeFragment paymentModeFragment) {
      injectPaymentModeFragment2(paymentModeFragment);
    }

    /**
     * Delegates to the activity component, so a fragment and its activity resolve view models
     * through the same key set and retained parent. A new factory object is still made on each
     * call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    private MyProfileFragment injectMyProfileFragment2(MyProfileFragment instance) {
      // MyProfileFragment receives only a new adapter and no presenter.
      MyProfileFragment_MembersInjector.injectAdapter(instance, new MyProfileAdapter());
      return instance;
    }

    private CorporateHomePresenter injectCorporateHomePresenter(
        CorporateHomePresenter instance) {
      // Both corporate use cases come from corporateHomeModule.
      CorporateHomePresenter_MembersInjector.injectGetCorporateTabFeed(instance, activityCImpl.getCorporateTabFeed());
      CorporateHomePresenter_MembersInjector.injectLogoutCorporate(instance, activityCImpl.logoutCorporate());
      return instance;
    }

    private CorporateHomeFragment injectCorporateHomeFragment2(CorporateHomeFragment instance) {
      CorporateHomeFragment_MembersInjector.injectPresenter(instance, corporateHomePresenter());
      // Adapter comes from its factory's newInstance, with no arguments.
      CorporateHomeFragment_MembersInjector.injectAdapter(instance, CorporateHomeAdapter_Factory.newInstance());
      return instance;
    }

    private BottomSheetPresenter injectBottomSheetPresenter(BottomSheetPresenter instance) {
      // Sets the order cancel use case, from bottomSheetModule.
      BottomSheetPresenter_MembersInjector.injectOrderCancel(instance, activityCImpl.orderCancel());
      return instance;
    }

    private BottomSheetFragment injectBottomSheetFragment2(BottomSheetFragment instance) {
      // BottomSheetFragment receives only its presenter.
      BottomSheetFragment_MembersInjector.injectPresenter(instance, bottomSheetPresenter());
      return instance;
    }

    private BuyMembershipPresenter injectBuyMembershipPresenter(BuyMembershipPresenter instance) {
      // checkoutProductPackage and checkReferral both come from buyMembershipModule.
      BuyMembershipPresenter_MembersInjector.injectCheckoutProductPackage(instance, activityCImpl.checkoutProductPackage());
      BuyMembershipPresenter_MembersInjector.injectCheckReferral(instance, activityCImpl.checkReferral());
      return instance;
    }

    private BuyMembershipFragment injectBuyMembershipFragment2(BuyMembershipFragment instance) {
      // Adapter first, then presenter.
      BuyMembershipFragment_MembersInjector.injectAdapter(instance, membershipAdapter());
      BuyMembershipFragment_MembersInjector.injectPresenter(instance, buyMembershipPresenter());
      return instance;
    }

    private CartFragmentPresenter injectCartFragmentPresenter(CartFragmentPresenter instance) {
      // Same three cartModule use cases as CartPresenter receives, but from separate calls.
      CartFragmentPresenter_MembersInjector.injectGetCartDetail(instance, activityCImpl.getCartDetail());
      CartFragmentPresenter_MembersInjector.injectAddItemToCart(instance, activityCImpl.addItemToCart());
      CartFragmentPresenter_MembersInjector.injectRemoveItemFromCart(instance, activityCImpl.removeItemFromCart());
      return instance;
    }

    private CartFragment injectCartFragment2(CartFragment instance) {
      CartFragment_MembersInjector.injectPresenter(instance, cartFragmentPresenter());
      // Sets the presenter and a new CartFragmentAdapter.
      CartFragment_MembersInjector.injectAdapter(instance, new CartFragmentAdapter());
      return instance;
    }

    private CitySelectionFragment injectCitySelectionFragment2(
        CitySelectionFragment instance) {
      // CitySelectionFragment receives only its presenter.
      CitySelectionFragment_MembersInjector.injectCitySelectionPresenter(instance, citySelectionPresenter());
      return instance;
    }

    private GoldMembershipFragment injectGoldMembershipFragment2(
        GoldMembershipFragment instance) {
      // Takes a whole presenter from the activity component, not just use cases. It is a separate
      // instance from the one GoldMembershipActivity holds.
      GoldMembershipFragment_MembersInjector.injectPresenter(instance, activityCImpl.goldMembershipPresenter());
      GoldMembershipFragment_MembersInjector.injectAdapter(instance, new GoldMembershipAdapter());
      return instance;
    }

    private GoodKartPresenter injectGoodKartPresenter(GoodKartPresenter instance) {
      // Config comes from goodkartModule, swan content from homeScreenModule and widgets from
      // storyFeedModule.
      GoodKartPresenter_MembersInjector.injectGoodkartConfig(instance, activityCImpl.getGoodkartConfig());
      GoodKartPresenter_MembersInjector.injectGetSwanContent(instance, activityCImpl.getSwanContent());
      GoodKartPresenter_MembersInjector.injectGetGoodkartWidgets(instance, activityCImpl.getGoodkartWidgets());
      return instance;
    }

    private GoodKartFragment injectGoodKartFragment2(GoodKartFragment instance) {
      GoodKartFragment_MembersInjector.injectPresenter(instance, goodKartPresenter());
      // Sets the presenter and a new GoodkartAdapter.
      GoodKartFragment_MembersInjector.injectAdapter(instance, new GoodkartAdapter());
      return instance;
    }

    private HomeSearchPresenter injectHomeSearchPresenter(HomeSearchPresenter instance) {
      // All nine fields come from homeSearchModule.
      HomeSearchPresenter_MembersInjector.injectGetUniversalSearchData(instance, activityCImpl.getUniversalSearchData());
      HomeSearchPresenter_MembersInjector.injectGetAppointmentDoctors(instance, activityCImpl.getAppointmentDoctors());
      HomeSearchPresenter_MembersInjector.injectGetConsultDoctors(instance, activityCImpl.getConsultDoctors());
      HomeSearchPresenter_MembersInjector.injectGetHealthPackages(instance, activityCImpl.getHealthPackages());
      HomeSearchPresenter_MembersInjector.injectGetSurveyInfo(instance, activityCImpl.getSurveyInfo());
      HomeSearchPresenter_MembersInjector.injectUpdateSurveyOption(instance, activityCImpl.updateSurveyOption());
      HomeSearchPresenter_MembersInjector.injectAddDoctorCode(instance, activityCImpl.addDoctorCode());
      HomeSearchPresenter_MembersInjector.injectGetMyDoctors(instance, activityCImpl.getMyDoctors());
      HomeSearchPresenter_MembersInjector.injectRemoveMyDoctor(instance, activityCImpl.removeMyDoctor());
      return instance;
    }

    private HomeSearchFragment injectHomeSearchFragment2(HomeSearchFragment instance) {
      HomeSearchFragment_MembersInjector.injectHomeSearchPresenter(instance, homeSearchPresenter());
      // Sets the presenter and a new UniversalSearchAdapter.
      HomeSearchFragment_MembersInjector.injectAdapter(instance, new UniversalSearchAdapter());
      return instance;
    }

    private HomeTabPresenter injectHomeTabPresenter(HomeTabPresenter instance) {
      // The only presenter here given MainThread directly; it is the root instance shared with
      // every use case.
      HomeTabPresenter_MembersInjector.injectMainThread(instance, singletonCImpl.provideMainThreadProvider.get());
      HomeTabPresenter_MembersInjector.injectGetSwanContent(instance, activityCImpl.getSwanContent());
      return instance;
    }

    private HomeTabFragment injectHomeTabFragment2(HomeTabFragment instance) {
      HomeTabFragment_MembersInjector.injectHomeTabPresenter(instance, homeTabPresenter());
      // Sets the presenter and a new HomeTabAdapter.
      HomeTabFragment_MembersInjector.injectAdapter(instance, new HomeTabAdapter());
      return instance;
    }

    private ValderixCashHistoryPresenter injectValderixCashHistoryPresenter(
        ValderixCashHistoryPresenter instance) {
      // Both statement use cases come from valderixCashPassBookModule.
      ValderixCashHistoryPresenter_MembersInjector.injectGetValderixCashStatements(instance, activityCImpl.getValderixCashStatements());
      ValderixCashHistoryPresenter_MembersInjector.injectGetWalletBalanceStatements(instance, activityCImpl.getWalletBalanceStatements());
      return instance;
    }

    private ValderixCashHistoryFragment injectValderixCashHistoryFragment2(
        ValderixCashHistoryFragment instance) {
      ValderixCashHistoryFragment_MembersInjector.injectPresenter(instance, valderixCashHistoryPresenter());
      // Sets the presenter and a new ValderixCashPassBookAdapter.
      ValderixCashHistoryFragment_MembersInjector.injectAdapter(instance, new ValderixCashPassBookAdapter());
      return instance;
    }

    private OrderMedicinesPresenter injectOrderMedicinesPresenter(OrderMedicinesPresenter instance) {
      // Sets the medicine info use case.
      OrderMedicinesPresenter_MembersInjector.injectGetOrderMedicineInfo(instance, activityCImpl.getOrderMedicineInfo());
      return instance;
    }

    private OrderMedicinesFragment injectOrderMedicinesFragment2(
        OrderMedicinesFragment instance) {
      // The presenter and two adapters are set on the fragment, each adapter built with the
      // application context.
      OrderMedicinesFragment_MembersInjector.injectPresenter(instance, orderMedicinesPresenter());
      OrderMedicinesFragment_MembersInjector.injectMerchantAdapter(instance, merchantAdapter());
      OrderMedicinesFragment_MembersInjector.injectBenefitAdapter(instance, benefitAdapter());
      return instance;
    }

    private OrderSummaryFragment injectOrderSummaryFragment2(OrderSummaryFragment instance) {
      // Sets the presenter and a new OrderSummaryAdapter.
      OrderSummaryFragment_MembersInjector.injectPresenter(instance, orderSummaryPresenter());
      OrderSummaryFragment_MembersInjector.injectAdapter(instance, new OrderSummaryAdapter());
      return instance;
    }

    private ProductPinCodeFragment injectProductPinCodeFragment2(
        ProductPinCodeFragment instance) {
      // ProductPinCodeFragment receives only its presenter.
      ProductPinCodeFragment_MembersInjector.injectPresenter(instance, productPinCodePresenter());
      return instance;
    }

    private SearchAddressFragment injectSearchAddressFragment2(SearchAddressFragment instance) {
      // SearchAddressFragment receives only its presenter.
      SearchAddressFragment_MembersInjector.injectPresenter(instance, searchAddressPresenter());
      return instance;
    }

    /**
     * This and the empty overrides after it set nothing on their fragments; those fragments
     * receive no objects from this component.
     */
    @Override
    public void injectAdditionalInfoFragment(
        AdditionalInfoFragment additionalInfoFragment) {
    }

    @Override
    public void injectAppointmentDoctorsFragment(
        AppointmentDoctorsFragment appointmentDoctorsFragment) {
    }

    @Override
    public void injectBasicInfoFragment(BasicInfoFragment basicInfoFragment) {
    }

    @Override
    public void injectBookmarkFeedsFragment(BookmarkFeedsFragment bookmarkFeedsFragment) {
    }

    @Override
    public void injectClinicAppointmentsFragment(
        ClinicAppointmentsFragment clinicAppointmentsFragment) {
    }

    @Override
    public void injectConfirmationFragment(ConfirmationFragment confirmationFragment) {
    }

    @Override
    public void injectConsultDoctorsFragment(ConsultDoctorsFragment consultDoctorsFragment) {
    }

    @Override
    public void injectDialogBulletedList(DialogBulletedList dialogBulletedList) {
    }

    @Override
    public void injectDialogGenericListview(DialogGenericListview dialogGenericListview) {
    }

    @Override
    public void injectDialogPaidConversation(DialogPaidConversation dialogPaidConversation) {
    }

    @Override
    public void injectDoctorFeedFragment(DoctorFeedFragment doctorFeedFragment) {
    }

    @Override
    public void injectDocumentsFragment(DocumentsFragment documentsFragment) {
    }

    @Override
    public void injectEnterPatientDetailFragment(
        EnterPatientDetailFragment enterPatientDetailFragment) {
    }

    @Override
    public void injectFragmentChat(FragmentChat fragmentChat) {
    }

    @Override
    public void injectFragmentVideoCallRequestStatus(
        FragmentVideoCallRequestStatus fragmentVideoCallRequestStatus) {
    }

    @Override
    public void injectGenericActionDialog(GenericActionDialog genericActionDialog) {
    }

    @Override
    public void injectGetHelpClinicFragment(GetHelpClinicFragment getHelpClinicFragment) {
    }

    @Override
    public void injectGetHelpDoctorFragmentNew(
        GetHelpDoctorFragmentNew getHelpDoctorFragmentNew) {
    }

    @Override
    public void injectHealthFeedFragment(HealthFeedFragment healthFeedFragment) {
    }

    @Override
    public void injectHealthPackagesFragment(HealthPackagesFragment healthPackagesFragment) {
    }

    @Override
    public void injectImageGalleryItemFragment(
        ImageGalleryItemFragment imageGalleryItemFragment) {
    }

    @Override
    public void injectKnowMoreFragment(KnowMoreFragment knowMoreFragment) {
    }

    @Override
    public void injectLovedOnesFragment(LovedOnesFragment lovedOnesFragment) {
    }

    @Override
    public void injectMoreOptionsFragment(MoreOptionsFragment moreOptionsFragment) {
    }

    @Override
    public void injectOnBoardingFinishFragment(
        OnBoardingFinishFragment onBoardingFinishFragment) {
    }

    @Override
    public void injectOnBoardingHeightAndWeightFragment(
        OnBoardingHeightAndWeightFragment onBoardingHeightAndWeightFragment) {
    }

    @Override
    public void injectOnBoardingLifestyleFragment(
        OnBoardingLifestyleFragment onBoardingLifestyleFragment) {
    }

    @Override
    public void injectOnBoardingLocationFragment(
        OnBoardingLocationFragment onBoardingLocationFragment) {
    }

    @Override
    public void injectOnBoardingMedicalConditionFragment(
        OnBoardingMedicalConditionFragment onBoardingMedicalConditionFragment) {
    }

    @Override
    public void injectOnboardingBasicInfoFragment(
        OnboardingBasicInfoFragment onboardingBasicInfoFragment) {
    }

    @Override
    public void injectPackageImageFragment(PackageImageFragment packageImageFragment) {
    }

    @Override
    public void injectPersonalInfoFragment(PersonalInfoFragment personalInfoFragment) {
    }

    @Override
    public void injectSearchCategoryFragment(SearchCategoryFragment searchCategoryFragment) {
    }

    @Override
    public void injectSearchedFeedFragmentKt(SearchedFeedFragmentKt searchedFeedFragmentKt) {
    }

    @Override
    public void injectSelectClinicFragment(SelectClinicFragment selectClinicFragment) {
    }

    @Override
    public void injectSelectSlotFragment(SelectSlotFragment selectSlotFragment) {
    }

    @Override
    public void injectShimmerFragment(ShimmerFragment shimmerFragment) {
    }

    @Override
    public void injectSwanFeedFragment(SwanFeedFragment swanFeedFragment) {
    }

    @Override
    public void injectVideoTimeSlotFragment(VideoTimeSlotFragment videoTimeSlotFragment) {
    }

    private SelectAddressFragmentPresenter injectSelectAddressFragmentPresenter(
        SelectAddressFragmentPresenter instance) {
      // The same seven use cases as SelectAddressPresenter, plus removeAddress() as the eighth.
      SelectAddressFragmentPresenter_MembersInjector.injectGetUserAddresses(instance, activityCImpl.getUserAddresses());
      SelectAddressFragmentPresenter_MembersInjector.injectSaveUserAddress(instance, activityCImpl.saveUserAddress());
      SelectAddressFragmentPresenter_MembersInjector.injectMapAddressToCart(instance, activityCImpl.mapAddressToCart());
      SelectAddressFragmentPresenter_MembersInjector.injectGetProductAvailability(instance, activityCImpl.getProductAvailability());
      SelectAddressFragmentPresenter_MembersInjector.injectCartCheckout(instance, activityCImpl.cartCheckout());
      SelectAddressFragmentPresenter_MembersInjector.injectGetBuyProductDetail(instance, activityCImpl.getBuyProductDetail());
      SelectAddressFragmentPresenter_MembersInjector.injectCheckoutProductPackage(instance, activityCImpl.checkoutProductPackage());
      SelectAddressFragmentPresenter_MembersInjector.injectRemoveAddress(instance, activityCImpl.removeAddress());
      return instance;
    }

    private SelectPaymentModePresenter injectSelectPaymentModePresenter(
        SelectPaymentModePresenter instance) {
      // Three fields come from selectPaymentModule, two from orderSummaryModule and one from
      // merchantModule.
      SelectPaymentModePresenter_MembersInjector.injectGetPaymentModes(instance, activityCImpl.getPaymentModes());
      SelectPaymentModePresenter_MembersInjector.injectGetAddWalletAmount(instance, activityCImpl.getAddWalletAmount());
      SelectPaymentModePresenter_MembersInjector.injectGetOrderSummaryData(instance, activityCImpl.getOrderSummaryData());
      SelectPaymentModePresenter_MembersInjector.injectMakeFinalPayment(instance, activityCImpl.finalPayment());
      SelectPaymentModePresenter_MembersInjector.injectGetPromoWallet(instance, activityCImpl.getPromoWallet());
      SelectPaymentModePresenter_MembersInjector.injectGetOnlineConsultPromoWallet(instance, activityCImpl.getOnlineConsultPromoWallet());
      return instance;
    }

    private StoryFeedPresenter injectStoryFeedPresenter(StoryFeedPresenter instance) {
      // Three fields come from storyFeedModule and swan content from homeSearchModule's neighbour,
      // homeScreenModule.
      StoryFeedPresenter_MembersInjector.injectGetStoryFeed(instance, activityCImpl.getStoryFeed());
      StoryFeedPresenter_MembersInjector.injectGetSwanContent(instance, activityCImpl.getSwanContent());
      StoryFeedPresenter_MembersInjector.injectGetGoodkartWidgets(instance, activityCImpl.getGoodkartWidgets());
      StoryFeedPresenter_MembersInjector.injectGetTabFeed(instance, activityCImpl.getTabFeed());
      return instance;
    }

    private SelectAddressFragment injectSelectAddressFragment2(
        SelectAddressFragment instance) {
      SelectAddressFragment_MembersInjector.injectPresenter(instance, selectAddressFragmentPresenter());
      // Sets the presenter and a new SelectAddressFragmentAdapter.
      SelectAddressFragment_MembersInjector.injectAdapter(instance, new SelectAddressFragmentAdapter());
      return instance;
    }

    private SelectFlavourFragment injectSelectFlavourFragment2(
        SelectFlavourFragment instance) {
      // SelectFlavourFragment receives only an adapter and no presenter.
      SelectFlavourFragment_MembersInjector.injectAdapter(instance, selectProductFlavourAdapter());
      return instance;
    }

    private SelectPaymentModeFragment injectSelectPaymentModeFragment2(
        SelectPaymentModeFragment instance) {
      SelectPaymentModeFragment_MembersInjector.injectPresenter(instance, selectPaymentModePresenter());
      // Sets the presenter and a new SelectPaymentModeAdapter.
      SelectPaymentModeFragment_MembersInjector.injectAdapter(instance, new SelectPaymentModeAdapter());
      return instance;
    }

    private StoryFeedFragment injectStoryFeedFragment2(StoryFeedFragment instance) {
      StoryFeedFragment_MembersInjector.injectPresenter(instance, storyFeedPresenter());
      // Sets the presenter and a new StoryFeedAdapter.
      StoryFeedFragment_MembersInjector.injectAdapter(instance, new StoryFeedAdapter());
      return instance;
    }

    private PaymentModeFragment injectPaymentModeFragment2(PaymentModeFragment instance) {
      // PaymentModeFragment receives only its presenter.
      PaymentModeFragment_MembersInjector.injectPresenter(instance, paymentModePresenter());
      return instance;
    }
  }

  /**
   * Both setters must be called before build(). The builder holds the parents that the new
   * ViewModelCImpl will reference.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until savedStateHandle() is called; build() refuses to proceed while it is still null.
     */
    private SavedStateHandle savedStateHandle;

    /**
     * Null until viewModelLifecycle() is called; build() checks it the same way.
     */
    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * checkNotNull throws NullPointerException on null, so a bad argument fails here, not later in
     * build().
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the class that was never set.
     * Each successful build creates a fresh ValderixCareModule.
     */
    @Override
    public Valderix_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, new ValderixCareModule(), savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Holds the three parent components and requires one fragment before build().
   */
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Null until fragment() is called; build() rejects a null value.
     */
    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // A null fragment throws NullPointerException here.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    /**
     * Throws IllegalStateException if fragment() was never called; otherwise returns a new
     * FragmentCImpl each time.
     */
    @Override
    public Valderix_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builder for the per-activity component. The activity is its one required input.
   */
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity throws NullPointerException here.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Throws IllegalStateException if no activity was set. Each build creates fresh instances of
     * every feature module, so any state held inside a module lives only as long as this
     * ActivityCImpl.
     */
    @Override
    public Valderix_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, new AboutModule(), new AppointmentDetailModule(), new BottomSheetModule(), new BrowserWebViewModule(), new BuyMembershipModule(), new CartModule(), new ChangeLanguageModule(), new CorporateHomeModule(), new CorporateLoginModule(), new CorporateVerifyModule(), new GoldMembershipModule(), new GoodkartModule(), new GoodkartSearchModule(), new GoodkartSearchResultModule(), new HealthFeedModule(), new HomeScreenModule(), new HomeSearchModule(), new ValderixCashModule(), new ValderixCashPassBookModule(), new MerchantModule(), new MyOrderModule(), new OffersModule(), new OnBoardingModule(), new OrderDetailModule(), new OrderMedicineInfoModule(), new OrderPaymentStatusModule(), new OrderSummaryModule(), new ProductCategoriesModule(), new ProductDetailModule(), new QuestionDetailModule(), new QuizModule(), new RBSSModule(), new SearchAddressModule(), new SelectAddressModule(), new SelectPaymentModule(), new StoryDetailModule(), new StoryFeedModule(), new SwanFeedModule(), new TipDetailPresenterModule(), activity);
    }
  }

  /**
   * Has no setters, so build() always succeeds.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Each build creates a new retained component, with its own memoized lifecycle.
     */
    @Override
    public Valderix_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * A builder of the {@link Valderix_HiltComponents.SingletonC}.
   */
  public static final class Builder {
    /**
     * The one required module; build() throws IllegalStateException if it was never set.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * No setter exists for this field, so build() creates the module when the field is null.
     */
    private ApplicationModule applicationModule;

    private ExecutorModule executorModule;

    private NetModule netModule;

    /**
     * Private, so instances come only from DaggerValderix_HiltComponents_SingletonC.builder().
     */
    private Builder() {
    }

    /**
     * Rejects null with NullPointerException.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Worked trace: the first build() finds the three optional fields null, creates them and
     * stores them. A second build() on the same Builder skips creation, so the second
     * SingletonCImpl shares those module objects but still gets its own providers, and therefore
     * its own OkHttpClient, Retrofit and DBAdapter.
     */
    public Valderix_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if (executorModule == null) {
        this.executorModule = new ExecutorModule();
      }
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      // Argument order follows the SingletonCImpl constructor: context, application, executor,
      // net.
      return new SingletonCImpl(applicationContextModule, applicationModule, executorModule, netModule);
    }
  }
}
