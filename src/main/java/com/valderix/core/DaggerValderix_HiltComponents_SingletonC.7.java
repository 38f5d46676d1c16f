package com.valderix.core;
import android.content.Context;

import androidx.fragment.app.Fragment;
import com.valderix.core.notifications.NotificationsActivity;
import com.valderix.core.presenters.BottomSheetPresenter;
import com.valderix.core.presenters.BottomSheetPresenter_Factory;
import com.valderix.core.presenters.BuyMembershipPresenter;
import com.valderix.core.presenters.BuyMembershipPresenter_Factory;
import com.valderix.core.presenters.CartFragmentPresenter;
import com.valderix.core.presenters.CartFragmentPresenter_Factory;
import com.valderix.core.presenters.CitySelectionPresenter;
import com.valderix.core.presenters.CitySelectionPresenter_Factory;
import com.valderix.core.presenters.CorporateHomePresenter;
import com.valderix.core.presenters.CorporateHomePresenter_Factory;
import com.valderix.core.presenters.CorporateLoginPresenter;
import com.valderix.core.presenters.CorporateLoginPresenter_MembersInjector;
import com.valderix.core.presenters.CorporateVerificationPresenter;
import com.valderix.core.presenters.CorporateVerificationPresenter_MembersInjector;
import com.valderix.core.presenters.GoodKartPresenter;
import com.valderix.core.presenters.GoodKartPresenter_Factory;
import com.valderix.core.presenters.HomeSearchPresenter;
import com.valderix.core.presenters.HomeSearchPresenter_Factory;
import com.valderix.core.presenters.HomeTabPresenter;
import com.valderix.core.presenters.HomeTabPresenter_Factory;
import com.valderix.core.presenters.ValderixCashHistoryPresenter;
import com.valderix.core.presenters.ValderixCashHistoryPresenter_Factory;
import com.valderix.core.presenters.OrderMedicinesPresenter;
import com.valderix.core.presenters.OrderMedicinesPresenter_Factory;
import com.valderix.core.presenters.SurveyPresenter;
import com.valderix.core.presenters.SurveyPresenter_MembersInjector;
import com.valderix.core.presenters.SwanFeedPresenter;
import com.valderix.core.presenters.SwanFeedPresenter_MembersInjector;
import com.valderix.core.ui.ActivityPathLabs;
import com.valderix.core.ui.MyPackagesActivity;
import com.valderix.core.ui.activity.AppTourActivity;
import com.valderix.core.ui.activity.AppointmentDetailActivity;
import com.valderix.core.ui.activity.AppointmentListActivity;
import com.valderix.core.ui.activity.BloodGroupSelectActivity;
import com.valderix.core.ui.activity.BookmarkedFeedsActivity;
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
import com.valderix.core.ui.activity.DoctorSearchActivity;
import com.valderix.core.ui.activity.DoctorTreatmentsActivity;
import com.valderix.core.ui.activity.DoctorVideoTipsActivity;
import com.valderix.core.ui.activity.DocumentPickerActivity;
import com.valderix.core.ui.activity.DocumentsActivity;
import com.valderix.core.ui.activity.EmergencyContactsSelectionActivity;
import com.valderix.core.ui.activity.EmergencySummaryActivty;
import com.valderix.core.ui.activity.EnquireTreatmentActivity;
import com.valderix.core.ui.activity.HealthPackagesListActivity;
import com.valderix.core.ui.activity.InstantConnectSelectDoctorActivity;
import com.valderix.core.ui.activity.InstantConnectTranferDocActivity;
import com.valderix.core.ui.activity.LovedOnesActivity;
import com.valderix.core.ui.activity.ValderixCashPassBookActivity;
import com.valderix.core.ui.activity.MediaPreviewActivity;
import com.valderix.core.ui.activity.MobileVerificationActivity;
import com.valderix.core.ui.activity.MyPackageDetailAcivity;
import com.valderix.core.ui.activity.NearbyAmbulanceActivity;
import com.valderix.core.ui.activity.NewSearchResultActivity;
import com.valderix.core.ui.activity.OnboardingActivity;
import com.valderix.core.ui.activity.PackageDetailActivity;
import com.valderix.core.ui.activity.PrescriptionDetailActivity;
import com.valderix.core.ui.activity.PrescriptionListActivity;
import com.valderix.core.ui.activity.ProfileDetailActivity;
import com.valderix.core.ui.activity.PublicQnASuccessActivity;
import com.valderix.core.ui.activity.RBSSLocationSearchActivity;
import com.valderix.core.ui.activity.RedeemCoupounActivity;
import com.valderix.core.ui.activity.SearchAllCategoryActivity;
import com.valderix.core.ui.activity.SearchFilterActivity;
import com.valderix.core.ui.activity.SearchLocationActivity;
import com.valderix.core.ui.activity.SearchResultActivity;
import com.valderix.core.ui.activity.SearchSelectedCategoryActivity;
import com.valderix.core.ui.activity.SelectCountryCodeActivity;
import com.valderix.core.ui.activity.SelfQuestionDetailActivity;
import com.valderix.core.ui.activity.SelfanswerDescriptionActivity;
import com.valderix.core.ui.activity.ShareAppActivity;
import com.valderix.core.ui.activity.ShareReferralCodeActivity;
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
import com.valderix.core.ui.activity.VerificationActivity;
import com.valderix.core.ui.activity.VideoPlayerActivity;
import com.valderix.core.ui.activity.corporate.CorporateLoginActivity;
import com.valderix.core.ui.activity.corporate.CorporateLoginActivity_MembersInjector;
import com.valderix.core.ui.activity.corporate.CorporateVerificationActivity;
import com.valderix.core.ui.activity.corporate.CorporateVerificationActivity_MembersInjector;
import com.valderix.core.ui.adapter.MembershipAdapter;
import com.valderix.core.ui.adapter.MerchantAdapter;
import com.valderix.core.ui.adapter.UniversalSearchAdapter;
import com.valderix.core.ui.mvvm.activity.ValderixCareSurgeriesActivity;
import com.valderix.core.ui.mvvm.activity.SearchTabActivity;
import com.valderix.core.ui.qna.InviteDocToValderixActivity;
import com.valderix.core.ui.qna.PrivateConsultsActivity;
import com.valderix.core.ui.qna.PublicAnswerActivity;
import com.valderix.core.ui.qna.SearchEntityActivity;
import com.valderix.im4a.View.AddResponseActivity;
import com.valderix.im4a.View.DoctorPatientHistory;
import com.valderix.im4a.View.ImageGalleryActivity;
import com.valderix.im4a.View.MessageActivity;
import com.valderix.im4a.View.PaymentWebViewActivity;
import com.valderix.im4a.View.VideoCallActivity;
import com.valderix.im4a.View.WebViewActivity;
import com.valderix.im4a.customtabs.SimpleCustomTabActivity;
import com.valderix.im4a.patientqna.VideoConsultFeedBackActivity;
import com.valderix.im4a.patientqna.VideoSchedulerActivity;

