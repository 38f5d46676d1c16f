/*
 * Shows a home feed (or search results) in a RecyclerView and passes data loading and most click
 * decisions to an injected presenter. The presenter pushes rows back through the view-contract
 * methods such as addItems, addItem, clearList and removeShimmer. Loading starts or restarts in
 * four places: the connectivity observer, swipe-to-refresh, a successful add-doctor dialog, and
 * reloadHomeSearch. Each one calls presenter.start with the fragment arguments. The fragment
 * registers itself as every row listener on the shared adapter before attaching it, so row clicks
 * come back here. A scroll listener switches a collapsed toolbar and a pinned sponsored strip,
 * whose threshold position is set by setUpStickySwan.
 */
package com.valderix.core.ui.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.common.util.CollectionUtils;
import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.AddDoctorCodeResponse;
import com.valderix.core.apiResponse.UniversalSearchResponse;
import com.valderix.core.contract.HomeSearchContract;
import com.valderix.core.control.DoctorRightCtaLayout;
import com.valderix.core.control.TopPackagesLayout;
import com.valderix.core.data.response.HomeSearch.BaseHomeSearchModel;
import com.valderix.core.data.response.HomeSearch.HomeSearchConsultAndBookDoctor;
import com.valderix.core.data.response.HomeSearch.HomeSearchSwanModel;
import com.valderix.core.data.response.HomeSearch.HomeSearchSwanStripModel;
import com.valderix.core.data.response.healthFeed.HealthFeedSurveyModel;
import com.valderix.core.notifications.NotificationsActivity;
import com.valderix.core.object.HCTA;
import com.valderix.core.object.HDetail;
import com.valderix.core.object.HealthPackage;
import com.valderix.core.object.ValderixEnquiry;
import com.valderix.core.object.MediaSRO;
import com.valderix.core.object.SponsoredContent;
import com.valderix.core.presenters.HomeSearchPresenter;
import com.valderix.core.ui.activity.HomeScreenActivity;
import com.valderix.core.ui.activity.ValderixCashActivity;
import com.valderix.core.ui.activity.NewSearchActivity;
import com.valderix.core.ui.adapter.UniversalSearchAdapter;
import com.valderix.core.ui.dialog.AddDoctorCodeDialog;
import com.valderix.core.ui.viewHolders.FeedSurveyHolder;
import com.valderix.core.ui.viewHolders.HomeSearch.BookMarkAndThankClickListener;
import com.valderix.core.ui.viewHolders.HomeSearch.OpenDoctorListClickListener;
import com.valderix.core.ui.viewHolders.HomeSearch.OpenHealthPackagesClickListener;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchAboutHolder;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchCategoryClickListener;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchHeaderHolder;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchItemClickListener;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchTipsAndQuizzesHolder;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchTrendingTopics;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.core.ui.viewHolders.myDoctors.AddDoctorHolder;
import com.valderix.core.ui.viewHolders.myDoctors.DoctorCardHolder;
import com.valderix.core.ui.viewHolders.storyFeed.GoldMembershipBannerHolder;
import com.valderix.core.ui.viewHolders.storyFeed.StoryFeedGoodOptionsHolder;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.DeepLinksUtil;
import com.valderix.core.utils.DynamicCTAUtil;
import com.valderix.core.utils.PhxConstants;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.FragmentHomeSearchBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Implements the presenter's view contract plus one listener interface for each kind of feed row
 * and header control. The adapter receives this instance for each of them in setUpFeedView, so row
 * callbacks end up here and are mostly forwarded to the presenter unchanged.
 */
