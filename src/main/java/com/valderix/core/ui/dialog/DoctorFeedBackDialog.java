/*
 * Asks the user to rate a doctor's reply as good, average or bad. Each choice sends the rating to
 * the API and then closes the dialog. A "good" answer opens PositiveFeedbackDialog, and a "bad"
 * one opens NegativeFeedbackDialog with the source mapped to its "_nh" form. dismiss() posts an
 * EventFeedbackCallback on the EventBus only while needToFireEvent is set. That happens for an
 * "average" answer with isRated true, or when the dialog closes without any choice, with isRated
 * false.
 */
package com.valderix.core.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import androidx.collection.ArrayMap;

import com.valderix.im4a.CallBack.EventFeedbackCallback;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.Utils.RequestBuilder;
import com.valderix.phoenix.R;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DoctorFeedBackDialog extends Dialog implements RadioGroup.OnCheckedChangeListener {

    private Context mContext;
    /**
     * needToFireEvent starts true so that closing without a rating still posts an event; isRated
     * becomes true only on the "average" choice.
     */
    private boolean needToFireEvent = true, isRated;

    private String mCode = "", mFeedBackSource;

    private final String userName, type, conversationCode;

    /**
     * Feedback source keys, compared ignoring case against the source given to the constructor;
     * the "_nh" variants are what gets passed on to NegativeFeedbackDialog.
     */
    public static String PRIME = "prime";
    public static String PRIME_NH = "prime_nh";

    public static String BASIC = "basic";
    public static String BASIC_NH = "basic_nh";

    public static String BASIC_OTHERS = "basic_others";
    public static String BASIC_OTHERS_NH = "basic_nh_others";

    public static String HEALTH_TIP = "health_tip";
    public static String DOCTOR_PROFILE = "doctor_profile";

    public static String CLINIC_PROFILE = "clinic_profile";

    public static String HOME_PAGE = "home_page";



    public DoctorFeedBackDialog(Context context, String feedBackSource, String code, String username, String type, String conversationCode) {
        super(context);
        mFeedBackSource = feedBackSource;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_doctor_feedback);
        mContext = context;
        mCode = code;
        this.userName = username;
        this.type = type;
        this.conversationCode = conversationCode;

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpFadeOutDialogAnimation;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUIElements();

    }

    private void setUIElements() {
        RadioGroup rdGroup = findViewById(R.id.rdGroup_feedback);
        rdGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

        // Every branch, and any other id, falls through to the dismiss() below, so the dialog
        // always closes after the first checked change.
        switch (i)
        {
            case R.id.rdBtn_somewhat:
                hitDoctorReplyAPI("Average");
                // An "Average" rating opens no follow-up dialog, so the flag stays set and the
                // closing dismiss posts the event with isRated true.
                needToFireEvent = true;
                isRated = true;
                break;

            case R.id.rdBtn_yes:
                hitDoctorReplyAPI("Good");

                // For the "PRI" type, in any letter case, the positive dialog gets
                // conversationCode instead of the message code.
                if(type.equalsIgnoreCase("PRI")) {
                    new PositiveFeedbackDialog(mContext, mFeedBackSource, conversationCode, userName, type).show();
                } else {
                    new PositiveFeedbackDialog(mContext, mFeedBackSource, mCode, userName, type).show();
                }

                needToFireEvent = false;
                break;

            case R.id.rdBtn_no:
                hitDoctorReplyAPI("Bad");
                // For example, a source of "basic" gives "basic_nh", and "basic_others" gives
                // "basic_nh_others"; any unmapped source, such as "health_tip", is passed on
                // unchanged.
                if(mFeedBackSource.equalsIgnoreCase(PRIME)) {
                    new NegativeFeedbackDialog(mContext, PRIME_NH, mCode, true).show();
                } else if(mFeedBackSource.equalsIgnoreCase(BASIC)) {
                    new NegativeFeedbackDialog(mContext, BASIC_NH, mCode, true).show();
                } else if(mFeedBackSource.equalsIgnoreCase(BASIC_OTHERS)) {
                    new NegativeFeedbackDialog(mContext, BASIC_OTHERS_NH, mCode, true).show();
                }
                else {
                    new NegativeFeedbackDialog(mContext, mFeedBackSource, mCode, true).show();
                }
                needToFireEvent = false;
                break;
        }

        dismiss();
    }

    private void hitDoctorReplyAPI(final String rate) {

        try {

            // Caching is turned off for the rating request. When ImRegister has no registered
            // instance, nothing is sent and no error is shown.
            RequestBuilder requestBuilder = new RequestBuilder(2011, "tag_api_rate_doctor_reply");
            requestBuilder.setCachingAllowed(false);

            ImRegister.RavenRegisterInterface mInstance = ImRegister.getAppInstance();
            if(mInstance != null)
            {
                ArrayMap<String, String> param = new ArrayMap<>();

                param.put("messageCode", mCode);
                param.put("rating", rate);

                requestBuilder.setExtraParameters(param);

                Call<String> call = mInstance.getApiFromType(requestBuilder);
                sendAPI(call, rate);
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void sendAPI(final Call<String> call, final String rate) {
        if(call != null) {
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Any response, whatever its HTTP status, counts here, and the thank-you toast
                    // appears only for the "Average" rating.
                    if(rate.equalsIgnoreCase("Average"))
                    {
                        RavenUtils.showToast(mContext, getContext().getString(R.string.thank_you_sharing_for_valuable));
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                }
            });
        }
    }

    @Override
    public void dismiss() {

        if (needToFireEvent) {
            // new Handler() binds to the calling thread's looper, so dismiss() must be called on a
            // looper thread. The 100 ms delay posts the event after the dialog has gone. The flag
            // is cleared so that the second dismiss() of a back press posts nothing more.
            needToFireEvent = false;
            Handler handler = new Handler();
            Runnable r = new Runnable() {
                public void run() {
                    EventBus.getDefault().post(new EventFeedbackCallback(isRated));
                }
            };

            handler.postDelayed(r, 100);
        }

        super.dismiss();
    }

    @Override
    public void onBackPressed() {
        // The cancelable dialog's own back handling already dismisses it, and the following
        // dismiss() then finds the flag cleared.
        super.onBackPressed();
        dismiss();
    }
}
