/*
 * Builds and runs a settings screen: it inflates one layout, binds its rows, labels and logo, and
 * routes every tap through a single onClick switch that opens activities, dialogs, store or web
 * pages, or starts sign-out. Two switches keep notification sound and delivery type in
 * AppPreferences, and the delivery type is also posted to the server. localyticsMap and clicked
 * collect what the user changed and tapped during the fragment's life, and onStop sends them as
 * one analytics event. Sign-out shows a progress dialog, calls the logout API, and passes the
 * reply body to handleLogoutResponse, which parses it with checkIfLoggedOut. onCreate must set
 * mContext before onCreateView runs, because setUIElements reads the app version through it.
 */
package com.valderix.core;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valderix.core.activity.AppTourActivity;
import com.valderix.core.activity.DeactivateAccountActivity;
import com.valderix.core.activity.EmergencyActivity;
import com.valderix.core.activity.RedeemCoupounActivity;
import com.valderix.core.activity.ShareAppActivity;
import com.valderix.core.dialog.DoctorFeedBackDialog;
import com.valderix.core.dialog.NegativeFeedbackDialog;
import com.valderix.core.ui.dialog.RateValderixDialog;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenPreferences;
import com.valderix.im4a.View.WebViewActivity;
import com.valderix.im4a.widget.RequestProgressDialog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreOptionsFragment extends Fragment implements View.OnClickListener {

    LinearLayout lnrLyt_share_valderix, lnrLyt_about;
    RelativeLayout relLyt_notificationSound;
    LinearLayout lnrLyt_gotACouponCode, lnrLyt_manageEmergency;
    NestedScrollView scrollView_moreOptions;
    ImageView imgVw_valderixLogo;
    CustomFontTextView txtVw_appMade;
    private Context mContext;
    private View rootView;
    CustomFontTextView txtVw_gotACouponCode, txtVw_reportIssueInApp,
            txtVw_manageEmergency, txtVw_rateApp, txtVw_labs,
            txtVw_inviteFriends, txtVw_suggesteValderixToDoc,
            txtVw_profile_how_it_works, txtVw_profile_tos, txtVw_profile_policy,
            txtVw_smartDoctor, txtVw_appVersion, txtVw_deactivateAccount,
            txtVw_profile_logout, txtVw_poweredBy;
    SwitchCompat switch_notificationSound, switch_stopNotification;

    /**
     * Delivery-type codes stored through AppPreferences and sent to the server as the strings "0"
     * and "1"; setUpSwitchViews treats only 1 as stopped, so any other stored value shows the
     * switch unchecked.
     */
    public static int START_ALL_FUTURE_NOTIFICATIONS = 0;
    public static int STOP_ALL_FUTURE_NOTIFICATIONS = 1;

    /**
     * Analytics attributes gathered over the fragment's life under the keys "Notification Sound",
     * "Notification on Mute" and, at onStop, "Clicked"; put on an existing key replaces its value,
     * so only the latest state is sent.
     */
    private HashMap<String, String> localyticsMap = new HashMap<String, String>();
    /**
     * Null until the first sign-out tap; fireUserLogoutEvent creates it and the callbacks dismiss
     * it.
     */
    ProgressDialog logoutProgressDialog;
    /**
     * Grows by "Label, " on each tracked tap, e.g. Rate App then Policy gives "Rate App, Policy,
     * "; nothing here resets it, so a later onStop resends earlier taps too, and the Labs and
     * coupon rows add nothing.
     */
    String clicked = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for setUIElements, onClick and the logout path; the framework runs onCreate before
        // onCreateView, so it is set by the time those use it.
        mContext = getActivity();
        AnalyticsManager.triggerInAppMessage("Settings");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = inflater.inflate(
                R.layout.activity_more_options_new_design, container, false);
        // rootView must be assigned first, since every lookup in setUIElements goes through it.
        setUIElements();
        return rootView;
    }

    /**
     * Binds views by id, registers this fragment as the click handler, brands the screen by
     * partner status, sets up the switches and shows the version; the two switches get their own
     * listeners in setUpSwitchViews instead of onClick.
     */
    private void setUIElements() {
        imgVw_valderixLogo = (ImageView) rootView
                .findViewById(R.id.imgVw_valderixLogo);
        txtVw_appMade = (CustomFontTextView) rootView
                .findViewById(R.id.txtVw_appMade);
        lnrLyt_share_valderix = (LinearLayout) rootView
                .findViewById(R.id.lnrLyt_share_valderix);
        lnrLyt_about = (LinearLayout) rootView.findViewById(R.id.lnrLyt_about);
        relLyt_notificationSound = (RelativeLayout) rootView
                .findViewById(R.id.relLyt_notificationSound);
        lnrLyt_gotACouponCode = (LinearLayout) rootView
                .findViewById(R.id.lnrLyt_gotACouponCode);
        lnrLyt_manageEmergency = (LinearLayout) rootView
                .findViewById(R.id.lnrLyt_manageEmergency);
        scrollView_moreOptions = (NestedScrollView) rootView
                .findViewById(R.id.scrollView_moreOptions);
        txtVw_gotACouponCode = (CustomFontTextView) rootView
                .findViewById(R.id.txtVw_gotACouponCode);
        txtVw_reportIssueInApp = (CustomFontTextView) rootView
                .findViewById(R.id.txtVw_reportIssueInApp);
        txtVw_manageEmergency = (CustomFontTextView) rootView
                .findViewById(R.id.txtVw_manageEmergency);
        txtVw_rateApp = (CustomFontTextView) rootView
                .findViewById(R.id.txtVw_rateApp);
        txtVw_labs = (CustomFontTextView) rootView
                .findViewById(R.id.txtVw_labs);
        txtVw_inviteFriends = (CustomFontTextView) rootView
                .findViewById(R.id.txtVw_inviteFriends);
        txtVw_suggesteValderixToDoc = (CustomFontTextView) rootView
                .findViewById(R.id.txtVw_suggesteValderixToDoc);
        txtVw_profile_how_it_works = (CustomFontTextView) rootView
                .findViewById(R.id.txtVw_profile_how_it_works);
        txtVw_profile_tos = (CustomFontTextView) rootView
                .findViewById(R.id.txtVw_profile_tos);
        txtVw_profile_policy = (CustomFontTextView) rootView
                .findViewById(R.id.txtVw_profile_policy);
        txtVw_smartDoctor = (CustomFontTextView) rootView
                .findViewById(R.id.txtVw_smartDoctor);
        txtVw_appVersion = (CustomFontTextView) rootView
                .findViewById(R.id.txtVw_appVersion);
        txtVw_profile_logout = (CustomFontTextView) rootView
                .findViewById(R.id.txtVw_profile_logout);
        txtVw_poweredBy = (CustomFontTextView) rootView
                .findViewById(R.id.txtVerPoweredBy);
        txtVw_deactivateAccount = (CustomFontTextView) rootView
                .findViewById(R.id.txtVw_deactivateAccount);
        switch_notificationSound = (SwitchCompat) rootView
                .findViewById(R.id.switch_notificationSound);

        switch_stopNotification = (SwitchCompat) rootView
                .findViewById(R.id.switch_stopNotification);

        // set on CLick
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
        // Partner devices get the "HEALTH" sign-out label and a visible powered-by line; the logo
        // is chosen by a case-insensitive match on the manufacturer name, so "MICROMAX" or
        // "micromax" both pick the first drawable and any other name gets the partner logo.
        if (RavenPreferences.isPartnerDevice(getActivity())) {
            txtVw_profile_logout.setText("SIGN OUT FROM HEALTH");
            txtVw_poweredBy.setVisibility(View.VISIBLE);
            if (RavenPreferences.getPartnerDeviceManufacturerName(getActivity())
                    .equalsIgnoreCase("Micromax")) {
                imgVw_valderixLogo.setImageDrawable(ContextCompat.getDrawable(
                        getActivity(), R.drawable.ic_valderix_health_logo));
            } else {
                imgVw_valderixLogo.setImageDrawable(ContextCompat.getDrawable(
                        getActivity(), R.drawable.ic_partner_logo));
            }
        } else {
            // Non-partner devices hide the powered-by line with GONE, so it takes no space in the
            // layout.
            txtVw_profile_logout.setText("SIGN OUT FROM MEDICONNECT");
            txtVw_poweredBy.setVisibility(View.GONE);
            imgVw_valderixLogo.setImageDrawable(ContextCompat.getDrawable(
                    getActivity(), R.drawable.ic_app_logo_text));
        }
        setUpSwitchViews();
        try {
            // Reads this package's own versionName, e.g. "3.2" is shown as "v 3.2"; if the lookup
            // throws, only the stack trace is printed and the label keeps its layout text.
            String versionName = mContext.getPackageManager().getPackageInfo(
                    mContext.getPackageName(), 0).versionName;
            txtVw_appVersion.setText("v " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Returning false leaves the long press unconsumed, so it passes on to default handling as
        // if no listener were set.
        imgVw_valderixLogo.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
    }

    /**
     * Sets each switch from stored preferences, records the starting values for analytics, then
     * attaches listeners that save later changes.
     */
    private void setUpSwitchViews() {

        // These setChecked calls happen before any listener is attached, so restoring the saved
        // state does not write preferences or send a server request.
        if (AppPreferences.isNotificationSoundOn(getActivity())) {
            switch_notificationSound.setChecked(true);
        } else {
            switch_notificationSound.setChecked(false);
        }

        // Stored value 1 shows the switch on and records mute "Yes"; 0 or any other value shows it
        // off and records "No".
        if (AppPreferences.getNotificationDeliveryType(getActivity()) == STOP_ALL_FUTURE_NOTIFICATIONS) {
            switch_stopNotification.setChecked(true);
            // Runs every time the view is built, so the profile attribute is pushed even when the
            // user changes nothing.
            setLocalyticsNotificationMute("Yes");

        } else {
            switch_stopNotification.setChecked(false);
            setLocalyticsNotificationMute("No");
        }

        // Stores the starting sound state so the onStop event reports it even if the switch is
        // never touched.
        localyticsMap.put("Notification Sound", String.valueOf(AppPreferences
                .isNotificationSoundOn(getActivity())));

        switch_notificationSound
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {

                        // The sound toggle only updates the map and the local preference; no
                        // server request is made for it.
                        localyticsMap.put("Notification Sound",
                                String.valueOf(isChecked));

                        AppPreferences.setNotificationSound(getActivity(),
                                isChecked);

                    }
                });

        switch_stopNotification
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {

                        // Checked means stop: the server request is queued first, then the local
                        // preference is written at once without waiting for the reply, so the
                        // stored value follows the switch whatever the request's outcome.
                        if (isChecked) {
                            UpdateNotificationDeliveryType(STOP_ALL_FUTURE_NOTIFICATIONS);
                            AppPreferences.setNotificationDeliveryType(
                                    getActivity(),
                                    STOP_ALL_FUTURE_NOTIFICATIONS);
                            setLocalyticsNotificationMute("Yes");
                        } else {
                            UpdateNotificationDeliveryType(START_ALL_FUTURE_NOTIFICATIONS);
                            AppPreferences.setNotificationDeliveryType(
                                    getActivity(),
                                    START_ALL_FUTURE_NOTIFICATIONS);
                            // On re-enabling, the sound entry is refreshed from the stored
                            // preference before mute is recorded as "No".
                            localyticsMap.put("Notification Sound",
                                    String.valueOf(AppPreferences
                                            .isNotificationSoundOn(getActivity())));
                            setLocalyticsNotificationMute("No");
                        }

                    }
                });
    }

    /**
     * Writes the same "Yes"/"No" value to the local event map and to the analytics user profile,
     * so both stay in step.
     */
    private void setLocalyticsNotificationMute(String isMuteON) {
        localyticsMap.put("Notification on Mute", isMuteON);
        AnalyticsManager.setProfileAttribute("Notification on Mute", isMuteON);
    }

    /**
     * Posts the code as a string under "deliveryType", e.g. STOP gives {"deliveryType": "1"}; the
     * call is asynchronous, a successful body is only logged, and failures are ignored.
     */
    private void UpdateNotificationDeliveryType(int deliveryType) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("deliveryType", String.valueOf(deliveryType));

        Call<String> deleteApi = Valderix.getApiService().updateNotificationDelivery(map);
        deleteApi.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Log.d("delete", response.body());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Ensure you call it's super class
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        // getUserVisibleHint is true by default and false when a pager marks this page hidden, so
        // only a visible screen sends "Settings Screen Viewed" with the gathered clicks.
        if (getUserVisibleHint()) {
            localyticsMap.put("Clicked", clicked);
            AnalyticsManager.sendLocalyticsEvent("Settings Screen Viewed",
                    localyticsMap);
        }
        super.onStop();
    }

    @Override
    public void onClick(View view) {

        // Most cases fire an in-app message trigger named after the row and append to clicked;
        // Manage Emergency appends without a trigger, while Labs and coupon trigger without
        // appending.
        switch (view.getId()) {
            case R.id.txtVw_labs:
                AnalyticsManager.triggerInAppMessage("Labs");
                Intent labsIntent = new Intent(getActivity(),
                        ActivityPathLabs.class);
                startActivity(labsIntent);
                break;
            case R.id.txtVw_rateApp:
                AnalyticsManager.triggerInAppMessage("Rate App");
                clicked += "Rate App, ";
                RateValderixDialog dialog = new RateValderixDialog(getActivity());
                dialog.show();
                break;
            case R.id.lnrLyt_gotACouponCode:
                AnalyticsManager.triggerInAppMessage("Coupon Code");

                Intent couponCodeIntent = new Intent(getActivity(),
                        RedeemCoupounActivity.class);
                startActivity(couponCodeIntent);
                break;
            case R.id.txtVw_suggesteValderixToDoc:
                AnalyticsManager.triggerInAppMessage("Suggest Valderix to Doc");
                clicked += "Suggest Valderix to Doc, ";
                Utils.suggestShareMessage(mContext);
                break;

            case R.id.txtVw_smartDoctor:
                AnalyticsManager.triggerInAppMessage("Smart Doctor");
                clicked += "Smart Doctor, ";

                // Fall back to the web store when no market app is installed
                try {
                    // The market: scheme opens the store app if one is installed; otherwise
                    // startActivity throws ActivityNotFoundException and the https store page
                    // opens instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://details?id=com.valderix")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.valderix")));
                }
                break;
            case R.id.txtVw_reportIssueInApp:
                AnalyticsManager.triggerInAppMessage("Report Issue");
                clicked += "Report Issue, ";
                NegativeFeedbackDialog negativeFeedbackDialog = new NegativeFeedbackDialog(getActivity(), DoctorFeedBackDialog.HOME_PAGE, "", false);
                negativeFeedbackDialog.show();
                break;

            case R.id.txtVw_profile_how_it_works:

                AnalyticsManager.triggerInAppMessage("How it works");

                clicked += "How it works, ";
                Intent intent2 = new Intent(mContext, AppTourActivity.class);
                // The extra key is spelled "alreadyLoogedIn" and the receiving activity must read
                // that exact key.
                intent2.putExtra("alreadyLoogedIn", true);
                startActivity(intent2);
                break;
            case R.id.txtVw_profile_tos:
                AnalyticsManager.triggerInAppMessage("Terms of Service");
                clicked += "Terms of Service, ";
                // WebViewActivity receives the page in "url" and the header text in "title"; the
                // policy case below uses the same two keys.
                Intent tosinten = new Intent(mContext, WebViewActivity.class);
                tosinten.putExtra("url",
                        "https://www.mediconnect.example/terms?source=mapp");
                tosinten.putExtra("title", "Terms of Services");
                startActivity(tosinten);
                break;
            case R.id.txtVw_profile_policy:
                AnalyticsManager.triggerInAppMessage("Privacy Policy");
                clicked += "Policy, ";
                Intent policyIntet = new Intent(mContext, WebViewActivity.class);
                policyIntet.putExtra("url",
                        "https://www.mediconnect.example/privacy?source=mapp");
                policyIntet.putExtra("title", "Privacy Policy");
                startActivity(policyIntet);
                break;

            case R.id.txtVw_inviteFriends:
                AnalyticsManager.triggerInAppMessage("Invite Friends");
                clicked += "Invite Friends, ";
                Intent intentShare = new Intent(getActivity(), ShareAppActivity.class);
                // Tells ShareAppActivity to share the app itself and tags the source as "Settings"
                // for its analytics.
                intentShare.putExtra(ShareAppActivity.EXTRA_SHARE_TYPE, ShareAppActivity.SHARE_TYPE_APP_SHARE);
                intentShare.putExtra("extra_source_for_localytics", "Settings");
                startActivity(intentShare);
                break;
            case R.id.lnrLyt_manageEmergency:
                clicked += "Manage Emergency, ";
                startActivity(new Intent(mContext, EmergencyActivity.class));
                break;
            case R.id.txtVw_profile_logout:
                AnalyticsManager.triggerInAppMessage("LogOut");
                clicked += "LogOut, ";

                // Sign-out is asynchronous; this only shows the progress dialog and queues the
                // request.
                fireUserLogoutEvent(mContext);
                break;
            case R.id.txtVw_deactivateAccount:
                AnalyticsManager.triggerInAppMessage("Deactivate Account");
                clicked += "Deactivate Account, ";
                // Launched through the host activity, unlike the other cases, which call the
                // fragment's startActivity.
                getActivity().startActivity(new Intent(getActivity(), DeactivateAccountActivity.class));
                break;

        }
    }

    /**
     * Shows a spinner dialog, then queues the logout call; each outcome dismisses the dialog, and
     * a response leads on to handleLogoutResponse.
     */
    private void fireUserLogoutEvent(final Context mContext) {
        String url = Valderix.BASE_URL
                + mContext.getResources().getString(R.string.API_LOGOUT);
        // On SDK 11 and later the four-argument RequestProgressDialog constructor is used; older
        // versions use the three-argument one.
        if (Build.VERSION.SDK_INT >= 11) {
            logoutProgressDialog = new RequestProgressDialog(mContext,
                    "Signing Out", ProgressDialog.STYLE_SPINNER, 2);
        } else {
            logoutProgressDialog = new RequestProgressDialog(mContext,
                    "Signing Out", ProgressDialog.STYLE_SPINNER);
        }
        logoutProgressDialog.show();

        Call<String> logoutApi = Valderix.getApiService().logout();

        logoutApi.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Logging and dismissing sit in a try that swallows any exception, so
                // handleLogoutResponse still runs after either fails.
                try {
                    Utils.log(response.body());
                    if (logoutProgressDialog != null) {
                        logoutProgressDialog.dismiss();
                    }
                } catch (Exception e) {
                }
                // Retrofit's body() is null for a non-2xx reply, so such a reply arrives here as
                // null and takes checkIfLoggedOut's null branch.
                handleLogoutResponse(response.body());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (logoutProgressDialog != null) {
                    logoutProgressDialog.dismiss();
                }
                Utils.showToast(mContext, "Unable to sign out.Please try again.");
            }
        });
    }

    /**
     * Outcomes by body: a status code of 401 is handled inside checkIfLoggedOut and returns true,
     * so nothing more happens here; e.g. {"status":{"code":200}} or a null body returns false and
     * the user is signed out here; malformed JSON throws and reaches the catch.
     */
    private void handleLogoutResponse(String result) {
        try {
            if (!checkIfLoggedOut(result)) {
                Utils.showToast(mContext, "Signed out successfully.");
                Utils.logout(mContext);
            }
            // The dialog was already dismissed in onResponse; calling dismiss on a dialog that is
            // no longer showing does nothing.
            logoutProgressDialog.dismiss();
        } catch (Exception e) {
            // Guarded because this path can run after the dialog has already closed, e.g. when
            // parsing fails after onResponse dismissed it.
            if (logoutProgressDialog != null) {
                if (logoutProgressDialog.isShowing()) {
                    logoutProgressDialog.dismiss();
                }
            }
            Utils.showToast(mContext, "Unable to sign out.Please try again.");
            e.printStackTrace();
        }
    }

    // A status code of 401 signs the user out here and returns true
    private boolean checkIfLoggedOut(String result) throws JSONException {
        JSONObject jsonObject;
        if (result != null) {
            jsonObject = new JSONObject(result);
            // "status" is turned into a string and parsed again, so it must be a JSON object or a
            // string holding one; a missing "status" or "code" key throws JSONException to
            // handleLogoutResponse.
            JSONObject statusObj = new JSONObject(jsonObject.get("status")
                    .toString());
            if (statusObj.getInt("code") == 401) {
                Utils.showToast(mContext, "Signed out successfully.");
                Utils.logout(mContext);
                return true;
            }
        } else {
            // A null body returns false, which the caller treats as a completed sign-out.
            return false;
        }
        return false;
    }
}
