package com.valderix.core;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import com.valderix.core.di.module.AboutModule;
import com.valderix.core.di.module.ApplicationModule;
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
import com.valderix.core.di.module.ValderixCashModule;
import com.valderix.core.di.module.ValderixCashPassBookModule;
import com.valderix.core.di.module.MerchantModule;
import com.valderix.core.di.module.MyOrderModule;
import com.valderix.core.di.module.NetModule;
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
import com.valderix.core.domain.executor.ExecutorModule;
import com.valderix.core.presenters.SelectAddressFragmentPresenter;
import com.valderix.core.presenters.SelectAddressFragmentPresenter_MembersInjector;
import com.valderix.core.presenters.SelectPaymentModePresenter;
import com.valderix.core.presenters.SelectPaymentModePresenter_MembersInjector;
import com.valderix.core.presenters.StoryFeedPresenter;
import com.valderix.core.presenters.StoryFeedPresenter_MembersInjector;
import com.valderix.core.ui.AppointmentDoctorsFragment;
import com.valderix.core.ui.BookmarkFeedsFragment;
import com.valderix.core.ui.DocumentsFragment;
import com.valderix.core.ui.HealthFeedFragment;
import com.valderix.core.ui.MoreOptionsFragment;
import com.valderix.core.ui.PackageImageFragment;
import com.valderix.core.ui.adapter.HealthPackagesFragment;
import com.valderix.core.ui.adapter.SelectAddressFragmentAdapter;
import com.valderix.core.ui.adapter.SelectPaymentModeAdapter;
import com.valderix.core.ui.adapter.StoryFeedAdapter;
import com.valderix.core.ui.fragment.AdditionalInfoFragment;
import com.valderix.core.ui.fragment.BasicInfoFragment;
import com.valderix.core.ui.fragment.ClinicAppointmentsFragment;
import com.valderix.core.ui.fragment.ConsultDoctorsFragment;
import com.valderix.core.ui.fragment.DoctorFeedFragment;
import com.valderix.core.ui.fragment.GetHelpClinicFragment;
import com.valderix.core.ui.fragment.GetHelpDoctorFragmentNew;
import com.valderix.core.ui.fragment.KnowMoreFragment;
import com.valderix.core.ui.fragment.LovedOnesFragment;
import com.valderix.core.ui.fragment.PersonalInfoFragment;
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
import com.valderix.core.ui.mvvm.fragment.SearchedFeedFragmentKt;
import com.valderix.im4a.View.DialogBulletedList;
import com.valderix.im4a.View.DialogGenericListview;
import com.valderix.im4a.View.DialogPaidConversation;
import com.valderix.im4a.View.FragmentChat;
import com.valderix.im4a.View.FragmentVideoCallRequestStatus;
import com.valderix.im4a.View.GenericActionDialog;
import com.valderix.im4a.View.ImageGalleryItemFragment;
import com.valderix.im4a.View.VideoTimeSlotFragment;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;

/**
 * Component implementations for the dependency graph. Each scope holds a reference to its parent:
 * singleton, then activity-retained, then activity, then fragment. View model components also hang
 * off the activity-retained scope. The builders below pass those parent references down when they
 * create a child.
 */
public final class DaggerValderix_HiltComponents_SingletonC {
  /**
   * Fragment-scoped component. Its helper methods resolve presenters, adapters and use cases
   * through the owning activity component.
   */
  private static final class FragmentCImpl extends Valderix_HiltComponents.FragmentC {
    private final ActivityCImpl activityCImpl;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      // Only the activity component is kept, because every dependency the helper methods below
      // supply is fetched from it. The singleton, retained and fragment arguments are taken to
      // match the builder's call but are not stored.
      this.activityCImpl = activityCImpl;
    }

