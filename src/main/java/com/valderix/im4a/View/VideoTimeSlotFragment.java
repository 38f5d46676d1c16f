/*
 * newInstance stores the caller's bundle as arguments. onCreate reads it into extraParamsForApi,
 * isReadOnly and consultationType, and onViewCreated binds the views and starts the slot request.
 * The response is rendered as one TextView per slot, each carrying its slot JSON as its tag. A
 * click copies extraParamsForApi, adds that slot's times and asks the host to show the confirm
 * screen. The host activity must implement VideoSchedulingListener.
 */
package com.valderix.im4a.View;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.Utils.RequestBuilder;
import com.valderix.im4a.Utils.VideoSchedulingListener;
import com.valderix.im4a.patientqna.VideoSchedulerActivity;

import dagger.hilt.android.AndroidEntryPoint;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the doctor's free audio/video slots (api type 2019). Tapping a slot hands its start and end
 * time to the confirm screen; with "readOnlyTimeSlots" the list is only shown.
 */
@AndroidEntryPoint
public class VideoTimeSlotFragment extends Hilt_VideoTimeSlotFragment implements View.OnClickListener {

    /**
     * The caller's parameters, used as request fields and also as the base of the bundle passed to
     * the confirm screen.
     */
    private Bundle extraParamsForApi;
    private VideoSchedulingListener videoSchedulingListener;
    private LinearLayout lnrLytTimeSlots;
    private ProgressBar progBarTimeSlots;
    private TextView txtVwSelectTimeSlot;
    private boolean isReadOnly;
    /**
     * Defaults to "", so the heading uses the video wording when no type is given.
     */
    private String consultationType = "";

    public VideoTimeSlotFragment() {
    }

    public static VideoTimeSlotFragment newInstance(Bundle extraParamsForApi) {
        VideoTimeSlotFragment fragment = new VideoTimeSlotFragment();
        Bundle args = new Bundle();
        // A null bundle leaves the key out, and onCreate then falls back to an empty Bundle.
        if (extraParamsForApi != null) {
            args.putBundle("extra_params_for_api", extraParamsForApi);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach, which performs injection. The cast fails if the host activity
        // does not implement VideoSchedulingListener.
        videoSchedulingListener = (VideoSchedulingListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on arguments being set, as newInstance always does, even when the bundle it was
        // given is null.
        extraParamsForApi = getArguments().containsKey("extra_params_for_api")
                ? getArguments().getBundle("extra_params_for_api") : new Bundle();
        // Only the exact string "true" makes the list read-only.
        isReadOnly = "true".equals(extraParamsForApi.getString("readOnlyTimeSlots"));
        if (extraParamsForApi.containsKey("consultationType")) {
            consultationType = extraParamsForApi.getString("consultationType");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_scheduler, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lnrLytTimeSlots = (LinearLayout) view.findViewById(R.id.lnrLyt_timeSlots);
        progBarTimeSlots = (ProgressBar) view.findViewById(R.id.progBar_timeSlots);
        lnrLytTimeSlots.setOrientation(LinearLayout.VERTICAL);
        txtVwSelectTimeSlot = (TextView) view.findViewById(R.id.txtVw_selectTimeSlot);
        // "A" selects the audio heading; any other value, including "", selects the video one.
        txtVwSelectTimeSlot.setText("A".equals(consultationType)
                ? R.string.select_a_audio_time_slot : R.string.select_a_video_time_slot);
        loadTimeSlots();
    }

    private void loadTimeSlots() {
        progBarTimeSlots.setVisibility(View.VISIBLE);
        RequestBuilder requestBuilder = new RequestBuilder(2019, "tag_api_get_video_time_slots");
        ImRegister.RavenRegisterInterface app = ImRegister.getAppInstance();
        // App-wide parameters are set first, then the fragment's own keys are put into the same
        // map, so a fragment value replaces an app value under the same key.
        requestBuilder.setExtraParameters(app.getExtraParametersRequiredForApi());
        String[] keys = {"doctorProfileSlug", "consultationType", "rfAppointmentCode", "corpCode"};
        for (String key : keys) {
            // Keys that are missing or empty in the arguments are not sent at all.
            if (!TextUtils.isEmpty(extraParamsForApi.getString(key))) {
                requestBuilder.getExtraParameters().put(key, extraParamsForApi.getString(key));
            }
        }
        app.getApiFromType(requestBuilder).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The callback can arrive after the fragment is removed; checking isAdded keeps it
                // from touching views and resources that are no longer attached.
                if (isAdded()) {
                    showTimeSlots(response.body());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (isAdded()) {
                    // A failure is passed on as null, which showTimeSlots reports as an error.
                    showTimeSlots(null);
                }
            }
        });
    }

    private void showTimeSlots(String response) {
        progBarTimeSlots.setVisibility(View.GONE);
        lnrLytTimeSlots.removeAllViews();
        JSONArray timeSlots = null;
        try {
            // A null body, whether from a failure or an empty response, makes the JSONObject
            // constructor throw; that case and unparseable text both take the error branch.
            timeSlots = new JSONObject(response).optJSONArray("timeSlots");
        } catch (JSONException | NullPointerException e) {
            txtVwSelectTimeSlot.setText(R.string.there_was_an_error);
            return;
        }
        // Valid JSON without a "timeSlots" array, or with an empty one, shows the "available soon"
        // text instead of an error.
        if (timeSlots == null || timeSlots.length() == 0) {
            txtVwSelectTimeSlot.setText(R.string.str_video_available_soon);
            return;
        }
        for (int i = 0; i < timeSlots.length(); i++) {
            JSONObject slot = timeSlots.optJSONObject(i);
            TextView txtVwSlot = new TextView(getActivity());
            // 12 dp converted to pixels; for example, a density of 2.0 gives 24 px of top and
            // bottom padding.
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            txtVwSlot.setPadding(0, padding, 0, padding);
            txtVwSlot.setText(RavenUtils.getFormattedDateForVideoAppointment(slot.optLong("endTime"), slot.optLong("startTime")));
            // The slot object is stored as the tag so onClick can read the chosen slot back
            // without an index.
            txtVwSlot.setTag(slot);
            // In read-only mode the rows are disabled and get no click listener, so onClick is
            // never reached.
            txtVwSlot.setEnabled(!isReadOnly);
            txtVwSlot.setOnClickListener(isReadOnly ? null : this);
            lnrLytTimeSlots.addView(txtVwSlot);
        }
    }

    @Override
    public void onClick(View v) {
        JSONObject slot = (JSONObject) v.getTag();
        // Copies the arguments so the stored bundle stays unchanged; every caller parameter is
        // carried on to the confirm screen.
        Bundle bundle = new Bundle(extraParamsForApi);
        bundle.putLong("startTime", slot.optLong("startTime"));
        bundle.putLong("endTime", slot.optLong("endTime"));
        // Added only when the slot has a non-empty value, so the confirm screen can tell when it
        // is absent.
        if (!TextUtils.isEmpty(slot.optString("slotSelected"))) {
            bundle.putString("slotSelected", slot.optString("slotSelected"));
        }
        // The target screen type goes both into the bundle and into the listener call's first
        // argument.
        bundle.putSerializable("fragmentTypeEnum", VideoSchedulerActivity.FragmentTypeEnum.CONFIRM_VIDEO_SCHEDULE);
        videoSchedulingListener.onRescheduleAppointmentRequested(VideoSchedulerActivity.FragmentTypeEnum.CONFIRM_VIDEO_SCHEDULE, bundle);
    }
}
