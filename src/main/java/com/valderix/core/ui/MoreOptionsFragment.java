/*
 * Builds the settings screen: onCreateView inflates the layout, and setUIElements binds every
 * view, routes taps to onClick, and fills the notification badge, partner branding, switches and
 * version label. Turning the stop-notifications switch saves the choice locally and sends it to
 * the server; a rejected or failed request flips the saved value back and rebinds the switches.
 * Analytics attributes build up in localyticsMap and the clicked string and are sent together in
 * onStop. The event bus is registered in onResume and unregistered in onPause, so wallet updates
 * arrive only while the fragment is resumed. Logout shows a progress dialog, calls the API, then
 * calls Utils.logout unless the reply cannot be parsed.
 */
package com.valderix.core.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.valderix.core.Valderix;
import com.valderix.core.notifications.NotificationsActivity;
import com.valderix.core.ui.activity.AppTourActivity;
import com.valderix.core.ui.activity.BookmarkedFeedsActivity;
import com.valderix.core.ui.activity.BrowserWebViewActivity;
import com.valderix.core.ui.activity.ChangeLanguageActivity;
import com.valderix.core.ui.activity.DeactivateAccountActivity;
import com.valderix.core.ui.activity.EmergencyContactsSelectionActivity;
import com.valderix.core.ui.activity.HomeScreenActivity;
import com.valderix.core.ui.activity.RedeemCoupounActivity;
import com.valderix.core.ui.activity.ShareAppActivity;
import com.valderix.core.ui.dialog.DoctorFeedBackDialog;
import com.valderix.core.ui.dialog.NegativeFeedbackDialog;
import com.valderix.core.ui.dialog.RateValderixDialog;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenPreferences;
import com.valderix.im4a.View.WebViewActivity;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.phoenix.R;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Deprecated
public class MoreOptionsFragment extends Hilt_MoreOptionsFragment implements View.OnClickListener {

    CustomFontTextView txtVw_smartDoctor;

    CustomFontTextView txtVw_appVersion;

    CustomFontTextView txtVw_profile_logout;

    CustomFontTextView txtVw_profile_tos;

    CustomFontTextView txtVw_profile_how_it_works;

    CustomFontTextView txtVw_profile_policy;

    CustomFontTextView txtVw_rateApp;

    CustomFontTextView txtVw_reportIssueInApp;

    CustomFontTextView txtVw_labs;

    CustomFontTextView txtVw_inviteFriends;

    CustomFontTextView txtVw_suggesteValderixToDoc;

    CustomFontTextView txtVw_poweredBy;

    CustomFontTextView txtVw_deactivateAccount;

    CustomFontTextView txtVw_gotACouponCode;

    CustomFontTextView txtVw_manageEmergency;

    ImageView imgVw_valderixLogo;

    CustomFontTextView txtVw_appMade;

    LinearLayout lnrLyt_share_valderix;

    LinearLayout lnrLyt_about;

    LinearLayout lnrLyt_gotACouponCode;

    LinearLayout lnrLyt_manageEmergency;

    RelativeLayout relLyt_notificationSound;

    NestedScrollView scrollView_moreOptions;
    SwitchCompat switch_notificationSound;
    SwitchCompat switch_stopNotification;

    private View rootView;
    private Context mContext;

    ProgressDialog logoutProgressDialog;

    ImageView img_bookmark;

    RelativeLayout rlChangeLanguage;

    private EventBus mEventBus;

    FrameLayout frmLyt_notifications;

    CustomFontTextView txtVw_notificationCount;

    /**
     * Delivery-type codes stored through AppPreferences and sent as deliveryType: 0 resumes future
     * notifications, 1 stops them.
     */
    public static int START_ALL_FUTURE_NOTIFICATIONS = 0;
    public static int STOP_ALL_FUTURE_NOTIFICATIONS = 1;

    /**
     * Each tracked tap appends its label plus ", ". For example, "How it works, Policy, " is sent
     * as "Clicked" in onStop, and cleared once sent there.
     */
    String clicked = "";