    /**
     * The inject methods from here on have empty bodies. They satisfy the fragment component
     * contract, but this component writes nothing into the fragment passed in.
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

    /**
     * Fills the presenter's eight use-case fields from the activity component and returns the same
     * instance for chaining. Every field is set in one pass, so none is left null after this
     * returns.
     */
    private SelectAddressFragmentPresenter injectSelectAddressFragmentPresenter(
        SelectAddressFragmentPresenter instance) {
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

    /**
     * Fills the payment presenter's six use-case fields from the activity component. The wallet
     * and promo lookups share the presenter with the final payment call.
     */
    private SelectPaymentModePresenter injectSelectPaymentModePresenter(
        SelectPaymentModePresenter instance) {
      SelectPaymentModePresenter_MembersInjector.injectGetPaymentModes(instance, activityCImpl.getPaymentModes());
      SelectPaymentModePresenter_MembersInjector.injectGetAddWalletAmount(instance, activityCImpl.getAddWalletAmount());
      SelectPaymentModePresenter_MembersInjector.injectGetOrderSummaryData(instance, activityCImpl.getOrderSummaryData());
      // The member is named makeFinalPayment, but its value comes from finalPayment on the
      // activity component; the two names differ.
      SelectPaymentModePresenter_MembersInjector.injectMakeFinalPayment(instance, activityCImpl.finalPayment());
      SelectPaymentModePresenter_MembersInjector.injectGetPromoWallet(instance, activityCImpl.getPromoWallet());
      SelectPaymentModePresenter_MembersInjector.injectGetOnlineConsultPromoWallet(instance, activityCImpl.getOnlineConsultPromoWallet());
      return instance;
    }

    /**
     * Fills the story feed presenter's four content sources from the activity component and
     * returns the same instance.
     */
    private StoryFeedPresenter injectStoryFeedPresenter(StoryFeedPresenter instance) {
      StoryFeedPresenter_MembersInjector.injectGetStoryFeed(instance, activityCImpl.getStoryFeed());
      StoryFeedPresenter_MembersInjector.injectGetSwanContent(instance, activityCImpl.getSwanContent());
      StoryFeedPresenter_MembersInjector.injectGetGoodkartWidgets(instance, activityCImpl.getGoodkartWidgets());
      StoryFeedPresenter_MembersInjector.injectGetTabFeed(instance, activityCImpl.getTabFeed());
      return instance;
    }

    /**
     * Sets the presenter before the adapter; each member is written once, and the same fragment
     * instance is returned.
     */
    private SelectAddressFragment injectSelectAddressFragment2(
        SelectAddressFragment instance) {
      SelectAddressFragment_MembersInjector.injectPresenter(instance, selectAddressFragmentPresenter());
      // A new adapter is constructed for every injection, so two fragment instances never share
      // one adapter.
      SelectAddressFragment_MembersInjector.injectAdapter(instance, new SelectAddressFragmentAdapter());
      return instance;
    }

    private SelectFlavourFragment injectSelectFlavourFragment2(
        SelectFlavourFragment instance) {
      SelectFlavourFragment_MembersInjector.injectAdapter(instance, selectProductFlavourAdapter());
      return instance;
    }

    /**
     * Sets the presenter before the adapter; each member is written once, and the same fragment
     * instance is returned.
     */
    private SelectPaymentModeFragment injectSelectPaymentModeFragment2(
        SelectPaymentModeFragment instance) {
      SelectPaymentModeFragment_MembersInjector.injectPresenter(instance, selectPaymentModePresenter());
      // A new adapter per injection keeps each fragment's list state separate.
      SelectPaymentModeFragment_MembersInjector.injectAdapter(instance, new SelectPaymentModeAdapter());
      return instance;
    }

    /**
     * Sets the presenter before the adapter; each member is written once, and the same fragment
     * instance is returned.
     */
    private StoryFeedFragment injectStoryFeedFragment2(StoryFeedFragment instance) {
      StoryFeedFragment_MembersInjector.injectPresenter(instance, storyFeedPresenter());
      // A new adapter per injection keeps each fragment's list state separate.
      StoryFeedFragment_MembersInjector.injectAdapter(instance, new StoryFeedAdapter());
      return instance;
    }

    private PaymentModeFragment injectPaymentModeFragment2(PaymentModeFragment instance) {
      PaymentModeFragment_MembersInjector.injectPresenter(instance, paymentModePresenter());
      return instance;
    }
  }

