/*
 * Shows an order summary list with a bottom bar that holds the total price, the chosen payment
 * mode and a checkout button, and starts checkout from it. When the connectivity LiveData reports
 * online, the injected presenter loads the summary and calls back addItems to fill the adapter and
 * updateData to set the total, the button label and the payment mode. The fragment's own arguments
 * Bundle is the shared state: the payment code, promo code and checkout details are written into
 * it and passed as navigation arguments. Promo changes arrive from the presenter
 * (updatedPromoData) or from the offers activity result (setOfferResult). Both patch the list rows
 * in place, copy the values into the stored OrderSummaryResponse, and then rerun payment-type
 * selection.
 */
package com.valderix.core.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.common.util.CollectionUtils;
import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.ApplyPromoWalletResponse;
import com.valderix.core.apiResponse.OrderSummaryResponse;
import com.valderix.core.apiResponse.PaymentModesResponse;
import com.valderix.core.contract.OrderSummaryContract;
import com.valderix.core.data.response.orderSummary.OrderSummaryBaseModel;
import com.valderix.core.data.response.orderSummary.OrderSummaryOffersModel;
import com.valderix.core.data.response.orderSummary.OrderSummarySubTotalModel;
import com.valderix.core.data.response.orderSummary.OrderSummaryTotalPriceModel;
import com.valderix.core.presenters.OrderSummaryPresenter;
import com.valderix.core.ui.activity.HomeScreenActivity;
import com.valderix.core.ui.activity.OffersActivity;
import com.valderix.core.ui.adapter.OrderSummaryAdapter;
import com.valderix.core.ui.viewHolders.cart.CartItemHolder;
import com.valderix.core.ui.viewHolders.orderSummary.OrderSummaryOffersHolder;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.NetworkStateUtil;
import com.valderix.core.utils.Utils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.FragmentOrderDetailsBinding;

