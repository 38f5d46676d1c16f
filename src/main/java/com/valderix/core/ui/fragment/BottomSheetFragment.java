/*
 * A bottom-sheet dialog fragment that hosts a nested navigation graph and sends close and back
 * gestures through onBackPressed, which uses the current destination's label and arguments to pick
 * the next screen or to dismiss. The graph id and optional start arguments come from the
 * constructor and are applied in onViewCreated, once the child NavHostFragment exists. The
 * injected presenter handles order cancellation and calls back into onPaymentCancel, which posts
 * an OnPaymentCancel event before dismissing. While started, the fragment is registered on
 * EventBus, so other screens can swap the top icon, dismiss the sheet or trigger back navigation
 * with the nested event classes.
 */
package com.valderix.core.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavArgument;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.valderix.core.apiResponse.CancelOrderResponse;
import com.valderix.core.contract.BottomSheetContract;
import com.valderix.core.presenters.BottomSheetPresenter;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.Utils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.FragmentBottomSheetBinding;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

public class BottomSheetFragment extends Hilt_BottomSheetFragment implements BottomSheetContract.View {

    /**
     * Posted on EventBus when the presenter reports a cancelled order, so other subscribers
     * receive the response.
     */
    public static class OnPaymentCancel{
        public CancelOrderResponse cancelOrderResponse;
        public OnPaymentCancel(CancelOrderResponse cancelOrderResponse) {
            this.cancelOrderResponse = cancelOrderResponse;
        }
    }

    Activity activity;
    /**
     * Stays -1 when the no-argument constructor is used, so onViewCreated sets no graph,
     * navController stays null, and the close actions just dismiss.
     */
    int navGraph = -1;
    NavController navController;
    /**
     * Optional start arguments for setGraph; when null the graph starts with none.
     */
    Bundle bundle = null;
    FragmentBottomSheetBinding binding;
    public ProgressDialog progressDialog;

    @Inject
    BottomSheetPresenter presenter;

    public BottomSheetFragment(Activity activity, int navGraph) {
        this.activity = activity;
        this.navGraph = navGraph;
    }

    public BottomSheetFragment() {
    }

    public BottomSheetFragment(Activity activity, int navGraph, Bundle bundle) {
        this.activity = activity;
        this.navGraph = navGraph;
        this.bundle = bundle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must already be injected here; takeView links this view so the presenter's
        // calls to onPaymentCancel and showProgressBar reach it.
        initializePresenter();
        progressDialog = new ProgressDialog(getActivity());
    }

    public void initializePresenter() {
        presenter.takeView(this);
    }