  /**
   * Collects the saved state handle and lifecycle that every view model component needs. Both must
   * be set before build.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle is rejected here with a NullPointerException. The check in build therefore
      // only catches a setter that was skipped, not a null value.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // Null is rejected at the setter, just as for the saved state handle.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public Valderix_HiltComponents.ViewModelC build() {
      // Both inputs are mandatory. Each check throws IllegalStateException if its setter was never
      // called, naming the missing type.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // A fresh module instance is created per view model component, so it is not shared across
      // view models. Both required inputs are known to be non-null here.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, new ValderixCareModule(), savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Collects the fragment for a new fragment component bound to one activity component.
   */
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Rejecting null here means build only has to detect a missing call.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public Valderix_HiltComponents.FragmentC build() {
      // A fragment is required; build throws IllegalStateException when fragment(...) was not
      // called first.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Collects the activity for a new activity component under one retained component.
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
      // Rejecting null here means build only has to detect a missing call.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Valderix_HiltComponents.ActivityC build() {
      // An activity is required; build throws IllegalStateException when activity(...) was not
      // called first.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Every activity component gets its own fresh module instances, so any state a module holds
      // is never shared between two activities. The activity is passed last and was already
      // checked for null.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, new AboutModule(), new AppointmentDetailModule(), new BottomSheetModule(), new BrowserWebViewModule(), new BuyMembershipModule(), new CartModule(), new ChangeLanguageModule(), new CorporateHomeModule(), new CorporateLoginModule(), new CorporateVerifyModule(), new GoldMembershipModule(), new GoodkartModule(), new GoodkartSearchModule(), new GoodkartSearchResultModule(), new HealthFeedModule(), new HomeScreenModule(), new HomeSearchModule(), new ValderixCashModule(), new ValderixCashPassBookModule(), new MerchantModule(), new MyOrderModule(), new OffersModule(), new OnBoardingModule(), new OrderDetailModule(), new OrderMedicineInfoModule(), new OrderPaymentStatusModule(), new OrderSummaryModule(), new ProductCategoriesModule(), new ProductDetailModule(), new QuestionDetailModule(), new QuizModule(), new RBSSModule(), new SearchAddressModule(), new SelectAddressModule(), new SelectPaymentModule(), new StoryDetailModule(), new StoryFeedModule(), new SwanFeedModule(), new TipDetailPresenterModule(), activity);
    }
  }

  /**
   * Creates retained components that survive the activity's configuration changes within the
   * singleton graph.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * This scope needs no input beyond the singleton component, so build has no precondition and
     * always succeeds.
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
    private ApplicationContextModule applicationContextModule;

    private ApplicationModule applicationModule;

    private ExecutorModule executorModule;

    private NetModule netModule;

    /**
     * The constructor is private, so builders can only be created from inside the enclosing class.
     */
    private Builder() {
    }

    /**
     * Stores the only module this builder requires the caller to provide, and returns this builder
     * for chaining.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Valderix_HiltComponents.SingletonC build() {
      // The application context module has no default. If the setter was never called, build
      // throws IllegalStateException rather than returning a component without a context.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // This builder has no setters for the remaining three modules, so these fields are always
      // null here. A fresh instance of each is always created.
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if (executorModule == null) {
        this.executorModule = new ExecutorModule();
      }
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      // The order of the modules must match the constructor's parameter order; all four are
      // non-null by this point.
      return new SingletonCImpl(applicationContextModule, applicationModule, executorModule, netModule);
    }
  }
}
