/*
 * Shows the payment options for adding money to a wallet, paying a client order or paying an order
 * summary, using an injected presenter for the data and an injected adapter for the list.
 * onViewCreated sets the header from keys in the arguments Bundle, wires the list and observes
 * connectivity, and each connected signal calls presenter.start with those arguments. Row clicks
 * come back through the click-listener methods, which send promo and wallet requests to the
 * presenter, and the reply arrives in updatedPromoData. The arguments Bundle is shared state that
 * several methods write before handing it to the presenter or to navigation.
 */
package com.valderix.core.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.ApplyPromoWalletResponse;
import com.valderix.core.apiResponse.OrderSummaryResponse;
import com.valderix.core.contract.SelectPaymentModeContract;
import com.valderix.core.data.response.payment.BaseSelectPaymentModeModel;
import com.valderix.core.data.response.payment.PaymentModeModel;
import com.valderix.core.data.response.payment.WalletPaymentModeModel;
import com.valderix.core.presenters.SelectPaymentModePresenter;
import com.valderix.core.ui.activity.HomeScreenActivity;
import com.valderix.core.ui.adapter.SelectPaymentModeAdapter;
import com.valderix.core.ui.viewHolders.payment.SelectPaymentModeItemHolder;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.NetworkStateUtil;
import com.valderix.core.utils.Utils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.FragmentSelectPaymentModeBinding;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Serves as the presenter's view, attached in initializePresenter, and as the adapter's row-click
 * listener, registered in setUpUIElements.
 */
public class SelectPaymentModeFragment extends Hilt_SelectPaymentModeFragment<SelectPaymentModePresenter> implements SelectPaymentModeContract.View, SelectPaymentModeItemHolder.SelectPaymentModeClickListener {
    public FragmentSelectPaymentModeBinding binding;
    /**
     * Both injected fields are assigned directly by SelectPaymentModeFragment_MembersInjector, so
     * they must stay non-private.
     */
    @Inject
    public SelectPaymentModeAdapter adapter;
    @Inject
    public SelectPaymentModePresenter presenter;
    private boolean isNetworkAvailable = true;
    /**
     * Created in onViewCreated; show and hide check it for null, so calls that come before then do
     * nothing.
     */
    private ProgressDialog progressDialog;

    /**
     * Taken from the "orderSummaryResponse" argument. Its promoCode is passed to every
     * applyPromoWallet call, so those click paths need it set. Its promo fields are overwritten
     * from the latest reply before navigating back.
     */
    private OrderSummaryResponse orderSummaryResponse;
    private NavController navController;
    private final OrderSummaryResponse tempOrderSummaryResponse = new OrderSummaryResponse();

    @Override
    public View getFragmentLayout() {
        // Inflates with attachToParent false, so the root returned here is added to the container
        // by the fragment framework. It uses the container that onCreateView saved.
        binding = FragmentSelectPaymentModeBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    private ViewGroup container;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Saved before the super call, so it is already set if the base class inflates through
        // getFragmentLayout during that call.
        this.container = container;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reset on each new view, so the first connected signal does not hide a no-internet banner
        // that was never shown.
        isCheckingNetworkFirstTime = true;
        progressDialog = new ProgressDialog(getContext());

        navController = Navigation.findNavController(view);

        EventBus.getDefault().post(new BottomSheetFragment.SetBackIcon());

        setUpUIElements();
        // LiveData delivers to this observer only once the view lifecycle reaches STARTED, which
        // is after this method returns. So presenter.start sees the argument entries written
        // below.
        setNetworkListener();

        // When the key is absent, the field keeps its earlier value (null on a fresh instance),
        // and that value is written back below.
        if (getArguments() != null && getArguments().containsKey("orderSummaryResponse")) {
            orderSummaryResponse = getArguments().getParcelable("orderSummaryResponse");
        }
        // presenter.start and the navigation calls receive this same Bundle, so they see both
        // entries.
        getArguments().putParcelable("orderSummaryResponse", orderSummaryResponse);
        getArguments().putBoolean("isFromPaymentModes", true);
    }

