/*
 * Shows the appointment confirmation in one of two layouts, chosen by the book_appointement_via
 * argument. Normal bookings fill the card with the date, the appointment id, the email and SMS
 * notice and an ask-a-question banner. Other bookings fill the scroll view instead, and
 * book_apt_via_call also adds a red Call link that reports to the OnCallTappedListener. onCreate
 * reads every value from the arguments, so they must be in the bundle given to newInstance. A tap
 * on the banner posts an event, opens ConsultationHelpActivity, sends analytics and finishes the
 * host activity.
 */
package com.valderix.core.ui.fragment.clinicAppointment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valderix.core.ui.activity.BookAppointmentActivity;
import com.valderix.core.ui.activity.ConsultationHelpActivity;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.FragmentAppointmentConfirmationBinding;

import de.greenrobot.event.EventBus;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class ConfirmationFragment extends Hilt_ConfirmationFragment {

    IBookAppointmentListener appointmentListener;
    public FragmentAppointmentConfirmationBinding binding;
    /**
     * Epoch milliseconds of the booked slot; 0 when the argument is absent.
     */
    long selectedDateTime;
    int appointmentId;
    String email, mobile;
    private OnCallTappedListener onCallTappedListener;
    /**
     * Defaults to the normal flow, but onCreate overwrites it with the argument whenever arguments
     * exist.
     */
    private String bookAptVia = "book_apt_via_normal";
    private String bookAptFrom = "";

    /**
     * The bundle must already hold the keys read in onCreate; nothing is added to it here.
     */
    public static ConfirmationFragment newInstance(Bundle bundle) {
        ConfirmationFragment  confirmationFragment = new ConfirmationFragment();
        confirmationFragment.setArguments(bundle);
        return confirmationFragment;
    }

    public void setOnCallTappedListener(OnCallTappedListener onCallTappedListener) {
        this.onCallTappedListener = onCallTappedListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!= null) {
           selectedDateTime =  getArguments().getLong("selectedDateTime", 0);
           appointmentId = getArguments().getInt("rfAppointmentId", 0);
           mobile = getArguments().getString("mobile");
           email = getArguments().getString("emailID");
           bookAptVia = getArguments().getString("book_appointement_via");
            bookAptFrom = getArguments().getString("book_apt_from");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters here. The normal-booking branch below keeps this card hidden for
        // corporate users as well.
        if (AppPreferences.getCorpCode(requireContext()) != null){
            binding.cardVwVwAskFreeQuestion.setVisibility(View.GONE);
        }

        // Any value other than book_apt_via_normal gets the scroll-view layout.
        if (bookAptVia.equals("book_apt_via_normal")) {
            binding.cv1.setVisibility(View.VISIBLE);
            binding.cardVwVwAskFreeQuestion.setVisibility(AppPreferences.getCorpCode(requireContext()) != null ? View.GONE : View.VISIBLE);
            binding.scrollView.setVisibility(View.GONE);
        } else {
            binding.cv1.setVisibility(View.GONE);
            binding.cardVwVwAskFreeQuestion.setVisibility(View.GONE);
            binding.scrollView.setVisibility(View.VISIBLE);
        }

        if (bookAptVia.equals("book_apt_via_normal")) {
            Log.d("RequestX", "via normal");
            // Both layouts show the same formatted date and the id; only the target views differ.
            binding.txtVwAppointmentDateTime.setText(getFormattedTime(getContext(), selectedDateTime));
            binding.txtVwAppointmentId.setText(String.format(Locale.getDefault(),getString(R.string.your_appointment_id_is), appointmentId));
        } else {
            Log.d("RequestX", "via call");
            Log.d("RequestX", "selecDate call = "+selectedDateTime);
            Log.d("RequestX", "aptId call = "+appointmentId);
            binding.tvConfirmedDateAndTime.setText(getFormattedTime(getContext(), selectedDateTime));
            binding.tvAptId.setText(String.valueOf(appointmentId));
        }

        setDescriptionText();

        // Only the call flow gets the link text and its tap handler; other values that are not
        // normal show the scroll view without them.
        if (bookAptVia.equals("book_apt_via_call")) {
            setSpannableForCall();

            binding.tvCallDoctor.setOnClickListener(v -> {
                if (onCallTappedListener != null) {
                    onCallTappedListener.onStillCallTapped();
                }
            });
        }
    }

    private void setSpannableForCall() {
        SpannableString spannable;
        if (bookAptFrom.equals("book_apt_from_call_doctor")) {
            spannable = new SpannableString("Still want to talk to doctor? Call Doctor");
        } else {
            spannable = new SpannableString("Still want to talk to doctor? Call Clinic");
        }
        // Span 30 to 41 covers the last 11 characters, Call Doctor or Call Clinic, because the
        // prefix "Still want to talk to doctor? " is 30 characters long; both texts must keep that
        // prefix for the span to fit.
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.valderix_red)),
                30, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvCallDoctor.setText(spannable);
    }

    @Override
    public void initializePresenter() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so getFragmentLayout can inflate the binding against the same parent; it is set
        // before the superclass call in case that call asks for the layout.
        this.container = container;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Builds one sentence from string resources: we_have_sent, then the email part only for a
     * normal booking with an email, then the SMS part when a mobile is set, with the and text only
     * when the email part was added, then with_the_details. For example, a call booking with both
     * values mentions only the SMS.
     */
    private void setDescriptionText(){
        StringBuilder description = new StringBuilder("");
        description.append(getContext().getString(R.string.we_have_sent));
        if (!TextUtils.isEmpty(email) && bookAptVia.equals("book_apt_via_normal")) {
            description.append(" ").append(getString(R.string.an_email_to)).append(" ").append(email);
        }
        if (!TextUtils.isEmpty(mobile) ){
            if (!TextUtils.isEmpty(email) && bookAptVia.equals("book_apt_via_normal"))
                description.append(" ").append(getString(R.string.and)).append(" ");
            description.append(" ").append(getString(R.string.a_sms_to)).append(" ").append(mobile);
        }
        description.append(" ").append(getString(R.string.with_the_details));
        if (bookAptVia.equals("book_apt_via_normal")) {
            binding.txtVwMailConfirmation.setText(description);
            // The banner tap handler is attached only here, so it exists only in the normal
            // layout.
            binding.txtVwAskFreeQuestion.setOnClickListener(view -> onClick());
        } else {
            binding.tvSmsSentTo.setText(description);
        }
    }

    private ViewGroup container;

    @Override
    public View getFragmentLayout() {
        binding = FragmentAppointmentConfirmationBinding.inflate(getLayoutInflater(),container,false);
        return binding.getRoot();
    }

    /**
     * Joins the weekday with a comma, the default-style date, the word at and an h:mm a time, for
     * example Monday, then the date, at 3:05 PM, all in the device locale.
     */
    public CharSequence getFormattedTime(Context context, long dateMillis) {
        SpannableString dateSpan, dateStringSpan, secondStringSpan;
        String slotDate;
        SpannableString timeSpan;

        Date date = new Date(dateMillis);
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.getDefault());
        String day = sdf.format(date);
        day = String.format("%s,", day);
        dateSpan = new SpannableString(day);

        // Default-style date format for the default locale, cast to SimpleDateFormat.
        sdf = (SimpleDateFormat) DateFormat.getDateInstance();
        day = sdf.format(date);
        dateStringSpan = new SpannableString(day);

        day = "at";
        secondStringSpan = new SpannableString(day);

        slotDate = new SimpleDateFormat("h:mm a", Locale.getDefault()).format(date);
        // Some locales give a.m. or p.m. markers, and these are rewritten to AM and PM.
        if(slotDate.endsWith("a.m.")){
            slotDate = slotDate.replace("a.m.", "AM");
        }else if(slotDate.endsWith("p.m.")){
            slotDate = slotDate.replace("p.m.", "PM");
        }
        timeSpan = new SpannableString(slotDate);

        return TextUtils.concat(dateSpan, " ", dateStringSpan, " ", secondStringSpan, " ", timeSpan);
    }

    public void setAppointmentListener(IBookAppointmentListener appointmentListener) {
        this.appointmentListener = appointmentListener;
    }

    /**
     * The event is posted and the screen started before analytics is sent, and the host activity
     * is finished last.
     */
    public void onClick() {
        EventBus.getDefault().post(new BookAppointmentActivity.EventAskQuestionTapped());
        Intent intent = new Intent(getContext(), ConsultationHelpActivity.class);
        intent.putExtra("qSource", "MA-PDA");
        intent.putExtra("extra_source_for_localytics", "Appointment Confirmation AQ Banner");
        intent.putExtra("extra_consultation_type", "BSC");
        intent.putExtra("extra_question_type", "Basic");
        startActivity(intent);

        HashMap<String, Object> hashMap = new HashMap<>();
        // doctor_slug is sent only when the arguments carry a userProfile, which is read as a
        // MinDoctorProfileSRO.
        if (getArguments() != null && getArguments().getSerializable("userProfile") != null) {
            hashMap.put("doctor_slug", ((MinDoctorProfileSRO) getArguments().getSerializable("userProfile")).getUsername());
        }

        AnalyticsManager.sendAppsFlyerTrackingEvent(getContext(), "Ask a Question > Public > Start", hashMap);
        AnalyticsManager.sendLocalyticsEvent(getContext(), "Appointment Confirmation AQ Banner Tapped");
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public interface OnCallTappedListener {
        /**
         * Called when the red Call link is tapped in the call flow.
         */
        void onStillCallTapped();
    }


}
