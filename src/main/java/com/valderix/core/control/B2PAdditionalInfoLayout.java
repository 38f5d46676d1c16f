/*
 * Inflates an additional-info form and fills its strip list and up to two buttons from an
 * ActionMessageBody. loadDataIntoUI must run first: it copies question, gender, age and
 * analytics-source values from a Bundle into fields and stores the message body that every later
 * step reads. A tap logs an analytics event and posts a CTATappedEvent on EventBus. Then,
 * depending on the button's URL type, it either opens the URL as a deep link carrying those values
 * as extras, or validates the strip values and sends them through NetworkManager with this view as
 * the callback. onDataReceived dismisses the progress dialog and opens the deep link returned in a
 * "200" response.
 */
package com.valderix.core.control;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.collection.ArrayMap;

import com.valderix.core.ui.activity.PublicQnASuccessActivity;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RequestBuilder;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.im4a.network.NetworkManager;
import com.valderix.im4a.object.ActionMessageBody;
import com.valderix.im4a.object.AmStrip;
import com.valderix.im4a.object.AmctaObject;
import com.valderix.im4a.object.KeyValuePair;
import com.valderix.phoenix.R;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class B2PAdditionalInfoLayout extends RelativeLayout implements ApiDataReceiveCallback {

    ActionMessageBody mActionMessageBody;
    CustomProgressBar progBar_additionalInfo;
    QnAAdditionalInfoLayout lnrLyt_strips;
    Button btn_submit;
    CustomFontTextView btn_skip;
    Context mContext;
    /**
     * These four stay empty strings unless loadDataIntoUI finds the matching Bundle key.
     */
    String mQuestionString = "";
    String mQuestionCode = "";
    String mGender = "";
    String mAge = "";
    /**
     * Shown by hitUserInputAPI while a request is in flight, and dismissed by onDataReceived or by
     * hitUserInputAPI's catch block.
     */
    private ProgressDialog dialog;
    String mSourceForLocalytics="Basic";


    public B2PAdditionalInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // attachToRoot is true, so the inflated children hang under this layout and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_postbasic_additional_info, this, true);

        lnrLyt_strips = findViewById(R.id.lnrLyt_strips);
        btn_skip = findViewById(R.id.btn_skip);
        btn_submit = findViewById(R.id.btn_submit);
        progBar_additionalInfo = findViewById(R.id.progBar_additionalInfo);
    }

    public void loadDataIntoUI(ActionMessageBody actionMessageBody, Bundle bundle) {

        if (bundle != null) {
            // The question code and analytics source replace their defaults only when non-empty,
            // while string, gender and age are taken whenever the key exists, even if empty.
            if (bundle.containsKey("extra_question_code") && !TextUtils.isEmpty(bundle.getString("extra_question_code"))) {
                mQuestionCode = bundle.getString("extra_question_code");
            }
            if (bundle.containsKey("extra_question_string")) {
                mQuestionString = bundle.getString("extra_question_string");
            }
            if (bundle.containsKey("extra_gender")) {
                mGender = bundle.getString("extra_gender");
            }
            if (bundle.containsKey("extra_age")) {
                mAge = bundle.getString("extra_age");
            }
            if (bundle.containsKey("extra_source_for_localytics") && !TextUtils.isEmpty(bundle.getString("extra_source_for_localytics"))) {
                mSourceForLocalytics = bundle.getString("extra_source_for_localytics");
            }
        }
        mActionMessageBody = actionMessageBody;
        progBar_additionalInfo.setVisibility(GONE);
        lnrLyt_strips.loadDataIntoUI(mActionMessageBody);

        // Submit is shown only when a primary CTA exists, and its tap is reported as "Yes"; the
        // skip button reports "No".
        if (mActionMessageBody.getAmctaObject() != null) {
            btn_submit.setVisibility(VISIBLE);
            btn_submit.setText(mActionMessageBody.getAmctaObject().getBtnText());
            // The lambda rereads mActionMessageBody when tapped, so a later loadDataIntoUI with
            // another body changes which CTA this button fires.
            btn_submit.setOnClickListener((v) -> {
                btnTapped(mActionMessageBody.getAmctaObject(), "Yes");
            });
        } else
            btn_submit.setVisibility(GONE);
        if (mActionMessageBody.getSecAmctObject() != null) {
            btn_skip.setVisibility(VISIBLE);
            btn_skip.setText(mActionMessageBody.getSecAmctObject().getBtnText());
            btn_skip.setOnClickListener((v) -> {
                btnTapped(mActionMessageBody.getSecAmctObject(), "No");

            });
        } else
            btn_skip.setVisibility(GONE);

    }


    /**
     * Any exception in here, for instance a null URL type, is caught and printed, so the tap only
     * stops short without crashing.
     */
    private void btnTapped(AmctaObject amcta, String submittedAI) {
        try {
            ArrayMap<String, String> mMap = new ArrayMap<>();
            mMap.put("Submitted", submittedAI);
            AnalyticsManager.sendLocalyticsEvent(mContext, mMap, "AI Form Viewed");

            String ctaText = amcta.getBtnText();
            EventBus.getDefault().post(new PublicQnASuccessActivity.CTATappedEvent(ctaText, 0));//submitTapped=0 which means either of skip/submit CTA tapped
            // URL types are compared case-insensitively; "DL" opens a deep link, "API" posts the
            // form, and any other value only logs and posts the event.
            if (amcta.getUrlType().equalsIgnoreCase("DL")) {
                String appUrl = getExtendedURL(amcta);

                // The extras carry the question context to the opened screen; submitTapped 0 marks
                // a direct CTA tap, as against 1 after an API submission.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl));
                intent.putExtra("extra_source_for_localytics", "Private Chat CTA");
                intent.putExtra("extra_question_type", "Prime");
                intent.putExtra("qSource", "MA-CTA");
                intent.putExtra("extra_question_string", mQuestionString);
                intent.putExtra("extra_gender", mGender);
                intent.putExtra("extra_question_code", mQuestionCode);
                if (!TextUtils.isEmpty(mAge)) {
                    intent.putExtra("extra_age", mAge);
                }
                intent.putExtra("ctaCode", mActionMessageBody.getCtaCode());
                intent.putExtra("submitTapped", 0);
                // The hosting activity is finished for "/process/pbf" links so back does not
                // return here; startActivity still uses the same context afterwards, and a
                // non-Activity context throws into the catch.
                if (appUrl.contains("/process/pbf"))
                    ((Activity) mContext).finish();
                mContext.startActivity(intent);
            } else if (amcta.getUrlType().equalsIgnoreCase("API")) {
                hitUserInputAPI(amcta);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getExtendedURL(AmctaObject amcta) {
        String url = amcta.getAppUrl();
        if (url.contains("?"))
            url = url + "&";
        else
            url = url + "?";
        url = url + "ctaCode=" + mActionMessageBody.getCtaCode();
        for (int j = 0; j < amcta.getKeyValuePairs().size(); j++) {
            KeyValuePair keyValuePair = amcta.getKeyValuePairs().get(j);
            url = url + "&" + keyValuePair.getKey() + "=" + keyValuePair.getValue();
        }
        return url;
    }

    /**
     * Builds a form map with ctaType and ctaCode, then each filled strip under indexed keys, and
     * checks mandatory strips before sending anything.
     */
    private void hitUserInputAPI(AmctaObject amcta) {
        try {
            ImRegister.RavenRegisterInterface ravenRegister = ImRegister.getAppInstance();
            ArrayMap<String, String> map = new ArrayMap<>();
            map.put("ctaType", mActionMessageBody.getAmType());
            map.put("ctaCode", mActionMessageBody.getCtaCode());
            boolean valid = true;
            boolean isAnyValue = false;
            String message = "Please enter following";
            int j = 0;
            for (int i = 0; i < mActionMessageBody.getAmStrips().size(); i++) {
                AmStrip amStrip = mActionMessageBody.getAmStrips().get(i);
                if (amStrip != null && !TextUtils.isEmpty(amStrip.getValue())) {
                    isAnyValue = true;
                    // j counts only filled strips, so indices stay contiguous: strips A (empty)
                    // and B ("x") give keyValuePairs[0].key=B and keyValuePairs[0].value=x.
                    map.put("keyValuePairs[" + String.valueOf(j) + "].value", amStrip.getValue());
                    map.put("keyValuePairs[" + String.valueOf(j) + "].key", amStrip.getName());
                    j++;
                }
                // Each empty mandatory strip marks the form invalid and appends its name to the
                // toast text.
                if (amStrip != null && amStrip.isMandatory() && TextUtils.isEmpty(amStrip.getValue())) {
                    valid = false;
                    message = message + "\nPlease enter " + amStrip.getName();
                }
            }
            // Nothing is sent unless at least one strip has a value; with none filled, "Please
            // provide info" shows even when mandatory strips are missing.
            if (isAnyValue) {
                if (valid) {
                    // The CTA's own pairs are added after the strip entries, so a matching key
                    // overwrites the earlier entry in the map.
                    for (int i = 0; i < amcta.getKeyValuePairs().size(); i++) {
                        KeyValuePair keyValuePair = amcta.getKeyValuePairs().get(i);
                        map.put(keyValuePair.getKey(), keyValuePair.getValue());
                    }
                    // Without a registered app instance nothing is sent and no dialog appears.
                    if (ravenRegister != null) {
                        // The non-cancelable dialog blocks further taps until onDataReceived
                        // dismisses it, or the catch below does when sending fails.
                        dialog = ProgressDialog.show(mContext, "", "Please wait..", true);
                        dialog.setCancelable(false);
                        // The same tag 2024 is given to getDataFromApi and identifies this
                        // request's response.
                        RequestBuilder requestBuilder = new RequestBuilder(2024, "tag_api_action_message_input");
                        requestBuilder.setExtraParameters(map);
                        requestBuilder.setAbsoluteEndpointURL(amcta.getAppUrl().split("phx/api/")[1]);
                        NetworkManager.getDataFromApi(ravenRegister.getApiFromType(requestBuilder), this, 2024);
                    }
                } else {
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(mContext, "Please provide info", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Dismissing here keeps a failed send from leaving the non-cancelable dialog on
            // screen.
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
            e.printStackTrace();
            Toast.makeText(mContext, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onDataReceived(String response, int tag) {
        // The dialog is dismissed before parsing, so a non-JSON reply does not leave the screen
        // blocked. A parse error shows a toast.
        try {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
            Log.d("Response", response);
            JSONObject jsonObject = new JSONObject(response);
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
            // A missing "status" object throws into the catch toast; a missing code becomes "" and
            // takes the else branch.
            if (jsonObject.getJSONObject("status").optString("code").equals("200")) {
                String deepLink = jsonObject.optString("deepLink");
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                intent.putExtra("extra_source_for_localytics", "Private Chat CTA");
                intent.putExtra("extra_question_type", "Prime");
                intent.putExtra("qSource", "MA-CTA");
                intent.putExtra("ctaCode", mActionMessageBody.getCtaCode());
                intent.putExtra("extra_question_code", mQuestionCode);
                intent.putExtra("extra_question_string", mQuestionString);
                intent.putExtra("extra_gender", mGender);
                // submitTapped 1 tells the opened screen the form went through the API path.
                intent.putExtra("submitTapped", 1);
                if (deepLink.contains("/process/pbf"))
                    ((Activity) mContext).finish();
                mContext.startActivity(intent);
            } else {
                // Non-200 replies show the server's own status message.
                Toast.makeText(mContext, jsonObject.getJSONObject("status").optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(mContext, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
        }

    }

}
