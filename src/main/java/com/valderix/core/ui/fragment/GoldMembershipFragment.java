/*
 * Shows the gold membership screen: a vertical list of membership package rows, a fixed buy button
 * and a loading bar. After the view is created, setUpUI attaches the adapter with this fragment as
 * its listener. Each time connectivity is reported, the presenter is restarted with the fragment
 * arguments. Row and button clicks go to the presenter or open bottom sheets. addItemsToList and
 * hideProgressBar are the contract callbacks that fill the list and remove the loader.
 */
package com.valderix.core.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.Valderix;
import com.valderix.core.contract.GoldMembershipContract;
import com.valderix.core.data.response.goldMembership.BaseGoldMembershipModel;
import com.valderix.core.presenters.GoldMembershipPresenter;
import com.valderix.core.ui.adapter.GoldMembershipAdapter;
import com.valderix.core.ui.viewHolders.goldMembership.BuyMembershipHolder;
import com.valderix.core.ui.viewHolders.goldMembership.GoldMembershipInfoHolder;
import com.valderix.core.ui.viewHolders.storyFeed.StoryFeedGoodOptionsHolder;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.Utils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ActivityGoldMembershipBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class GoldMembershipFragment extends Hilt_GoldMembershipFragment<GoldMembershipPresenter> implements
        GoldMembershipContract.View, BuyMembershipHolder.BuyMembershipPackageListener,
        GoldMembershipInfoHolder.OnBackPressListener,
        StoryFeedGoodOptionsHolder.FeedOptionsListener {
    /**
     * Created in getFragmentLayout and null until then, which is why getRecycleView checks it.
     */
    public ActivityGoldMembershipBinding binding;
    /**
     * Field-injected, like the adapter; GoldMembershipFragment_MembersInjector assigns both
     * directly, so neither can be private.
     */
    @Inject
    GoldMembershipPresenter presenter;
    @Inject
    GoldMembershipAdapter adapter;
    /**
     * Parent passed to onCreateView, kept so getFragmentLayout can inflate the binding against it.
     */
    private ViewGroup container;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Stored before delegating, because getFragmentLayout reads this field when the binding is
        // inflated.
        this.container = container;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpUI();
        setUpNetworkListener();
        // The event carries the wallet balance, cash and gold flag from getEventData.
        AnalyticsManager.sendLocalyticsEvent(getContext(), getEventData(), "Gold_Screen_Viewed_App");

        // The fixed button reaches the presenter through OnBuyNowClick, apart from per-row buy
        // clicks, which arrive at onBuyNowClick(String).
        binding.btnBuyNow.setOnClickListener(view1 -> OnBuyNowClick());
    }

    private void setUpNetworkListener() {
        // Bound to the view lifecycle, so the observer is dropped with the view. LiveData also
        // delivers its current value, if it holds one, once the view starts, so an
        // already-connected device triggers the first load. Each true value shows the loader and
        // restarts the presenter; false is ignored.
        Valderix.getConnectionLiveData().observe(getViewLifecycleOwner(), isConnected -> {
            if (isConnected) {
                binding.prgrsLoading.setVisibility(View.VISIBLE);
                presenter.start(getArguments());
            }
        });
    }

    private void setUpUI() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerVw.setLayoutManager(linearLayoutManager);
        binding.recyclerVw.setItemAnimator(new DefaultItemAnimator());
        // Registers this fragment for the adapter's buy, back-press and feed-option callbacks
        // before the adapter is attached.
        adapter.setBuyNowClickListener(this);
        adapter.setOnBackPressListener(this);
        adapter.setFeedOptionsListener(this);
        binding.recyclerVw.setAdapter(adapter);

        if (!AppPreferences.isGoldMember(getActivity())) {
            binding.recyclerVw.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (linearLayoutManager.findLastVisibleItemPosition() >= 2) {
                        binding.btnBuyNow.setVisibility(View.GONE);
                    } else {
                        binding.btnBuyNow.setVisibility(View.GONE);
                    }
                }
            });
        }
        // A separate view event is logged by membership status: the top-up page for members, the
        // landing page for others.
        if (AppPreferences.isGoldMember(this.getActivity()))
            AnalyticsManager.sendLocalyticsEvent(this.getActivity(), "LG_Topup Page View");
        else {
            AnalyticsManager.sendLocalyticsEvent(this.getActivity(), "LG_LandingPage_View");
        }
    }

    @Override
    public void initializePresenter() {
        super.initializePresenter(presenter, this);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public View getFragmentLayout() {
        // attachToRoot is false, so container only supplies layout parameters and the root is
        // returned unattached.
        binding = ActivityGoldMembershipBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void moveToNextScreen(Intent intent, boolean finish) {
        // The intent is launched first. When finish is true the hosting activity is then closed,
        // which needs the fragment to still be attached.
        startActivity(intent);
        if (finish) {
            getActivity().finish();
        }
    }

    @Override
    public boolean isActive() {
        // Inactive when detached (no activity) or when the activity is finishing.
        if (getActivity() != null) {
            return !getActivity().isFinishing();
        }
        return false;
    }

    @Override
    public void hideProgressBar() {
        // Counterpart of the loader shown by the connectivity observer.
        binding.prgrsLoading.setVisibility(View.GONE);
    }

    @Override
    public void openGoldMembershipPage() {
    }

    @Override
    public void addItemsToList(ArrayList<BaseGoldMembershipModel> mArrListOfGoldMembershipPackages, boolean appendLockModels) {
        // Sizes the offscreen view cache to the list length so bound package rows can stay cached
        // while scrolling; an empty list sets it to zero.
        binding.recyclerVw.setItemViewCacheSize(mArrListOfGoldMembershipPackages.size());
        adapter.addItems(mArrListOfGoldMembershipPackages, appendLockModels);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBuyNowClick(String deeplink) {
        Bundle arguments = new Bundle();
        // The string received from the row is forwarded under the "amount" key, with fromAddWallet
        // true, to the payment mode sheet.
        arguments.putString("amount", deeplink);
        arguments.putBoolean("fromAddWallet", true);
        Utils.showBottomSheetFragmentWithData(getActivity(), R.navigation.select_payment_mode_nav, arguments);
    }

    @Override
    public void onMembershipPackageSelected(String months) {
        presenter.onMembershipPackageSelected(months);
    }

    @Override
    public void openShield360Pdf(String url) {

    }


    @Override
    public void hitShield360PdfApi() {

    }

    public void OnBuyNowClick() {
        presenter.onActivityBuyNowClick();
    }

    @Override
    public void onBuyMedicineClick(boolean goToProduct) {
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void openDeeplink(String deeplink) {
        presenter.openDeepLink(deeplink);
    }

    @Override
    public void openBuyNowPlan() {
        // The no-argument version defers to the presenter; the Bundle overload below shows the
        // membership purchase sheet directly.
        presenter.openBuyNowPlan();
    }

    @Override
    public void openSelectAddress(Bundle bundle) {
        Utils.showBottomSheetFragmentWithData(getActivity(), R.navigation.select_address_nav, bundle);
    }

    @Override
    public void proceedWithLocation(String locationId) {

    }

    @Override
    public void openBuyNowPlan(Bundle bundle) {
        Utils.showBottomSheetFragmentWithData(getActivity(), R.navigation.buy_membership_nav, bundle);
    }

    @Override
    public void onFeedOptionClick(String deeplink) {
        presenter.openDeepLink(deeplink);
    }

    public RecyclerView getRecycleView() {
        // Null before the binding has been inflated.
        if (binding != null) {
            return binding.recyclerVw;
        }
        return null;
    }

    /**
     * Analytics attributes read from preferences and stored as strings; GoldMember is "1" for
     * members and "0" otherwise, and a balance of 500 becomes "500".
     */
    public Map getEventData() {
        Map<String, String> eventAttributes = new HashMap<>();

        eventAttributes.put("WalletBalance", String.valueOf(AppPreferences.getWalletBalance(getContext())));
        eventAttributes.put("ValderixCash", String.valueOf(AppPreferences.getValderixCash(getContext())));
        eventAttributes.put("GoldMember", AppPreferences.isGoldMember(getContext()) ? "1" : "0");

        return eventAttributes;
    }
}
