/*
 * Shows the shopping cart: an item list fed by the injected CartAdapter, a total bar, a checkout
 * button, a cash-redemption line and an empty-cart layout. The presenter fills all of it through
 * CartContract.View callbacks. presenter.start() runs in onCreate, on every onResume (so twice on
 * first launch) and after the offer-expired dialog is confirmed, refreshing the cart each time.
 * Row actions come back through OnCartItemUpdateListener: a removal is confirmed in a dialog
 * before it reaches the presenter, while a quantity change goes straight through.
 */
package com.valderix.core.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valderix.core.contract.CartContract;
import com.valderix.core.data.response.cart.BaseCartModel;
import com.valderix.core.presenters.CartPresenter;
import com.valderix.core.ui.adapter.CartAdapter;
import com.valderix.core.ui.viewHolders.cart.CartItemHolder;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.Utils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ActivityCartBinding;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;

import javax.inject.Inject;

@AndroidEntryPoint
public class CartActivity extends Hilt_CartActivity<CartPresenter> implements CartContract.View , CartItemHolder.OnCartItemUpdateListener{

    public ActivityCartBinding binding;

    @Inject
    public CartPresenter presenter;

    @Inject
    public CartAdapter adapter;

    /**
     * Created in setUpUIElements and shown or hidden by the presenter through showProgressDialog
     * and hideProgressDialog.
     */
    private ProgressDialog progressDialog;

    @Override
    protected View getMainLayout() {
        binding = ActivityCartBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initializePresenter() {
        super.initializePresenter(presenter, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list, adapter and row listener are set up before presenter.start(), so any items the
        // presenter delivers go to an adapter that is already attached.
        setUpUIElements();
        Utils.setRioLpt(getIntent(), this);
        presenter.start();
        binding.imgVwBack.setOnClickListener(view -> onViewClicked());
        binding.btnShopNow.setOnClickListener(view-> onShopNowClick());
        binding.txtProceedToCheckout.setOnClickListener(view -> onProceedToCheckoutClick());
    }

    private void setUpUIElements() {
        progressDialog = new ProgressDialog(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(CartActivity.this);
        binding.recyclerVwFeed.setLayoutManager(layoutManager);
        binding.recyclerVwFeed.setItemAnimator(new DefaultItemAnimator());
        // Routing row actions to this activity means removals and quantity changes reach
        // onItemRemovedFromCart and updateItemQuantity.
        adapter.setOnCartItemUpdateListener(this);
        binding.recyclerVwFeed.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsManager.setScreenName("Cart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.start();
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    public void onViewClicked() {
        // The back arrow and the shop-now button both simply go back.
        onBackPressed();
    }

    public void onShopNowClick() {
        onBackPressed();
    }

    public void onProceedToCheckoutClick() {
        presenter.openSelectAddressActivity();
    }


    @Override
    public void showProgressBar(boolean active) {
        if(active){
            binding.progBarFeed.setVisibility(View.VISIBLE);
        }else {
            binding.progBarFeed.setVisibility(View.GONE);
        }
    }

    @Override
    public void showToolbar() {
        binding.appbarMain.setAlpha(1.0f);
    }

    @Override
    public void showEmptyScreen() {
        binding.recyclerVwFeed.setVisibility(View.GONE);
        binding.progBarFeed.setVisibility(View.GONE);
        binding.layoutTotal.setVisibility(View.GONE);
        binding.layoutEmptyCart.setVisibility(View.VISIBLE);
    }

    @Override
    public void addItems(ArrayList<BaseCartModel> items, boolean refresh) {
        // A null or empty list is ignored, so the adapter keeps its current rows even when refresh
        // is true.
        if(items != null  && !items.isEmpty()) {
            adapter.addItems(items, refresh);
        }
    }

    @Override
    public void showCartTotal(String total, int totalItems) {
        binding.layoutTotal.setVisibility(View.VISIBLE);
        binding.txtTotalPrice.setText("\u20B9 " + total);
        // Only counts above one get the plural label: 3 shows "(3 Items)", and 1 or 0 shows the
        // singular "Item".
        if(totalItems > 1) {
            binding.txtVwTotalItems.setText("(" + totalItems + " Items)");
        }else{
            binding.txtVwTotalItems.setText("(" + totalItems + " Item)");
        }
    }

    @Override
    public void showProgressDialog() {
        if(progressDialog != null) {
            // The dialog cannot be cancelled by back or by touching outside, so it stays until
            // hideProgressDialog dismisses it.
            progressDialog.setMessage("Updating Cart...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        if(progressDialog != null) {
            Utils.dismissDialog(progressDialog);
        }
    }

    @Override
    public void shouldEnableCheckoutButton(boolean withDrawable) {
        // Passing true disables the button with a gray background; passing false enables it with
        // the red background.
        if(withDrawable){
            binding.txtProceedToCheckout.setEnabled(false);
            binding.txtProceedToCheckout.setBackgroundColor(getResources().getColor(R.color.gray));
        }else {
            binding.txtProceedToCheckout.setEnabled(true);
            binding.txtProceedToCheckout.setBackgroundColor(getResources().getColor(R.color.valderix_red));
        }
    }

    @Override
    public void showOfferExpiredDialog() {
        // The dialog cannot be cancelled, so the cart is reloaded only when the user presses Ok.
        new AlertDialog.Builder(this)
                .setMessage("Offers in some items of the cart has expired.")
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        presenter.start();
                    }
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public void showValderixCash(int amount) {
        // The text is built from three coloured pieces: a black prefix, the red amount and a black
        // suffix. For an amount of 50, the red part is the currency sign followed by 50.
        SpannableString ss1=  new SpannableString("Redeem your ");
        ss1.setSpan(new ForegroundColorSpan(Color.BLACK), 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.txtValderixCash.setText(ss1);

        SpannableString ss2=  new SpannableString("₹" + amount);
        ss2.setSpan(new ForegroundColorSpan(Color.RED), 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.txtValderixCash.append(ss2);

        SpannableString ss3=  new SpannableString(" ValderixCash on payment page");
        ss3.setSpan(new ForegroundColorSpan(Color.BLACK), 0, ss3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.txtValderixCash.append(ss3);

        binding.txtValderixCash.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideValderixCash() {
        binding.txtValderixCash.setVisibility(View.GONE);
    }

    @Override
    public void onItemRemovedFromCart(String productPackageCode) {
        // Removal happens only on confirm. Cancel, back or touching outside close the dialog and
        // leave the cart unchanged.
        new AlertDialog.Builder(this)
                .setMessage("Are you sure you want to remove this item ?")
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        presenter.removeItemFromCart(productPackageCode);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(true)
                .show();
    }

    @Override
    public void updateItemQuantity(String productPackageCode, int quantity) {
        // A quantity change is sent to the presenter as addItemToCart with the package code and
        // the new quantity, without confirmation.
        presenter.addItemToCart(productPackageCode, quantity);
    }
}
