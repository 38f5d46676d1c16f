/*
 * Shows the wallet screen as a RecyclerView list whose items the injected presenter delivers
 * through addItems and addItem. The activity registers itself on the adapter as the listener for
 * each kind of item action. It turns those clicks into presenter calls, a rich-text dialog, a
 * payment bottom sheet or analytics events. A connectivity observer starts the presenter when the
 * network is up and the list is still empty, and it shows or hides a no-internet banner. Each
 * analytics event sent here carries the map built by getEventData.
 */
package com.valderix.core.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valderix.core.Valderix;
import com.valderix.core.contract.ValderixCash;
import com.valderix.core.data.response.valderixCash.BaseValderixCashModel;
import com.valderix.core.presenters.ValderixCashPresenter;
import com.valderix.core.ui.adapter.ValderixCashAdapter;
import com.valderix.core.ui.viewHolders.goodkart.GoodkartItemSelectionListener;
import com.valderix.core.ui.viewHolders.valderixCash.ValderixCashAddMoneyHolder;
import com.valderix.core.ui.viewHolders.valderixCash.ValderixPassBookClickListener;
import com.valderix.core.ui.viewHolders.productDetail.ProductOfferHolder;
import com.valderix.core.ui.viewHolders.storyFeed.GoldMembershipBannerHolder;
import com.valderix.core.ui.viewHolders.storyFeed.StoryFeedGoodOptionsHolder;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.NetworkStateUtil;
import com.valderix.core.utils.Utils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ActivityValderixWalletBinding;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class ValderixCashActivity extends Hilt_ValderixCashActivity<ValderixCashPresenter>
        implements ValderixCash.View, GoodkartItemSelectionListener, ValderixPassBookClickListener, GoldMembershipBannerHolder.GoldMembershipBannerClickListener,
        StoryFeedGoodOptionsHolder.FeedOptionsListener, ProductOfferHolder.BuyMembershipListener, ValderixCashAddMoneyHolder.AddWalletBalanceListener {

    /**
     * Filled in getMainLayout; setUpUI, the click listeners and the network banner all reach views
     * through it, so it must be set before they run.
     */
    public com.valderix.phoenix.databinding.ActivityValderixWalletBinding binding;
    /**
     * Stays true until the first offline report, so a connected report arriving before any banner
     * was shown does not try to hide one.
     */
    private boolean isCheckingNetworkFirstTime = true;
    /**
     * Set only from the intent's corpCode extra and otherwise left null; here it is only logged.
     */
    private String corpCode = null;

    @Inject
    ValderixCashPresenter presenter;
    @Inject
    ValderixCashAdapter adapter;

    @Override
    protected View getMainLayout() {
        binding = ActivityValderixWalletBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
    @Override
    public void initializePresenter() {
        super.initializePresenter(presenter,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extra is read only when present, so corpCode keeps its null default otherwise.
        if (getIntent() != null && getIntent().getStringExtra("corpCode") != null) {
            corpCode = getIntent().getStringExtra("corpCode");
            Log.d("RequestX", "corpCode in lyb cash = " + corpCode);
        }

        setUpUI();
        setUpNetworkListener();
        isCheckingNetworkFirstTime = true;
        binding.viewHistory.setOnClickListener(v -> openValderixPassBookActivity());
        binding.imgVwBack.setOnClickListener(v -> onViewClicked());
    }


    private void setUpNetworkListener() {

        // The observer is bound to this activity's lifecycle, so it receives reports only while
        // the activity is started and is removed when the activity is destroyed.
        Valderix.getConnectionLiveData().observe(this, isNetworkAvailable -> {
            if (isNetworkAvailable) {
                // An empty adapter means nothing has loaded yet, so presenter.start runs on the
                // first connected report and runs again on a later reconnect only if the list is
                // still empty; a filled list is not reloaded.
                if (adapter.getItemCount() == 0) {
                    presenter.start();
                }

                // Trace: connected at launch hides nothing; going offline shows the banner and
                // clears the flag; reconnecting then hides the banner.
                if (!isCheckingNetworkFirstTime) {
                    NetworkStateUtil.hideNoInternet(ValderixCashActivity.this, binding.textViewNoInternet);
                }
            } else {
                NetworkStateUtil.showNoInternet(ValderixCashActivity.this, binding.textViewNoInternet);
                isCheckingNetworkFirstTime = false;
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsManager.setScreenName("ValderixCash");
        AnalyticsManager.sendLocalyticsEvent(this, getEventData(), "Valderix_Wallet_Screen_Opened_App");
    }

    private void setUpUI() {

        LinearLayoutManager manager = new LinearLayoutManager(this);

        binding.recyclerVwFeed.setLayoutManager(manager);
        binding.recyclerVwFeed.setItemAnimator(new DefaultItemAnimator());

        // Each adapter callback type is routed back to this activity, which is why it implements
        // all of these listener interfaces.
        adapter.setValderixPassBookClickListener(this);
        adapter.setGoodkartItemSelectionListener(this);
        adapter.setListener(this);
        adapter.setFeedOptionsListener(this);
        adapter.setBuyMembershipListener(this);
        adapter.setAddWalletBalanceListener(this);
        binding.recyclerVwFeed.setAdapter(adapter);
    }


    @Override
    public boolean isActive() {
        // Reports false once finish has been called on this activity.
        return !isFinishing();
    }

    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void addItems(ArrayList<BaseValderixCashModel> items, boolean reset) {
        adapter.addModels(items, false);
    }

    @Override
    public void showProgressBar(boolean isVisible) {
        if (isVisible) {
            binding.progBarFeed.setVisibility(View.VISIBLE);
        } else {
            binding.progBarFeed.setVisibility(View.GONE);
        }
    }

    @Override
    public void addItem(BaseValderixCashModel feedModel) {
        adapter.addModel(feedModel);
    }

    @Override
    public void onGoodkartItemSelected(String goodkartItemId) {
        presenter.onGoodKartItemSelected(goodkartItemId);

    }

    @Override
    public void openValderixPassBookActivity() {
        // The history screen is opened through the presenter, and the view-history event is sent
        // afterwards.
        presenter.openValderixPassBookActivity();
        AnalyticsManager.sendLocalyticsEvent(this, getEventData(), "Valderix_Wallet_Screen_View_History_App");
    }

    @Override
    public void openFAQ(String url) {
        Utils.showRichTextViewDialog(this, url);
        AnalyticsManager.sendLocalyticsEvent(this, getEventData(), "Valderix_Wallet_Screen_Know_more_App");
    }

    @Override
    public void viewHistory() {
        // Delegating here means both history entry points send the same analytics event.
        openValderixPassBookActivity();
    }

    @Override
    public void onBannerClick(@NotNull String bannerText) {
        presenter.onGoldMembershipBannerClick();
    }

    @Override
    public void onFeedOptionClick(@NotNull String deepLink) {
        presenter.openDeepLink(deepLink);
    }

    /**
     * The buy-membership action and the banner click lead to the same presenter call.
     */
    @Override
    public void openGoldMembershipPage() {
        presenter.onGoldMembershipBannerClick();
    }

    @Override
    public void onWalletBalanceAdded(@NotNull String amount) {
        // The amount is passed on as the string received, together with a fromAddWallet flag, as
        // arguments to the payment-mode bottom sheet.
        Bundle args = new Bundle();
        args.putString("amount", amount);
        args.putBoolean("fromAddWallet", true);
        Utils.showBottomSheetFragmentWithData(this, R.navigation.select_payment_mode_nav, args);
    }

    @Override
    public void onBuyMedicineClick(boolean fromSearch) {

    }


    /**
     * Every value is stored as a string: the gold status becomes "1" or "0", and the two balances
     * are converted with String.valueOf.
     */
    public Map getEventData() {
        Map<String, String> WalletData = new HashMap<>();
        WalletData.put("WalletBalance", String.valueOf(AppPreferences.getWalletBalance(this)));
        WalletData.put("ValderixCash", String.valueOf(AppPreferences.getValderixCash(this)));
        WalletData.put("GoldMember", AppPreferences.isGoldMember(this) ? "1" : "0");
        return WalletData;
    }
}
