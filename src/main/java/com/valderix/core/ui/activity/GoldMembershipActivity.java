/*
 * Shows the gold membership screen: a list filled by an injected adapter with the items the
 * presenter pushes through addItemsToList, plus a floating Buy Now button. onCreate first works
 * out pageType from the intent (360 for the shield page, 0 otherwise) and then sets up the list
 * with that value. It then sends a view event and subscribes to connectivity, which calls
 * presenter.start on each connected value. Clicks from the list's view holders come back through
 * this activity and go either to the presenter or to bottom sheets. The isNetworkAvailable flag,
 * kept by the connectivity observer, gates the buy actions.
 */
package com.valderix.core.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.Valderix;
import com.valderix.core.contract.GoldMembershipContract;
import com.valderix.core.data.response.goldMembership.BaseGoldMembershipModel;
import com.valderix.core.presenters.GoldMembershipPresenter;
import com.valderix.core.ui.adapter.GoldMembershipAdapter;
import com.valderix.core.ui.viewHolders.ShieldCouponCodeHolder;
import com.valderix.core.ui.viewHolders.ShieldHealthPackageViewHolder;
import com.valderix.core.ui.viewHolders.goldMembership.BuyMembershipHolder;
import com.valderix.core.ui.viewHolders.goldMembership.GoldMembershipInfoHolder;
import com.valderix.core.ui.viewHolders.storyFeed.StoryFeedGoodOptionsHolder;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.NetworkStateUtil;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ActivityGoldMembershipBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class GoldMembershipActivity
        extends Hilt_GoldMembershipActivity<GoldMembershipPresenter>
        implements GoldMembershipContract.View,
        BuyMembershipHolder.BuyMembershipPackageListener,
        ShieldCouponCodeHolder.PromoCodeClickListener,
        GoldMembershipInfoHolder.OnBackPressListener,
        StoryFeedGoodOptionsHolder.FeedOptionsListener,
        ShieldHealthPackageViewHolder.ShieldPackageItemClickListener {
    public ActivityGoldMembershipBinding binding;

    /**
     * Starts true, so buy clicks reach the presenter before the first connectivity value arrives.
     */
    private boolean isNetworkAvailable = true;
    /**
     * Set to false only after an offline report, so hideNoInternet is called only once the
     * no-internet view has been shown at least once.
     */
    private boolean checkingNetworkStateFirstTime = true;

    @Inject
    GoldMembershipPresenter presenter;

    @Inject
    GoldMembershipAdapter adapter;

    RequestProgressDialog dialog;
    /**
     * 360 selects the shield page and 0 the default page; the value is passed to the adapter and
     * controls the scroll listener and analytics in setUpUI.
     */
    private int pageType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setUpUI, because setUpUI hands pageType to the adapter and uses it to
        // decide whether to attach the scroll listener.
        getDataFromBundle();
        setUpUI();
        AnalyticsManager.sendLocalyticsEvent(this, getEventData(), "Gold_Screen_Viewed_App");
        setUpNetworkState();
        // Created after the connectivity observer is registered; showProgressDialog checks it for
        // null before use.
        dialog = new RequestProgressDialog(this, "Please wait...\n Preparing your detail", ProgressDialog.STYLE_SPINNER);
        binding.btnBuyNow.setOnClickListener(v -> OnBuyNowClick());

    }

    /**
     * A URI containing the shield path sets 360 and forwards a non-empty "code" query parameter,
     * while any other non-empty URI sets 0. Extras with isForShield true and a non-empty "code"
     * then force 360 even when the URI gave 0.
     */
    private void getDataFromBundle() {

        if(getIntent() != null) {
            if(getIntent().getData() != null && !getIntent().getData().toString().isEmpty()) {
                Uri data = getIntent().getData();
                if (data.toString().contains("health-checkup-packages-shield360")) {
                    pageType = 360;
                    String code = data.getQueryParameter("code");
                    if(!TextUtils.isEmpty(code)){
                        presenter.mayBeSetShield360Code(code);
                    }
                }else{
                    pageType = 0;
                }
            }
            Bundle bundle = getIntent().getExtras();
            if(bundle!=null && bundle.getBoolean("isForShield") && !TextUtils.isEmpty(bundle.getString("code"))){
                pageType = 360;
                presenter.mayBeSetShield360Code(bundle.getString("code"));
            }
        }
    }

    private void setUpNetworkState() {
        Valderix.getConnectionLiveData().observe(this, isConnected -> {
            if (isConnected) {
                if (getIntent() != null) {
                    // Called on every connected value, including each reconnection, so the
                    // presenter starts again after every outage.
                    presenter.start(getIntent().getExtras());
                }
                isNetworkAvailable = true;
                if (!checkingNetworkStateFirstTime) {
                    NetworkStateUtil.hideNoInternet(this, binding.viewNoInternet);
                }
            } else {
                NetworkStateUtil.showNoInternet(this, binding.viewNoInternet);
                checkingNetworkStateFirstTime = false;
                isNetworkAvailable = false;
            }
        });
    }

    private void setUpUI() {
        // An explicit "pageType" extra overrides whatever getDataFromBundle chose.
        if (getIntent() != null && getIntent().hasExtra("pageType")) {
            pageType = getIntent().getIntExtra("pageType", 0);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerVw.setLayoutManager(linearLayoutManager);
        binding.recyclerVw.setItemAnimator(new DefaultItemAnimator());
        adapter.setBuyNowClickListener(this);
        adapter.setOnBackPressListener(this);
        adapter.setCouponClickListener(this);
        adapter.setFeedOptionsListener(this);
        adapter.setRecyclerView(binding.recyclerVw);
        adapter.setShieldPackageItemClickListener(this);
        adapter.setPageType(pageType);
        binding.recyclerVw.setAdapter(adapter);
        // Only non-members on the default page get the auto-hiding Buy Now button.
        if (!AppPreferences.isGoldMember(this) && pageType == 0) {
            binding.recyclerVw.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // For example, a last visible position of 3 hides the button, and scrolling
                    // back until it is 1 shows the button again.
                    int lastItemPos = linearLayoutManager.findLastVisibleItemPosition();
                    if (lastItemPos >= 2) {
                        binding.btnBuyNow.setVisibility(View.GONE);
                    } else {
                        binding.btnBuyNow.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        if(pageType == 0){
            if (AppPreferences.isGoldMember(this)) {
                AnalyticsManager.sendLocalyticsEvent(this, "LG_Topup Page View");
            } else {
                AnalyticsManager.sendLocalyticsEvent(this, "LG_LandingPage_View");
            }
        }
    }

    @Override
    protected View getMainLayout() {
        binding = ActivityGoldMembershipBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initializePresenter() {
        initializePresenter(presenter, this);
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public void hideProgressBar() {
        binding.prgrsLoading.setVisibility(View.GONE);
    }

    @Override
    public void addItemsToList(ArrayList<BaseGoldMembershipModel> response, boolean clear) {
        // The cache size matches the item count, so every row stays cached instead of being
        // rebound on scroll; response must not be null.
        binding.recyclerVw.setItemViewCacheSize(response.size());
        adapter.addItems(response, clear);
    }

    @Override
    public void showToast(String toastText) {
        Toast.makeText(this, toastText, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBuyNowClick(String totalAmount) {
        Bundle bundle = new Bundle();
        bundle.putString("amount", totalAmount);
        bundle.putBoolean("fromAddWallet", true);
        Utils.showBottomSheetFragmentWithData(this, R.navigation.select_payment_mode_nav, bundle);
    }

    @Override
    public void onMembershipPackageSelected(String offerId) {
        presenter.onMembershipPackageSelected(offerId);
    }

    /**
     * Bound to the floating button in onCreate; only the capital O separates it from
     * onBuyNowClick(String). When offline it shows a toast instead of calling the presenter.
     */
    public void OnBuyNowClick() {
        Log.e("Buy", "onBuyNowClick "+isNetworkAvailable);
        if (isNetworkAvailable) {
            presenter.onActivityBuyNowClick();
        } else {
            showToast("No Internet");
        }
    }

    @Override
    public void openDeeplink(String deeplink) {
        presenter.openDeepLink(deeplink);
    }

    @Override
    public void openBuyNowPlan() {
        if (isNetworkAvailable) {
            presenter.openBuyNowPlan();
        } else {
            showToast("No Internet");
        }
    }


    @Override
    public void openGoldMembershipPage() {

    }

    @Override
    public void onBuyMedicineClick(boolean hasLensOrPowerType) {

    }

    @Override
    public void hitShield360PdfApi() {
        presenter.hitShield360PdfApi();

    }

    @Override
    public void showProgressDialog() {
        // The check skips show() when the dialog is already visible.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        Utils.dismissDialog(dialog);
    }

    @Override
    public void openSelectAddress(Bundle bundle) {
        Utils.showBottomSheetFragmentWithData(this, R.navigation.select_address_nav, bundle);
    }

    @Override
    public void openBuyNowPlan(Bundle bundle) {
        Utils.showBottomSheetFragmentWithData(this, R.navigation.buy_membership_nav, bundle);
    }

    @Override
    public void openShield360Pdf(String pdfUrl) {
        Intent intent = new Intent(this, BrowserWebViewActivity.class);
        intent.putExtra("url", pdfUrl);
        startActivity(intent);
    }

    @Override
    public void proceedWithLocation(String pdfUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("url", pdfUrl);
        Utils.showBottomSheetFragmentWithData(this, R.navigation.search_address_nav, bundle);
    }

    @Override
    public void onFeedOptionClick(String feedOptionDeeplink) {
        presenter.openDeepLink(feedOptionDeeplink);
    }

    /**
     * Builds the properties for the screen-viewed event from stored preferences, with GoldMember
     * encoded as "1" or "0".
     */
    public Map getEventData() {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("WalletBalance", String.valueOf(AppPreferences.getWalletBalance(this)));
        dataMap.put("ValderixCash", String.valueOf(AppPreferences.getValderixCash(this)));
        dataMap.put("GoldMember", AppPreferences.isGoldMember(this) ? "1" : "0");
        return dataMap;
    }

    @Override
    public void onShieldPackageClicked(String deeplink, String title) {
        // The deep link opens before the event is sent; a null or empty title is recorded as an
        // empty string.
        presenter.openDeepLink(deeplink);

        Map<String, String> eventsMap = new ArrayMap<>();
        eventsMap.put("title", TextUtils.isEmpty(title) ? "" : title);
        Log.d("RequestX", "EVENT_SHIELD360_MEMBERSHIP_BENEFIT_CTA_CLICKED" + (TextUtils.isEmpty(title) ? "" : title));
        presenter.sendShield360Event("membership_benefit_cta_clicked_app", eventsMap);
    }

    @Override
    public void onPromoCodeClicked(int position) {
        // Passes the row position straight to the adapter, which handles the promo code row.
        adapter.onPromoCodeClicked(position);
    }
}