public final class DaggerValderix_HiltComponents_SingletonC {

  private static final class ActivityCImpl extends Valderix_HiltComponents.ActivityC {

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

    @Override
    public void injectOnboardingActivity(OnboardingActivity onboardingActivity) {
    }

    @Override
    public void injectValderixCashPassBookActivity(ValderixCashPassBookActivity valderixCashPassBookActivity) {
    }

    /**
     * The presenter is already constructed when it arrives here. This step fills its injected
     * field afterwards and returns the same instance, so callers can chain construction and
     * injection in one expression.
     */
    private SurveyPresenter injectSurveyPresenter(SurveyPresenter instance) {
      SurveyPresenter_MembersInjector.injectUpdateSurveyOption(instance, updateSurveyOption());
      return instance;
    }

    /**
     * The adapter is created with new on each call, so every SurveyActivity gets its own
     * UniversalSearchAdapter rather than a shared one. The presenter comes from surveyPresenter()
     * and is assigned after the adapter. Both assignments must finish before the activity uses
     * either field.
     */
    private SurveyActivity injectSurveyActivity2(SurveyActivity instance) {
      SurveyActivity_MembersInjector.injectAdapter(instance, new UniversalSearchAdapter());
      SurveyActivity_MembersInjector.injectSurveyPresenter(instance, surveyPresenter());
      return instance;
    }

    /**
     * Like the other presenter injectors, this runs after construction and returns the same object
     * it was given.
     */
    private SwanFeedPresenter injectSwanFeedPresenter(SwanFeedPresenter instance) {
      SwanFeedPresenter_MembersInjector.injectGetPartnerConfig(instance, getPartnerConfig());
      return instance;
    }

    /**
     * The activity depends only on its presenter, which already carries the partner config
     * injected by injectSwanFeedPresenter.
     */
    private SwanFeedActivity injectSwanFeedActivity2(SwanFeedActivity instance) {
      SwanFeedActivity_MembersInjector.injectPresenter(instance, swanFeedPresenter());
      return instance;
    }

    /**
     * corporateLogin() is also injected into CorporateVerificationPresenter. The two presenters
     * each get their value from the same accessor, not from each other.
     */
    private CorporateLoginPresenter injectCorporateLoginPresenter(CorporateLoginPresenter instance) {
      CorporateLoginPresenter_MembersInjector.injectCorporateLogin(instance, corporateLogin());
      return instance;
    }

    /**
     * The presenter is built and injected through corporateLoginPresenter() before it is stored on
     * the activity.
     */
    private CorporateLoginActivity injectCorporateLoginActivity2(CorporateLoginActivity instance) {
      CorporateLoginActivity_MembersInjector.injectPresenter(instance, corporateLoginPresenter());
      return instance;
    }