import dagger.hilt.android.AndroidEntryPoint;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@AndroidEntryPoint
public class OrderSummaryFragment extends Hilt_OrderSummaryFragment<OrderSummaryPresenter> implements OrderSummaryContract.View,
        CartItemHolder.OnCartItemUpdateListener,
        OrderSummaryOffersHolder.PromoCodeClickListener {
    /**
     * Request code for the activity started by moveToNextScreenForResult. A RESULT_OK under this
     * code makes onActivityResult clear the task and open the home screen.
     */
    private static final int REQUEST_CODE_SELECT_PAYMENT = 908;
    /**
     * Request code for OffersActivity. Any result under this code goes to setOfferResult, whatever
     * the result code, and a null Intent there is ignored.
     */
    private static final int REQUEST_CODE_OFFER_DETAILS = 416;
    @Inject
    OrderSummaryPresenter presenter;
    @Inject
    OrderSummaryAdapter adapter;
    /**
     * This is the same list object given to the adapter in addItems. The promo handlers change its
     * elements and notify the adapter by index, so they rely on list positions matching adapter
     * positions. It is null until addItems runs.
     */
    private ArrayList<OrderSummaryBaseModel> orderSummaryBaseModels;
    /**
     * paymentType is the display label of the current mode, such as "Wallet Balance" or a mode
     * name from the response; many branches test it with contains("Wallet Balance"). amount is
     * amountPayable as a string, and checkout compares it with "0".
     */
    private String paymentType, amount;
    /**
     * The latest summary. The promo handlers overwrite its fields in place, and it is parcelled
     * into the navigation arguments before moving to the payment-mode screen.
     */
    private OrderSummaryResponse orderSummaryResponse;
    public FragmentOrderDetailsBinding binding;
    /**
     * Created in onViewCreated, so showProgressBar checks it for null before use.
     */
    private ProgressDialog progressDialog;
    private NavController navController;
    /**
     * Filled from each updateData call. It only serves as a non-empty gate in
     * onSelectPaymentModeClick.
     */
    private ArrayList<PaymentModesResponse.OrderPaymentModesAvailableSRO> paymentModesAvailableSROS = new ArrayList<>();
    /**
     * Kept so that getFragmentLayout can inflate the binding against the parent passed to
     * onCreateView.
     */
    private ViewGroup container;
    /**
     * Makes sendEvent fire its event at most once for each fragment instance.
     */
    private boolean isEventSend = false;
    /**
     * Copied from the response. When true, a "memberShipType" argument is added before navigating
     * to payment selection.
     */
    private boolean shieldMembershipProduct = false;

    /**
     * Mirrors the last connectivity value. Each click handler checks it and shows a "No Internet"
     * toast when it is false. It starts false, so clicks before the first observer callback get
     * the toast.
     */
    private boolean isNetworkAvailable;
    /**
     * Cleared on the first offline callback. This way the no-internet banner is hidden on
     * reconnect only after it could have been shown, and the first online callback leaves it
     * alone.
     */
    private boolean isCheckingNetworkFirstTime;

    /**
     * The root view is cached on the instance, so later onCreateView calls return the same views
     * and binding instead of inflating new ones.
     */
    private View view = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stored before the super call because getFragmentLayout reads this field when inflating
        // the binding.
        this.container = container;
        // Only the first call inflates. Later calls reuse the cached view, so the binding and the
        // adapter wiring stay attached to what is on screen.
        if (view == null) {
            view = super.onCreateView(inflater, container, savedInstanceState);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset on every view creation so that the first online callback does not try to hide the
        // no-internet banner.
        isCheckingNetworkFirstTime = true;
        progressDialog = new ProgressDialog(getContext());
        navController = Navigation.findNavController(view);
        // The adapter must be attached before the network observer is registered, because the
        // observer's first callback clears the adapter and starts the presenter.
        setUpUI();
        setNetworkStateListener();
        binding.selectPaymentMode.setOnClickListener(v -> onSelectPaymentModeClick());
        binding.layoutTotal.setOnClickListener(v -> onLayoutTotalClick());
    }

    private void setNetworkStateListener() {
        // The observer is tied to the view lifecycle, so callbacks stop when the view is
        // destroyed. Every online callback clears the list and reloads through presenter.start
        // with the current arguments, so a reconnect refreshes the whole summary.
        Valderix.getConnectionLiveData().observe(getViewLifecycleOwner(), isConnected -> {
            if (isActive()) {
                if (isConnected) {
                    // Cleared before the reload so that the new rows replace the old ones instead
                    // of being appended after them.
                    adapter.clearAllData();
                    presenter.start(getArguments());

                    isNetworkAvailable = true;
                    if (!isCheckingNetworkFirstTime) {
                        NetworkStateUtil.hideNoInternet(requireContext(), binding.textViewNoInternet);
                    }
                } else {
                    // Going offline also clears the first-time flag, so the next online callback
                    // hides the banner shown here.
                    isNetworkAvailable = false;
                    isCheckingNetworkFirstTime = false;
                    NetworkStateUtil.showNoInternet(requireContext(), binding.textViewNoInternet);
                }
            }
        });
    }

    /**
     * Registers this fragment as the cart-row and promo-row listener, then attaches a vertical
     * list. It posts a bottom-sheet icon event over EventBus. The cross icon is posted only when
     * both "isFromOnlineConsult" and "isFromPaymentModes" are present; otherwise the back icon is
     * posted. Nothing is posted when there are no arguments.
     */
    public void setUpUI() {
        adapter.setOnCartItemUpdateListener(this);
        adapter.setPromoCodeClickListener(this);
        binding.recyclerVwFeed.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerVwFeed.setAdapter(adapter);

        if (getArguments() != null) {
            if ((getArguments().containsKey("isFromOnlineConsult") && getArguments().containsKey("isFromPaymentModes"))) {
                EventBus.getDefault().post(new BottomSheetFragment.SetCrossIcon());
            } else {
                EventBus.getDefault().post(new BottomSheetFragment.SetBackIcon());
            }
        }
    }

    /**
     * The shimmer and the bottom box are always shown one at a time, so the checkout bar stays
     * hidden while the shimmer runs.
     */
    @Override
    public void showShimmer(Boolean show) {
        if (show) {
            binding.shimmer.setVisibility(View.VISIBLE);
            binding.bottomBox.setVisibility(View.GONE);
        } else {
            binding.shimmer.setVisibility(View.GONE);
            binding.bottomBox.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a modal "Please wait..." dialog that cannot be cancelled by touch or by the back key,
     * and dismisses it when show is false.
     */
    @Override
    public void showProgressBar(Boolean show) {
        if (show) {
            if (progressDialog != null) {
                progressDialog.setMessage("Please wait...");
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Shows the inline progress bar and makes the checkout bar unclickable. hideProgressDialog
     * makes it clickable again.
     */
    @Override
    public void showProgressDialog() {
        binding.progBarFeed.setVisibility(View.VISIBLE);
        binding.layoutTotal.setClickable(false);
    }

    @Override
    public void hideProgressDialog() {
        if (binding.layoutTotal != null && binding.progBarFeed != null) {
            binding.progBarFeed.setVisibility(View.GONE);
            binding.layoutTotal.setClickable(true);
        }
    }

    /**
     * Keeps a reference to the list handed to the adapter, because the promo handlers later change
     * these same row objects.
     */
    @Override
    public void addItems(ArrayList<OrderSummaryBaseModel> orderSummaryBaseModels) {
        this.orderSummaryBaseModels = orderSummaryBaseModels;
        adapter.addData(orderSummaryBaseModels);
    }

    /**
     * Applies a freshly loaded summary to the bottom bar. It sets the price, collects the payment
     * modes, chooses the button wording and selects the payment type. It then shows either the
     * earned-cash text or a minimum-cart warning, and sets the list's bottom padding to match.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void updateData(OrderSummaryResponse orderSummaryResponse) {
        // Responses that arrive while the fragment is not added are dropped, and the stored
        // response stays as it was. A restored summary is added before its window shows.
        if (isAdded()) {
            this.orderSummaryResponse = orderSummaryResponse;
            binding.txtTotalPrice.setText(Utils.getFormattedPrice(String.valueOf(orderSummaryResponse.amountPayable)));
            if (!CollectionUtils.isEmpty(orderSummaryResponse.paymentModes)) {
                paymentModesAvailableSROS.addAll(orderSummaryResponse.paymentModes);
            }
            shieldMembershipProduct = orderSummaryResponse.shieldMembershipProduct;
            amount = String.valueOf(orderSummaryResponse.amountPayable);

            // Wording depends on the flow. "Make Payment" is used when there are no arguments or
            // in a consult flow, and "Place Order" otherwise. The "Add Wallet Balance & " prefix
            // appears only when the wallet is allowed, the user is not international and
            // amountPayable > 0. Example: removeWallet false, a domestic user, no arguments and
            // amountPayable 250 give "Add Wallet Balance & Make Payment".
            if (getArguments() == null || getArguments().containsKey("isFromOnlineConsult")) {
                if (orderSummaryResponse.removeWallet || AppPreferences.isInternationalUser(getContext())) {
                    binding.txtProceedToCheckout.setText("Make Payment");
                } else {
                    if (orderSummaryResponse.amountPayable > 0) {
                        binding.txtProceedToCheckout.setText("Add Wallet Balance & Make Payment");
                    } else {
                        binding.txtProceedToCheckout.setText("Make Payment");
                    }
                }
            } else {
                if (!orderSummaryResponse.removeWallet && !AppPreferences.isInternationalUser(getContext())) {
                    if (orderSummaryResponse.amountPayable > 0) {
                        binding.txtProceedToCheckout.setText("Add Wallet Balance & Place Order");
                    } else {
                        binding.txtProceedToCheckout.setText("Place Order");
                    }
                } else {
                    binding.txtProceedToCheckout.setText("Place Order");
                }
            }
            // Must run after orderSummaryResponse is assigned above, because it reads
            // paymentModes, removeWallet and lybarteCash from it.
            updateCurrentPaymentType();
            if (orderSummaryResponse.valderixCashEarned != null) {
                if (!TextUtils.isEmpty(orderSummaryResponse.valderixCashEarned.show) && orderSummaryResponse.valderixCashEarned.value > 0 && !AppPreferences.isInternationalUser(getContext())) {
                    binding.freeValderixCashDescription.setVisibility(View.VISIBLE);
                    binding.freeValderixCashDescription.setText(orderSummaryResponse.valderixCashEarned.show);
                } else {
                    binding.freeValderixCashDescription.setVisibility(View.GONE);
                }
            }

            // International users never see earned ValderixCash, whatever the branch above decided.
            if (AppPreferences.isInternationalUser(getContext())) {
                binding.freeValderixCashDescription.setVisibility(View.GONE);
            }

            // The minimum-cart check runs only for non-consult flows that have arguments. Example:
            // totalCartValue 150 and minCartValueAllowed 200 replace the description with the
            // minimum warning and tint the checkout bar with the transparent red.
            // onLayoutTotalClick then refuses to pay.
            if (getArguments() != null && !getArguments().containsKey("isFromOnlineConsult")) {
                if (orderSummaryResponse.totalCartValue < orderSummaryResponse.minCartValueAllowed) {
                    binding.freeValderixCashDescription.setText("Cart Total should be at least " + Utils.getFormattedPrice(String.valueOf(orderSummaryResponse.minCartValueAllowed)) + " to " +
                            "place an order. Please add more products to cart.");
                    binding.freeValderixCashDescription.setVisibility(View.VISIBLE);

                    // The cast assumes the checkout bar's background is a GradientDrawable;
                    // setColor then changes the drawable in place.
                    GradientDrawable gradientDrawable = (GradientDrawable) binding.layoutTotal.getBackground();
                    gradientDrawable.setColor(getResources().getColor(R.color.transparent_valderix_red));
                } else if (!(binding.freeValderixCashDescription.getVisibility() == View.VISIBLE)) {
                    binding.freeValderixCashDescription.setVisibility(View.GONE);
                    GradientDrawable gradientDrawable = (GradientDrawable) binding.layoutTotal.getBackground();
                    gradientDrawable.setColor(getResources().getColor(R.color.valderix_red));
                }
            }

            // 130dp of bottom padding when the description line is visible, and 80dp otherwise, so
            // the last rows can scroll clear of the bottom bar.
            if (binding.freeValderixCashDescription.getVisibility() == View.VISIBLE) {
                binding.recyclerVwFeed.setPadding(0, 0, 0, Utils.dipToPix(getResources(), 130));
            } else {
                binding.recyclerVwFeed.setPadding(0, 0, 0, Utils.dipToPix(getResources(), 80));
            }
        }
    }

    /**
     * There are two regimes. When the wallet is removed or the user is international, a saved
     * "paymentCode" that matches a mode is kept, and otherwise the first mode is taken. In that
     * regime an empty mode list leaves paymentType unchanged. In the wallet regime, an unmatched
     * or missing code falls back to wallet balance. Example: saved code "wallet_balance" with
     * removeWallet true matches no mode, so the first mode becomes the selection and its code goes
     * to the presenter.
     */
    private void updateCurrentPaymentType() {
        if (orderSummaryResponse.removeWallet || AppPreferences.isInternationalUser(getContext())) {
            if (!CollectionUtils.isEmpty(orderSummaryResponse.paymentModes)) {
                if (getArguments() != null && getArguments().containsKey("paymentCode")) {
                    if (!checkForSelectedPaymentType(getArguments().getString("paymentCode"))) {
                        selectFirstPaymentMode();
                    }
                } else {
                    selectFirstPaymentMode();
                }
            }
        } else {
            if (getArguments() != null && getArguments().containsKey("paymentCode")) {
                if (!checkForSelectedPaymentType(getArguments().getString("paymentCode"))) {
                    selectWalletBalanceAsCurrentPaymentType();
                }
            } else {
                selectWalletBalanceAsCurrentPaymentType();
            }
        }

        // Runs on every path, so the label shows whatever paymentType holds, including a value
        // kept from an earlier call.
        binding.paymentBuy.setText(paymentType);
    }

    /**
     * Stores the "wallet_balance" code in the arguments and picks the label from lybarteCash. For
     * example, 40 gives "Wallet Balance + ValderixCash" and 0 gives "Wallet Balance". With no
     * arguments, neither the code nor paymentType changes.
     */
    private void selectWalletBalanceAsCurrentPaymentType() {
        if (getArguments() != null) {
            getArguments().putString("paymentCode", "wallet_balance");
            if (orderSummaryResponse.lybarteCash > 0) {
                paymentType = "Wallet Balance + ValderixCash";
            } else {
                paymentType = "Wallet Balance";
            }
        }
    }

    /**
     * Does a linear search of the response's modes by code. On a match it copies the mode's name
     * into paymentType and writes the code back to the arguments. An empty or null code returns
     * false, so the caller picks its default. A match with no arguments also returns false. Each
     * mode's code must be non-null for equals to be called on it.
     */
    private boolean checkForSelectedPaymentType(String paymentCode) {
        if (TextUtils.isEmpty(paymentCode)) {
            return false;
        }
        for (PaymentModesResponse.OrderPaymentModesAvailableSRO orderPaymentModesAvailableSRO : orderSummaryResponse.paymentModes) {
            if (orderPaymentModesAvailableSRO.code.equals(paymentCode)) {
                if (getArguments() != null) {
                    paymentType = orderPaymentModesAvailableSRO.name;
                    getArguments().putString("paymentCode", orderPaymentModesAvailableSRO.code);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Requires a non-empty paymentModes list; both callers sit inside an isEmpty check. The code
     * goes to the arguments even when empty, but the presenter is told only about a non-empty
     * code.
     */
    private void selectFirstPaymentMode() {
        paymentType = orderSummaryResponse.paymentModes.get(0).name;
        if (getArguments() != null) {
            getArguments().putString("paymentCode", orderSummaryResponse.paymentModes.get(0).code);
        }
        if (!TextUtils.isEmpty(orderSummaryResponse.paymentModes.get(0).code)) {
            presenter.setPaymentCode(orderSummaryResponse.paymentModes.get(0).code);
        }
    }

    /**
     * Applies a payable amount and label sent by the presenter. An empty label makes the whole
     * call a no-op, so the total is not updated either. payableAmount must parse as a whole
     * number. Example, in the consult flow: "120" with "Wallet Balance" gives "Add Wallet Balance
     * & Make Payment", and "0" gives "Make Payment". The consult test here needs the key to be
     * present, whereas updateData(response) also uses consult wording when there are no arguments.
     */
    @Override
    public void updateData(String payableAmount, String paymentType) {
        if (!TextUtils.isEmpty(paymentType)) {
            binding.paymentBuy.setText(paymentType);
            this.paymentType = paymentType;
            binding.txtTotalPrice.setText(Utils.getFormattedPrice(payableAmount));
            if (getArguments() != null && getArguments().containsKey("isFromOnlineConsult")) {
                if (paymentType.contains("Wallet Balance")) {
                    if (Integer.parseInt(payableAmount) > 0) {
                        binding.txtProceedToCheckout.setText("Add Wallet Balance & Make Payment");
                    } else {
                        binding.txtProceedToCheckout.setText("Make Payment");
                    }
                } else {
                    binding.txtProceedToCheckout.setText("Make Payment");
                }
            } else {
                if (paymentType.contains("Wallet Balance")) {
                    if (Integer.parseInt(payableAmount) > 0) {
                        binding.txtProceedToCheckout.setText("Add Wallet Balance & Place Order");
                    } else {
                        binding.txtProceedToCheckout.setText("Place Order");
                    }
                } else {
                    binding.txtProceedToCheckout.setText("Place Order");
                }
            }
        }
    }

    /**
     * Sends the order-summary-open event once. When paymentMode is empty, the current paymentType
     * is reported instead.
     */
    @Override
    public void sendEvent(String paymentMode) {
        if (!isEventSend) {
            isEventSend = true;
            if (!TextUtils.isEmpty(paymentMode)) {
                AnalyticsManager.sendLocalyticsEvent(getContext(), getEventData(orderSummaryResponse, paymentMode), "GK_Order_Summary_Open_App");
            } else {
                AnalyticsManager.sendLocalyticsEvent(getContext(), getEventData(orderSummaryResponse, paymentType), "GK_Order_Summary_Open_App");
            }
        }
    }

    /**
     * Applies the presenter's response after a promo removal. The total row gets the new wallet
     * and ValderixCash amounts, the offers row goes back to "Select a Promo Code", and the
     * subtotal row gets the new subtotal, shipping and payable values. The stored response is then
     * brought up to date, the labels are refreshed, payment-type selection is rerun and a removal
     * event is sent.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void updatedPromoData(ApplyPromoWalletResponse applyPromoWalletResponse) {
        for (int i = 0; i < orderSummaryBaseModels.size() - 1; i++) {
            OrderSummaryBaseModel model = orderSummaryBaseModels.get(i);
            if (model instanceof OrderSummaryTotalPriceModel) {
                OrderSummaryTotalPriceModel orderSummaryTotalPriceModel = (OrderSummaryTotalPriceModel) model;
                orderSummaryTotalPriceModel.paidByWalletBalance = String.valueOf(applyPromoWalletResponse.cashWalletBalanceUsed);
                // The value goes through a parse of its own string form, so the stored field ends
                // up as the integer the response carried.
                orderSummaryResponse.cashWalletBalanceUsed = Integer.parseInt(orderSummaryTotalPriceModel.paidByWalletBalance);
                // The ValderixCash amount in the row is replaced only when the new value is
                // positive. A zero leaves the previously shown amount in the row.
                if (applyPromoWalletResponse.lybarteCash > 0) {
                    orderSummaryTotalPriceModel.paidByValderixCash = String.valueOf(applyPromoWalletResponse.lybarteCash);
                    orderSummaryResponse.lybarteCash = Integer.parseInt(orderSummaryTotalPriceModel.paidByValderixCash);
                }

                adapter.notifyItemChanged(i);
            } else if (model instanceof OrderSummaryOffersModel) {
                OrderSummaryOffersModel orderSummaryOffersModel = (OrderSummaryOffersModel) model;
                orderSummaryOffersModel.heading = "Select a Promo Code";
                if (applyPromoWalletResponse.lybarteCash > 0) {
                    // ValderixCash and a promo code are not used together, so the hint tells the
                    // user which one to drop.
                    orderSummaryOffersModel.subHeading = "Remove ValderixCash as payment mode to apply promo code";
                } else {
                    orderSummaryOffersModel.subHeading = "";
                }
                orderSummaryOffersModel.amount = "";
                // Dropping the promo keys from the arguments stops getEventData from falling back
                // to the removed promo.
                getArguments().remove("promoCode");
                getArguments().remove("promoValue");
                adapter.notifyItemChanged(i);
            } else if (model instanceof OrderSummarySubTotalModel) {
                OrderSummarySubTotalModel orderSummarySubTotalModel = (OrderSummarySubTotalModel) model;
                orderSummarySubTotalModel.subTotal = String.valueOf(applyPromoWalletResponse.subTotal);
                orderSummaryResponse.subTotal = applyPromoWalletResponse.subTotal;
                orderSummarySubTotalModel.shippingFee = String.valueOf(applyPromoWalletResponse.shippingCharge);
                orderSummaryResponse.shippingCharge = applyPromoWalletResponse.shippingCharge;
                orderSummarySubTotalModel.amountPayable = String.valueOf(applyPromoWalletResponse.amountPayable);
                orderSummaryResponse.amountPayable = applyPromoWalletResponse.amountPayable;
                adapter.notifyItemChanged(i);
            }
        }

        int amountPayable = applyPromoWalletResponse.amountPayable;
        // amountPayable is stored again here, so the field is set even if no subtotal row was
        // visited in the loop.
        orderSummaryResponse.amountPayable = applyPromoWalletResponse.amountPayable;
        binding.txtTotalPrice.setText(Utils.getFormattedPrice(String.valueOf(amountPayable)));

        orderSummaryResponse.promoCode = applyPromoWalletResponse.promoCode;
        orderSummaryResponse.promoValue = applyPromoWalletResponse.promoValue;
        // paymentModes is replaced, not merged, so updateCurrentPaymentType below matches saved
        // codes against the new list.
        orderSummaryResponse.paymentModes = applyPromoWalletResponse.paymentModes;
        orderSummaryResponse.promoMessage = applyPromoWalletResponse.promoMessage;

        orderSummaryResponse.cashWalletBalanceUsed = applyPromoWalletResponse.cashWalletBalanceUsed;
        orderSummaryResponse.lybarteCash = applyPromoWalletResponse.lybarteCash;

        // removeWallet arrives as a boxed Boolean. Null means the previous value is kept.
        if (applyPromoWalletResponse.removeWallet != null) {
            orderSummaryResponse.removeWallet = applyPromoWalletResponse.removeWallet;
        }
        orderSummaryResponse.valderixCharges = applyPromoWalletResponse.valderixCharges;
        orderSummaryResponse.shippingCharge = applyPromoWalletResponse.shippingCharge;
        orderSummaryResponse.subTotal = applyPromoWalletResponse.subTotal;
        amount = String.valueOf(applyPromoWalletResponse.amountPayable);

        // The label is worked out from paymentType as it stands now. updateCurrentPaymentType
        // below may change paymentType, but it does not recompute this label.
        if (getArguments() != null && getArguments().containsKey("isFromOnlineConsult")) {
            if (orderSummaryResponse.amountPayable > 0 && paymentType.contains("Wallet Balance")) {
                binding.txtProceedToCheckout.setText("Add Wallet Balance & Make Payment");
            } else {
                binding.txtProceedToCheckout.setText("Make Payment");
            }
        } else {
            if (orderSummaryResponse.amountPayable > 0 && paymentType.contains("Wallet Balance")) {
                binding.txtProceedToCheckout.setText("Add Wallet Balance & Place Order");
            } else {
                binding.txtProceedToCheckout.setText("Place Order");
            }
        }
        binding.paymentBuy.setText(paymentType);
        // The existing earned-cash object is updated in place, and only when both the response and
        // the stored summary have one.
        if (applyPromoWalletResponse.valderixCashEarned != null && orderSummaryResponse.valderixCashEarned != null) {
            orderSummaryResponse.valderixCashEarned.show = applyPromoWalletResponse.valderixCashEarned.show;
            binding.freeValderixCashDescription.setText(applyPromoWalletResponse.valderixCashEarned.show);
            orderSummaryResponse.valderixCashEarned.value = applyPromoWalletResponse.valderixCashEarned.value;
        }
        updateCurrentPaymentType();
        // The event is built from the promo response, so its amounts come from that response
        // rather than the stored summary.
        AnalyticsManager.sendLocalyticsEvent(getContext(), getEventData(applyPromoWalletResponse, paymentType), "GK_Order_Summary_Offer_Removed_App");
    }

    @Override
    public void moveToNextScreenForResult(Intent intent) {
        // Used by the presenter to start the payment activity. Its result comes back to
        // onActivityResult under REQUEST_CODE_SELECT_PAYMENT.
        startActivityForResult(intent, REQUEST_CODE_SELECT_PAYMENT);
    }

    @Override
    public boolean isActive() {
        // The network observer ignores callbacks unless this returns true, meaning the activity
        // exists and is not finishing.
        return getActivity() != null && !getActivity().isFinishing();
    }

    @Override
    public void initializePresenter() {
        initializePresenter(presenter, this);
    }

    /**
     * Creates the binding that every other method uses. It reads the container stored in
     * onCreateView.
     */
    @Override
    public View getFragmentLayout() {
        binding = FragmentOrderDetailsBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    /**
     * Opens payment-mode selection. It needs a non-empty mode list and a network connection; with
     * modes missing but the network up, it does nothing. It writes the checkout context into the
     * fragment's own arguments Bundle and navigates with that same Bundle, so the values stay for
     * later reads here, such as "paymentCode".
     */
    public void onSelectPaymentModeClick() {
        if (!CollectionUtils.isEmpty(paymentModesAvailableSROS) && isNetworkAvailable) {
            getArguments().putBoolean("fromOrderSummary", true);
            if (shieldMembershipProduct) {
                getArguments().putString("memberShipType", "shieldMembershipProduct");
            }

            getArguments().putString("amount", amount);

            if (!TextUtils.isEmpty(orderSummaryResponse.packageType)) {
                getArguments().putString("packageType", orderSummaryResponse.packageType);
            }

            if (!TextUtils.isEmpty(orderSummaryResponse.packageCode)) {
                getArguments().putString("packageCode", orderSummaryResponse.packageCode);
            }

            if (!TextUtils.isEmpty(paymentType)) {
                getArguments().putString("paymentType", paymentType);
            }

            getArguments().putString("usedWalletBalance", String.valueOf(orderSummaryResponse.cashWalletBalanceUsed));
            getArguments().putString("availableBalance", String.valueOf(orderSummaryResponse.totalCashWalletBalance));

            if (orderSummaryResponse.valderixCashEarned != null) {
                getArguments().putString("valderixCashEarned", String.valueOf(orderSummaryResponse.valderixCashEarned.value));
            }
            // The available ValderixCash comes from preferences, not from the response. The used
            // amount below comes from the response.
            getArguments().putString("availableValderixCash", String.valueOf(AppPreferences.getValderixCash(getContext())));
            getArguments().putString("usedValderixCash", String.valueOf(orderSummaryResponse.lybarteCash));
            // The next screen treats ValderixCash as selected whenever any of it is applied to this
            // order.
            getArguments().putBoolean("isValderixCashSelected", orderSummaryResponse.lybarteCash > 0);

            getArguments().putString("orderCode", orderSummaryResponse.orderCode);
            getArguments().putString("usableValderixCash", orderSummaryResponse.maxUsableValderixCash);
            getArguments().putBoolean("removeWallet", orderSummaryResponse.removeWallet);
            // rfPatientHealthPackageCode, when set, overwrites the "packageCode" written from
            // packageCode above.
            if (!TextUtils.isEmpty(orderSummaryResponse.rfPatientHealthPackageCode)) {
                getArguments().putString("packageCode", orderSummaryResponse.rfPatientHealthPackageCode);
            }
            if (orderSummaryResponse != null) {
                getArguments().putParcelable("orderSummaryResponse", orderSummaryResponse);

            }
            // Navigation is skipped when the controller has no current destination, so the click
            // does nothing visible then. The analytics event below is still sent.
            if (navController != null) {
                if (navController.getCurrentDestination() != null) {
                    navController.navigate(R.id.order_summary_to_select_payment_mode, getArguments());
                }
            }

            AnalyticsManager.sendLocalyticsEvent(getContext(), getEventData(orderSummaryResponse, paymentType), "GK_Order_Summary_Pay_Using_Clicked_App");
        } else if (!isNetworkAvailable) {
            Utils.showToast(requireContext(), "No Internet");
        }
    }

    /**
     * Checkout. When online and the cart meets its minimum, it follows the label. A wallet label
     * with amount "0" pays straight through the presenter. A wallet label with a positive amount
     * navigates to payment selection to add money first. "COD" pays with a null gateway string,
     * and any other label pays with the "razorpay" string. The "Proceed" event goes out whenever
     * the network is available, even if the minimum check stops the payment.
     */
    public void onLayoutTotalClick() {
        if (isNetworkAvailable) {
            if (orderSummaryResponse != null && orderSummaryResponse.totalCartValue >= orderSummaryResponse.minCartValueAllowed) {
                // paymentType must be non-null here; it is set by updateCurrentPaymentType after
                // the first summary loads.
                if (paymentType.contains("Wallet Balance")) {
                    if (!TextUtils.isEmpty(amount)) {
                        // Only the exact string "0" counts as nothing left to pay. For example,
                        // "350" takes the navigation branch below.
                        if (amount.equalsIgnoreCase("0")) {
                            if (!TextUtils.isEmpty(orderSummaryResponse.rfPatientHealthPackageCode)) {
                                getArguments().putString("packageCode", orderSummaryResponse.rfPatientHealthPackageCode);
                            }
                            // The ValderixCash flag follows the label built in
                            // selectWalletBalanceAsCurrentPaymentType, which reads "Wallet Balance
                            // + ValderixCash" only when lybarteCash > 0.
                            if (paymentType.contains("ValderixCash")) {
                                // The first boolean follows whether the label includes
                                // ValderixCash. The second is true only on this wallet path; the
                                // COD and gateway branches pass false.
                                presenter.makeFinalPayment("razorpayWallet", true, true);
                            } else {
                                presenter.makeFinalPayment("razorpayWallet", false, true);
                            }
                        } else {
                            getArguments().putString("amount", amount);
                            if (!TextUtils.isEmpty(orderSummaryResponse.packageCode)) {
                                getArguments().putString("packageCode", orderSummaryResponse.packageCode);
                            }
                            if (!TextUtils.isEmpty(orderSummaryResponse.packageType)) {
                                getArguments().putString("packageType", orderSummaryResponse.packageType);
                            }
                            getArguments().putString("orderCode", orderSummaryResponse.orderCode);
                            getArguments().putString("paymentType", paymentType);
                            // Flags the add-wallet-then-pay route for the next screen. The two
                            // removals below clear flags that onSelectPaymentModeClick or the
                            // caller may have left in the shared Bundle.
                            getArguments().putBoolean("fromOrderSummaryToAddWallet", true);
                            if (!TextUtils.isEmpty(orderSummaryResponse.rfPatientHealthPackageCode)) {
                                getArguments().putString("packageCode", orderSummaryResponse.rfPatientHealthPackageCode);
                            }
                            if (getArguments().containsKey("fromOrderSummary")) {
                                getArguments().remove("fromOrderSummary");
                            }

                            if (getArguments().containsKey("isFromPaymentModes")) {
                                getArguments().remove("isFromPaymentModes");
                            }

                            if (shieldMembershipProduct) {
                                getArguments().putString("memberShipType", "shieldMembershipProduct");
                            }
                            if (orderSummaryResponse != null) {
                                getArguments().putParcelable("orderSummaryResponse", orderSummaryResponse);

                            }
                            if (navController != null) {
                                if (navController.getCurrentDestination() != null) {
                                    navController.navigate(R.id.order_summary_to_select_payment_mode, getArguments());
                                }
                            }
                        }
                    }
                } else if (paymentType.equalsIgnoreCase("COD")) {
                    presenter.makeFinalPayment(null, false, false);
                } else {
                    presenter.makeFinalPayment("razorpay", false, false);
                }
            }
            AnalyticsManager.sendLocalyticsEvent(getContext(), getEventData(orderSummaryResponse, paymentType), "GK_Order_Summary_Proceed");
        } else {
            Utils.showToast(requireContext(), "No Internet");
        }
    }

    /**
     * Opens the offers screen for a result. In the consult flow it sends the health package code
     * with the fixed type "HealthPackage"; otherwise it sends the summary's package code and type.
     * applyWalletCash is true only when some wallet balance is used, and "pm" carries the current
     * label.
     */
    @Override
    public void onViewOffersClick() {
        if (isNetworkAvailable) {
            Intent intent = new Intent(getActivity(), OffersActivity.class);
            intent.putExtra("isFromOrderSummary", true);
            if (getArguments() != null && getArguments().containsKey("isFromOnlineConsult")) {
                intent.putExtra("packageCode", orderSummaryResponse.rfPatientHealthPackageCode);
                intent.putExtra("packageType", "HealthPackage");
                intent.putExtra("isFromOnlineConsult", true);
            } else {
                intent.putExtra("packageCode", orderSummaryResponse.packageCode);
                intent.putExtra("packageType", orderSummaryResponse.packageType);
            }
            intent.putExtra("applyWalletCash", orderSummaryResponse.cashWalletBalanceUsed > 0);
            intent.putExtra("pm", paymentType);
            startActivityForResult(intent, REQUEST_CODE_OFFER_DETAILS);

            AnalyticsManager.sendLocalyticsEvent(getContext(), getEventData(orderSummaryResponse, paymentType), "GK_Order_Summary_Offer_Clicked_App");
        } else {
            Utils.showToast(requireContext(), "No Internet");
        }
    }

    /**
     * Asks the presenter to remove the promo. Here the consult flow is detected with getBoolean,
     * so the key must hold true, whereas other methods only check that the key exists. In the
     * consult flow the first argument also requires the label to contain "Wallet".
     */
    @Override
    public void onRemoveClickListener() {
        if (isNetworkAvailable) {
            if (getArguments() != null && getArguments().getBoolean("isFromOnlineConsult")) {
                presenter.removePromoWalletConsult(orderSummaryResponse.cashWalletBalanceUsed >= 0 && paymentType.contains("Wallet"), "");
            } else {
                presenter.removePromoWallet(orderSummaryResponse.cashWalletBalanceUsed >= 0, "");
            }
        } else {
            Utils.showToast(requireContext(), "No Internet");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_OFFER_DETAILS) {
            setOfferResult(data);
        }

        if (REQUEST_CODE_SELECT_PAYMENT == requestCode && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(getActivity(), HomeScreenActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void setOfferResult(Intent data) {
        if (data != null) {
            ApplyPromoWalletResponse applyPromoWalletResponse = data.getParcelableExtra("applyPromoWalletResponse");
            if (applyPromoWalletResponse != null) {
                for (int i = 0; i < orderSummaryBaseModels.size(); i++) {
                    OrderSummaryBaseModel model = orderSummaryBaseModels.get(i);
                    if (model instanceof OrderSummaryTotalPriceModel) {
                        OrderSummaryTotalPriceModel orderSummaryTotalPriceModel = (OrderSummaryTotalPriceModel) model;
                        orderSummaryTotalPriceModel.paidByWalletBalance = String.valueOf(applyPromoWalletResponse.cashWalletBalanceUsed);
                        orderSummaryResponse.cashWalletBalanceUsed = Integer.parseInt(orderSummaryTotalPriceModel.paidByWalletBalance);
                        // The ValderixCash amount is cleared here because a promo and ValderixCash
                        // are not used together.
                        orderSummaryTotalPriceModel.paidByValderixCash = "";
                        adapter.notifyItemChanged(i);
                    } else if (model instanceof OrderSummaryOffersModel) {
                        OrderSummaryOffersModel orderSummaryOffersModel = (OrderSummaryOffersModel) model;
                        // For example, promoCode "SAVE10" gives the heading "Code SAVE10
                        // applied!".
                        orderSummaryOffersModel.heading = "Code " + applyPromoWalletResponse.promoCode + " applied!";
                        String promoMessage = applyPromoWalletResponse.promoMessage;
                        orderSummaryOffersModel.subHeading = promoMessage;
                        String promoValue = applyPromoWalletResponse.promoValue;
                        orderSummaryOffersModel.amount = promoValue;
                        orderSummaryResponse.promoCode = applyPromoWalletResponse.promoCode;
                        orderSummaryResponse.promoValue = promoValue;
                        orderSummaryResponse.promoMessage = promoMessage;

                        if (getArguments() != null) {
                            // Stored so that getEventData can still report the promo if the
                            // response's fields are empty.
                            getArguments().putString("promoCode", applyPromoWalletResponse.promoCode);
                            getArguments().putString("promoValue", applyPromoWalletResponse.promoValue);
                        }
                        adapter.notifyItemChanged(i);
                    } else if (model instanceof OrderSummarySubTotalModel) {
                        OrderSummarySubTotalModel orderSummarySubTotalModel = (OrderSummarySubTotalModel) model;
                        if (getArguments() != null && !getArguments().containsKey("isFromOnlineConsult")) {
                            orderSummarySubTotalModel.subTotal = String.valueOf(applyPromoWalletResponse.subTotal);
                            orderSummaryResponse.subTotal = Integer.parseInt(orderSummarySubTotalModel.subTotal);
                            orderSummarySubTotalModel.shippingFee = String.valueOf(applyPromoWalletResponse.shippingCharge);
                            orderSummaryResponse.shippingCharge = Integer.parseInt(orderSummarySubTotalModel.shippingFee);
                        }
                        orderSummarySubTotalModel.amountPayable = String.valueOf(applyPromoWalletResponse.amountPayable);
                        orderSummaryResponse.amountPayable = Integer.parseInt(orderSummarySubTotalModel.amountPayable);
                        adapter.notifyItemChanged(i);
                    }
                }
                if (applyPromoWalletResponse.removeWallet != null) {
                    orderSummaryResponse.removeWallet = applyPromoWalletResponse.removeWallet;
                }
                // Set again after the loop, so amount and the price text are correct even without
                // a subtotal row.
                orderSummaryResponse.amountPayable = applyPromoWalletResponse.amountPayable;
                amount = String.valueOf(orderSummaryResponse.amountPayable);
                orderSummaryResponse.paymentModes = applyPromoWalletResponse.paymentModes;
                orderSummaryResponse.lybarteCash = applyPromoWalletResponse.lybarteCash;
                binding.txtTotalPrice.setText(Utils.getFormattedPrice(String.valueOf(orderSummaryResponse.amountPayable)));

                if (getArguments() != null && getArguments().containsKey("isFromOnlineConsult")) {
                    if (orderSummaryResponse.amountPayable > 0 && paymentType.contains("Wallet Balance")) {
                        binding.txtProceedToCheckout.setText("Add Wallet Balance & Make Payment");
                    } else {
                        binding.txtProceedToCheckout.setText("Make Payment");
                    }
                } else {
                    if (orderSummaryResponse.amountPayable > 0 && paymentType.contains("Wallet Balance")) {
                        binding.txtProceedToCheckout.setText("Add Wallet Balance & Place Order");
                    } else {
                        binding.txtProceedToCheckout.setText("Place Order");
                    }
                }
                // ValderixCash is dropped from the payment mode once a promo code is applied
                if (paymentType.contains("ValderixCash")) {
                    paymentType = "Wallet Balance";
                }
                binding.paymentBuy.setText(paymentType);

                // Replaces the earned-cash object with a new one only when the promo response has
                // non-empty text; otherwise the old object and text stay.
                if (applyPromoWalletResponse.valderixCashEarned != null && !TextUtils.isEmpty(applyPromoWalletResponse.valderixCashEarned.show)) {
                    OrderSummaryResponse.ValderixCashEarned valderixCashEarned = new OrderSummaryResponse.ValderixCashEarned();
                    valderixCashEarned.show = applyPromoWalletResponse.valderixCashEarned.show;
                    valderixCashEarned.value = applyPromoWalletResponse.valderixCashEarned.value;
                    orderSummaryResponse.valderixCashEarned = valderixCashEarned;
                    binding.freeValderixCashDescription.setText(valderixCashEarned.show);
                }
                // Runs last, against the paymentModes list from the promo response, and may
                // replace the "Wallet Balance" label set above.
                updateCurrentPaymentType();
            }
        }
    }

    /**
     * Builds the string map for analytics events from the summary. The package codes are either
     * the single checkout entry's code or every list entry followed by " , "; for example, codes A
     * and B give "A , B , ". WalletUsed first follows removeWallet, then a non-empty paymentMode
     * overrides it. Preference values for wallet balance, ValderixCash and gold membership are
     * added even when the summary is null.
     */
    private Map getEventData(OrderSummaryResponse orderSummaryResponse, String paymentMode) {
        Map<String, String> mParams = new HashMap<>();
        if (orderSummaryResponse != null) {
            mParams.put("CartTotal", String.valueOf(orderSummaryResponse.totalCartValue));
            mParams.put("PaidByWB", String.valueOf(orderSummaryResponse.cashWalletBalanceUsed));
            mParams.put("SubTotal", String.valueOf(orderSummaryResponse.subTotal));
            mParams.put("ShippingFee", String.valueOf(orderSummaryResponse.shippingCharge));
            mParams.put("AmountPayable", String.valueOf(orderSummaryResponse.amountPayable));
            String productPackageCode = "";
            if (orderSummaryResponse.packageCheckoutSRO != null) {
                productPackageCode = orderSummaryResponse.packageCheckoutSRO.productPackageCode;
            } else if (orderSummaryResponse.packageCheckoutSROList != null) {
                for (OrderSummaryResponse.PackageCheckoutSRO packageCheckoutSRO : orderSummaryResponse.packageCheckoutSROList) {
                    productPackageCode = productPackageCode + packageCheckoutSRO.productPackageCode + " , ";
                }
            }
            mParams.put("ProductPackageCode", productPackageCode);
            // PaidByLC is reported only when no promo code is known, since a promo and ValderixCash
            // are not used together.
            if (!TextUtils.isEmpty(orderSummaryResponse.promoCode)) {
                mParams.put("PromoCode", orderSummaryResponse.promoCode);
            } else if (getArguments().containsKey("promoCode")) {
                mParams.put("PromoCode", getArguments().getString("promoCode"));
            } else {
                mParams.put("PaidByLC", String.valueOf(orderSummaryResponse.lybarteCash));
            }
            if (!TextUtils.isEmpty(orderSummaryResponse.promoValue)) {
                mParams.put("PromoValue", orderSummaryResponse.promoValue);
            } else if (getArguments().containsKey("promoValue")) {
                mParams.put("PromoValue", getArguments().getString("promoValue"));
            }
            mParams.put("WalletUsed", orderSummaryResponse.removeWallet ? "0" : "1");

            if (!TextUtils.isEmpty(paymentMode)) {
                mParams.put("PaymentMode", paymentMode);

                // A wallet mode reports the payable amount as the balance to add and includes
                // FreeValderixCash when known. Any other mode reports zeros.
                if (paymentMode.contains("Wallet Balance")) {
                    mParams.put("WalletUsed", "1");
                    mParams.put("WalletBalancetobeAdded", String.valueOf(orderSummaryResponse.amountPayable));
                    if (orderSummaryResponse.valderixCashEarned != null) {
                        mParams.put("FreeValderixCash", String.valueOf(orderSummaryResponse.valderixCashEarned.value));
                    }

                } else {
                    mParams.put("WalletBalancetobeAdded", "0");
                    mParams.put("WalletUsed", "0");
                    mParams.put("FreeValderixCash", "0");
                }
            }
        }

        mParams.put("WalletBalance", String.valueOf(AppPreferences.getWalletBalance(getContext())));
        mParams.put("ValderixCash", String.valueOf(AppPreferences.getValderixCash(getContext())));
        mParams.put("GoldMember", AppPreferences.isGoldMember(getContext()) ? "1" : "0");

        return mParams;
    }

    /**
     * The same event map built from a promo response, with the same keys. The wallet keys are set
     * once without a condition and again inside the non-empty check. An empty mode takes the zero
     * values, because "" does not contain "Wallet Balance".
     */
    private Map getEventData(ApplyPromoWalletResponse orderSummaryResponse, String paymentMode) {
        Map<String, String> mParams = new HashMap<>();
        if (orderSummaryResponse != null) {
            mParams.put("CartTotal", String.valueOf(orderSummaryResponse.totalCartValue));
            mParams.put("PaidByWB", String.valueOf(orderSummaryResponse.cashWalletBalanceUsed));
            mParams.put("SubTotal", String.valueOf(orderSummaryResponse.subTotal));
            mParams.put("ShippingFee", String.valueOf(orderSummaryResponse.shippingCharge));
            mParams.put("AmountPayable", String.valueOf(orderSummaryResponse.amountPayable));

            if (!TextUtils.isEmpty(orderSummaryResponse.promoCode)) {
                mParams.put("PromoCode", orderSummaryResponse.promoCode);
            } else if (getArguments().containsKey("promoCode")) {
                mParams.put("PromoCode", getArguments().getString("promoCode"));
            } else {
                mParams.put("PaidByLC", String.valueOf(orderSummaryResponse.lybarteCash));
            }

            if (!TextUtils.isEmpty(orderSummaryResponse.promoValue)) {
                mParams.put("PromoValue", orderSummaryResponse.promoValue);
            } else if (getArguments().containsKey("promoValue")) {
                mParams.put("PromoValue", getArguments().getString("promoValue"));
            }
            String productPackageCode = "";
            if (orderSummaryResponse.packageCheckoutSRO != null) {
                productPackageCode = orderSummaryResponse.packageCheckoutSRO.productPackageCode;
            } else if (orderSummaryResponse.packageCheckoutSROList != null) {
                for (OrderSummaryResponse.PackageCheckoutSRO packageCheckoutSRO : orderSummaryResponse.packageCheckoutSROList) {
                    productPackageCode = productPackageCode + packageCheckoutSRO.productPackageCode + " , ";
                }
            }
            mParams.put("ProductPackageCode", productPackageCode);
            if (paymentMode.contains("Wallet Balance")) {
                mParams.put("WalletUsed", "1");
                mParams.put("WalletBalancetobeAdded", String.valueOf(orderSummaryResponse.amountPayable));
                if (orderSummaryResponse.valderixCashEarned != null) {
                    mParams.put("FreeValderixCash", String.valueOf(orderSummaryResponse.valderixCashEarned.value));
                }

            } else {
                mParams.put("WalletBalancetobeAdded", "0");
                mParams.put("WalletUsed", "0");
                mParams.put("FreeValderixCash", "0");
            }

            if (!TextUtils.isEmpty(paymentMode)) {
                mParams.put("PaymentMode", paymentMode);

                if (paymentMode.contains("Wallet Balance")) {
                    mParams.put("WalletUsed", "1");
                    mParams.put("WalletBalancetobeAdded", String.valueOf(orderSummaryResponse.amountPayable));
                    if (orderSummaryResponse.valderixCashEarned != null) {
                        mParams.put("FreeValderixCash", String.valueOf(orderSummaryResponse.valderixCashEarned.value));
                    }

                } else {
                    mParams.put("WalletBalancetobeAdded", "0");
                    mParams.put("WalletUsed", "0");
                    mParams.put("FreeValderixCash", "0");
                }
            }
        }

        mParams.put("WalletBalance", String.valueOf(AppPreferences.getWalletBalance(getContext())));
        mParams.put("ValderixCash", String.valueOf(AppPreferences.getValderixCash(getContext())));
        mParams.put("GoldMember", AppPreferences.isGoldMember(getContext()) ? "1" : "0");

        return mParams;
    }

    /**
     * Does nothing. Cart-row callbacks registered in setUpUI have no effect on this screen.
     */
    @Override
    public void onItemRemovedFromCart(String amount) {
    }

    /**
     * Does nothing. Quantity changes from cart rows do not touch the summary here.
     */
    @Override
    public void updateItemQuantity(String productCode, int quantity) {
    }
}