    private boolean isCheckingNetworkFirstTime;
    /**
     * Every connected emission restarts the presenter with the current arguments, so regaining the
     * connection reloads the list. A disconnected emission shows the banner and clears the
     * first-time flag, so the next connection hides it.
     */
    private void setNetworkListener() {
        Valderix.getConnectionLiveData().observe(getViewLifecycleOwner(), isConnected -> {
            // Drops emissions once the activity is gone or finishing.
            if (!isActive()) return;
            if (isConnected) {
                presenter.start(getArguments());
                isNetworkAvailable = true;
                if (!isCheckingNetworkFirstTime) NetworkStateUtil.hideNoInternet(requireContext(), binding.textViewNoInternet);
                return;
            }

            isNetworkAvailable = false;
            isCheckingNetworkFirstTime = false;
            NetworkStateUtil.showNoInternet(requireContext(), binding.textViewNoInternet);
        });
    }

    private void setUpUIElements() {
        Bundle bundle = getArguments();
        // The add-wallet entry points set the title and send the modal-opened event with the
        // requested amount.
        if (bundle != null && (bundle.containsKey("fromAddWallet") || bundle.containsKey("fromOrderSummaryToAddWallet"))) {
            binding.txtVwTitle.setText("Add money to Wallet");
            AnalyticsManager.sendLocalyticsEvent(getContext(), getEventData(bundle.getString("amount")), "Add_Money_Modal_Opened_App");
        }

        // This check runs after the wallet case, so a Bundle carrying both kinds of key ends with
        // this title.
        if (bundle.containsKey("fromOrderSummary") || bundle.containsKey("fromOrderSummary")) {
            binding.amountLayout.setVisibility(View.GONE);
            binding.txtVwTitle.setText("Select Payment Method");
        }

        // The merchant flow shows clientName and clientOrderId in the amount area. Every other
        // flow shows the formatted amount under an "Amount" label, and the area stays hidden only
        // for order summary.
        if (bundle.containsKey("from3MMerchant")) {
            binding.amountLayout.setVisibility(View.VISIBLE);
            binding.clientName.setText(bundle.getString("clientName"));
            binding.orderId.setText(bundle.getString("clientOrderId"));
            binding.orderId.setVisibility(View.VISIBLE);
        } else {
            if (!bundle.containsKey("fromOrderSummary")) binding.amountLayout.setVisibility(View.VISIBLE);
            binding.amount.setText(Utils.getFormattedPrice(bundle.getString("amount")));
            binding.clientName.setText("Amount");
            binding.orderId.setVisibility(View.GONE);
        }

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.paymentModeRecyclerView.setLayoutManager(layoutManager);
        binding.paymentModeRecyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.paymentModeRecyclerView.setAdapter(adapter);

        adapter.setSelectPaymentModeClickListener(this);
    }

