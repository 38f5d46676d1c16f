package com.valderix.core;
import com.valderix.core.presenters.BottomSheetPresenter;
import com.valderix.core.presenters.BottomSheetPresenter_MembersInjector;
import com.valderix.core.presenters.BuyMembershipPresenter;
import com.valderix.core.presenters.BuyMembershipPresenter_MembersInjector;
import com.valderix.core.presenters.CartFragmentPresenter;
import com.valderix.core.presenters.CartFragmentPresenter_MembersInjector;
import com.valderix.core.presenters.CorporateHomePresenter;
import com.valderix.core.presenters.CorporateHomePresenter_MembersInjector;
import com.valderix.core.presenters.GoodKartPresenter;
import com.valderix.core.presenters.GoodKartPresenter_MembersInjector;
import com.valderix.core.presenters.HomeSearchPresenter;
import com.valderix.core.presenters.HomeSearchPresenter_MembersInjector;
import com.valderix.core.presenters.HomeTabPresenter;
import com.valderix.core.presenters.HomeTabPresenter_MembersInjector;
import com.valderix.core.presenters.ValderixCashHistoryPresenter;
import com.valderix.core.presenters.ValderixCashHistoryPresenter_MembersInjector;
import com.valderix.core.presenters.OrderMedicinesPresenter;
import com.valderix.core.presenters.OrderMedicinesPresenter_MembersInjector;
import com.valderix.core.presenters.OrderSummaryPresenter;
import com.valderix.core.presenters.OrderSummaryPresenter_Factory;
import com.valderix.core.presenters.OrderSummaryPresenter_MembersInjector;
import com.valderix.core.presenters.PaymentModePresenter;
import com.valderix.core.presenters.PaymentModePresenter_Factory;
import com.valderix.core.presenters.ProductPinCodePresenter;
import com.valderix.core.presenters.ProductPinCodePresenter_Factory;
import com.valderix.core.presenters.ProductPinCodePresenter_MembersInjector;
import com.valderix.core.presenters.SearchAddressPresenter;
import com.valderix.core.presenters.SearchAddressPresenter_Factory;
import com.valderix.core.presenters.SearchAddressPresenter_MembersInjector;
import com.valderix.core.presenters.SelectAddressFragmentPresenter;
import com.valderix.core.presenters.SelectAddressFragmentPresenter_Factory;
import com.valderix.core.presenters.SelectPaymentModePresenter;
import com.valderix.core.presenters.SelectPaymentModePresenter_Factory;
import com.valderix.core.presenters.StoryFeedPresenter;
import com.valderix.core.presenters.StoryFeedPresenter_Factory;
import com.valderix.core.ui.MyProfileFragment;
import com.valderix.core.ui.MyProfileFragment_MembersInjector;
import com.valderix.core.ui.activity.corporate.CorporateHomeFragment;
import com.valderix.core.ui.activity.corporate.CorporateHomeFragment_MembersInjector;
import com.valderix.core.ui.adapter.BenefitAdapter;
import com.valderix.core.ui.adapter.CartFragmentAdapter;
import com.valderix.core.ui.adapter.CorporateHomeAdapter_Factory;
import com.valderix.core.ui.adapter.GoldMembershipAdapter;
import com.valderix.core.ui.adapter.GoodkartAdapter;
import com.valderix.core.ui.adapter.HomeTabAdapter;
import com.valderix.core.ui.adapter.ValderixCashPassBookAdapter;
import com.valderix.core.ui.adapter.MyProfileAdapter;
import com.valderix.core.ui.adapter.OrderSummaryAdapter;
import com.valderix.core.ui.adapter.SelectProductFlavourAdapter;
import com.valderix.core.ui.adapter.UniversalSearchAdapter;
import com.valderix.core.ui.fragment.BottomSheetFragment;
import com.valderix.core.ui.fragment.BottomSheetFragment_MembersInjector;
import com.valderix.core.ui.fragment.BuyMembershipFragment;
import com.valderix.core.ui.fragment.BuyMembershipFragment_MembersInjector;
import com.valderix.core.ui.fragment.CartFragment;
import com.valderix.core.ui.fragment.CartFragment_MembersInjector;
import com.valderix.core.ui.fragment.CitySelectionFragment;
import com.valderix.core.ui.fragment.CitySelectionFragment_MembersInjector;
import com.valderix.core.ui.fragment.GoldMembershipFragment;
import com.valderix.core.ui.fragment.GoldMembershipFragment_MembersInjector;
import com.valderix.core.ui.fragment.GoodKartFragment;
import com.valderix.core.ui.fragment.GoodKartFragment_MembersInjector;
import com.valderix.core.ui.fragment.HomeSearchFragment;
import com.valderix.core.ui.fragment.HomeSearchFragment_MembersInjector;
import com.valderix.core.ui.fragment.HomeTabFragment;
import com.valderix.core.ui.fragment.HomeTabFragment_MembersInjector;
import com.valderix.core.ui.fragment.ValderixCashHistoryFragment;
import com.valderix.core.ui.fragment.ValderixCashHistoryFragment_MembersInjector;
import com.valderix.core.ui.fragment.OrderMedicinesFragment;
import com.valderix.core.ui.fragment.OrderMedicinesFragment_MembersInjector;
import com.valderix.core.ui.fragment.OrderSummaryFragment;
import com.valderix.core.ui.fragment.OrderSummaryFragment_MembersInjector;
import com.valderix.core.ui.fragment.ProductPinCodeFragment;
import com.valderix.core.ui.fragment.ProductPinCodeFragment_MembersInjector;
import com.valderix.core.ui.fragment.SearchAddressFragment;
import com.valderix.core.ui.fragment.SearchAddressFragment_MembersInjector;
import com.valderix.core.ui.fragment.SelectAddressFragment;
import com.valderix.core.ui.fragment.SelectFlavourFragment;
import com.valderix.core.ui.fragment.SelectPaymentModeFragment;
import com.valderix.core.ui.fragment.StoryFeedFragment;
import com.valderix.core.ui.fragment.payment.PaymentModeFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class DaggerValderix_HiltComponents_SingletonC {
  /**
   * Fragment-level injector. It holds the singleton and activity graphs it was created from and
   * builds each fragment's dependencies from them. Nothing is cached at this level, so every
   * inject call produces a fresh presenter and adapter for that one fragment instance.
   */
  private static final class FragmentCImpl extends Valderix_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Each call creates a new BenefitAdapter with the application context, not the activity.
     */
    private BenefitAdapter benefitAdapter() {
      return new BenefitAdapter(singletonCImpl.provideApplicationContextProvider.get());
    }

    /**
     * Fields are set only after OrderSummaryPresenter_Factory.newInstance has returned, so the
     * presenter's constructor runs while these five fields are still unset. Any use of them must
     * wait until injection has finished. All five are obtained from activityCImpl.
     */
    private OrderSummaryPresenter injectOrderSummaryPresenter(OrderSummaryPresenter instance) {
      OrderSummaryPresenter_MembersInjector.injectGetOrderSummaryData(instance, activityCImpl.getOrderSummaryData());
      OrderSummaryPresenter_MembersInjector.injectMakeFinalPayment(instance, activityCImpl.finalPayment());
      OrderSummaryPresenter_MembersInjector.injectGetPromoWallet(instance, activityCImpl.getPromoWallet());
      OrderSummaryPresenter_MembersInjector.injectGetOnlineConsultOrderSummary(instance, activityCImpl.getOnlineConsultOrderSummary());
      OrderSummaryPresenter_MembersInjector.injectGetOnlineConsultPromoWallet(instance, activityCImpl.getOnlineConsultPromoWallet());
      return instance;
    }

    /**
     * The presenter is constructed and then filled in a single expression, so callers never
     * receive a presenter whose fields are still unset.
     */
    private OrderSummaryPresenter orderSummaryPresenter() {
      return injectOrderSummaryPresenter(OrderSummaryPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    private ProductPinCodePresenter injectProductPinCodePresenter(ProductPinCodePresenter instance) {
      ProductPinCodePresenter_MembersInjector.injectGetProductAvailability(instance, activityCImpl.getProductAvailability());
      return instance;
    }

    private ProductPinCodePresenter productPinCodePresenter() {
      return injectProductPinCodePresenter(ProductPinCodePresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    private SearchAddressPresenter injectSearchAddressPresenter(SearchAddressPresenter instance) {
      // The API service is injected directly into this presenter rather than through a use-case
      // object as in the other presenters. It still comes from activityCImpl.
      SearchAddressPresenter_MembersInjector.injectApiService(instance, activityCImpl.apiService());
      return instance;
    }

    private SearchAddressPresenter searchAddressPresenter() {
      return injectSearchAddressPresenter(SearchAddressPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    private SelectAddressFragmentPresenter selectAddressFragmentPresenter() {
      return injectSelectAddressFragmentPresenter(SelectAddressFragmentPresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * Each call creates a new SelectProductFlavourAdapter with the application context, so no two
     * fragments share one.
     */
    private SelectProductFlavourAdapter selectProductFlavourAdapter() {
      return new SelectProductFlavourAdapter(singletonCImpl.provideApplicationContextProvider.get());
    }

    private SelectPaymentModePresenter selectPaymentModePresenter() {
      return injectSelectPaymentModePresenter(SelectPaymentModePresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get()));
    }

    /**
     * Unlike the other presenters here, StoryFeedPresenter is constructed with the activity itself
     * rather than the application context, so what it holds is tied to that activity.
     */
    private StoryFeedPresenter storyFeedPresenter() {
      return injectStoryFeedPresenter(StoryFeedPresenter_Factory.newInstance(activityCImpl.activity));
    }

    /**
     * PaymentModePresenter gets no member injection after construction, so everything it needs
     * must arrive through its constructor.
     */
    private PaymentModePresenter paymentModePresenter() {
      return PaymentModePresenter_Factory.newInstance(singletonCImpl.provideApplicationContextProvider.get());
    }

    /**
     * The public override returns nothing, so the work is done in a private variant that returns
     * the same instance it was given. The same pattern is repeated for every fragment below.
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

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    private MyProfileFragment injectMyProfileFragment2(MyProfileFragment instance) {
      // A new MyProfileAdapter is created on every injection, so a profile fragment never shares
      // its adapter with another instance.
      MyProfileFragment_MembersInjector.injectAdapter(instance, new MyProfileAdapter());
      return instance;
    }

    /**
     * Both the tab feed and the logout dependency come from activityCImpl. The presenter is
     * returned so this call can wrap its construction.
     */
    private CorporateHomePresenter injectCorporateHomePresenter(
        CorporateHomePresenter instance) {
      CorporateHomePresenter_MembersInjector.injectGetCorporateTabFeed(instance, activityCImpl.getCorporateTabFeed());
      CorporateHomePresenter_MembersInjector.injectLogoutCorporate(instance, activityCImpl.logoutCorporate());
      return instance;
    }

    /**
     * The presenter is set before the adapter. CorporateHomeAdapter_Factory.newInstance takes no
     * arguments, so the adapter needs nothing from either graph.
     */
    private CorporateHomeFragment injectCorporateHomeFragment2(CorporateHomeFragment instance) {
      CorporateHomeFragment_MembersInjector.injectPresenter(instance, corporateHomePresenter());
      CorporateHomeFragment_MembersInjector.injectAdapter(instance, CorporateHomeAdapter_Factory.newInstance());
      return instance;
    }

    private BottomSheetPresenter injectBottomSheetPresenter(BottomSheetPresenter instance) {
      BottomSheetPresenter_MembersInjector.injectOrderCancel(instance, activityCImpl.orderCancel());
      return instance;
    }

    private BottomSheetFragment injectBottomSheetFragment2(BottomSheetFragment instance) {
      BottomSheetFragment_MembersInjector.injectPresenter(instance, bottomSheetPresenter());
      return instance;
    }

    private BuyMembershipPresenter injectBuyMembershipPresenter(BuyMembershipPresenter instance) {
      BuyMembershipPresenter_MembersInjector.injectCheckoutProductPackage(instance, activityCImpl.checkoutProductPackage());
      BuyMembershipPresenter_MembersInjector.injectCheckReferral(instance, activityCImpl.checkReferral());
      return instance;
    }

    private BuyMembershipFragment injectBuyMembershipFragment2(BuyMembershipFragment instance) {
      BuyMembershipFragment_MembersInjector.injectAdapter(instance, membershipAdapter());
      BuyMembershipFragment_MembersInjector.injectPresenter(instance, buyMembershipPresenter());
      return instance;
    }

    /**
     * All three cart operations come from activityCImpl. They are set one after another on the
     * same instance, and the instance is returned unchanged.
     */
    private CartFragmentPresenter injectCartFragmentPresenter(CartFragmentPresenter instance) {
      CartFragmentPresenter_MembersInjector.injectGetCartDetail(instance, activityCImpl.getCartDetail());
      CartFragmentPresenter_MembersInjector.injectAddItemToCart(instance, activityCImpl.addItemToCart());
      CartFragmentPresenter_MembersInjector.injectRemoveItemFromCart(instance, activityCImpl.removeItemFromCart());
      return instance;
    }

    private CartFragment injectCartFragment2(CartFragment instance) {
      CartFragment_MembersInjector.injectPresenter(instance, cartFragmentPresenter());
      CartFragment_MembersInjector.injectAdapter(instance, new CartFragmentAdapter());
      return instance;
    }

    private CitySelectionFragment injectCitySelectionFragment2(
        CitySelectionFragment instance) {
      CitySelectionFragment_MembersInjector.injectCitySelectionPresenter(instance, citySelectionPresenter());
      return instance;
    }

    private GoldMembershipFragment injectGoldMembershipFragment2(
        GoldMembershipFragment instance) {
      // This presenter is taken from activityCImpl instead of being built in this class like the
      // other fragment presenters. Whether two fragments share it therefore depends on
      // activityCImpl, not on this class.
      GoldMembershipFragment_MembersInjector.injectPresenter(instance, activityCImpl.goldMembershipPresenter());
      GoldMembershipFragment_MembersInjector.injectAdapter(instance, new GoldMembershipAdapter());
      return instance;
    }

    /**
     * Three content sources are set here. getSwanContent is also injected into HomeTabPresenter,
     * and each presenter obtains it through its own call to activityCImpl.
     */
    private GoodKartPresenter injectGoodKartPresenter(GoodKartPresenter instance) {
      GoodKartPresenter_MembersInjector.injectGoodkartConfig(instance, activityCImpl.getGoodkartConfig());
      GoodKartPresenter_MembersInjector.injectGetSwanContent(instance, activityCImpl.getSwanContent());
      GoodKartPresenter_MembersInjector.injectGetGoodkartWidgets(instance, activityCImpl.getGoodkartWidgets());
      return instance;
    }

    private GoodKartFragment injectGoodKartFragment2(GoodKartFragment instance) {
      GoodKartFragment_MembersInjector.injectPresenter(instance, goodKartPresenter());
      GoodKartFragment_MembersInjector.injectAdapter(instance, new GoodkartAdapter());
      return instance;
    }

    /**
     * Nine dependencies are set in sequence, all from activityCImpl. Adding one means extending
     * this list and the matching injector on HomeSearchPresenter.
     */
    private HomeSearchPresenter injectHomeSearchPresenter(HomeSearchPresenter instance) {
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
      HomeSearchFragment_MembersInjector.injectAdapter(instance, new UniversalSearchAdapter());
      return instance;
    }

    private HomeTabPresenter injectHomeTabPresenter(HomeTabPresenter instance) {
      // The main-thread dependency comes from the singleton graph, while the content dependency
      // below comes from the activity graph. The presenter therefore mixes application-wide and
      // activity-level objects.
      HomeTabPresenter_MembersInjector.injectMainThread(instance, singletonCImpl.provideMainThreadProvider.get());
      HomeTabPresenter_MembersInjector.injectGetSwanContent(instance, activityCImpl.getSwanContent());
      return instance;
    }

    private HomeTabFragment injectHomeTabFragment2(HomeTabFragment instance) {
      HomeTabFragment_MembersInjector.injectHomeTabPresenter(instance, homeTabPresenter());
      HomeTabFragment_MembersInjector.injectAdapter(instance, new HomeTabAdapter());
      return instance;
    }

    /**
     * Both statement sources come from activityCImpl and are set before the presenter is returned
     * to the fragment injector.
     */
    private ValderixCashHistoryPresenter injectValderixCashHistoryPresenter(
        ValderixCashHistoryPresenter instance) {
      ValderixCashHistoryPresenter_MembersInjector.injectGetValderixCashStatements(instance, activityCImpl.getValderixCashStatements());
      ValderixCashHistoryPresenter_MembersInjector.injectGetWalletBalanceStatements(instance, activityCImpl.getWalletBalanceStatements());
      return instance;
    }

    private ValderixCashHistoryFragment injectValderixCashHistoryFragment2(
        ValderixCashHistoryFragment instance) {
      ValderixCashHistoryFragment_MembersInjector.injectPresenter(instance, valderixCashHistoryPresenter());
      ValderixCashHistoryFragment_MembersInjector.injectAdapter(instance, new ValderixCashPassBookAdapter());
      return instance;
    }

    private OrderMedicinesPresenter injectOrderMedicinesPresenter(OrderMedicinesPresenter instance) {
      OrderMedicinesPresenter_MembersInjector.injectGetOrderMedicineInfo(instance, activityCImpl.getOrderMedicineInfo());
      return instance;
    }

    private OrderMedicinesFragment injectOrderMedicinesFragment2(
        OrderMedicinesFragment instance) {
      OrderMedicinesFragment_MembersInjector.injectPresenter(instance, orderMedicinesPresenter());
      // Two adapters are set here. benefitAdapter() builds a new one with the application context
      // on each call, so the benefit list is never shared between fragment instances.
      OrderMedicinesFragment_MembersInjector.injectMerchantAdapter(instance, merchantAdapter());
      OrderMedicinesFragment_MembersInjector.injectBenefitAdapter(instance, benefitAdapter());
      return instance;
    }

    /**
     * The presenter is built through orderSummaryPresenter(), so it is already fully filled when
     * it reaches the fragment. The adapter is always a new instance.
     */
    private OrderSummaryFragment injectOrderSummaryFragment2(OrderSummaryFragment instance) {
      OrderSummaryFragment_MembersInjector.injectPresenter(instance, orderSummaryPresenter());
      OrderSummaryFragment_MembersInjector.injectAdapter(instance, new OrderSummaryAdapter());
      return instance;
    }

    private ProductPinCodeFragment injectProductPinCodeFragment2(
        ProductPinCodeFragment instance) {
      ProductPinCodeFragment_MembersInjector.injectPresenter(instance, productPinCodePresenter());
      return instance;
    }

    private SearchAddressFragment injectSearchAddressFragment2(SearchAddressFragment instance) {
      SearchAddressFragment_MembersInjector.injectPresenter(instance, searchAddressPresenter());
      return instance;
    }
  }
}
