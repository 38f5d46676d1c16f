/*
 * Runs the post-call feedback screen for a video consultation: the user picks one of three ratings
 * and submits it with the consultation code. onCreate reads the stored "<code>,<duration>" value
 * from RavenPreferences, keeps the code in videoCode and shows the call length. onClick records
 * the selection in mRating and, on Continue, calls rateVideoConsult. That method builds the
 * request through mRaven and hands the call to sendAPI. sendAPI parses the JSON reply and either
 * shows the thank-you dialog, whose dismissal closes the screen, or finishes at once.
 */
package com.valderix.im4a.patientqna;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.CallBack.ImRegister.RavenRegisterInterface;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.RavenPreferences;
import com.valderix.im4a.Utils.RequestBuilder;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import dagger.hilt.android.AndroidEntryPoint;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@AndroidEntryPoint
@SuppressLint({"NewApi"})
public class VideoConsultFeedBackActivity extends Hilt_VideoConsultFeedBackActivity implements View.OnClickListener {
    // Continue only submits once one of the three rating rows below has set mRating.
    private Button btn_continue;
    private Context mContext;
    private LinearLayout lnrLyt_helpful;
    private LinearLayout lnrLyt_okay;
    private LinearLayout lnrLyt_notHelpful;
    ProgressDialog progressDialog;
    TextView txtVw_rateOtherPerson;
    TextView txtVw_callDuration;

