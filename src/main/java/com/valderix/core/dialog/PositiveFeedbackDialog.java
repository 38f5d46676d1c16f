/*
 * Shows a bottom-anchored dialog where the user picks one to five descriptive tags, optionally
 * adds comments, and submits them as positive feedback. The constructor loads the tag labels from
 * a string array, and setUIElements turns each label into a ToggleButton. onCheckedChanged keeps
 * mFeedbackTagsList in step with the checked buttons while enforcing the limit. Submit requires at
 * least one tag and disables itself, then sendPositiveResponse posts the form and reads the JSON
 * status from the raw string body. The dialog closes only on status 200; each other outcome
 * re-enables submit, and dismiss posts an EventFeedbackCallback shortly after closing.
 */
package com.valderix.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ToggleButton;

import com.valderix.core.Valderix;
import com.valderix.core.utils.AppPreferences;
import com.valderix.im4a.CallBack.EventFeedbackCallback;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.FontCache;
import com.valderix.im4a.Utils.RavenPreferences;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.FlowLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PositiveFeedbackDialog extends Dialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private Context mContext;
    private CustomFontTextView txtVw_submit;
    private EditText feedback_edt_txt_vw;
    /**
     * Labels of the checked toggles, in the order they were checked, held to at most five by
     * onCheckedChanged; joined into the tag field on submit.
     */
    private ArrayList<String> mFeedbackTagsList = new ArrayList<>();
    private String mFeedBackSource;
    /**
     * Sent as feedbackForm.slug, while type is sent as feedbackForm.type.
     */
    private final String userName;
    private final String type;
    private String mFeedBackRefCode;
    private String[] feedbackTags;

    public PositiveFeedbackDialog(Context context, String feedbackSource, String code, String userName, String type) {
        super(context);
        mFeedBackSource = feedbackSource;
        mFeedBackRefCode = code;
        this.userName = userName;
        this.type = type;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(2130903192);
        // Read here, before onCreate, so setUIElements can build one button per entry.
        feedbackTags = context.getResources().getStringArray(2131623936);
        mContext = context;
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpFadeOutDialogAnimation;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.BOTTOM);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUIElements();
    }

    private void setUIElements() {
        FlowLayout vw_feedBackAdjectives = (FlowLayout) findViewById(R.id.vw_feedBackAdjectives);
        txtVw_submit = (CustomFontTextView) findViewById(R.id.txtVw_submit);
        feedback_edt_txt_vw = (EditText) findViewById(R.id.feedback_edt_txt_vw);

        // 30 dp converted to pixels, used as the fixed height of every tag button.
        int twentyFiveDP = (int) RavenUtils.convertDpToPixels(30, mContext);
        if (feedbackTags != null) {
            // One toggle button per feedback tag
            for (String feedbackTag : feedbackTags) {
                ToggleButton btn_adjective = new ToggleButton(mContext);
                FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, twentyFiveDP);
                btn_adjective.setLayoutParams(params);
                btn_adjective.setText(feedbackTag);
                // The same label for both states means checking a button changes only its look,
                // and getText still returns the tag that onCheckedChanged stores.
                btn_adjective.setTextOn(feedbackTag);
                btn_adjective.setTextOff(feedbackTag);
                // Zeroing the minimums lets the fixed height and padding set each button's size
                // instead of the ToggleButton defaults.
                btn_adjective.setMinHeight(0);
                btn_adjective.setMinimumHeight(0);
                btn_adjective.setMinWidth(0);
                btn_adjective.setMinimumWidth(0);
                btn_adjective.setTypeface(FontCache.get("fonts/Roboto-Light.ttf", mContext));
                // Horizontal padding is in raw pixels, not dp.
                btn_adjective.setPadding(50, 0, 50, 0);
                btn_adjective.setAllCaps(false);
                btn_adjective.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

                RavenUtils.setViewBackgroundDrawable(btn_adjective, ContextCompat.getDrawable(mContext, R.drawable.selector_toggle));
                btn_adjective.setTextColor(ContextCompat.getColorStateList(mContext, R.color.toggle_btn_text_color));
                btn_adjective.setOnCheckedChangeListener(this);
                vw_feedBackAdjectives.addView(btn_adjective);
            }
        }
        txtVw_submit.setOnClickListener(this);
    }

    // Hides the soft keyboard when touching outside the focused EditText
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View view = getCurrentFocus();
        // Acts only on lift or move events while an EditText has focus, and not one whose class is
        // in the android.webkit package.
        if (view != null && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE)
                && view instanceof EditText && !view.getClass().getName().startsWith("android.webkit.")) {
            int[] scrcoords = new int[2];
            view.getLocationOnScreen(scrcoords);
            // Maps screen coordinates into the view's parent space. With the view's left at 40,
            // its screen x at 100 and a touch at raw x 90, x is 30, which is left of the view, so
            // the keyboard hides.
            float x = ev.getRawX() + view.getLeft() - scrcoords[0];
            float y = ev.getRawY() + view.getTop() - scrcoords[1];
            if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom())
                ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);
        }
        // The event is always passed on, so touches still reach the tag buttons and submit.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking a sixth button re-enters this method in the unchecked state. The remove there
        // finds no match because the label was never added, so the list stays at five.
        if (buttonView.isChecked()) {
            if (mFeedbackTagsList.size() >= 5) {
                buttonView.setChecked(false);
                RavenUtils.showToast(mContext, "You can select maximum 5 tags");
            } else {
                mFeedbackTagsList.add(buttonView.getText().toString());
            }
        } else {
            // Removes the first equal label from the list.
            mFeedbackTagsList.remove(buttonView.getText().toString());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtVw_submit:
                if (dataValid()) {
                    // Disabled before the request so repeated taps cannot send twice. It is
                    // re-enabled whenever the request does not end with the dialog dismissed.
                    txtVw_submit.setEnabled(false);
                    sendPositiveResponse();
                }
                break;
            default:
                break;
        }
    }

    private boolean dataValid() {
        boolean isValid = true;
        // Typed text alone does not pass; at least one tag is required.
        if (mFeedbackTagsList != null && mFeedbackTagsList.isEmpty()) {
            RavenUtils.showToast(mContext, "Please give some feedback");
            isValid = false;
        }
        return isValid;
    }

    private void sendPositiveResponse() {
        Map<String, String> params = new HashMap<>();
        params.put("doctorFeedbackForm.name", RavenPreferences.getRegisteredUserName(mContext));
        params.put("doctorFeedbackForm.countryCode", AppPreferences.getRegisteredCountryCode(mContext));
        params.put("doctorFeedbackForm.mobile", AppPreferences.getRegisteredMobileNumber(mContext));
        // Email is sent only when one is stored; name, country code and mobile are sent as read.
        if (!TextUtils.isEmpty(AppPreferences.getRegisteredEmailID(mContext))) {
            params.put("doctorFeedbackForm.email", AppPreferences.getRegisteredEmailID(mContext));
        }
        // Tags are joined in selection order, so tags A and B become "A, B".
        params.put("feedbackForm.tag", TextUtils.join(", ", mFeedbackTagsList));
        if (feedback_edt_txt_vw.getText().toString().trim().length() > 0) {
            params.put("feedbackForm.feedback", feedback_edt_txt_vw.getText().toString().trim());
        }
        params.put("source", mFeedBackSource);
        params.put("feedbackForm.refCode", mFeedBackRefCode);
        params.put("feedbackForm.slug", userName);
        // The slug type code is the same fixed value on every request.
        params.put("feedbackForm.slugTypeCode", "DPS");
        params.put("feedbackForm.type", type);
        Call<String> positiveFeedBackApi = Valderix.getApiService().sendDoctorPositiveFeedback(params);
        positiveFeedBackApi.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject responseObj = new JSONObject(response.body());
                        // optString turns a numeric or string code into text, so both 200 and
                        // "200" match. A missing status object or an unparsable body throws and
                        // lands in the catch below.
                        if (responseObj.getJSONObject("status").optString("code").equals("200")) {
                            RavenUtils.showToast(mContext, "Thank you for sharing your valuable feedback.");
                            dismiss();
                        } else {
                            RavenUtils.showToast(mContext, responseObj.getJSONObject("status").optString("message"));
                            txtVw_submit.setEnabled(true);
                        }
                    } catch (Exception ex) {
                        txtVw_submit.setEnabled(true);
                        ex.printStackTrace();
                    }
                } else {
                    txtVw_submit.setEnabled(true);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                txtVw_submit.setEnabled(true);
            }
        });
    }

    @Override
    public void dismiss() {
        // The event is posted 300 ms later on the calling thread's looper, so it arrives after
        // super.dismiss has run; no analytics event is logged here.
        new Handler().postDelayed(() -> EventBus.getDefault().post(new EventFeedbackCallback(true)), 300);
        super.dismiss();
    }
}