    @Override
    public void showShimmer(Boolean show) {
        if (show == true) {
            binding.shimmer.setVisibility(View.VISIBLE);
        } else {
            binding.shimmer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgressDialog() {
        if (progressDialog != null) {
            progressDialog.setMessage("Please wait...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        // Skips the dismiss once the activity is gone or finishing.
        if (getActivity() != null && !getActivity().isFinishing())
            if (progressDialog != null) progressDialog.dismiss();
    }

    @Override
    public void addItems(ArrayList<BaseSelectPaymentModeModel> items) {
        adapter.addItems(items);
    }

    @Override
    public void setAmount(String amount) {
        if (binding.amount != null)
            binding.amount.setText(Utils.getFormattedPrice(amount));
    }

    /**
     * Stores the reply, copies its promo fields into tempOrderSummaryResponse, updates the row at
     * position by its type, and rebinds only that row. Last, it logs the selection with a label
     * taken from the row.
     */
    @Override
    public void updatedPromoData(ApplyPromoWalletResponse applyPromoWalletResponse, int position) {
        // Kept for onProceedClickFromOrderSummary. Until this first runs, that method copies no
        // amounts.
        this.applyPromoWalletResponse = applyPromoWalletResponse;

        BaseSelectPaymentModeModel model = adapter.getItem(position);

        tempOrderSummaryResponse.lybarteCash = this.applyPromoWalletResponse.lybarteCash;
        tempOrderSummaryResponse.amountPayable = this.applyPromoWalletResponse.amountPayable;
        tempOrderSummaryResponse.promoCode = this.applyPromoWalletResponse.promoCode;
        // Copied only when present, so a reply without it keeps the earlier value.
        if (this.applyPromoWalletResponse.promoApplicable != null)
            tempOrderSummaryResponse.promoApplicable = this.applyPromoWalletResponse.promoApplicable;
        tempOrderSummaryResponse.promoMessage = this.applyPromoWalletResponse.promoMessage;
        tempOrderSummaryResponse.promoValue = this.applyPromoWalletResponse.promoValue;

        // Stays empty when the row is missing or of neither type, or when a regular mode has no
        // name. getEventData then omits PaymentMode and the wallet keys.
        String eventFlag = "";

        if (model != null) {
            // 836: regular payment mode item, 723: wallet item
            if (model.getType() == 836) {
                // Regular mode: both the row amount and the header become amountPayable.
                PaymentModeModel paymentModeModel = (PaymentModeModel) model;
                String amount = String.valueOf(applyPromoWalletResponse.amountPayable);
                paymentModeModel.amount = amount;
                setAmount(amount);

                if (paymentModeModel.paymentMode != null && !TextUtils.isEmpty(paymentModeModel.paymentMode.name)) {
                    eventFlag = paymentModeModel.paymentMode.name;
                }

                adapter.notifyItemChanged(position);

            } else if (model.getType() == 723) {
                // Wallet row: it holds both wallet-balance and ValderixCash figures taken from the
                // reply.
                WalletPaymentModeModel walletPaymentModeModel = (WalletPaymentModeModel) model;
                walletPaymentModeModel.payableAmount = String.valueOf(applyPromoWalletResponse.amountPayable);

                Log.d("RequestX", "promo.valderixCash = "+applyPromoWalletResponse.lybarteCash);

                // ValderixCash counts as selected only when the response applied a positive amount.
                // That choice also sets the analytics label.
                walletPaymentModeModel.isValderixCashSelected = applyPromoWalletResponse.lybarteCash > 0;
                if (walletPaymentModeModel.isValderixCashSelected) {
                    eventFlag = "Wallet Balance + ValderixCash";
                } else {
                    eventFlag = "Wallet Balance";
                }
                walletPaymentModeModel.usedValderixCash = String.valueOf(applyPromoWalletResponse.lybarteCash);

                // Available ValderixCash comes from preferences, not from the reply, and is left
                // unchanged while detached.
                if (getContext() != null)
                    walletPaymentModeModel.availableValderixCash = String.valueOf(AppPreferences.getValderixCash(getContext()));

                // Updated only when the reply has it; otherwise the row keeps its previous value.
                if (applyPromoWalletResponse.valderixCashEarned != null)
                    walletPaymentModeModel.valderixCashEarned = String.valueOf(applyPromoWalletResponse.valderixCashEarned.value);
                walletPaymentModeModel.availableBalance = String.valueOf(applyPromoWalletResponse.totalCashWalletBalance);

                // The header below adds lybarteCash to cashWalletBalanceUsed, so 150 wallet plus
                // 50 ValderixCash gives 150 + 50 = 200 before formatting.
                walletPaymentModeModel.usedWalletBalance = String.valueOf(applyPromoWalletResponse.cashWalletBalanceUsed);
                // The header shows wallet balance used plus ValderixCash used, not amountPayable as
                // in the regular-mode branch.
                setAmount(String.valueOf(applyPromoWalletResponse.cashWalletBalanceUsed + applyPromoWalletResponse.lybarteCash));

                adapter.notifyItemChanged(position);
            }
        }

        // Sent even when no row matched, with the label left empty.
        AnalyticsManager.sendLocalyticsEvent(getContext(), getEventData(applyPromoWalletResponse, eventFlag), "GK_Payment_Mode_Selected_App");
    }

    @Override
    public void moveToNextScreen(Intent intent, boolean finishCurrentActivity) {
        // 977 is the request code onActivityResult checks before sending the user to the home
        // screen.
        startActivityForResult(intent, 977);
        if (finishCurrentActivity)
            getActivity().finish();
    }

    /**
     * False when detached or when the activity is finishing; the network observer uses it to
     * ignore emissions.
     */
    @Override
    public boolean isActive() {
        if (getActivity() != null)
            return !getActivity().isFinishing();

        return false;
    }

    @Override
    public void initializePresenter() {
        super.initializePresenter(presenter, this);
    }

    /**
     * Redraws the selection after 100 ms: the adapter clears every selection and marks position.
     * If that is the last row, the list scrolls to it 500 ms later, and any exception from that
     * scroll is ignored.
     */
    @Override
    public void onSelectPaymentClick(int position, boolean isApplyPromo, boolean isApplyValderixCash, String code, boolean isRedeemWallet) {
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.disSelectPaymentType();
                adapter.selectPaymentAtPosition(position);

                new Handler().postDelayed(() -> {
                    try {
                        // getItemCount() - 1 is the last index, so with 5 rows only a click at
                        // position 4 scrolls.
                        if (position == adapter.getItemCount() - 1)
                            binding.paymentModeRecyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
                    } catch (Exception ignored) {}
                }, 500);
            }
        }, 100);

        // Sent at once, ahead of the delayed selection, and only when isRedeemWallet is true.
        if (isRedeemWallet)
            presenter.applyPromoWallet(isApplyValderixCash, isApplyPromo, code, position, orderSummaryResponse.promoCode);
    }

    @Override
    public void onProceedClick(String amount, String key, Boolean fromOnline) {
        presenter.getAddAmountWalletResponse(amount, key, fromOnline);
    }

    /**
     * Drops the merchant flag and stores the new amount before restarting. Later reconnect
     * restarts reuse the same arguments, so they also get this amount and no merchant flow.
     */
    @Override
    public void onProceedClick(String amount) {
        getArguments().remove("from3MMerchant");
        getArguments().putString("amount", amount);
        presenter.start(getArguments());
    }

    @Override
    public void makeFinalPayment() {
        presenter.makeFinalPayment();
    }

    private ApplyPromoWalletResponse applyPromoWalletResponse;
    /**
     * With a stored reply, writes its amounts, the payment type and a paymentCode into the
     * arguments. Then it syncs promo fields into orderSummaryResponse and navigates back with that
     * Bundle. Without a reply, only the summary, the flag and orderCode are written.
     */
    @Override
    public void onProceedClickFromOrderSummary(String type, String paymentCode) {
        Bundle bundle = getArguments();
        if (applyPromoWalletResponse != null) {
            bundle.putString("paymentType", type);
            Log.d("RequestX", "currentSelected paymentType = "+type);

            bundle.putString("amount", String.valueOf(applyPromoWalletResponse.amountPayable));
            bundle.putString("cashWalletBalanceUsed", String.valueOf(applyPromoWalletResponse.cashWalletBalanceUsed));
            bundle.putString("lybarteCash", String.valueOf(applyPromoWalletResponse.lybarteCash));
            bundle.putString("subTotal", String.valueOf(applyPromoWalletResponse.subTotal));
            bundle.putString("shippingCharge", String.valueOf(applyPromoWalletResponse.shippingCharge));

            if (paymentCode != null) {
                bundle.remove("paymentCode");
                bundle.putString("paymentCode", paymentCode);
            } else {
                // Matches both "Wallet Balance" and "Wallet Balance + ValderixCash". Other types
                // without a code keep whatever code the Bundle already holds.
                if (type.contains("Wallet Balance"))
                    bundle.putString("paymentCode", "wallet_balance");
            }

            // Online-consult flows also carry the fee breakdown.
            if (bundle.containsKey("isFromOnlineConsult")) {
                bundle.putString("consultationFee", String.valueOf(applyPromoWalletResponse.consultationFee));
                bundle.putString("valderixCharges", String.valueOf(applyPromoWalletResponse.valderixCharges));
                bundle.putString("totalCharges", String.valueOf(applyPromoWalletResponse.totalCharges));
            }

            // Added only when there is display text; otherwise any earlier freeLc entries stay in
            // the Bundle.
            if (applyPromoWalletResponse.valderixCashEarned != null && !TextUtils.isEmpty(applyPromoWalletResponse.valderixCashEarned.show)) {
                bundle.putString("freeLcShow", applyPromoWalletResponse.valderixCashEarned.show);
                bundle.putInt("freeLc", applyPromoWalletResponse.valderixCashEarned.value);
            }
        }

        if (bundle != null) {
            if (orderSummaryResponse != null) {
                if (applyPromoWalletResponse != null) {
                    this.orderSummaryResponse.promoCode = applyPromoWalletResponse.promoCode;
                    if (applyPromoWalletResponse.promoApplicable != null)
                        this.orderSummaryResponse.promoApplicable = applyPromoWalletResponse.promoApplicable;
                    this.orderSummaryResponse.promoMessage = applyPromoWalletResponse.promoMessage;
                    this.orderSummaryResponse.promoValue = applyPromoWalletResponse.promoValue;

                    this.orderSummaryResponse.lybarteCash = applyPromoWalletResponse.lybarteCash;
                }

                bundle.putParcelable("orderSummaryResponse", orderSummaryResponse);
            }

            bundle.putBoolean("isFromPaymentModes", true);
            // Read from the presenter at the moment of navigation.
            bundle.putString("orderCode", presenter.orderCode);

            // Skipped when there is no current destination; the Bundle changes stay but the screen
            // does not change.
            if (navController != null && navController.getCurrentDestination() != null)
                navController.navigate(R.id.payment_mode_to_order_summary, bundle);
        }
    }

    /**
     * Unlike onSelectPaymentClick, this always sends the request and leaves the selection alone.
     */
    @Override
    public void onValderixCashSelected(int position, boolean isApplyPromo, boolean isApplyValderixCash, String code) {
        presenter.applyPromoWallet(isApplyValderixCash, isApplyPromo, code, position, orderSummaryResponse.promoCode);
    }

    @Override
    public void onKnowMoreClick() {
        if (navController != null && navController.getCurrentDestination() != null)
            navController.navigate(R.id.payment_mode_to_know_more, getArguments());
    }

    /**
     * On RESULT_OK for 977, it opens the home screen in a fresh task, and CLEAR_TASK with NEW_TASK
     * removes the existing activities. Other results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 977 && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(getActivity(), HomeScreenActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    public Map getEventData(String amount) {
        Map<String, String> dimensions = new HashMap<>();
        dimensions.put("WalletBalancetobeAdded", amount);
        dimensions.put("GoldMember", AppPreferences.isGoldMember(getContext()) ? "1" : "0");
        return dimensions;
    }

    /**
     * Response fields are added only when the reply is non-null. The three preference values at
     * the end are always added.
     */
    private Map getEventData(ApplyPromoWalletResponse applyPromoWalletResponse, String paymentSelected) {
        Map<String, String> dimensions = new HashMap<>();

        if (applyPromoWalletResponse != null) {
            dimensions.put("CartTotal", String.valueOf(applyPromoWalletResponse.totalCartValue));
            dimensions.put("PaidByWB", String.valueOf(applyPromoWalletResponse.cashWalletBalanceUsed));
            dimensions.put("PaidByLC", String.valueOf(applyPromoWalletResponse.lybarteCash));
            dimensions.put("SubTotal", String.valueOf(applyPromoWalletResponse.subTotal));
            dimensions.put("ShippingFee", String.valueOf(applyPromoWalletResponse.shippingCharge));
            dimensions.put("AmountPayable", String.valueOf(applyPromoWalletResponse.amountPayable));
            dimensions.put("PromoCode", applyPromoWalletResponse.promoCode);
            dimensions.put("PromoValue", applyPromoWalletResponse.promoValue);
            // A single packageCheckoutSRO takes precedence over the list. The list joins every
            // code with a trailing separator, so codes A and B give "A , B , ".
            String productPackageCode = "";
            if (applyPromoWalletResponse.packageCheckoutSRO != null) {
                productPackageCode = applyPromoWalletResponse.packageCheckoutSRO.productPackageCode;
            } else {
                if (applyPromoWalletResponse.packageCheckoutSROList != null) {
                    for (OrderSummaryResponse.PackageCheckoutSRO item : applyPromoWalletResponse.packageCheckoutSROList) {
                        productPackageCode += item.productPackageCode + " , ";
                    }
                }
            }
            dimensions.put("ProductPackageCode", productPackageCode);
            if (applyPromoWalletResponse.valderixCashEarned != null)
                dimensions.put("FreeValderixCash", String.valueOf(applyPromoWalletResponse.valderixCashEarned.value));
            else
                dimensions.put("FreeValderixCash", "0");
            // Any label containing "Wallet Balance" counts as wallet use and reports amountPayable
            // as the amount to add.
            if (!TextUtils.isEmpty(paymentSelected)) {
                dimensions.put("PaymentMode", paymentSelected);
                if (paymentSelected.contains("Wallet Balance")) {
                    dimensions.put("WalletUsed", "1");
                    dimensions.put("WalletBalancetobeAdded", String.valueOf(applyPromoWalletResponse.amountPayable));
                }
                else {
                    dimensions.put("WalletBalancetobeAdded", "0");
                    dimensions.put("WalletUsed", "0");
                }
            }
        }
        // Read from preferences on every call, so they reflect stored values, not the reply.
        dimensions.put("WalletBalance", String.valueOf(AppPreferences.getWalletBalance(getContext())));
        dimensions.put("ValderixCash", String.valueOf(AppPreferences.getValderixCash(getContext())));
        dimensions.put("GoldMember", AppPreferences.isGoldMember(getContext()) ? "1" : "0");
        return dimensions;
    }

    private Runnable runnable = () -> {

    };
}