public class HomeSearchFragment extends Hilt_HomeSearchFragment<HomeSearchPresenter> implements HomeSearchContract.View,
        SearchHeaderHolder.SearchViewClickListener,
        DoctorRightCtaLayout.CtaListener,
        TopPackagesLayout.TopPackageClickListner,
        SearchAboutHolder.AboutReadMoreClick,
        SearchTrendingTopics.TrendingTopicClick,
        SearchTipsAndQuizzesHolder.ViewMoreClick,
        OpenHealthPackagesClickListener,
        OpenDoctorListClickListener,
        SearchItemClickListener,
        BookMarkAndThankClickListener,
        SearchCategoryClickListener,
        FeedSurveyHolder.OnFeedSurveyClickListener,
        OnItemClickListener,
        StoryFeedGoodOptionsHolder.FeedOptionsListener,
        AddDoctorHolder.AddDoctorListener,
        GoldMembershipBannerHolder.GoldMembershipBannerClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        DoctorCardHolder.DoctorCardClickListener {

    /**
     * Injected feed adapter. It must have its listeners set before being attached to the list, and
     * every list change the presenter asks for goes through it.
     */
    @Inject
    UniversalSearchAdapter adapter;

    /**
     * Created in getFragmentLayout and null until then. It is public so getRecycleView and outside
     * callers can reach the views.
     */
    public FragmentHomeSearchBinding binding;
    /**
     * Injected presenter that loads the feed and decides navigation. It is bound to this view in
     * initializePresenter.
     */
    @Inject
    HomeSearchPresenter homeSearchPresenter;
    /**
     * Read from the "isSearchResult" argument in onViewCreated. When true, the main app bar is
     * hidden and the adapter is told it renders search results. It must be set before
     * setUpFeedView, which passes it on.
     */
    public boolean isFromSearch;
    /**
     * Holds the last state reported by the connectivity observer.
     */
    private boolean isNetworkAvailable = true;
    /**
     * Makes the screen-view analytics event in setUserVisibleHint run at most once per fragment
     * instance.
     */
    private boolean isScreenViewedForFirstTime = true;
    /**
     * Adapter position at or past which the pinned sponsored strip is shown. It stays 0 until
     * setUpStickySwan supplies one.
     */
    private int stickyPosition = 0;
    /**
     * Gate for the pinned strip. Until sponsored content is bound, the scroll listener keeps the
     * strip hidden whatever the scroll position.
     */
    private boolean isStickySwanAdded = false;
    String TAG = "HomeSerachFragment";
    /**
     * Saved in onCreateView so getFragmentLayout can inflate against the real parent for layout
     * params without attaching to it.
     */
    private ViewGroup container;
    /**
     * Set to true only by reloadHomeSearch.
     */
    private boolean shouldDoctorCardStripRipple = false;

    @Override
    public void initializePresenter() {
        // Hands the injected presenter and this view to the base class, which ties the two
        // together.
        super.initializePresenter(homeSearchPresenter, this);
    }

    @Override
    public View getFragmentLayout() {
        // Inflating with the saved parent gives the root correct layout params. Passing false
        // leaves attaching the view to the fragment machinery.
        binding = FragmentHomeSearchBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Saved before calling super, so that getFragmentLayout, if it runs during that call,
        // inflates against this parent.
        this.container = container;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are optional. Without them isFromSearch stays false and the full app bar is
        // kept.
        if (getArguments() != null) {
            isFromSearch = getArguments().getBoolean("isSearchResult");
        }

        if (isFromSearch) {
            binding.appbarMain.setVisibility(View.GONE);
        }
        // Runs after isFromSearch is read, because setUpFeedView hands that flag to the adapter.
        setUpFeedView();
        // The spinner goes up before the connectivity observer is registered. LiveData delivers
        // its current value once the view lifecycle is started, and a connected value starts the
        // load that eventually calls hideProgressBar.
        showProgressBar();
        setUpNetworkListener();

        // Every control on the expanded app bar and the collapsed toolbar goes through
        // onViewClicked, which picks the action by view id, so both bars behave the same for each
        // action.
        binding.constrainlyAppbar.cardVwSearch.setOnClickListener(view1 -> onViewClicked(view1));
        binding.constrainlyAppbar.icValderixCash.setOnClickListener(view1 -> onViewClicked(view1));
        binding.constrainlyAppbar.icCart.setOnClickListener(view1 -> onViewClicked(view1));
        binding.constrainlyAppbar.txtValderixCash.setOnClickListener(view1 -> onViewClicked(view1));
        binding.constrainlyAppbar.icNotification.setOnClickListener(view1 -> onViewClicked(view1));
        binding.constrainlyToolbar.icToolbarNotification.setOnClickListener(view1 -> onViewClicked(view1));
        binding.constrainlyToolbar.icToolbarCart.setOnClickListener(view1 -> onViewClicked(view1));
        binding.constrainlyToolbar.icToolbarSearch.setOnClickListener(view1 -> onViewClicked(view1));
        binding.constrainlyToolbar.txtToolbarValderixCash.setOnClickListener(view1 -> onViewClicked(view1));
        binding.constrainlyToolbar.icToolbarValderixCash.setOnClickListener(view1 -> onViewClicked(view1));
    }

    /**
     * Dispatches by id. Wallet icons and texts on both bars open the wallet screen and log
     * getEventData. Both search controls reuse onSearchViewClick. Cart icons open the cart
     * navigation graph in a bottom sheet. Notification icons open notifications. Any other id does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_valderix_cash:
            case R.id.txt_valderix_cash:
            case R.id.txt_toolbar_valderix_cash:
            case R.id.ic_toolbar_valderix_cash:
                startActivity(new Intent(getActivity(), ValderixCashActivity.class));
                AnalyticsManager.sendLocalyticsEvent(getContext(), getEventData(), "Valderix_Wallet_Icon_Clicked_App");
                break;
            case R.id.cardVw_search:
            case R.id.ic_toolbar_search:
                onSearchViewClick();
                break;
            case R.id.ic_cart:
            case R.id.ic_toolbar_cart:
                Utils.showBottomSheetFragment(getActivity(), R.navigation.cart_nav);
                // The cart event records the screen and the count stored at click time; for
                // example, three items stored gives "items" = "3".
                Map<String, String> map = new HashMap<>();
                map.put("Screen", "StoryFeed");
                map.put("items", String.valueOf(AppPreferences.getItemInCartCount(getActivity())));
                AnalyticsManager.sendLocalyticsEvent(getActivity(), map, "Cart clicked");
                break;
            case R.id.ic_notification:
            case R.id.ic_toolbar_notification:
                startActivity(new Intent(getActivity(), NotificationsActivity.class));
                break;
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, " onstart Inside Homesearch ");
        // Set on every start, so returning to this screen re-applies the analytics screen name.
        AnalyticsManager.setScreenName("SRP All");
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Only the first visible transition counts. The flag is cleared even when the presenter is
        // still null, and in that case the event is skipped for this instance.
        if (visible && isScreenViewedForFirstTime) {
            if(homeSearchPresenter!=null)
            homeSearchPresenter.sendLocalyticsEvent();
            isScreenViewedForFirstTime = false;
        }
    }

    private void setUpFeedView() {
        // The layout manager is kept final so the scroll listener below can query its first
        // visible position.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.recyclerViewItems.setLayoutManager(linearLayoutManager);
        binding.recyclerViewItems.setItemAnimator(new DefaultItemAnimator());
        // One adapter serves every row type. All listeners are set before setAdapter so the first
        // rows bound already have their callbacks.
        adapter.setSearchViewClickListener(this);
        adapter.setCtaListener(this);
        adapter.setTopPackageClickListner(this);
        adapter.setAboutReadMoreClick(this);
        adapter.setTrendingTopicClick(this);
        adapter.setViewMoreClick(this);
        adapter.setOpenDoctorListClickListener(this);
        adapter.setOpenHealthPackagesClickListener(this);
        adapter.setSearchItemClickListener(this);
        adapter.setBookMarkAndThankClickListener(this);
        adapter.setSearchCategoryClickListener(this);
        adapter.setSurveyAnswerClickListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setFeedOptionsListener(this);
        adapter.setAddDoctorListener(this);
        adapter.setGoldMembershipBannerClickListener(this);
        adapter.setDoctorCardClickListener(this);
        binding.lySwipeRefresh.setOnRefreshListener(this);

        // Passed before setAdapter so the first bind already knows which mode it renders.
        adapter.setIsFromSearch(isFromSearch);
        binding.constrainlyAppbar.txtHeading.setText("GoodAdvice");
        binding.recyclerViewItems.setAdapter(adapter);
        // Within this class, only this method picks the wallet icon, and it does so from the
        // gold-member preference read when the view is created.
        if (!AppPreferences.isGoldMember(getActivity())) {
            binding.constrainlyAppbar.icValderixCash.setImageResource(R.drawable.non_gold_wallet);
            binding.constrainlyToolbar.icToolbarValderixCash.setImageResource(R.drawable.non_gold_wallet);
        } else {
            binding.constrainlyAppbar.icValderixCash.setImageResource(R.drawable.wallet);
            binding.constrainlyToolbar.icToolbarValderixCash.setImageResource(R.drawable.wallet);
        }

        // Runs on every scroll step and recomputes both visibilities from the current first
        // visible row.
        binding.recyclerViewItems.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: stickyPosition 4 with sponsored content bound. The strip appears once
                // row 4 becomes the first visible row and hides again when scrolling back to row
                // 3. Without isStickySwanAdded, the default position 0 would show an empty strip
                // at the top.
                if (linearLayoutManager.findFirstVisibleItemPosition() >= stickyPosition && isStickySwanAdded) {
                    binding.lnrLytStickySwanAdd.setVisibility(View.VISIBLE);
                } else {
                    binding.lnrLytStickySwanAdd.setVisibility(View.GONE);
                }

                // The collapsed toolbar appears as soon as row 0 has scrolled off. On an empty
                // list the layout manager reports -1, so the toolbar stays hidden.
                if (linearLayoutManager.findFirstVisibleItemPosition() > 0)
                {
                    binding.toolbar.setVisibility(View.VISIBLE);
                } else {
                    binding.toolbar.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void moveToNextScreen(Intent intent, boolean closeCurrentScreen) {
        startActivity(intent);
        if (closeCurrentScreen)
            getActivity().finish();
    }

    @Override
    public boolean isActive() {
        // True only while the fragment is added, not hidden, and its view is attached and showing.
        return isVisible();
    }


    @Override
    public void onSearchViewClick() {
        Intent intent = new Intent(getActivity(), NewSearchActivity.class);
        // The shared-element animation only plays if the search screen gives a view the same
        // transition name, "search_bar_transition".
        ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), binding.constrainlyAppbar.cardVwSearch, "search_bar_transition");
        intent.putExtra("qSource", "MA-HSC");
        intent.putExtra("extra_source_for_localytics", "Home Screen");
        intent.putExtra("extra_question_type", "Prime");
        startActivity(intent, activityOptionsCompat.toBundle());
    }

    @Override
    public void onMicSearchClick() {
        // Same extras as the search card, plus the mic flag, and started without the
        // shared-element transition.
        Intent intent = new Intent(getActivity(), NewSearchActivity.class);
        intent.putExtra("qSource", "MA-HSC");
        intent.putExtra("extra_source_for_localytics", "Home Screen");
        intent.putExtra("extra_question_type", "Prime");
        intent.putExtra(PhxConstants.EXTRA_FROM_MIC_CLICK, true);
        startActivity(intent);

    }

    @Override
    public void addItem(BaseHomeSearchModel model, int position) {
        // Both overloads scroll back to the top after inserting, so a row added near the top is on
        // screen.
        adapter.addItem(model, position);
        binding.recyclerViewItems.scrollToPosition(0);
    }


    @Override
    public void addItem(BaseHomeSearchModel model) {
        adapter.addItem(model);
        binding.recyclerViewItems.scrollToPosition(0);
    }

    @Override
    public void addItems(List<BaseHomeSearchModel> list) {
        // The refresh spinner is stopped first, so a null or empty result still ends a
        // pull-to-refresh. CollectionUtils treats null as empty, and such lists never reach the
        // adapter.
        binding.lySwipeRefresh.setRefreshing(false);
        if (adapter != null && !CollectionUtils.isEmpty(list)) adapter.addItems(list);
        binding.recyclerViewItems.scrollToPosition(0);
    }


    @Override
    public void hideProgressBar() {
        // Counterpart of showProgressBar. It also ends the swipe indicator, which showProgressBar
        // leaves untouched.
        binding.progBarFeed.setVisibility(View.GONE);
        binding.lySwipeRefresh.setRefreshing(false);
        binding.recyclerViewItems.setVisibility(View.VISIBLE);
    }


    @Override
    public void showProgressBar() {
        binding.progBarFeed.setVisibility(View.VISIBLE);
        binding.recyclerViewItems.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyScreen() {
        // Hides the list, its container and the spinner, and shows the no-data layout in their
        // place.
        binding.recyclerViewItems.setVisibility(View.GONE);
        binding.lnrLytMain.setVisibility(View.GONE);
        binding.progBarFeed.setVisibility(View.GONE);
        binding.layoutNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public int getAdapterPositionFromViewType(int searchRelatedDoctor) {
        // The argument is a view type, and the adapter resolves it to that row's current position.
        return adapter.getAdapterPosition(searchRelatedDoctor);
    }

    @Override
    public void bookAppointment(MinDoctorProfileSRO minDoctorProfileSRO) {
        Log.d("RequestX", getClass().getSimpleName() + ": onBookApt");
        // The presenter decides the booking flow for the tapped doctor profile.
        homeSearchPresenter.bookAppointmentClick(minDoctorProfileSRO);
    }

    @Override
    public void callTapped(MinDoctorProfileSRO doctorDetail) {
        Log.d("RequestX", getClass().getSimpleName() + ": onCallTapped");
        // Goes through the permission dispatcher. startValderixCall runs only after the check
        // passes.
        HomeSearchFragmentPermissionsDispatcher.startValderixCallWithCheck(this, doctorDetail);
    }

    public void startValderixCall(MinDoctorProfileSRO doctorProfileSRO) {
        // Runs only after the permission check passes. It builds the enquiry and shows a
        // confirmation rather than placing the call itself.
        DynamicCTAUtil.showLybCallConfirmation(buildLybEnquiry(doctorProfileSRO), getContext());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The dispatcher gets the grant result first so it can run or drop the deferred call
        // before the base class sees the result.
        HomeSearchFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Fills an enquiry with fixed action, reference-type, analytics and source codes, and uses the
     * doctor's username as the reference code.
     */
    private ValderixEnquiry buildLybEnquiry(MinDoctorProfileSRO doctorProfileSRO) {
        ValderixEnquiry valderixEnquiry = new ValderixEnquiry();
        valderixEnquiry.actionType = "ACN";
        valderixEnquiry.refCode = doctorProfileSRO.getUsername();
        valderixEnquiry.refCodeType = "SRP";
        // getString needs the fragment attached; it throws IllegalStateException once the fragment
        // is detached.
        valderixEnquiry.alertMessage = getString(R.string.this_call_is_for_appointment_related_enquires);
        valderixEnquiry.analyticsEventName = "Clinic Profile";
        valderixEnquiry.eSource = "MA-CPV";
        // The uclm code is copied only when non-empty, so the enquiry keeps its default otherwise.
        if (!TextUtils.isEmpty(doctorProfileSRO.getUclmCode())) {
            valderixEnquiry.uclmCode = doctorProfileSRO.getUclmCode();
        }
        Bundle bundle = new Bundle();
        // putSerializable requires MinDoctorProfileSRO to be Serializable. The whole profile
        // travels under "userProfile".
        bundle.putSerializable("userProfile", doctorProfileSRO);
        valderixEnquiry.bundle = bundle;
        return valderixEnquiry;
    }

    @Override
    public void onTopStoryTapped(HealthPackage healthPackage) {
        // The row callbacks from here down mostly forward their arguments to the presenter, which
        // holds the navigation and network logic.
        homeSearchPresenter.onPackageTapped(healthPackage);
    }

    @Override
    public void onAboutReadMoreClick() {
        homeSearchPresenter.onAboutReadMoreClick();
    }

    @Override
    public void onTrendingTopicClick(HDetail.TkwdsBean.HpKeywordsBean item, String hpId) {
        homeSearchPresenter.onTrendingTopicClick(item, hpId);
    }

    @Override
    public void onViewAllClick(String header, String url) {
        homeSearchPresenter.openDeepLink(header);
    }

    @Override
    public void onViewMoreClick(String url) {
        homeSearchPresenter.onViewMoreClick(url);
    }

    @Override
    public void OpenDoctorListClickListener(int position) {
        // The row position is forwarded, so the presenter resolves which doctor list to open.
        homeSearchPresenter.openDoctorListActivity(position);
    }

    @Override
    public void onChangeLocationTapped() {
        homeSearchPresenter.openLocationChangeActivity();
    }

    @Override
    public void OnSearchItemClickListener(UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean minSROsBean) {
        homeSearchPresenter.onItemClick(minSROsBean);
    }

    @Override
    public void onBookMarkClickListner(UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean minSROsBean) {
        homeSearchPresenter.onBookMarkClick(minSROsBean);
    }

    @Override
    public void onThankClickListener(UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean minSROsBean) {
        homeSearchPresenter.onThankClick(minSROsBean);
    }

    @Override
    public void onDoctorDetailClick(UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean minSROsBean) {
        homeSearchPresenter.onDoctorDetailClick(minSROsBean);
    }

    @Override
    public void updateDoctorList(HomeSearchConsultAndBookDoctor doctor) {
        // The presenter replaces the doctor section with this model once its data arrives.
        adapter.updateDoctorList(doctor);
    }

    @Override
    public void removeShimmer() {
        adapter.removeShimmer();
    }

    @Override
    public void addTags(LinearLayout linearLayoutScrollView) {
        // Any earlier tag row is removed so repeated loads show one set of tags instead of
        // stacking them, and the spacer is revealed alongside.
        if (binding.scrlVwTags.getChildCount() > 0) binding.scrlVwTags.removeAllViews();

        binding.scrlVwTags.addView(linearLayoutScrollView);
        binding.viewTagMargin.setVisibility(View.VISIBLE);
    }

    @Override
    public void setUpStickySwan(SponsoredContent sponsoredContent, int stickyPosition) {
        // Sets up the strip contents and threshold. The strip itself only appears on a later
        // scroll event that passes the threshold.
        setUpStickySwanAdd(sponsoredContent, stickyPosition);
    }

    @Override
    public void removeItemAtPosition(int viewType) {
        adapter.removeItem(viewType);
    }

    @Override
    public void showLoaderInSurveyHolder(int viewType) {
        try {
            // Looks up the holder bound at the given position. If that row is off-screen the
            // lookup returns null, and if another row type sits there the cast fails. Either
            // exception is caught and logged, so the call has no effect.
            FeedSurveyHolder feedSurveyHolder = (FeedSurveyHolder) binding.recyclerViewItems.findViewHolderForAdapterPosition(viewType);
            feedSurveyHolder.showLoader();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void hideLoaderInSurveyHolder(int viewType) {
        try {
            // Same lookup and failure handling as showLoaderInSurveyHolder.
            FeedSurveyHolder feedSurveyHolder = (FeedSurveyHolder) binding.recyclerViewItems.findViewHolderForAdapterPosition(viewType);
            feedSurveyHolder.hideLoader();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void setUpAndShowAppBar() {
        binding.appbarMain.setVisibility(View.VISIBLE);
        // Wallet and cart values are refreshed before the bar is shown, so it never appears with
        // stale numbers.
        updateWalletBalance();
        updateItemInCartCount();
        binding.constrainlyAppbar.txtHeading.setText("GoodAdvice");
        binding.constrainlyAppbar.txtSubHeading.setText("Connect with Doctor");
        binding.constrainlyToolbar.txtToolbarTittle.setText("GoodAdvice");
        binding.constrainlyToolbar.icToolbarSearch.setVisibility(View.VISIBLE);
        binding.constrainlyAppbar.cardVwSearch.setVisibility(View.VISIBLE);
        binding.constrainlyAppbar.txtVwSearchBarText.setText("Search health issues, doctors, clinics...");

        // The stored background must be a non-null string. A non-empty value is loaded as an image
        // with a loading placeholder; an empty one falls back to the activity background colour.
        if(!AppPreferences.fetchGoodAdviceBackground(getContext()).equals("")) {
            RavenUtils.loadImageThroughPicasso(getContext(), AppPreferences.fetchGoodAdviceBackground(getContext()),
                    binding.constrainlyAppbar.backgroundImage, R.drawable.ic_loading_healthfeed);
        } else {
            binding.constrainlyAppbar.constrainlyAppbar.setBackgroundColor(getActivity().getResources().getColor(R.color.bg_activity));
        }
    }

    @Override
    public void addGoodOptions(ArrayList<HCTA> goodOptions) {
        adapter.addGoodOptions(goodOptions);
    }

    @Override
    public void clearList() {
        // Empties the adapter. Unlike addItems, this does not touch the spinner or the scroll
        // position.
        adapter.clearList();
    }

    @Override
    public void onSearchCategoryClick(int index) {
        homeSearchPresenter.onSearchCategoryClick(index);
    }

    @Override
    public void onSearchCategoryViewMoreClick() {
        homeSearchPresenter.onSearchCategoryViewMoreClick();
    }

    @SuppressLint("SetTextI18n")
    private void updateWalletBalance() {
        if (getContext() != null) {
            int walletBalance = AppPreferences.getWalletBalance(getContext());
            // A stored -1 shows a dash placeholder. Any other value, for example 250, is formatted
            // through Utils.getFormattedPrice("250"). Both bars are always set together.
            if (walletBalance == -1) {
                binding.constrainlyAppbar.txtValderixCash.setText("₹" + " - -");
                binding.constrainlyToolbar.txtToolbarValderixCash.setText("₹" + " - -");
            } else {
                binding.constrainlyAppbar.txtValderixCash.setText(Utils.getFormattedPrice(String.valueOf(walletBalance)));
                binding.constrainlyToolbar.txtToolbarValderixCash.setText(Utils.getFormattedPrice(String.valueOf(walletBalance)));
            }
        }
    }

    private void updateItemInCartCount() {
        if (getContext() != null) {
            // One helper sets both cart icons and both count badges so the two bars stay in step.
            Utils.setGoodKartIconWithCount(getContext(),binding.constrainlyAppbar.icCart,binding.constrainlyToolbar.icToolbarCart,binding.constrainlyAppbar.txtCartItemCount,binding.constrainlyToolbar.txtToolbarCartItemCount);
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so balances or cart counts changed on other screens show on
        // return.
        updateWalletBalance();
        updateItemInCartCount();
    }

    private void setUpNetworkListener() {
        // Observed with the view's lifecycle owner, so the observer is removed when the view is
        // destroyed and registered again when it is recreated.
        Valderix.getConnectionLiveData().observe(getViewLifecycleOwner(), hasInternet -> {
            if (hasInternet) {
                isNetworkAvailable = true;
                binding.lySwipeRefresh.setEnabled(true);
                // Each report of connectivity wipes the current rows and restarts loading,
                // including the first value delivered. Clearing first keeps the new load from
                // appending to old rows.
                adapter.clearList();
                Log.e("Home", "size = " + adapter.getList().size());
                homeSearchPresenter.start(getArguments());

            } else {
                // Going offline leaves the current feed in place and only ends any running refresh
                // indicator.
                isNetworkAvailable = false;
                binding.lySwipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSurveyAnswerClick(int viewType, ArrayList<String> finalList, HealthFeedSurveyModel healthFeedSurveyModel) {
        // The row's view type and the selected answers go to the presenter, which submits them and
        // drives the holder's loader.
        homeSearchPresenter.surveyAnswerClick(viewType, finalList, healthFeedSurveyModel);
    }

    @Override
    public void onItemClick(int position, View imgVwIcon) {
        // The position is resolved in the adapter, and a missing item does nothing. Only the two
        // sponsored row types are handled; every other type falls through.
        if (adapter != null && adapter.getItemAtPosition(position) != null) {
            BaseHomeSearchModel model = adapter.getItemAtPosition(position);
            switch (model.getType()) {
                // sponsored strip item
                case 109:
                    // The cast relies on the adapter storing a strip model for this type. Both
                    // branches hand the same sponsored content to the presenter.
                    HomeSearchSwanStripModel swanStripModel = (HomeSearchSwanStripModel) model;
                    homeSearchPresenter.onSwanItemClick(swanStripModel.sponseredContent);
                    break;
                // sponsored card item
                case 789:
                    HomeSearchSwanModel swanModel = (HomeSearchSwanModel) model;
                    homeSearchPresenter.onSwanItemClick(swanModel.sponseredContent);
                    break;
            }
        }
    }

    private void setUpStickySwanAdd(SponsoredContent sponsoredContent, int position) {
        // The flags are set before the views are filled so the next scroll event can already
        // reveal the strip.
        isStickySwanAdded = true;
        stickyPosition = position;
        // Uses the first media entry, so the media list must not be empty. The rmp link wins
        // unless it is empty or the literal text "null"; then the path is used.
        if (!TextUtils.isEmpty(sponsoredContent.getMediaList().get(0).getRmp()) && !sponsoredContent.getMediaList().get(0).getRmp().equalsIgnoreCase("null")) {
            RavenUtils.loadImageThroughPicassoWithCenterCropAndFit(binding.imgVwIcon.getContext(),
                    sponsoredContent.getMediaList().get(0).getRmp(), binding.imgVwIcon, R.drawable.ic_loading_healthfeed);
        } else {
            RavenUtils.loadImageThroughPicassoWithCenterCropAndFit(binding.imgVwIcon.getContext(),
                    sponsoredContent.getMediaList().get(0).getPath(), binding.imgVwIcon, R.drawable.ic_loading_healthfeed);
        }
        // Only a non-empty colour is parsed. Color.parseColor throws IllegalArgumentException for
        // strings it cannot read.
        if (sponsoredContent.getBgColor() != null && !TextUtils.isEmpty(sponsoredContent.getBgColor())) {
            binding.cardVwStrip.setBackgroundColor(Color.parseColor(sponsoredContent.getBgColor()));
        }
        if (!TextUtils.isEmpty(sponsoredContent.getBody())) {
            // The body is rendered as HTML. An empty body hides the description view instead.
            binding.txtVwConnectDescription.setText(Html.fromHtml(sponsoredContent.getBody()));
            binding.txtVwConnectDescription.setVisibility(View.VISIBLE);
        } else {
            binding.txtVwConnectDescription.setVisibility(View.GONE);
        }

        // Each call replaces the previous listener, so a click always acts on the latest content
        // passed in.
        binding.lnrLytStickySwanAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On click: analytics first, then the click pixel, then navigation.
                sendLocalyticsEvents(getActivity(), sponsoredContent);

                // The click pixel is sent only when the content has a non-empty CLKD entry.
                if (sponsoredContent.getExtPixels() != null && sponsoredContent.getExtPixels().getCLKD() != null && !sponsoredContent.getExtPixels().getCLKD().isEmpty()) {
                    Utils.hitPixelAPI(sponsoredContent.getExtPixels().getCLKD(), sponsoredContent, "CLKD", getContext());
                }

                if (!TextUtils.isEmpty(sponsoredContent.getDeepLink())) {

                    String deeplink = sponsoredContent.getDeepLink();
                    // Conversion or engage links are handled by calling the dynamic API instead of
                    // navigating. The source tag depends on the "isSearchResult" argument, read
                    // again at click time.
                    if (Utils.isConversionOrEngageApi(deeplink)) {
                        if (getArguments() != null && getArguments().getBoolean("isSearchResult")) {
                            Utils.hitDynamicAPI(getActivity(), deeplink, null, "MA-UHF-SRP");
                        } else {
                            Utils.hitDynamicAPI(getActivity(), deeplink, null, "MA-UHF");
                        }

                    } else {
                        String processedUrl = deeplink;
                        // Links without "/url/" open unchanged.
                        if (deeplink.contains("/url/")) { // auto login deeplink
                            processedUrl = DeepLinksUtil.mayBeAddAutoLoginUrl(getContext(), deeplink);
                        }
                        // ACTION_VIEW lets the system choose the handler for the processed link.
                        // The analytics source extra mirrors the search-result flag.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(processedUrl));
                        if (getArguments() != null && getArguments().getBoolean("isSearchResult")) {
                            intent.putExtra("extra_source_for_localytics", "Universal Health Feed Search Result");
                        } else {
                            intent.putExtra("extra_source_for_localytics", "Universal Health Feed");
                        }
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Builds the ad analytics event. Null code, type and page type are left out; the ad position
     * is always written; the card position is fixed at "0". Media type comes from the first entry
     * only when the list is non-empty. Null content sends nothing.
     */
    private void sendLocalyticsEvents(Context context, SponsoredContent sponsoredContent) {
        ArrayMap<String, String> eventData = new ArrayMap<>();
        if (sponsoredContent != null) {
            if (sponsoredContent.getCode() != null) {
                eventData.put("Ad SubCampaign code", sponsoredContent.getCode());
            }
            if (sponsoredContent.getType() != null) {
                eventData.put("Ad Type", sponsoredContent.getType());
            }

            eventData.put("Ad Position", String.valueOf(sponsoredContent.getPosition()));

            if (sponsoredContent.pageType != null) {
                eventData.put("Page Type", sponsoredContent.pageType);
            }

            eventData.put("Card Position", "0");
            if (sponsoredContent.getMediaList() != null && !sponsoredContent.getMediaList().isEmpty() && sponsoredContent.getMediaList().size() > 0) {
                eventData.put("Media Type", sponsoredContent.getMediaList().get(0).getType());
            }

            AnalyticsManager.sendLocalyticsEvent(context, eventData, "Swan Ad");
        }
    }

    @Override
    public void onFeedOptionClick(String deepLink) {
        // The feed option's deep link is opened through the presenter.
        homeSearchPresenter.openDeepLink(deepLink);
    }

    @Override
    public void openGoldMembershipPage() {
        homeSearchPresenter.openGoldMembershipScreen();
    }

    @Override
    public void addDoctorClick() {
        AddDoctorCodeDialog addDoctorCodeDialog = new AddDoctorCodeDialog(getActivity(), true, new AddDoctorCodeDialog.AddDoctorCodeListener() {
            @Override
            public void onDoctorCodeAdded(AddDoctorCodeResponse addDoctorCodeResponse) {
                if (addDoctorCodeResponse != null && addDoctorCodeResponse.doctors != null && !addDoctorCodeResponse.doctors.isEmpty()) {
                    // Stores the size of the returned list, so a response with two doctors sets
                    // the count to 2.
                    AppPreferences.setMyDoctorCount(getActivity(), addDoctorCodeResponse.doctors.size());
                    homeSearchPresenter.start(getArguments());
                }
            }

            @Override
            public void onSpecialityClick(String specialityType) {
            }

            @Override
            public void onAddDoctorSkipped() {

            }
        });
        addDoctorCodeDialog.setCanceledOnTouchOutside(false);
        addDoctorCodeDialog.setCancelable(false);
        addDoctorCodeDialog.show();
    }

    @Override
    public void onBannerClick(String deepLink) {
        // The presenter handles the banner, then a fixed banner-click event is logged for this
        // screen.
        homeSearchPresenter.onBannerClick();
        HashMap<String, String> params = new HashMap<>();
        params.put("Screen_Name", "GA");
        AnalyticsManager.sendLocalyticsEvent(getActivity(), params, "LG_Banner_Click");
    }

    public RecyclerView getRecycleView() {

        // Returns null before the layout is inflated, so callers must check.
        if (binding != null)
            return binding.recyclerViewItems;
        else
            return null;

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onRefresh() {
        // Checks connectivity directly at gesture time rather than using the observer's flag.
        boolean isConnected = RavenUtils.isConnected(requireContext());
        if (isConnected) {
            showProgressBar();
            // A manual refresh turns the doctor-card ripple off before restarting the load, the
            // opposite of reloadHomeSearch.
            homeSearchPresenter.setShouldDoctorCardRipple(false);
            homeSearchPresenter.start(getArguments());
        } else {
            // When offline, a toast explains the failure and the spinner the gesture started is
            // stopped.
            Utils.showToast(requireContext(), "No Internet");
            binding.lySwipeRefresh.setRefreshing(false);
        }
    }

    public void onEvent(HomeScreenActivity.UpdateCartItem dataEvent) {
        // The same rotate animation runs on both badges before the count is re-read, so both bars
        // show the change.
        Animation rotation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
        binding.constrainlyAppbar.txtCartItemCount.startAnimation(rotation);
        binding.constrainlyToolbar.txtToolbarCartItemCount.startAnimation(rotation);
        updateItemInCartCount();
    }


    /**
     * Values come from preferences at call time. The raw wallet balance is sent, so the -1
     * placeholder appears as "-1", and gold membership as "1" or "0".
     */
    public Map getEventData() {
        Map<String, String> map = new HashMap<>();
        map.put("ScreenName", "GoodAdvice");
        map.put("WalletBalance", String.valueOf(AppPreferences.getWalletBalance(getContext())));
        map.put("ValderixCash", String.valueOf(AppPreferences.getValderixCash(getContext())));
        map.put("GoldMember", AppPreferences.isGoldMember(getContext()) ? "1" : "0");
        return map;
    }

    @Override
    public void onBuyMedicineClick(boolean isHomeCollection) {
    }

    @Override
    public void onBookAppointmentButtonClick(AddDoctorCodeResponse.DoctorsBean doctorsBean) {
        homeSearchPresenter.onBookAppointmentButtonClick(doctorsBean);
    }

    @Override
    public TopPackagesLayout.TopPackageClickListner getPackageClickListner() {
        // Package layouts built by the adapter reuse this fragment as their click listener.
        return this;
    }

    @Override
    public void onDoctorInfoClick(AddDoctorCodeResponse.DoctorsBean doctorsBean) {
        homeSearchPresenter.onDoctorInfoClick(doctorsBean);
    }

    @Override
    public void onRemoveDoctorClick(final AddDoctorCodeResponse.DoctorsBean doctorsBean, final int position) {
        // A null doctor does nothing. Only "Yes" asks the presenter to remove the doctor, by
        // username and row position; "No" just dismisses.
        if (doctorsBean != null) {
            new AlertDialog.Builder(getActivity())
                    .setMessage("Are you sure you want to remove the doctor?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            homeSearchPresenter.removeDoctor(doctorsBean.userName, position);
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onViewDoctorConsultationClick(AddDoctorCodeResponse.DoctorsBean doctorsBean) {
        homeSearchPresenter.onViewDoctorConsultationClick(doctorsBean);
    }

    public void reloadHomeSearch() {
        // Unlike onRefresh, this turns the ripple on. The flag is set before start so the new load
        // sees it.
        homeSearchPresenter.setShouldDoctorCardRipple(true);
        homeSearchPresenter.start(getArguments());
        shouldDoctorCardStripRipple = true;
    }
}