    /**
     * Both dependencies are set on the already-built presenter before it is returned.
     * injectCorporateVerificationActivity2 only hands the presenter to the activity after this
     * finishes, so the activity never sees a half-injected presenter.
     */
    private CorporateVerificationPresenter injectCorporateVerificationPresenter(CorporateVerificationPresenter instance) {
      CorporateVerificationPresenter_MembersInjector.injectCorporateVerify(instance, corporateVerify());
      CorporateVerificationPresenter_MembersInjector.injectCorporateLogin(instance, corporateLogin());
      return instance;
    }

    /**
     * The activity receives a fully injected presenter from corporateVerificationPresenter(). Any
     * new presenter dependency belongs in injectCorporateVerificationPresenter, not here.
     */
    private CorporateVerificationActivity injectCorporateVerificationActivity2(CorporateVerificationActivity instance) {
      CorporateVerificationActivity_MembersInjector.injectPresenter(instance, corporateVerificationPresenter());
      return instance;
    }
  }

  /**
   * The fragment component holds references to the singleton, activity-retained and activity
   * components. This lets its factory methods reach the application context provider and the
   * hosting activity.
   */
  private static final class FragmentCImpl extends Valderix_HiltComponents.FragmentC {
    private final FragmentCImpl fragmentCImpl = this;
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ActivityCImpl activityCImpl;

    /**
     * fragmentParam is accepted but not stored. Nothing below reads the fragment itself, only the
     * parent components.
     */
    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * The application context comes from the singleton component's provider. The presenter holds a
     * context that outlives the fragment and its activity. The cast is needed because the
     * provider's get() result is used as a Context here.
     */
    private CorporateHomePresenter corporateHomePresenter() {
      return injectCorporateHomePresenter(CorporateHomePresenter_Factory.newInstance((Context) singletonCImpl.provideApplicationContextProvider.get()));
    }

    private BottomSheetPresenter bottomSheetPresenter() {
      // This factory takes no arguments, so the presenter gets no context at construction. Any
      // dependencies reach it only through injectBottomSheetPresenter.
      return injectBottomSheetPresenter(BottomSheetPresenter_Factory.newInstance());
    }

    /**
     * Each call constructs a new adapter with the application context, and nothing caches it. Two
     * fragments, or two calls, get separate instances.
     */
    private MembershipAdapter membershipAdapter() {
      return new MembershipAdapter((Context) singletonCImpl.provideApplicationContextProvider.get());
    }

    private BuyMembershipPresenter buyMembershipPresenter() {
      // Unlike most presenters here, this one is built from the hosting activity instance, not the
      // application context. Its context is therefore the activity whose component created this
      // fragment component.
      return injectBuyMembershipPresenter(BuyMembershipPresenter_Factory.newInstance(activityCImpl.activity));
    }

    private CartFragmentPresenter cartFragmentPresenter() {
      // Each call builds a new presenter from the application context and then runs its
      // member-injection step before returning it.
      return injectCartFragmentPresenter(CartFragmentPresenter_Factory.newInstance((Context) singletonCImpl.provideApplicationContextProvider.get()));
    }

    private CitySelectionPresenter citySelectionPresenter() {
      // This presenter is returned straight from its factory with no member-injection step. Only
      // the constructor argument is supplied.
      return CitySelectionPresenter_Factory.newInstance((Context) singletonCImpl.provideApplicationContextProvider.get());
    }

    private GoodKartPresenter goodKartPresenter() {
      // Built from the hosting activity, like BuyMembershipPresenter, not from the application
      // context.
      return injectGoodKartPresenter(GoodKartPresenter_Factory.newInstance(activityCImpl.activity));
    }

    private HomeSearchPresenter homeSearchPresenter() {
      // Also built from the hosting activity, not the application context.
      return injectHomeSearchPresenter(HomeSearchPresenter_Factory.newInstance(activityCImpl.activity));
    }

    private HomeTabPresenter homeTabPresenter() {
      // Built from the application context, then member-injected. A new instance results from
      // every call.
      return injectHomeTabPresenter(HomeTabPresenter_Factory.newInstance((Context) singletonCImpl.provideApplicationContextProvider.get()));
    }

    private ValderixCashHistoryPresenter valderixCashHistoryPresenter() {
      // Built from the application context and member-injected. No instance is reused between
      // calls.
      return injectValderixCashHistoryPresenter(ValderixCashHistoryPresenter_Factory.newInstance((Context) singletonCImpl.provideApplicationContextProvider.get()));
    }

    private OrderMedicinesPresenter orderMedicinesPresenter() {
      // Built from the application context and member-injected before being returned.
      return injectOrderMedicinesPresenter(OrderMedicinesPresenter_Factory.newInstance((Context) singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * As with MembershipAdapter, a new adapter is created on every call using the application
     * context.
     */
    private MerchantAdapter merchantAdapter() {
      return new MerchantAdapter((Context) singletonCImpl.provideApplicationContextProvider.get());
    }
  }
}