    @Override
    public int getTheme() {
        return R.style.ThemeNoActionBar_BottomSheetFragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cross icon goes back inside the nested graph while it has a current entry, and
        // otherwise closes the sheet.
        binding.imgCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (navController != null && navController.getCurrentBackStackEntry()!=null) {
                    onBackPressed(navController.getCurrentBackStackEntry());
                }else {
                    dismiss();
                }
            }
        });

        BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NonNull View view, int i) {

            }

            @Override
            public void onSlide(@NonNull View view, float v) {
                // A sheet view that has slid down to zero height is treated as closed.
                if (view.getHeight() == 0) {
                    dismiss();
                }
            }
        };
        // The global layout listener fires on every layout pass, so the callback is removed before
        // it is added to keep a single registration, and each pass forces the expanded state with
        // collapsing skipped so the sheet never rests half open; requireNonNull throws if there is
        // no dialog.
        view.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(Objects.requireNonNull(getDialog()).findViewById(R.id.design_bottom_sheet));
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setSkipCollapsed(true);

            behavior.removeBottomSheetCallback(sheetCallback);
            behavior.addBottomSheetCallback(sheetCallback);

        });

        // The child NavHostFragment exists only after the view is inflated, which is why the graph
        // is set here and not in onCreate.
        NavHostFragment navHostFragment =
                (NavHostFragment) getChildFragmentManager().findFragmentById(R.id.nav_host_fragment);
        if (navHostFragment != null && navGraph != -1) {
            navController = navHostFragment.getNavController();
            if (bundle != null)
                navController.setGraph(navGraph, bundle);
            else
                navController.setGraph(navGraph);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept for onViewCreated, showProgressBar and the event handlers, which all
        // need the view to exist.
        binding = FragmentBottomSheetBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Unlike the cross icon and the back key, cancelling falls back to nothing when the nested
        // graph has no current entry; the dialog is already closing.
        super.onCancel(dialog);

        if (navController != null && navController.getCurrentBackStackEntry()!=null) {
            onBackPressed(navController.getCurrentBackStackEntry());
        }
    }

    @Override
    public void show(@NonNull FragmentManager fragmentManager, @Nullable String tag) {
        // Committing with state loss lets the sheet be shown after the host has saved its state;
        // any IllegalStateException is only logged and the sheet is not shown.
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            Log.d("ABSDIALOGFRAG", "Exception", e);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The window resizes for the soft keyboard so inputs inside the sheet stay visible.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Only the key release is handled and consumed; key-down returns false, and a
                // single press runs onBackPressed once instead of the dialog's own back handling.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (navController != null && navController.getCurrentBackStackEntry()!=null) {
                        onBackPressed(navController.getCurrentBackStackEntry());
                    } else {
                        dismiss();
                    }

                    return true;
                }
            }
            return false;
        });

        return dialog;
    }

    /**
     * The label string must match a case exactly; for example, at fragment_order_summary with
     * isFromBuyMembership set, the three membership keys are copied into a new bundle, the entry's
     * arguments are cleared, and the controller navigates to the buy-membership screen.
     */
    public void onBackPressed(NavBackStackEntry navBackStackEntry) {
        String name = navBackStackEntry.getDestination().getLabel().toString();
        Map<String,NavArgument> argumentMap = navBackStackEntry.getDestination().getArguments();
        Bundle bundle = navBackStackEntry.getArguments();

        // Any label not listed falls through to default and simply dismisses.
        switch (name) {
            case "fragment_select_payment_mode": {
                // The branches are checked in order and the first match wins; the orderCode branch
                // leaves the sheet open until the presenter answers through onPaymentCancel, and
                // if no key matches nothing happens.
                if (bundle.getBoolean("fromAddWallet")) {
                    dismiss();
                    AnalyticsManager.sendLocalyticsEvent(getContext(), new HashMap<>(), "Add_Money_Modal_Closed_App");
                } else if (bundle.containsKey("fromOrderSummary") || bundle.containsKey("fromOrderSummaryToAddWallet")) {
                    if (navController != null && navController.getCurrentDestination() != null)
                        navController.navigate(R.id.payment_mode_to_order_summary, bundle);
                    AnalyticsManager.sendLocalyticsEvent(getContext(), new HashMap<>(), "GK_Select_Payment_Mode_Back_Clicked_App");
                }else if(bundle.containsKey("orderCode")){
                    orderCancel(bundle.getString("orderCode"));
                }
            }
            break;
            case "fragment_order_summary": {
                // Only the membership keys are copied, and the copy is built before the entry's
                // arguments are cleared.
                if (bundle.containsKey("isFromBuyMembership")) {
                    Bundle argBundle = new Bundle();
                    if(bundle.containsKey("membershipType")){
                        argBundle.putInt("membershipType", bundle.getInt("membershipType"));
                    }
                    if(bundle.containsKey("optionTitle")){
                        argBundle.putString("optionTitle", bundle.getString("optionTitle"));
                    }
                    if(bundle.containsKey("optionBean")){
                        argBundle.putParcelableArrayList("optionBean", bundle.getParcelableArrayList("optionBean"));
                    }
                    navBackStackEntry.getArguments().clear();
                    if (navController != null && navController.getCurrentDestination() != null)
                        navController.navigate(R.id.order_summary_to_buy_membership, argBundle);
                } else if(bundle.containsKey("isFromOnlineConsult")){
                    dismiss();
                } else {
                    if (navController != null && navController.getCurrentDestination() != null)
                        navController.navigate(R.id.order_summary_to_select_address, bundle);
                }
                // This analytics event is sent on all three branches, including the one that
                // dismisses.
                AnalyticsManager.sendLocalyticsEvent(getContext(), new HashMap<>(), "GK_Order_Summary_Back_Clicked_App");
            }
            break;
            case "membership_fragment": {
                // This checks the destination's declared arguments rather than the runtime bundle,
                // and the sheet is dismissed on both branches, even right after navigating.
                if (argumentMap != null && argumentMap.containsKey("isFromBuyMembership")) {
                    if (navController != null && navController.getCurrentDestination() != null)
                        navController.navigate(R.id.add_referral_code_to_buy_membership, bundle);
                } else {
                    AnalyticsManager.sendLocalyticsEvent(getContext(), new HashMap<>(), "Gold_Select_Membership_Modal_Closed_App");
                }
                dismiss();
            }
            break;
            case "fragment_known_more": {
                if (navController != null && navController.getCurrentDestination() != null)
                    navController.navigate(R.id.know_more_to_payment_mode, bundle);
            }
            break;
            case "fragment_select_address": {
                // These conditions read the declared default value of isEmpty, not a value passed
                // at runtime: false navigates back to address selection, true closes the sheet.
                if (argumentMap != null && argumentMap.containsKey("isFromAddAddress") && !(Boolean) argumentMap.get("isEmpty").getDefaultValue()) {
                    if (navController != null && navController.getCurrentDestination() != null)
                        navController.navigate(R.id.add_address_to_select_address, bundle);
                } else if (argumentMap != null && argumentMap.containsKey("isFromAddAddress") && (Boolean) argumentMap.get("isEmpty").getDefaultValue()) {
                    dismiss();
                } else if (bundle.containsKey("isFromAccount")) {
                    dismiss();
                } else if (bundle.containsKey("isFromBuyMembership")) {
                    if (navController != null && navController.getCurrentDestination() != null)
                        navController.navigate(R.id.select_address_to_buy_membership, bundle);
                } else if (bundle.containsKey("isFromBuyNowFlow")) {
                    dismiss();
                } else {
                    // The final fallback navigates to the cart with no arguments.
                    if (navController != null && navController.getCurrentDestination() != null)
                        navController.navigate(R.id.select_address_to_cart_fragment);
                }
            }
            break;
            default: {
                dismiss();
            }
            break;
        }
    }

    @Override
    public boolean isActive() {
        // The view counts as active only while the fragment is visible.
        return isVisible();
    }

    @Override
    public void onPaymentCancel(CancelOrderResponse cancelOrderResponse) {
        // A null response posts no event, but the sheet still closes.
        if(cancelOrderResponse!=null)
            EventBus.getDefault().post(new OnPaymentCancel(cancelOrderResponse));

        dismiss();
    }

    @Override
    public void showProgressBar(boolean show) {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        if (show)
            binding.progBar.setVisibility(View.VISIBLE);
        else
            binding.progBar.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered guard prevents registering twice; a sticky registration also delivers
        // the latest sticky event of each subscribed type right away.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering on stop means events posted while stopped are missed, apart from sticky
        // ones replayed on the next start.
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    //region EventBusMethods
    public void onEvent(SetCrossIcon setCrossIcon) {
        binding.imgCross.setImageResource(R.drawable.ic_cross);
        // The same 12dp padding on all four sides, converted to pixels for the current screen
        // density.
        binding.imgCross.setPadding((int) Utils.convertDpToPixel(12f, getContext()), (int) Utils.convertDpToPixel(12f, getContext()), (int) Utils.convertDpToPixel(12f, getContext()), (int) Utils.convertDpToPixel(12f, getContext()));
    }

    public void onEvent(SetBackIcon setBackIcon) {
        binding.imgCross.setImageResource(R.drawable.ic_back);
        binding.imgCross.setPadding((int) Utils.convertDpToPixel(12f, getContext()), (int) Utils.convertDpToPixel(12f, getContext()), (int) Utils.convertDpToPixel(12f, getContext()), (int) Utils.convertDpToPixel(12f, getContext()));
    }

    public void onEvent(OnDismiss onDismiss) {
        dismiss();
    }

    /**
     * Lets another screen request back handling for a back stack entry it passes in.
     */
    public void onEvent(OnBackPressed onBackPressed) {
        onBackPressed(onBackPressed.navBackStackEntry);
    }

    public static class SetCrossIcon {
    }

    public static class SetBackIcon {
    }

    public static class OnDismiss {
    }

    public static class OnBackPressed {
        NavBackStackEntry navBackStackEntry;
        public OnBackPressed(NavBackStackEntry navBackStackEntry) {
            this.navBackStackEntry = navBackStackEntry;
        }
    }
    //endregion

    public void orderCancel(String orderCode){
        // The outcome returns through onPaymentCancel on this view.
        presenter.orderCancel(orderCode);
    }
}
