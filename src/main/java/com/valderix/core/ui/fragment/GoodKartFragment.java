/*
 * Runs the GoodKart storefront: a vertical list of presenter-supplied models under an expanded app
 * bar, plus a compact toolbar that appears once the first item scrolls away. Search, wallet, cart
 * and offers icons in both bars route through onViewClicked. The presenter starts on the first
 * resume of each view, on resume after a deep-link open with an empty list, on reconnect while
 * resumed, and on an online swipe refresh. addItems and addItemAtPosition are the contract
 * callbacks that fill the adapter. Between onResume and onPause the fragment is registered on the
 * default EventBus for cart and cash updates.
 */
package com.valderix.core.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.GetGoodkartConfigResponse;
import com.valderix.core.contract.GoodKartContract;
import com.valderix.core.data.response.goodkart.BaseGoodkartModel;
import com.valderix.core.data.response.goodkart.GoodkartSwanCarousalModel;
import com.valderix.core.presenters.GoodKartPresenter;
import com.valderix.core.ui.activity.GoodkartSearchActivity;
import com.valderix.core.ui.activity.HomeScreenActivity;
import com.valderix.core.ui.activity.ValderixCashActivity;
import com.valderix.core.ui.activity.OffersActivity;
import com.valderix.core.ui.adapter.GoodkartAdapter;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.core.ui.viewHolders.goodkart.GoodkartItemSelectionListener;
import com.valderix.core.ui.viewHolders.goodkart.ProductCategoriesHolder;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.FragmentGoodkartBinding;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class GoodKartFragment extends Hilt_GoodKartFragment<GoodKartPresenter> implements GoodKartContract.View,
        GoodkartItemSelectionListener, ProductCategoriesHolder.ProductCategoriesClickListener, OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    String TAG = "GoodKartFragment";
    LinearLayoutManager linearLayoutManager;
    /**
     * The default EventBus, set in setupViews. onResume registers on it and onPause unregisters,
     * so events arrive only while the fragment is resumed.
     */
    private EventBus mEventBus;
    @Inject
    public GoodKartPresenter presenter;
    @Inject
    public GoodkartAdapter adapter;
    public FragmentGoodkartBinding binding;
    private ViewGroup container;
    /**
     * Reset to true on every onViewCreated and cleared by the first onResume, so each newly
     * created view starts the presenter once.
     */
    private boolean isScreenViewedForFirstTime = true;
    /**
     * Last connectivity value seen by the observer.
     */
    private boolean isNetworkAvailable = true;
    /**
     * When true, onResume also starts the presenter whenever the adapter is still empty.
     */
    public boolean isFromDeeplink = false;
    /**
     * Taken from the "corpCode" argument; stays null when the key is absent.
     */
    private String corpCode = null;

    public void setFromDeeplink(boolean isFromDeeplinkPassed) {
        isFromDeeplink = isFromDeeplinkPassed;
    }

    @Override
    public void initializePresenter() {
        super.initializePresenter(presenter, this);
    }

    @Override
    public View getFragmentLayout() {
        binding = FragmentGoodkartBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Stored before delegating, because getFragmentLayout reads this field when the binding is
        // inflated.
        this.container = container;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstance) {
        super.onViewCreated(view, savedInstance);
        // Arguments are read before the views are set up. setupViews also assigns mEventBus, which
        // onResume relies on.
        getDataFromBundle();
        setupViews();
        isScreenViewedForFirstTime = true;
        setUpNetworkListener();

        // Every header icon in both the app bar and the toolbar shares one handler that switches
        // on the clicked view id.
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

    private void getDataFromBundle() {
        if (getArguments() != null && getArguments().containsKey("corpCode")) {
            corpCode = (getArguments().getString("corpCode"));
        }
    }

    private void setUpNetworkListener() {
        // Bound to the view lifecycle. On reconnect, swipe refresh is re-enabled and the presenter
        // restarts only if the fragment is resumed; before that point the first load is left to
        // onResume. On disconnect, any running refresh spinner is stopped.
        Valderix.getConnectionLiveData().observe(getViewLifecycleOwner(), isConnected -> {
            if (isConnected) {
                binding.lySwipeRefresh.setEnabled(true);
                isNetworkAvailable = true;
                if (isResumed()) {
                    presenter.start();
                }
            } else {
                isNetworkAvailable = false;
                binding.lySwipeRefresh.setRefreshing(false);
            }
        });
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Search from either bar opens the search screen with a shared-element transition from
            // the app bar's search card, tagged with source "GK-SE".
            case R.id.cardVw_search:
            case R.id.ic_toolbar_search: {
                Intent activitySearch = new Intent(getActivity(), GoodkartSearchActivity.class);
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), binding.constrainlyAppbar.cardVwSearch, "search_bar_transition");
                activitySearch.putExtra("source", "GK-SE");
                startActivity(activitySearch, options.toBundle());
            }
            break;
            case R.id.txt_valderix_cash:
            case R.id.txt_toolbar_valderix_cash:
            case R.id.ic_toolbar_valderix_cash:
            // All four wallet views open the cash screen and log the click with the getEventData
            // attributes.
            case R.id.ic_valderix_cash: {
                Intent i = new Intent(getActivity(), ValderixCashActivity.class);
                startActivity(i);
                AnalyticsManager.sendLocalyticsEvent(getContext(), getEventData(), "Valderix_Wallet_Icon_Clicked_App");
            }
            break;
            case R.id.ic_cart:
            // Logs the current cart item count from preferences, then shows the cart bottom sheet.
            case R.id.ic_toolbar_cart: {
                Map<String, String> screenOpenEventAttributes = new HashMap<>();
                screenOpenEventAttributes.put("Screen", "GoodKart");
                screenOpenEventAttributes.put("items", String.valueOf(AppPreferences.getItemInCartCount(getActivity())));
                AnalyticsManager.sendLocalyticsEvent(getActivity(), screenOpenEventAttributes, "Cart clicked");
                Utils.showBottomSheetFragment(getActivity(), R.navigation.cart_nav);
            }
            break;
            case R.id.ic_notification:
            case R.id.ic_toolbar_notification: {
                Intent intent = new Intent(getActivity(), OffersActivity.class);
                startActivity(intent);
            }
            break;
        }
    }

    private void setupViews() {
        mEventBus = EventBus.getDefault();

        binding.constrainlyAppbar.txtHeading.setText("GoodKart");
        binding.constrainlyAppbar.txtSubHeading.setText("Curated by Experts");
        binding.constrainlyToolbar.txtToolbarTittle.setText("GoodKart");
        binding.constrainlyAppbar.txtVwSearchBarText.setText("Search health products...");
        binding.constrainlyAppbar.icNotification.setImageResource(R.drawable.ic_offer_black_and_white);
        binding.constrainlyToolbar.icToolbarNotification.setImageResource(R.drawable.ic_offer_black_and_white);

        binding.constrainlyAppbar.txtHeading.setOnClickListener(e -> {
            Utils.showGoodkartKnowMoreDialog(getActivity());
        });
        // The know-more card is hidden but keeps its listener; tapping the heading opens the same
        // dialog.
        binding.constrainlyAppbar.cardKnowMore.setVisibility(View.GONE);
        binding.constrainlyAppbar.cardKnowMore.setOnClickListener(e -> {
            Utils.showGoodkartKnowMoreDialog(getActivity());
        });

        binding.lySwipeRefresh.setOnRefreshListener(this);
        // A stored background URL is loaded into the app bar image with a loading placeholder.
        // When the stored value is empty, the app bar gets the plain activity background colour
        // instead.
        if (AppPreferences.fetchGoodKartBackground(getContext()).equals("") == false) {
            RavenUtils.loadImageThroughPicasso(getContext(), AppPreferences.fetchGoodKartBackground(getContext()), binding.constrainlyAppbar.backgroundImage, R.drawable.ic_loading_healthfeed);
        } else {
            binding.constrainlyAppbar.constrainlyAppbar.setBackgroundColor(getActivity().getResources().getColor(R.color.bg_activity));
        }

        linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerVw.setLayoutManager(linearLayoutManager);
        binding.recyclerVw.setItemAnimator(new DefaultItemAnimator());
        adapter.setGoodkartItemSelectionListener(this);
        adapter.setProductCategoriesClickListener(this);
        adapter.setOnItemClickListener(this);
        binding.recyclerVw.setAdapter(adapter);

        // The wallet icon style is picked from gold membership only here, at setup.
        if (!AppPreferences.isGoldMember(getActivity())) {
            binding.constrainlyAppbar.icValderixCash.setImageResource(R.drawable.non_gold_wallet);
            binding.constrainlyToolbar.icToolbarValderixCash.setImageResource(R.drawable.non_gold_wallet);
        } else {
            binding.constrainlyAppbar.icValderixCash.setImageResource(R.drawable.wallet);
            binding.constrainlyToolbar.icToolbarValderixCash.setImageResource(R.drawable.wallet);
        }

        binding.recyclerVw.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The toolbar appears once the first item has scrolled fully out of view (first
                // visible position 1 or more). It hides at position 0, or at -1 when the list is
                // empty.
                if (linearLayoutManager.findFirstVisibleItemPosition() > 0) {
                    binding.toolbar.setVisibility(View.VISIBLE);
                } else {
                    binding.toolbar.setVisibility(View.GONE);
                }
            }
        });

        // Initial header values come from preferences; onResume repeats the wallet and cart
        // updates.
        updateWalletBalance();
        updateItemInCartCount();
        setNotificationCount();
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsManager.setScreenName("GoodKart Homepage");
    }

    @SuppressLint("SetTextI18n")
    private void updateWalletBalance() {
        // Skipped when detached. A stored balance of -1 shows a rupee sign with dashes. Any other
        // value, such as 250, is formatted from the string "250" and set on both bars.
        if (getContext() != null) {
            int walletBalance = AppPreferences.getWalletBalance(getContext());
            if (walletBalance == -1) {
                binding.constrainlyAppbar.txtValderixCash.setText("\u20B9 - -");
                binding.constrainlyToolbar.txtToolbarValderixCash.setText("\u20B9 - -");
            } else {
                binding.constrainlyAppbar.txtValderixCash.setText(Utils.getFormattedPrice(String.valueOf(walletBalance)));
                binding.constrainlyToolbar.txtToolbarValderixCash.setText(Utils.getFormattedPrice(String.valueOf(walletBalance)));
            }
        }
    }

    private void updateItemInCartCount() {
        // Skipped when detached; Utils updates both cart icons and both count badges.
        if (getContext() != null) {
            Utils.setGoodKartIconWithCount(getContext(), binding.constrainlyAppbar.icCart, binding.constrainlyToolbar.icToolbarCart, binding.constrainlyAppbar.txtCartItemCount, binding.constrainlyToolbar.txtToolbarCartItemCount);
        }
    }

    /**
     * EventBus delivers this by parameter type to a method named onEvent while the fragment is
     * registered. Both badges spin with one shared rotate animation before the count is re-read.
     */
    public void onEvent(HomeScreenActivity.UpdateCartItem cartUpdated) {
        Animation rotation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
        binding.constrainlyAppbar.txtCartItemCount.startAnimation(rotation);
        binding.constrainlyToolbar.txtToolbarCartItemCount.startAnimation(rotation);
        updateItemInCartCount();
    }

    private void setNotificationCount() {
        AppPreferences.getNotificationCount(getActivity());
    }

    /**
     * Ignored when detached or when the event has no cash value. A non-numeric lybCash makes
     * Integer.valueOf throw NumberFormatException. The new value is stored before the wallet text
     * is refreshed.
     */
    public void onEvent(HomeScreenActivity.OnUpdatedValderixCash event) {
        if (getActivity() != null) {
            if (event != null && event.lybCash != null) {
                AppPreferences.setValderixCash(getActivity(), Integer.valueOf(event.lybCash));
                updateWalletBalance();
            }
        }
    }

    @Override
    public void addItems(ArrayList<BaseGoodkartModel> mArrListOfGoodkartActivityModelsClone, boolean isLoadMoreEnabled) {
        // Stops any pull-to-refresh spinner before the new rows go into the adapter.
        binding.lySwipeRefresh.setRefreshing(false);
        adapter.addItems(mArrListOfGoodkartActivityModelsClone, isLoadMoreEnabled);
    }

    @Override
    public void addItemAtPosition(BaseGoodkartModel model, int adapterPos) {
        adapter.addItemAtPosition(model, adapterPos);
        // The list scrolls back to the top after the insert, whatever the insert position.
        linearLayoutManager.smoothScrollToPosition(binding.recyclerVw, null, 0);
    }

    @Override
    public Context getActivityContext() {
        return getActivity();
    }

    @Override
    public void clearAllData() {
        adapter.clearAllData();
    }

    @Override
    public BaseGoodkartModel getItemAddPosition(int position) {
        return adapter.getItemAtPosition(position);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Two independent checks can each start the presenter: a deep-link open with an empty
        // list, and the first resume of the current view.
        if (isFromDeeplink && adapter.getItemCount() == 0)
            presenter.start();

        if (isScreenViewedForFirstTime) {
            presenter.start();
            isScreenViewedForFirstTime = false;
        }
        // Registration is checked first, since registering the same subscriber twice on EventBus
        // throws.
        if (!EventBus.getDefault().isRegistered(this))
            mEventBus.register(this);
        // Cart and cash events are missed while paused, so both headers are re-read from
        // preferences here.
        updateWalletBalance();
        updateItemInCartCount();
    }


    @Override
    public void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this))
            mEventBus.unregister(this);
    }


    @Override
    public void moveToNextScreen(Intent intent, boolean finish) {
        startActivity(intent);
        if (finish) {
            getActivity().finish();
        }
    }

    @Override
    public boolean isActive() {
        // Active means visible: added, not hidden, and with its view shown and attached to a
        // window.
        return isVisible();
    }

    @Override
    public void showProgressBar(boolean shouldShow) {
        if (shouldShow) {
            binding.progBar.setVisibility(View.VISIBLE);
        } else {
            binding.progBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGoodkartItemSelected(String deeplink) {
        presenter.onGoodKartItemSelected(deeplink);
    }

    @Override
    public void onProductCategoriesClicked(GetGoodkartConfigResponse.CategoryDetailsBean.CategoriesBean categoriesBean) {
        presenter.onProductCategoriesClicked(categoriesBean);
    }

    @Override
    public void onItemClick(int position, View view) {
        if (adapter != null) {
            // A null model or any other type is ignored; only the sponsored carousel's content is
            // passed to the presenter.
            BaseGoodkartModel baseGoodkartModel = adapter.getItemAtPosition(position);
            // 107 is the sponsored (swan) carousel item type
            if (baseGoodkartModel != null && baseGoodkartModel.getType() == 107) {
                GoodkartSwanCarousalModel carousalModel = (GoodkartSwanCarousalModel) baseGoodkartModel;
                presenter.onSwanItemClick(carousalModel.sponsoredContent);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Checks connectivity directly rather than relying on the observer. When offline, the
        // spinner is stopped and a toast is shown.
        if (RavenUtils.isConnected(requireContext())) {
            presenter.start();
        } else {
            binding.lySwipeRefresh.setRefreshing(false);
            Utils.showToast(requireContext(), "No Internet");
        }
    }

    public RecyclerView getRecycleView() {
        // Null before the binding has been inflated.
        if (binding != null) {
            return binding.recyclerVw;
        }
        return null;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * String attributes from preferences plus ScreenName "GoodKart"; GoldMember is "1" for members
     * and "0" otherwise.
     */
    public Map getEventData() {
        Map<String, String> eventAttributes = new HashMap<>();

        eventAttributes.put("ScreenName", "GoodKart");
        eventAttributes.put("WalletBalance", String.valueOf(AppPreferences.getWalletBalance(getContext())));
        eventAttributes.put("ValderixCash", String.valueOf(AppPreferences.getValderixCash(getContext())));
        eventAttributes.put("GoldMember", AppPreferences.isGoldMember(getContext()) ? "1" : "0");

        return eventAttributes;
    }
}
