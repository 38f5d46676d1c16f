/*
 * Lists offers and applies a promo code, returning the outcome to the screen that launched it.
 * onCreate sets up the list, registers this activity as the adapter's three listeners, and starts
 * the presenter with the launching intent; the presenter then fills the list through addItems.
 * Tapping apply calls one of two presenter methods, chosen by an intent flag. On success,
 * updatedPromoData sends an analytics event built from the response and finishes with RESULT_OK
 * and the response as an extra. On failure, showErrorMessage writes the error into the first row
 * when that row is a manual promo code row and shows a toast.
 */
package com.valderix.core.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valderix.core.apiResponse.ApplyPromoWalletResponse;
import com.valderix.core.apiResponse.GetGoodkartConfigResponse;
import com.valderix.core.contract.OffersContract;
import com.valderix.core.data.response.offers.BaseOffersModel;
import com.valderix.core.data.response.offers.ManualPromoCodeModel;
import com.valderix.core.presenters.OffersPresenter;
import com.valderix.core.ui.adapter.OffersAdapter;
import com.valderix.core.ui.viewHolders.goodkart.GoodkartItemSelectionListener;
import com.valderix.core.ui.viewHolders.goodkart.ProductCategoriesHolder;
import com.valderix.core.ui.viewHolders.offers.AvailableOffersHolder;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.Utils;
import com.valderix.phoenix.databinding.ActivityOffersBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class OffersActivity extends Hilt_OffersActivity<OffersPresenter> implements OffersContract.View, GoodkartItemSelectionListener, ProductCategoriesHolder.ProductCategoriesClickListener, AvailableOffersHolder.ApplyPromoCodeListener{

    /**
     * Set in getMainLayout; every later view access goes through it.
     */
    public ActivityOffersBinding binding;

    @Inject
    OffersAdapter adapter;
    @Inject
    OffersPresenter presenter;
    /**
     * The list most recently passed to addItems, kept so showErrorMessage can reach row 0. It
     * stays null until addItems has run.
     */
    private ArrayList<BaseOffersModel> models;

    @Override
    protected View getMainLayout() {
        binding = ActivityOffersBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initializePresenter() {
        super.initializePresenter(presenter, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpViews();
        presenter.start(getIntent());
        // The back image acts as a plain back press.
        binding.imgVwBack.setOnClickListener(view -> onViewClicked());

    }

    private void setUpViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerVw.setLayoutManager(layoutManager);
        binding.recyclerVw.setItemAnimator(new DefaultItemAnimator());
        adapter.setGoodkartItemSelectionListener(this);
        adapter.setProductCategoriesClickListener(this);
        adapter.setApplyPromoCodeListener(this);
        binding.recyclerVw.setAdapter(adapter);
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onGoodkartItemSelected(String location) {
        presenter.onGoodKartItemSelected(location);
    }

    @Override
    public void addItems(ArrayList<BaseOffersModel> offersModelArrayList, boolean clear) {
        // Data arriving means loading is over, so the progress bar is hidden here as well as in
        // hideProgressBar.
        binding.progBar.setVisibility(View.GONE);
        // Stores the same list reference handed to the adapter; the clear flag is passed through
        // to the adapter unchanged.
        models = offersModelArrayList;
        adapter.addItems(offersModelArrayList, clear);
    }

    @Override
    public void showProgressBar() {
        binding.progBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        binding.progBar.setVisibility(View.GONE);
    }

    @Override
    public void updatedPromoData(ApplyPromoWalletResponse response) {
        Intent intent = new Intent();
        // The cast requires the response object to implement Parcelable at run time, or a
        // ClassCastException is thrown here.
        intent.putExtra("applyPromoWalletResponse", (android.os.Parcelable) response);
        // The "pm" extra carries the payment mode and may be absent, in which case getEventData
        // receives null.
        Map map = getEventData(response, getIntent().getStringExtra("pm"));
        AnalyticsManager.sendLocalyticsEvent(OffersActivity.this,
                map, "GK_Order_Summary_Offer_Applied_App");
        // The result is set before finish() so the caller receives RESULT_OK along with the
        // response extra.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // Needs addItems to have run with a non-empty list, or this lookup fails; only a manual
        // promo code row at index 0 receives the message and is redrawn.
        BaseOffersModel m = models.get(0);
        if(m instanceof ManualPromoCodeModel){
            ((ManualPromoCodeModel) m).errorMessage = errorMessage;
            adapter.notifyItemChanged(0);
        }
        // When the message is null or empty, a fixed fallback text is shown instead.
        if (!TextUtils.isEmpty(errorMessage))
            Utils.showToast(this, errorMessage);
        else
            Utils.showToast(this, "Promo Code not applicable");
    }

    @Override
    public void showEmptyScreen() {
        binding.emptyScreen.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProductCategoriesClicked(GetGoodkartConfigResponse.CategoryDetailsBean.CategoriesBean category) {
        presenter.onProductCategoriesClicked(category);
    }

    @Override
    public void onApplyClick(String promoCode) {
        // Without the flag the extra defaults to false, so the wallet apply path is used.
        if (getIntent().getBooleanExtra("isFromOnlineConsult", false))
            presenter.applyPromoWalletForConsult(promoCode);
        else
            presenter.applyPromoWallet(promoCode);

    }

    /**
     * Builds the string-keyed analytics map. Response fields are added only when the response is
     * non-null, and payment fields only when a payment mode is given. The wallet balance, cash and
     * gold-member keys are always added.
     */
    private Map getEventData(ApplyPromoWalletResponse promoWalletResponse, String paymentMode) {
        Map<String, String> data = new HashMap<>();
        if (promoWalletResponse != null) {
            data.put("CartTotal", String.valueOf(promoWalletResponse.totalCartValue));
            data.put("PaidByWB", String.valueOf(promoWalletResponse.cashWalletBalanceUsed));
            data.put("PaidByLC", String.valueOf(promoWalletResponse.lybarteCash));
            data.put("SubTotal", String.valueOf(promoWalletResponse.subTotal));
            data.put("ShippingFee", String.valueOf(promoWalletResponse.shippingCharge));
            data.put("AmountPayable", String.valueOf(promoWalletResponse.amountPayable));
            data.put("PromoCode", promoWalletResponse.promoCode);
            data.put("PromoValue", promoWalletResponse.promoValue);
            // A missing earned-cash object is logged as "0" rather than left out.
            if(promoWalletResponse.valderixCashEarned != null)
                data.put("FreeValderixCash", String.valueOf(promoWalletResponse.valderixCashEarned.value));
            else
                data.put("FreeValderixCash", "0");
            if (!TextUtils.isEmpty(paymentMode)) {
                data.put("PaymentMode", paymentMode);
                // A substring match: a mode such as "Wallet Balance + Card" counts as wallet use,
                // so WalletUsed becomes "1" and WalletBalancetobeAdded takes the payable amount,
                // e.g. "250".
                if(paymentMode.contains("Wallet Balance")){
                    data.put("WalletUsed", "1");
                    data.put("WalletBalancetobeAdded", String.valueOf(promoWalletResponse.amountPayable));
                }
                else {
                    data.put("WalletBalancetobeAdded", "0");
                    data.put("WalletUsed", "0");
                }
            }
        }
        data.put("WalletBalance", String.valueOf(AppPreferences.getWalletBalance(this)));
        data.put("ValderixCash", String.valueOf(AppPreferences.getValderixCash(this)));
        // Logged as "1" or "0" rather than a boolean string.
        data.put("GoldMember", (AppPreferences.isGoldMember(this)) ? "1" : "0");

        return data;
    }
}
