/*
 * Wires server-provided call-to-action buttons and runs their actions. setUpCTAs binds one or two
 * CTAs to the given buttons; a tap goes through btnTapped, which by CTA type opens a deep link,
 * posts a private question, or calls a dynamic URL whose reply may carry a further deep link, and
 * then posts a CTATappedEvent. Question text, promo and question codes, source fields, user name
 * and list index are cached from the first Bundle seen and reused for every later request and
 * intent. The static pair showLybCallConfirmation and initiateEnquiry confirm and send a call
 * enquiry without touching that cached state.
 */
package com.valderix.core.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.collection.ArrayMap;

import com.valderix.core.Valderix;
import com.valderix.core.object.CTA;
import com.valderix.core.object.ValderixEnquiry;
import com.valderix.core.services.ValderixCallService;
import com.valderix.core.ui.activity.PublicQnASuccessActivity;
import com.valderix.core.ui.activity.RedeemCoupounActivity;
import com.valderix.core.ui.dialog.AppointmentCallDialog;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.WebViewActivity;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.phoenix.R;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DynamicCTAUtil {
    /**
     * These fields are filled once by getDataFromBundle and keep their values for the lifetime of
     * this instance.
     */
    private String userName;
    /**
     * List index reported with each tap event; stays 0 when the bundle has no "index" key.
     */
    private int position = 0;
    /**
     * Non-null once the first bundle is read, which stops any later bundle from replacing the
     * cached fields.
     */
    private Bundle mBundle;
    private String promoCode;
    private String questionString;
    private String questionCode;
    private String source;
    private String sourceForLocalytics;

    public DynamicCTAUtil(){
    }

    /**
     * Only one or two CTAs are handled: a null or empty list hides both buttons, while a list of
     * three or more leaves the buttons' visibility, text and listeners as they were.
     */
    public void setUpCTAs(List<CTA> ctaList, Button btn1, Button btn2, Bundle bundle, Context context){
        getDataFromBundle(bundle);
        if ( ctaList != null && ctaList.size()>0){
            if ( ctaList.size() == 1) {
                CTA cta1 = ctaList.get(0);
                btn1.setVisibility(View.VISIBLE);
                btn2.setVisibility(View.GONE);
                btn1.setText(cta1.getCtaText());
                // Listeners capture this instance, so taps use whatever values its fields hold at
                // tap time.
                btn1.setOnClickListener(v->{
                    btnTapped(cta1,bundle,context);
                });
            }else if ( ctaList.size() == 2) {
                CTA ctaA = ctaList.get(0);
                CTA ctaB = ctaList.get(1);
                btn1.setVisibility(View.VISIBLE);
                btn2.setVisibility(View.VISIBLE);
                btn1.setText(ctaA.getCtaText());
                btn2.setText(ctaB.getCtaText());
                btn1.setOnClickListener(v->{
                    btnTapped(ctaA,bundle,context);
                });
                btn2.setOnClickListener(v->{
                    btnTapped(ctaB,bundle,context);
                });
            }
        }else {
            btn2.setVisibility(View.GONE);
            btn1.setVisibility(View.GONE);
        }
    }


    public void btnTapped(CTA cta, Bundle bundle, Context context) {
        // Caching is repeated here for callers that reach btnTapped without setUpCTAs; it has no
        // effect once a bundle is cached.
        getDataFromBundle(bundle);
        // Types are compared ignoring case and checked in order; any other type with a non-empty
        // dUrl is treated as a dynamic API call. The online-consultation and dynamic paths
        // silently do nothing when the device is offline.
        if (cta.getType().equalsIgnoreCase("DL")) {
            startDeepLinkIntent(cta.getDUrl(), context);
        }else if (cta.getType().equalsIgnoreCase("CALL")) {
            // CALL CTAs start no action here; only the tap event below is posted
        }
        else if (cta.getType().equalsIgnoreCase("START_ONLINE_CONSULTATION")) {
            if (RavenUtils.isConnected(context)){
                postQuestion( context);
            }
        }else if (!TextUtils.isEmpty(cta.getDUrl())){
            if (RavenUtils.isConnected(context)){
                hitDynamicAPI(context,cta.getDUrl());
            }
        }
        // The tap event is posted for every type, including CALL and offline taps, carrying the
        // CTA text and the cached position.
        EventBus.getDefault().post(new PublicQnASuccessActivity.CTATappedEvent(cta.getCtaText(), position));
    }

    private void hitDynamicAPI(Context context , String url){
        // The dialog is non-cancelable, so the user cannot dismiss it and each callback branch
        // below has to close it.
        RequestProgressDialog requestProgressDialog=new RequestProgressDialog(context,"Please wait..",10001);
        requestProgressDialog.setCancelable(false);
        requestProgressDialog.show();
        ArrayMap<String, String> requestMap = new ArrayMap<>();
        // An empty form body is posted to the CTA's own URL; the reply is read as a raw JSON
        // string.
        Call<String> response = Valderix.getApiService().postActionMessageInput(url,requestMap);
        response.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                try {
                    if (response.isSuccessful()){
                        // Only a status.code of "200", compared as a string, opens the returned
                        // dLink; any other code just closes the dialog.
                        JSONObject jsonObject=new JSONObject(response.body());
                        String code=jsonObject.getJSONObject("status").optString("code");
                        if (code.equals("200")){
                            String dLink=jsonObject.optString("dLink");
                            startDeepLinkIntent(dLink,context);
                        }
                    }
                    if (requestProgressDialog.isShowing()){
                        requestProgressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Dismissed in the catch as well, so an unparsable body does not leave the
                    // blocking dialog on screen.
                    if (requestProgressDialog.isShowing()){
                        requestProgressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (requestProgressDialog.isShowing()){
                    requestProgressDialog.dismiss();
                }
            }
        });

    }

    private void startDeepLinkIntent(String dLink,Context context) {
        try{
            // Empty links and the literal string "null" are treated as no link and nothing is
            // launched.
            if (!TextUtils.isEmpty(dLink) && !dLink.equalsIgnoreCase("null")){
                Intent targetIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(dLink));
                targetIntent.putExtra(WebViewActivity.EXTRA_HIDE_ACTION_BAR_ON_TOUCH, false);
                targetIntent.putExtra("user_type", "member");
                // The cached localytics source is put first and then replaced by the fixed "Public
                // QnA Success" label when it is empty.
                targetIntent.putExtra("extra_source_for_localytics",sourceForLocalytics);
                if (TextUtils.isEmpty(sourceForLocalytics)) targetIntent.putExtra("extra_source_for_localytics","Public QnA Success");
                targetIntent.putExtra("qSource", this.source);
                targetIntent.putExtra("extra_question_type", "Prime");
                // Promo code, question code and question text ride along only when non-empty, so
                // the target screen sees them absent rather than empty.
                if (!TextUtils.isEmpty(promoCode)) {
                    targetIntent.putExtra(RavenUtils.EXTRA_PROMO_CODE, promoCode);
                }
                if (!TextUtils.isEmpty(questionCode)) {
                    targetIntent.putExtra(RavenUtils.EXTRA_B2P_LMC_CODE, questionCode);
                }
                if (!TextUtils.isEmpty(questionString)) targetIntent.putExtra("extra_question_string", questionString);
                // Links into a conversation finish the current screen before launching; if context
                // is not an Activity the cast fails and only that finish step is skipped.
                if ( dLink.contains("/conversation/")){
                    try{
                        ((Activity) context).finish();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                context.startActivity(targetIntent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void postQuestion(Context context) {
        // Same blocking, non-cancelable dialog as the dynamic call; the callbacks below are what
        // close it.
        RequestProgressDialog requestProgressDialog=new RequestProgressDialog(context,"Please wait..",10001);
        requestProgressDialog.setCancelable(false);
        requestProgressDialog.show();
        Map<String, String> requestMap = new ArrayMap<>();
        // A missing question is sent as an empty string rather than omitted, alongside fixed flags
        // for a private, non-anonymous request with similar-question matching off.
        String question = TextUtils.isEmpty(questionString) ? "" : questionString;
        requestMap.put("question", question);
        requestMap.put("makePrivate", "true");
        // slug is the cached userName and is null when the bundle had no "userName" key.
        requestMap.put("slug", userName);
        requestMap.put("slugTypeCode", "DPS");
        requestMap.put("anonymous", "false");
        requestMap.put("similarEnabled", "false");
        requestMap.put("qSource", source);
        if (!TextUtils.isEmpty(questionCode)) {
            requestMap.put(RavenUtils.EXTRA_B2P_LMC_CODE, questionCode);
        }
        if (!TextUtils.isEmpty(promoCode)) {
            requestMap.put(RedeemCoupounActivity.EXTRA_PROMO_CODE, promoCode);
        }
        // consultationType "T" and packageType "SC" are sent as fixed values on every question.
        requestMap.put("consultationType", "T");
        requestMap.put("packageType", "SC");
        Call<String> response = Valderix.getApiService().askQuestion(requestMap);
        response.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                try {
                    if (response.isSuccessful()){
                        ValderixLogger.d(response.body());
                        // The body is handled only on HTTP success; parseQuestionResponse then
                        // opens the link on status "200" or shows the server's message otherwise.
                        parseQuestionResponse(response.body(),context);
                    }
                    if (requestProgressDialog.isShowing()){
                        requestProgressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (requestProgressDialog.isShowing()){
                    requestProgressDialog.dismiss();
                }
            }
        });
    }

    private void parseQuestionResponse(String data,Context context) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String code = jsonObject.getJSONObject("status").optString("code");
            if (code.equals("200")) {
                // This reply's link key is "deepLink", unlike the "dLink" key read from
                // dynamic-call and enquiry replies.
                String deepLink = jsonObject.optString("deepLink");
                startDeepLinkIntent(deepLink,context);
            } else {
                // A non-"200" status surfaces the server's status.message directly as a toast.
                String message=jsonObject.getJSONObject("status").optString("message");
                Utils.showToast(context,message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getDataFromBundle(Bundle bundle){
        // The bundle passed while nothing is cached must be non-null, since containsKey is called
        // on it directly.
        if (mBundle == null) {
            mBundle = bundle;
            if (mBundle.containsKey("userName")) {
                userName = mBundle.getString("userName");
            }
            if (mBundle.containsKey("index")) {
                // Each field is set only when its key is present, so missing keys leave fields
                // null or position at 0.
                position = mBundle.getInt("index");
            }
            if (mBundle.containsKey("promoCode")) {
                promoCode = mBundle.getString("promoCode");
            }
            if (mBundle.containsKey("questionString")) {
                questionString = mBundle.getString("questionString");
            }
            if (mBundle.containsKey("questionCode")) {
                questionCode = mBundle.getString("questionCode");
            }
            if (mBundle.containsKey("qSource")) {
                source = mBundle.getString("qSource");
            }
            if (mBundle.containsKey("extra_source_for_localytics")) {
                sourceForLocalytics = mBundle.getString("extra_source_for_localytics");
            }
        }
    }

    public static void showLybCallConfirmation(ValderixEnquiry lybEnquiry, Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        // lybEnquiry must be non-null: its alertMessage is read here before any of the null checks
        // below, which therefore only guard the analytics fields.
        String messageText = lybEnquiry.alertMessage;

        builder.setMessage(messageText);
        builder.setCancelable(false);
        // Yes sends the enquiry, shows AppointmentCallDialog at once without waiting for the
        // server reply, and logs analytics; the specialty event name is the lower-cased speciality
        // plus "_call_doctor_completed", so "Dentist" gives "dentist_call_doctor_completed".
        builder.setPositiveButton("Yes", (dialog, which) -> {
            initiateEnquiry(context, lybEnquiry);
            if (lybEnquiry != null && lybEnquiry.analyticsEventName != null) {
                Utils.sendCallDoctorEvent(lybEnquiry.analyticsEventName, true, context);
            }
            new AppointmentCallDialog(context, false).show();
            HashMap<String, String> map = new HashMap<>();
            if (lybEnquiry != null && lybEnquiry.doctorSlug != null) {
                map.put("doctor_slug", lybEnquiry.doctorSlug);
            }
            if (lybEnquiry != null && lybEnquiry.doctorSpeciality != null) {
                // A copy of the map is passed, so this call cannot change the map the Localytics
                // event below receives.
                AnalyticsManager.sendAppsFlyerTrackingEvent(context, lybEnquiry.doctorSpeciality.toLowerCase(Locale.ROOT) + "_call_doctor_completed", new HashMap<>(map));
            }
            AnalyticsManager.sendLocalyticsEvent(context, map, "book_appointment_completed_master");


        });

        // No only cancels the dialog and records the declined choice when an analytics event name
        // is set.
        builder.setNegativeButton("No", (dialog, which) -> {
            dialog.cancel();
            if (lybEnquiry != null && lybEnquiry.analyticsEventName != null) {
                Utils.sendCallDoctorEvent(lybEnquiry.analyticsEventName, false, context);
            }
        });
        // The builder is non-cancelable but the shown dialog is then made cancelable, so the back
        // key can dismiss it.
        Dialog dialog = builder.create();
        dialog.show();
        dialog.setCancelable(true);
    }

    /**
     * Sends the enquiry. On status "200" it may open the returned dLink and may start
     * ValderixCallService, each on its own condition. A failed or unreadable request tells the user.
     */
    private static void initiateEnquiry(Context context, ValderixEnquiry lybEnquiry) {
        // uclmCode is sent only when non-empty, and killSwitch only when true, as the string
        // "true".
        Map<String, String> requestMap = new ArrayMap<>();
        requestMap.put("refCodeType", lybEnquiry.refCodeType);
        requestMap.put("refCode", lybEnquiry.refCode);
        requestMap.put("actionType", lybEnquiry.actionType);
        requestMap.put("eSource", lybEnquiry.eSource);
        if (!TextUtils.isEmpty(lybEnquiry.uclmCode))
            requestMap.put("uclmCode", lybEnquiry.uclmCode);

        if (lybEnquiry.killSwitch) {
            requestMap.put("killSwitch", String.valueOf(lybEnquiry.killSwitch));
        }
        Call<String> response = Valderix.getApiService().initiateEnquiry(requestMap);
        response.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String code = jsonObject.getJSONObject("status").optString("code");
                        if (code.equals("200")) {
                            String dLink = jsonObject.optString("dLink");
                            // The link launch and the call-service start are independent, so a
                            // "200" reply can trigger either, both or neither.
                            if (!TextUtils.isEmpty(dLink) && !dLink.equalsIgnoreCase("null")) {
                                Intent targetIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(dLink));
                                targetIntent.putExtra(WebViewActivity.EXTRA_HIDE_ACTION_BAR_ON_TOUCH, false);
                                targetIntent.putExtra("user_type", "member");
                                if (!TextUtils.isEmpty(lybEnquiry.sourceForLocalytics))
                                    targetIntent.putExtra("extra_source_for_localytics", lybEnquiry.sourceForLocalytics);
                                if (!TextUtils.isEmpty(lybEnquiry.source))
                                    targetIntent.putExtra("qSource", lybEnquiry.source);
                                context.startActivity(targetIntent);
                            }
                            // The enquiry's bundle becomes the service intent's extras as a whole.
                            if (lybEnquiry.bundle != null) {
                                Intent mIntent = new Intent(context, ValderixCallService.class);
                                mIntent.putExtras(lybEnquiry.bundle);
                                context.startService(mIntent);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // An unparsable body or a failed launch shows the generic error toast; a
                        // non-"200" status shows nothing.
                        Utils.showToast(context, context.getString(R.string.something_went_wrong));
                    }

                } else {
                    Utils.showToast(context, context.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Utils.showToast(context, context.getString(R.string.something_went_wrong));
            }
        });
    }
}