    /**
     * Attributes for the "Settings Screen Viewed" event. It holds "Notification Sound"
     * ("true"/"false") and "Notification on Mute" ("Yes"/"No"), and gains "Clicked" in onStop.
     * Each put overwrites the previous value for its key, so only the latest state is sent.
     */
    private ArrayMap<String, String> localyticsMap = new ArrayMap<String, String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Captured before onCreateView runs, because setUIElements reads package info through it.
        // Click handlers and network callbacks also use it.
        mContext = getActivity();
        AnalyticsManager.triggerInAppMessage("Settings");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_more_tab, container, false);
        // Must follow the inflate, because every findViewById in setUIElements reads rootView.
        setUIElements();

        return rootView;
    }

    /**
     * Wallet tile and its amount label. updateWalletBalance redraws the label on each resume and
     * on each cash event.
     */
    ConstraintLayout clValderixCash;
    CustomFontTextView tvValderixCash;

    private void setUIElements() {

        imgVw_valderixLogo = rootView.findViewById(R.id.imgVw_valderixLogo);
        txtVw_appMade = rootView.findViewById(R.id.txtVw_appMade);
        lnrLyt_share_valderix = rootView.findViewById(R.id.lnrLyt_share_valderix);
        lnrLyt_about = rootView.findViewById(R.id.lnrLyt_about);
        relLyt_notificationSound = rootView.findViewById(R.id.relLyt_notificationSound);
        lnrLyt_gotACouponCode = rootView.findViewById(R.id.lnrLyt_gotACouponCode);
        lnrLyt_manageEmergency = rootView.findViewById(R.id.lnrLyt_manageEmergency);
        scrollView_moreOptions = rootView.findViewById(R.id.scrollView_moreOptions);

        txtVw_gotACouponCode = rootView.findViewById(R.id.txtVw_gotACouponCode);
        txtVw_reportIssueInApp = rootView.findViewById(R.id.txtVw_reportIssueInApp);
        txtVw_manageEmergency = rootView.findViewById(R.id.txtVw_manageEmergency);

        txtVw_rateApp = rootView.findViewById(R.id.txtVw_rateApp);
        txtVw_labs = rootView.findViewById(R.id.txtVw_labs);
        txtVw_inviteFriends = rootView.findViewById(R.id.txtVw_inviteFriends);
        txtVw_suggesteValderixToDoc = rootView.findViewById(R.id.txtVw_suggesteValderixToDoc);
        txtVw_profile_how_it_works = rootView.findViewById(R.id.txtVw_profile_how_it_works);

        txtVw_profile_tos = rootView.findViewById(R.id.txtVw_profile_tos);
        txtVw_profile_policy = rootView.findViewById(R.id.txtVw_profile_policy);
        txtVw_smartDoctor = rootView.findViewById(R.id.txtVw_smartDoctor);
        txtVw_appVersion = rootView.findViewById(R.id.txtVw_version);
        txtVw_profile_logout = rootView.findViewById(R.id.txtVw_profile_logout);
        txtVw_poweredBy = rootView.findViewById(R.id.txtVw_poweredBy);
        txtVw_deactivateAccount = rootView.findViewById(R.id.txtVw_deactivateAccount);
        switch_notificationSound = rootView.findViewById(R.id.switch_notificationSound);
        switch_stopNotification = rootView.findViewById(R.id.switch_stopNotification);
        img_bookmark = rootView.findViewById(R.id.img_bookmark);
        rlChangeLanguage = rootView.findViewById(R.id.rlChangeLanguage);
        frmLyt_notifications = rootView.findViewById(R.id.frmLyt_notifications);
        txtVw_notificationCount = rootView.findViewById(R.id.txtVw_notificationCount);
        clValderixCash = rootView.findViewById(R.id.clValderixCash);
        tvValderixCash = rootView.findViewById(R.id.tvValderixCash);
        // Every clickable view shares this fragment as its listener. onClick tells them apart by
        // view id, so a view wired here needs a matching case there.
        txtVw_profile_logout.setOnClickListener(this);
        txtVw_smartDoctor.setOnClickListener(this);
        txtVw_profile_tos.setOnClickListener(this);
        txtVw_profile_how_it_works.setOnClickListener(this);
        txtVw_suggesteValderixToDoc.setOnClickListener(this);
        txtVw_inviteFriends.setOnClickListener(this);
        txtVw_rateApp.setOnClickListener(this);
        txtVw_labs.setOnClickListener(this);
        lnrLyt_gotACouponCode.setOnClickListener(this);
        txtVw_profile_policy.setOnClickListener(this);
        txtVw_reportIssueInApp.setOnClickListener(this);
        lnrLyt_manageEmergency.setOnClickListener(this);
        txtVw_deactivateAccount.setOnClickListener(this);
        rlChangeLanguage.setOnClickListener(this);
        img_bookmark.setOnClickListener(this);
        frmLyt_notifications.setOnClickListener(this);
        clValderixCash.setOnClickListener(this);
        // Only the reference is taken here; registration waits for onResume.
        mEventBus = EventBus.getDefault();
        setNotificationCount();
        // On partner devices the logout label changes and the powered-by line is shown. The logo
        // is picked by a case-insensitive comparison against one manufacturer name; every other
        // partner gets the second logo.
        if (RavenPreferences.isPartnerDevice(getActivity())) {
            txtVw_profile_logout.setText(this.getString(R.string.sign_out_from_health));
            txtVw_poweredBy.setVisibility(View.VISIBLE);
            if (RavenPreferences.getPartnerDeviceManufacturerName(getActivity()).equalsIgnoreCase("Micromax")) {
                imgVw_valderixLogo.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_valderix_mmx_icon));
            } else {
                imgVw_valderixLogo.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_valderix_yu_icon));
            }
        } else {
            txtVw_profile_logout.setText(this.getString(R.string.sign_out_from_valderix_caps));
            txtVw_poweredBy.setVisibility(View.GONE);
            imgVw_valderixLogo.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.ic_app_logo_text));
        }
        // Runs after the badge and branding so the switches start from the stored preferences.
        setUpSwitchViews();
        // For example, a versionName of "5.2.1" shows as "v 5.2.1". If the lookup fails, the label
        // keeps its layout text.
        try {
            PackageManager manager = mContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
            String version = info.versionName;
            txtVw_appVersion.setText("v " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Returning false leaves the long press unconsumed, so it has no effect here.
        imgVw_valderixLogo.setOnLongClickListener(view -> {
            return false;
        });

    }

    @SuppressLint("SetTextI18n")
    private void updateWalletBalance() {
        if (getContext() != null) {
            int lybCash = AppPreferences.getWalletBalance(getContext());
            // A balance of -1 is shown as a dash placeholder. Any other value is formatted, for
            // example 250 becomes Utils.getFormattedPrice("250").
            if (lybCash == -1) {
                tvValderixCash.setText("₹ - -");
            } else {
                tvValderixCash.setText(Utils.getFormattedPrice(String.valueOf(lybCash)));
            }
        }
    }

    private void setNotificationCount() {
        int notificationCount = AppPreferences.getNotificationCount(getActivity());
        // A count of 0 or less hides the badge. Counts 1 to 9 show as digits, and larger counts
        // are capped, for example 12 shows "9+".
        if (notificationCount > 0) {
            txtVw_notificationCount.setVisibility(View.VISIBLE);
            if (notificationCount > 9) {
                txtVw_notificationCount.setText("9+");
            } else {
                txtVw_notificationCount.setText(String.valueOf(notificationCount));
            }
        } else {
            txtVw_notificationCount.setVisibility(View.GONE);
        }
    }

    /**
     * Checked states are set before the listeners are attached, so the first setChecked calls do
     * not trigger a server request. restoreNotificationDeliveryType calls this method again to
     * rebind after a rollback.
     */
    private void setUpSwitchViews() {
        if (AppPreferences.isNotificationSoundOn(getActivity())) {
            switch_notificationSound.setChecked(true);
        } else {
            switch_notificationSound.setChecked(false);
        }
        // Only the stored value 1 shows the switch as on; any other stored value shows it off.
        if (AppPreferences.getNotificationDeliveryType(getActivity()) == STOP_ALL_FUTURE_NOTIFICATIONS) {
            switch_stopNotification.setChecked(true);
            setLocalyticsNotificationMute("Yes");

        } else {
            switch_stopNotification.setChecked(false);
            setLocalyticsNotificationMute("No");
        }
        // Records the starting sound state so the event carries it even if the user never touches
        // the switch.
        localyticsMap.put("Notification Sound", String.valueOf(AppPreferences.isNotificationSoundOn(getActivity())));
        switch_notificationSound.setOnCheckedChangeListener((buttonView, isChecked) -> {
            localyticsMap.put("Notification Sound", String.valueOf(isChecked));
            AppPreferences.setNotificationSound(getActivity(), isChecked);
        });
        // The request is sent first and the preference is saved at once, before the reply arrives.
        // If the server later rejects the change, restoreNotificationDeliveryType writes the
        // opposite value back.
        switch_stopNotification.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                updateNotificationDeliveryType(STOP_ALL_FUTURE_NOTIFICATIONS);
                AppPreferences.setNotificationDeliveryType(getActivity(), STOP_ALL_FUTURE_NOTIFICATIONS);
                setLocalyticsNotificationMute("Yes");
            } else {
                updateNotificationDeliveryType(START_ALL_FUTURE_NOTIFICATIONS);
                AppPreferences.setNotificationDeliveryType(getActivity(), START_ALL_FUTURE_NOTIFICATIONS);
                // Re-records the current sound setting whenever notifications are switched back
                // on.
                localyticsMap.put("Notification Sound", String.valueOf(AppPreferences.isNotificationSoundOn(getActivity())));
                setLocalyticsNotificationMute("No");
            }
        });
    }

    private void setLocalyticsNotificationMute(String states) {
        localyticsMap.put("Notification on Mute", states);
    }

    /**
     * Sends a body such as {"deliveryType": "1"} asynchronously. Retrofit delivers the callbacks
     * on the Android main thread, so they may touch views. A non-2xx reply or a network failure
     * rolls the change back.
     */
    private void updateNotificationDeliveryType(int type) {

        ArrayMap<String, String> dBody = new ArrayMap<String, String>();
        dBody.put("deliveryType", String.valueOf(type));
        Valderix.getApiService().updateNotificationDelivery(dBody).enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Log.d("delete", response.body());
                } else {
                    restoreNotificationDeliveryType(type);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                restoreNotificationDeliveryType(type);
            }
        });
    }

    private void restoreNotificationDeliveryType(int requestedType) {
        // Assumes exactly two types: a requested 1 restores 0, and a requested 0 restores 1.
        int previousType = requestedType == STOP_ALL_FUTURE_NOTIFICATIONS ? START_ALL_FUTURE_NOTIFICATIONS : STOP_ALL_FUTURE_NOTIFICATIONS;
        // The preference is rolled back even if the fragment has already left its activity; only
        // the switch redraw needs a live view.
        AppPreferences.setNotificationDeliveryType(mContext, previousType);
        if (getActivity() != null && switch_stopNotification != null) {
            // Clearing the listener first stops setChecked inside setUpSwitchViews from sending
            // another request and starting a loop. setUpSwitchViews attaches the listener again.
            switch_stopNotification.setOnCheckedChangeListener(null);
            setUpSwitchViews();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so onEvent runs only while the fragment is
        // resumed.
        if (EventBus.getDefault().isRegistered(this)) {
            mEventBus.unregister(this);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isRegistered check prevents a duplicate registration when onResume runs again
        // without a matching pause.
        if (!(EventBus.getDefault().isRegistered(this))) {
            mEventBus.register(this);
        }
        // Refreshing on every resume shows a new balance after the user returns from another
        // screen.
        updateWalletBalance();
    }

    @Override
    public void onStop() {
        // The event is sent only when the fragment's user-visible hint is set. When the hint is
        // false, the accumulated clicks carry over to the next onStop that does send.
        if (this.getUserVisibleHint()) {
            localyticsMap.put("Clicked", clicked);
            AnalyticsManager.sendLocalyticsEvent(this.getContext(), localyticsMap, "Settings Screen Viewed");
            // Reset only after sending, so each sent event lists just the taps since the previous
            // send.
            clicked = "";
        }
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        // Views without a case here do nothing when tapped. The Labs, coupon, bookmark, language,
        // notification and cash taps are not added to clicked.
        switch (v.getId()) {
            case R.id.txtVw_profile_how_it_works:
                AnalyticsManager.triggerInAppMessage("How it works");
                // For example, tapping this row and then Privacy Policy gives "How it works,
                // Policy, ".
                clicked += "How it works, ";
                Intent i = new Intent(mContext, AppTourActivity.class);
                // The extra key is spelled as shown; the receiving activity must read the same
                // spelling.
                i.putExtra("alreadyLoogedIn", true);
                startActivity(i);
                break;

            case R.id.txtVw_profile_tos:
                AnalyticsManager.triggerInAppMessage("Terms of Service");
                clicked += "Terms of Service, ";
                Intent termsIntent = new Intent(mContext, BrowserWebViewActivity.class);
                termsIntent.putExtra("url", "https://www.health-app.example/terms?source=mapp");
                termsIntent.putExtra("title", "Terms of Services");
                startActivity(termsIntent);
                break;

            case R.id.txtVw_profile_policy:
                AnalyticsManager.triggerInAppMessage("Privacy Policy");
                clicked += "Policy, ";
                Intent privacyIntent = new Intent(mContext, WebViewActivity.class);
                privacyIntent.putExtra("url", "https://www.health-app.example/privacy?source=mapp");
                privacyIntent.putExtra("title", "Privacy Policy");
                startActivity(privacyIntent);
                break;

            case R.id.txtVw_profile_logout:
                AnalyticsManager.triggerInAppMessage("LogOut");
                clicked += "LogOut, ";
                // Passes the captured context, which the failure callback later uses to show its
                // toast.
                fireUserLogoutEvent(mContext);
                break;

            case R.id.txtVw_smartDoctor:
                AnalyticsManager.triggerInAppMessage("Smart Doctor");
                clicked += "Smart Doctor, ";
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.valderix")));
                } catch (ActivityNotFoundException anfe) {
                    // No store app installed, fall back to the web listing
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.valderix")));
                }
                break;
            case R.id.txtVw_rateApp:
                AnalyticsManager.triggerInAppMessage("Rate App");
                clicked += "Rate App, ";
                RateValderixDialog rateDialog = new RateValderixDialog(getActivity());
                rateDialog.show();
                break;
            case R.id.txtVw_labs:
                AnalyticsManager.triggerInAppMessage("Labs");
                startActivity(new Intent(getActivity(), ActivityPathLabs.class));
                break;
            case R.id.txtVw_reportIssueInApp:
                AnalyticsManager.triggerInAppMessage("Report Issue");
                clicked += "Report Issue, ";
                // The empty string and false are passed exactly as shown, together with the
                // home-page source constant.
                NegativeFeedbackDialog feedbackDialog = new NegativeFeedbackDialog(getActivity(), DoctorFeedBackDialog.HOME_PAGE, "", false);
                feedbackDialog.show();
                break;
            case R.id.txtVw_suggesteValderixToDoc:
                AnalyticsManager.triggerInAppMessage("Suggest Valderix to Doc");
                clicked += "Suggest Valderix to Doc, ";
                Utils.suggestShareMessage(mContext);
                break;
            case R.id.txtVw_inviteFriends:
                AnalyticsManager.triggerInAppMessage("Invite Friends");
                clicked += "Invite Friends, ";
                Intent intent = new Intent(getActivity(), ShareAppActivity.class);
                intent.putExtra(ShareAppActivity.EXTRA_SHARE_TYPE, ShareAppActivity.SHARE_TYPE_APP_SHARE);
                intent.putExtra("extra_source_for_localytics", "Settings");
                startActivity(intent);
                break;
            case R.id.txtVw_deactivateAccount:
                AnalyticsManager.triggerInAppMessage("Deactivate Account");
                clicked += "Deactivate Account, ";
                Intent deactivateAccountIntent = new Intent(getActivity(), DeactivateAccountActivity.class);
                getActivity().startActivity(deactivateAccountIntent);
                break;
            case R.id.lnrLyt_gotACouponCode:
                AnalyticsManager.triggerInAppMessage("Coupon Code");
                startActivity(new Intent(getActivity(), RedeemCoupounActivity.class));
                break;
            case R.id.lnrLyt_manageEmergency:
                clicked += "Manage Emergency, ";
                // The boolean extra opens the contact screen in selection mode under the key
                // "isEmergencyContactSelect".
                startActivity(new Intent(mContext, EmergencyContactsSelectionActivity.class).putExtra("isEmergencyContactSelect", true));
                break;
            case R.id.img_bookmark:
                startActivity(new Intent(getActivity(), BookmarkedFeedsActivity.class));
                break;
            case R.id.rlChangeLanguage:
                startActivity(new Intent(getActivity(), ChangeLanguageActivity.class));
                break;
            case R.id.frmLyt_notifications:
                startActivity(new Intent(getActivity(), NotificationsActivity.class));
                break;
            case R.id.clValderixCash:
                // Skipped when detached, because both the cash URL and the analytics call need a
                // Context.
                if (getContext() != null) {
                    Utils.sendValderixCashQuickAccessLocalyticsEvent("Settings-Header", getContext());
                    Intent intentLybCash = new Intent(getActivity(), BrowserWebViewActivity.class);
                    intentLybCash.putExtra("url", Utils.getUserValderixCashUrlForHeader(getContext()));
                    intentLybCash.putExtra("title", "Valderix Cash");
                    startActivity(intentLybCash);
                }
                break;
        }
    }

    private void fireUserLogoutEvent(final Context context) {
        // The dialog is kept in a field so that both callbacks and handleLogoutResponse can
        // dismiss it.
        logoutProgressDialog = new RequestProgressDialog(context, getString(R.string.signing_out), ProgressDialog.STYLE_SPINNER);
        logoutProgressDialog.show();
        Call<String> userLogout = Valderix.getApiService().logout();
        userLogout.enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The dialog is dismissed only while the activity is alive, and any exception here
                // is swallowed. The shortcuts are cleared and the body handled whatever the HTTP
                // status. For a non-2xx reply Retrofit leaves body() null, and checkIfLoggedOut
                // then returns false.
                try {
                    Utils.log(response.body());
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        if (logoutProgressDialog != null) {
                            logoutProgressDialog.dismiss();
                        }
                    }
                } catch (Exception e) {

                }
                Utils.clearAppShortCuts();
                handleLogoutResponse(response.body());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On a network failure the local session is left untouched; only the dialog is
                // closed and an error is shown.
                if (logoutProgressDialog != null) {
                    logoutProgressDialog.dismiss();
                }
                Utils.showToast(context, context.getString(R.string.unable_to_sign_out));
            }
        });
    }

    /**
     * Traced outcomes: a body whose status code is 401 is logged out inside checkIfLoggedOut. Any
     * other code, or a null body, is logged out here. A body without a status object, or one that
     * is not JSON, throws, which shows the failure toast and skips the logout.
     */
    private void handleLogoutResponse(String jsonObject) {
        try {
            if (!checkIfLoggedOut(jsonObject)) {
                Utils.showToast(mContext, mContext.getString(R.string.sign_out_successfully));
                Utils.logout(mContext);
            }
            logoutProgressDialog.dismiss();
        } catch (Exception e) {
            if (logoutProgressDialog != null && logoutProgressDialog.isShowing()) {
                logoutProgressDialog.dismiss();
            }
            Utils.showToast(mContext, mContext.getString(R.string.unable_to_sign_out));
            e.printStackTrace();
        }
    }

    /**
     * Event-bus subscriber found by its onEvent name and parameter type. Integer.valueOf parses
     * the text, for example "150" becomes 150; non-numeric text throws NumberFormatException.
     */
    public void onEvent(HomeScreenActivity.OnUpdatedValderixCash event) {
        if (getActivity() != null && event != null && event.lybCash != null) {
            AppPreferences.setValderixCash(getActivity(), Integer.valueOf(event.lybCash));
            updateWalletBalance();
        }
    }

    // A 401 status means the session is already gone; the local logout is done here.
    private boolean checkIfLoggedOut(String jsonObject) throws JSONException {
        if (jsonObject != null) {
            JSONObject obj = new JSONObject(jsonObject);
            // The status is re-parsed from its string form, so it must itself be a JSON object.
            // For example, {"status":{"code":401}} returns true, and a missing "status" or "code"
            // throws JSONException.
            JSONObject status = new JSONObject(obj.get("status").toString());
            if (status.getInt("code") == 401) {
                Utils.showToast(mContext, mContext.getString(R.string.sign_out_successfully));
                Utils.logout(mContext);
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

}