    String videoCode;
    // An empty value means no row is selected yet; the rows set "Good", "Average" or "Bad".
    protected String mRating = "";
    // Chooses the prompt text ("rate your doctor" or "rate your patient"); stays false when the
    // extra is missing.
    boolean isFromPatient;
    private Bundle mBundle;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_video_feedback);

        mContext = this;

        this.mBundle = getIntent().getExtras();

        RavenRegisterInterface mRaven = ImRegister.getAppInstance();
        if (null != mRaven) mRaven.tagLocalyticsScreen("Video FeedBack Screen");

        if ((this.mBundle != null) && (this.mBundle.containsKey("is_from_patient"))) {
            this.isFromPatient = this.mBundle.getBoolean("is_from_patient");
        }

        this.lnrLyt_helpful = (LinearLayout) findViewById(R.id.lnrLyt_helpful);
        this.lnrLyt_okay = (LinearLayout) findViewById(R.id.lnrLyt_okay);
        this.lnrLyt_notHelpful = (LinearLayout) findViewById(R.id.lnrLyt_notHelpful);

        this.btn_continue = (Button) findViewById(R.id.btn_continue);
        this.txtVw_callDuration = (TextView) findViewById(R.id.txtVw_callDuration);
        this.txtVw_rateOtherPerson = (TextView) findViewById(R.id.txtVw_rateOtherPerson);

        this.btn_continue.setOnClickListener(this);
        this.lnrLyt_helpful.setOnClickListener(this);
        this.lnrLyt_okay.setOnClickListener(this);
        this.lnrLyt_notHelpful.setOnClickListener(this);

        // Created once here and reused: shown before the request is sent and cancelled in both
        // network callbacks.
        this.progressDialog = new ProgressDialog(this.mContext);
        this.progressDialog.setMessage(getString(R.string.submitting_your_feedback));

        if (this.isFromPatient) {
            this.txtVw_rateOtherPerson.setText(getString(R.string.rate_your_doctor));
        } else {
            this.txtVw_rateOtherPerson.setText(getString(R.string.rate_your_patient));
        }

        // Stored as "<consultation code>,<call duration in milliseconds>"
        String code = RavenPreferences.getVideoConultationCode(this);
        // A missing or empty value only skips the code and duration setup; the views and listeners
        // above are already wired.
        if (TextUtils.isEmpty(code)) return;
        try {
            // Without a comma nothing is parsed, so videoCode stays null and the duration text is
            // left as in the layout.
            if (code.contains(",")) {
                String[] splitString = code.split(",");
                this.videoCode = splitString[0];
                // A value that is not a number throws, and the empty catch leaves videoCode set
                // but the duration text unchanged.
                long duration = Long.parseLong(splitString[1]);
                int sec = (int) (duration / 1000L) % 60;
                long minutes = duration / 60000L % 60L;
                // The seconds are what remains after whole minutes: for 95000 ms, toMinutes gives
                // 1 and toSeconds gives 95 - 60 = 35, so the mins_sec format receives 1 and 35.
                this.txtVw_callDuration
                        .setText(
                                String.format(
                                        this.mContext.getString(R.string.mins_sec),
                                        new Object[]{
                                                Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(duration)),
                                                Long.valueOf(
                                                        TimeUnit.MILLISECONDS.toSeconds(duration) -
                                                                TimeUnit.MINUTES.toSeconds(
                                                                        TimeUnit.MILLISECONDS.toMinutes(duration))
                                                )
                                        })
                        );
            }
        } catch (Exception e) {
        }
    }

    @SuppressLint({"NewApi"})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_continue) {

            // With no rating chosen, the user gets a toast and nothing is sent.
            if (this.mRating.length() == 0) {
                Toast.makeText(this.mContext, "Please select your Rating", Toast.LENGTH_SHORT).show();
            } else {
                rateVideoConsult();
            }
        } else if (view.getId() == R.id.lnrLyt_helpful) {
            // Each rating row tints itself and clears the other two, so only the last row tapped
            // stays highlighted and its value overwrites mRating.
            this.lnrLyt_helpful.setBackground(this.mContext.getResources().getDrawable(R.color.white_grey_tint));
            this.lnrLyt_okay.setBackground(this.mContext.getResources().getDrawable(R.color.transparent));
            this.lnrLyt_notHelpful.setBackground(this.mContext.getResources().getDrawable(R.color.transparent));
            this.mRating = "Good";
        } else if (view.getId() == R.id.lnrLyt_okay) {
            this.lnrLyt_helpful.setBackground(this.mContext.getResources().getDrawable(R.color.transparent));
            this.lnrLyt_okay.setBackground(this.mContext.getResources().getDrawable(R.color.white_grey_tint));
            this.lnrLyt_notHelpful.setBackground(this.mContext.getResources().getDrawable(R.color.transparent));
            this.mRating = "Average";
        } else if (view.getId() == R.id.lnrLyt_notHelpful) {
            this.lnrLyt_helpful.setBackground(this.mContext.getResources().getDrawable(R.color.transparent));
            this.lnrLyt_okay.setBackground(this.mContext.getResources().getDrawable(R.color.transparent));
            this.lnrLyt_notHelpful.setBackground(this.mContext.getResources().getDrawable(R.color.white_grey_tint));
            this.mRating = "Bad";
        }
    }

    private void rateVideoConsult() {
        try {
            this.progressDialog.show();

            // Request type 2011 and its tag pick the rate endpoint inside mRaven.getApiFromType;
            // the rating travels only as the extra parameters below.
            RequestBuilder requestBuilder = new RequestBuilder(
                    2011,
                    "tag_api_rate_doctor_reply"
            );
            requestBuilder.setCachingAllowed(true);

            RavenRegisterInterface mRaven = ImRegister.getAppInstance();
            // The progress dialog is already shown at this point; the request and the analytics
            // event are only made when an app instance is registered.
            if (null != mRaven) {
                ArrayMap<String, String> arrayMap = new ArrayMap<>();
                arrayMap.put("messageCode", this.videoCode);
                arrayMap.put("rating", this.mRating);

                requestBuilder.setExtraParameters(arrayMap);

                Call<String> call = mRaven.getApiFromType(requestBuilder);

                // Enqueuing is asynchronous, so the event below fires right after sending, whether
                // or not the submission later succeeds.
                sendAPI(call);

                ArrayMap<String, String> eventMap = new ArrayMap<>();
                eventMap.put("Rating", this.mRating);
                mRaven.fireLocalyticsEventFromRaven("Video FeedBack", eventMap);
            }
        } catch (Exception e) {
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    // A null call is ignored, so no callback runs to cancel the progress dialog.
    private void sendAPI(Call<String> call) {
        if (null != call) {
            call.enqueue(new Callback<String>() {

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        // Cancelled before parsing so the dialog goes away even when the body
                        // cannot be read as JSON.
                        VideoConsultFeedBackActivity.this.progressDialog.cancel();
                        Log.d("sendAPI", response.body());
                        JSONObject object = new JSONObject(response.body());
                        JSONObject statusObject = object.getJSONObject("status");
                        String statusCode = statusObject.optString("code");
                        // Only a "200" status code counts as success, which also clears the
                        // pending-feedback flag; any other code closes the screen without a
                        // message.
                        if (statusCode.equals("200")) {
                            VideoConsultFeedBackActivity.this.showThankYouDialog();
                            RavenPreferences.setVideoFeedBackPending(mContext, false);
                        } else {
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                // On a network failure the screen stays open with the rating kept, so Continue can
                // be tapped again.
                public void onFailure(Call<String> call, Throwable throwable) {
                    VideoConsultFeedBackActivity.this.progressDialog.cancel();
                    Toast.makeText(mContext, "Unable to submit your feedback. Please try again.", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void showThankYouDialog() {
        new AlertDialog.Builder(mContext).setTitle(getString(R.string.thank_you))
                .setMessage(getString(R.string.thank_you_for_sharing_your_feedback))
                .setPositiveButton(getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onBackPressed();
            }
        });
    }
}
