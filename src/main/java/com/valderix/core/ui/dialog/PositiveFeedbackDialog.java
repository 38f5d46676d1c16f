/*
 * Shows a bottom-anchored dialog where the user checks up to five tag toggles built from a
 * string-array resource, may add free text, and submits both with the registered user's details as
 * one form request. The constructor sets up the window and content view, and onCreate builds one
 * ToggleButton per tag, all sharing this dialog as their checked-change listener.
 * mFeedbackTagsList is the state shared by the toggles, the validation and the request builder.
 * Submit validates the tags, disables itself and enqueues the request. A status code "200" in the
 * response dismisses the dialog, and any other outcome re-enables submit. Every dismiss posts an
 * EventFeedbackCallback on the EventBus 300 ms later.
 */
package com.valderix.core.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ToggleButton;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.valderix.core.Valderix;
import com.valderix.core.utils.AppPreferences;
import com.valderix.im4a.CallBack.EventFeedbackCallback;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.FontCache;
import com.valderix.im4a.Utils.RavenPreferences;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.FlowLayout;
import com.valderix.phoenix.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PositiveFeedbackDialog extends Dialog implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Tag labels read from the resource array in the constructor; each label becomes one toggle in
     * setUIElements.
     */
    private String[] feedbackTags;
    private Context mContext;
    private CustomFontTextView txtVw_submit;
    /**
     * Labels of the currently checked toggles, in the order they were checked; onCheckedChanged
     * keeps it at five entries or fewer, and it is joined into "feedbackForm.tag".
     */
    private ArrayList<String> mFeedbackTagsList = new ArrayList<>();
    private EditText feedback_edt_txt_vw;
    private String mFeedBackSource;
    private String mFeedBackRefCode;
    /**
     * Sent as "feedbackForm.slug"; the "name" field comes from the registered user name in
     * preferences, not from this value.
     */
    private final String userName;
    private final String type;

    public PositiveFeedbackDialog(Context context, String feedBackSource, String feedBackRefCode, String userName, String type) {
        super(context);
        mFeedBackSource = feedBackSource;
        mFeedBackRefCode = feedBackRefCode;
        this.userName = userName;
        this.type = type;
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_postive_feedback);
        feedbackTags = context.getResources().getStringArray(R.array.feedback_tags_arrays);
        mContext = context;
        // A full-width, wrap-height window with a transparent background and bottom gravity makes
        // the dialog sit at the bottom like a sheet.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
        FlowLayout layout = findViewById(R.id.vw_feedBackAdjectives);
        txtVw_submit = findViewById(R.id.txtVw_submit);
        feedback_edt_txt_vw = findViewById(R.id.feedback_edt_txt_vw);
        // 30 dp converted to pixels for the current display; every toggle gets this fixed height.
        int heightDP = (int) RavenUtils.convertDpToPixels(30, mContext);
        // With no tag array the layout stays empty, and dataValid then blocks every submit.
        if (feedbackTags != null) {
            for (String feedbackTag : feedbackTags) {
                ToggleButton button = new ToggleButton(mContext);
                button.setLayoutParams(new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, heightDP));
                // Text, textOn and textOff all hold the same label, so the toggle never shows
                // ON/OFF text and getText() returns the label in both states, which
                // onCheckedChanged relies on.
                button.setText(feedbackTag);
                button.setTextOn(feedbackTag);
                button.setTextOff(feedbackTag);
                // Zeroing the minimum sizes lets each toggle shrink to its label and the 30 dp
                // height instead of the widget's default minimums.
                button.setMinHeight(0);
                button.setMinimumHeight(0);
                button.setMinWidth(0);
                button.setMinimumWidth(0);
                button.setTypeface(FontCache.get("fonts/Roboto-Light.ttf", mContext));
                // Horizontal padding is 50 raw pixels, not dp, so its visible width depends on
                // screen density.
                button.setPadding(50, 0, 50, 0);
                button.setAllCaps(false);
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                RavenUtils.setViewBackGroundDrawable(button, ContextCompat.getDrawable(mContext, R.drawable.selector_toggle));
                button.setTextColor(ContextCompat.getColorStateList(mContext, R.color.toggle_btn_text_color));
                // Registered for every toggle, so a setChecked call inside the listener runs the
                // listener again.
                button.setOnCheckedChangeListener(this);
                layout.addView(button);
            }
        }

        txtVw_submit.setOnClickListener(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View v = getCurrentFocus();
        // Acts only on ACTION_UP or ACTION_MOVE while a non-webkit EditText has focus; any other
        // event passes straight through.
        if (v != null && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) && v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
            int[] scrcoords = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Maps the raw screen touch into the focused view's parent coordinates. Example: left
            // 20, on-screen x 100, raw x 50 gives x = 50 + 20 - 100 = -30, which is left of 20, so
            // the touch is outside the field.
            float x = event.getRawX() + v.getLeft() - scrcoords[0];
            float y = event.getRawY() + v.getTop() - scrcoords[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom()) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden through the decor view's application window token, so no
                // particular focused view is needed.
                imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getApplicationWindowToken(), 0);
            }
        }
        // The event is always passed on, so a tap outside the field still reaches whatever it
        // landed on.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.isChecked()) {
            // A sixth check is undone at once. setChecked(false) runs this listener again through
            // the else branch, whose remove finds no matching label and leaves the list unchanged.
            if (mFeedbackTagsList.size() >= 5) {
                buttonView.setChecked(false);
                RavenUtils.showToast(mContext, getContext().getString(R.string.you_can_select_max_five));
            } else {
                mFeedbackTagsList.add(buttonView.getText().toString());
            }
        } else {
            // Removes the first entry equal to the label.
            mFeedbackTagsList.remove(buttonView.getText().toString());
        }
    }

    @Override
    public void onClick(View v) {
        int view_id = v.getId();
        // Only the submit view has this listener, but the id check keeps other clicks from
        // sending.
        if (view_id == R.id.txtVw_submit) {
            if (dataValid()) {
                // Submit is disabled before the request to block duplicate sends. It is re-enabled
                // whenever the request does not end with the dialog dismissed.
                txtVw_submit.setEnabled(false);
                sendPositiveResponse();
            }
        }
    }

    /**
     * Passes when at least one tag is checked; the free-text field is optional.
     */
    private boolean dataValid() {
        if (mFeedbackTagsList != null && mFeedbackTagsList.isEmpty()) {
            RavenUtils.showToast(mContext, getContext().getString(R.string.please_give_some_feedback));
            return false;
        }
        return true;
    }

    private void sendPositiveResponse() {
        Map<String, String> bookingParams = new ArrayMap<>();

        bookingParams.put("doctorFeedbackForm.name", RavenPreferences.getRegisteredUserName(mContext));
        bookingParams.put("doctorFeedbackForm.countryCode", AppPreferences.getRegisteredCountryCode(mContext));
        bookingParams.put("doctorFeedbackForm.mobile", AppPreferences.getRegisteredMobileNumber(mContext));
        // Email is added only when the stored value is non-empty; the other user fields are always
        // sent.
        if (!TextUtils.isEmpty(AppPreferences.getRegisteredEmailID(mContext))) {
            bookingParams.put("doctorFeedbackForm.email", AppPreferences.getRegisteredEmailID(mContext));
        }

        // Example: checking "Friendly" then "On time" sends "Friendly, On time".
        bookingParams.put("feedbackForm.tag", TextUtils.join(", ", mFeedbackTagsList));
        // Free text is trimmed and sent only when something remains after trimming.
        if (feedback_edt_txt_vw.getText().toString().trim().length() > 0) {
            bookingParams.put("feedbackForm.feedback", feedback_edt_txt_vw.getText().toString().trim());
        }
        bookingParams.put("source", mFeedBackSource);
        bookingParams.put("feedbackForm.refCode", mFeedBackRefCode);
        bookingParams.put("feedbackForm.slug", userName);
        bookingParams.put("feedbackForm.slugTypeCode", "DPS");
        bookingParams.put("feedbackForm.type", type);

        // The request runs asynchronously, and the dialog stays open until one of these callbacks
        // runs.
        Valderix.getApiService().sendDoctorPositiveFeedback(bookingParams).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        // A null or non-JSON body, or a missing "status" object, throws and lands
                        // in the catch, which re-enables submit.
                        JSONObject jsonObject = new JSONObject(response.body());
                        // optString renders a numeric 200 as the text "200" too. A missing code
                        // gives an empty string, which takes the else branch.
                        if (jsonObject.getJSONObject("status").optString("code").equals("200")) {
                            RavenUtils.showToast(mContext, getContext().getString(R.string.thank_you_sharing_for_valuable));
                            dismiss();
                        } else {
                            // Shows the server's status message, or an empty toast when it has
                            // none.
                            RavenUtils.showToast(mContext, jsonObject.getJSONObject("status").optString("message"));
                            txtVw_submit.setEnabled(true);
                        }
                    } catch (Exception e) {
                        txtVw_submit.setEnabled(true);
                        e.printStackTrace();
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
        // The handler uses the current thread's looper, and the event goes out after the dialog
        // has closed. Back-press cancel also reaches dismiss, so it always carries true, even when
        // nothing was submitted.
        new Handler().postDelayed(() -> EventBus.getDefault().post(new EventFeedbackCallback(true)), 300);
        super.dismiss();
    }
}
