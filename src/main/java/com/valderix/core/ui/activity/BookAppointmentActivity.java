/*
 * Runs a step-by-step clinic appointment booking screen. The current step lives in appointmentFlow
 * and is shown as one fragment in fragment_container. In the normal mode, each forward move pushes
 * the previous step onto a stack so Back can replay it. In the call mode, the screen first loads
 * either the doctor's clinics or the clinic's doctors into a pick list, then shows the slot step
 * or a plain call button, depending on whether booking is allowed. Intent extras are parsed into
 * fields and into mBundle, which every fragment receives and which is updated as the choices
 * change. Booking posts to confirmAppointment; calls go through a runtime permission check, an
 * enquiry request and then ValderixCallService.
 */
package com.valderix.core.ui.activity;

import android.app.ProgressDialog;
import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.BookAppointmentResponse;
import com.valderix.core.apiResponse.ClinicProfileResponse;
import com.valderix.core.apiResponse.DoctorClinicsResponse;
import com.valderix.core.apiResponse.DoctorProfileResponse;
import com.valderix.core.control.AppointmentFlowStepperLayout;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.ClinicLocationMapping;
import com.valderix.core.object.ValderixEnquiry;
import com.valderix.core.object.SubAccountSRO;
import com.valderix.core.services.ValderixCallService;
import com.valderix.core.ui.dialog.AppointmentCallDialog;
import com.valderix.core.ui.dialog.GenericListDialog;
import com.valderix.core.ui.fragment.clinicAppointment.ConfirmationFragment;
import com.valderix.core.ui.fragment.clinicAppointment.EnterPatientDetailFragment;
import com.valderix.core.ui.fragment.clinicAppointment.IBookAppointmentListener;
import com.valderix.core.ui.fragment.clinicAppointment.SelectClinicFragment;
import com.valderix.core.ui.fragment.clinicAppointment.SelectSlotFragment;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.PhxConstants;
import com.valderix.core.utils.StringUtils;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.DoctorMinimalRowLayout;
import com.valderix.im4a.View.WebViewActivity;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.phoenix.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Stack;

import javax.inject.Inject;

import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the listener for its step fragments: clinic picked, slot picked, no slots, slot-screen
 * analytics and the confirmation screen's call tap. It reacts by changing appointmentFlow and
 * calling setCurrentFragment. The Hilt-generated base class supplies field injection for
 * dbAdapter.
 */
public class BookAppointmentActivity extends Hilt_BookAppointmentActivity implements
        IBookAppointmentListener, LoadMoreCallbacks, ConfirmationFragment.OnCallTappedListener {
    /**
     * Filled by Hilt field injection; read only by getSelfData on a background thread.
     */
    @Inject
    DBAdapter dbAdapter;
    CustomFontTextView txtVw_header, txtVw_otherDetail;
    /**
     * Set to this in onCreate; used wherever a Context is passed to helpers and preferences.
     */
    Context mContext;
    AppointmentFlowStepperLayout layout_stepper;
    /**
     * An empty selectedClinicUclmCode makes the flow start at step 100 and makes loadDocInfo blank
     * the clinic name and city. docUsername is the key used to fetch the profile and the clinic
     * list.
     */
    String source, selectedClinicUclmCode, docUsername;
    DoctorMinimalRowLayout relLyt_minimalDoc;
    MinDoctorProfileSRO userProfile;
    /**
     * Holds the launching intent's extras, or null when there are none. The same object is passed
     * to each fragment's newInstance and is written to as choices change (userProfile,
     * clinicUclmCode, clinicLocation, selectedDateTime, slotId, rfAppointmentId, emailID, mobile
     * and the call-mode flags), so later fragments see earlier choices.
     */
    Bundle mBundle;
    private ConstraintLayout doctorOrClinicListLayout;
    LinearLayout lnrLyt_clinicImages;
    private LinearLayout lnrLyt_doc;
    ImageView ivDropDown;
    /**
     * Passed unchanged to the doctor row on every load; this class puts no entries in it.
     */
    private ArrayMap<String, String> localyticsMap = new ArrayMap<>();
    private String line1, city;
    private AppBarLayout appbar_main;
    private Button btn_bookAppointment;
    private ProgressBar progBar_docProfile;
    /**
     * Becomes true once a booking request is started and is reported as "Book Appointment" in the
     * stop event.
     */
    private boolean bookAppointment;
    private ClinicLocationMapping selectedClinic;
    private FrameLayout fragment_container;
    private RequestProgressDialog bookAppointmentProgress;
    /**
     * Steps left behind by normal-mode forward moves (onClinicSelected and the slot callbacks).
     * onBackPressed pops it together with the fragment back stack. Call-mode moves and the jump to
     * 103 push nothing.
     */
    private Stack<Integer> stack = new Stack<>();
    /**
     * Title for the pick-list dialog, switched to "Select Doctor" in the clinic call mode.
     */
    private String listDialogTitle = "Select Clinic";
    /**
     * Only "book_apt_from_call_doctor" picks the doctor wording in event names; any other value
     * gets the clinic wording.
     */
    private String bookAptFrom = "";
    /**
     * mClinics (doctor call mode) or mDoctors (clinic call mode) holds the loaded choices.
     * clinicOrDoctorsNameList holds their display names in the same order, so a dialog position
     * indexes straight into the list in use.
     */
    private ArrayList<ClinicLocationMapping> mClinics = new ArrayList<>();
    private ArrayList<ClinicProfileResponse.ClinicLocationUclmMappingSROs> mDoctors = new ArrayList<>();
    private ArrayList<String> clinicOrDoctorsNameList = new ArrayList<>();
    /**
     * Index highlighted in the pick-list dialog, updated by matches found in the loaded lists and
     * by taps in the dialog.
     */
    private int selectedDoctorOrClinicPosition = 0;
    /**
     * True while getClinicsForOneDoctor has a request in flight; it is reset in both callbacks.
     */
    private boolean apiLoading = false;
    private int api_start_count = 0;
    /**
     * Stays true until some clinic has been selected, so manageClinicListsData falls back to the
     * first clinic only when no clinic matched the known code.
     */
    private boolean isFirstTime = true;
    /**
     * bookAptVia defaults to the normal mode and is replaced by the "book_appointement_via" extra
     * when present.
     */
    private String clinicSlug, bookAptVia = "book_apt_via_normal";
    /**
     * Whether a slot may be booked. It starts from the passed profile and is then overwritten by
     * the chosen clinic's or doctor's flag in call mode.
     */
    private boolean isBaAllowed = false;
    /**
     * The value -1 means no slot is chosen; both button branches check it before booking.
     */
    private long selectedDateTime = -1;
    /**
     * Set by noSlotsAvailable when booking is not allowed, so the call-mode button places a call
     * instead of showing "Please select a slot".
     */
    private boolean noSlotsAvailableAtAll = false;
    /**
     * A one-shot gate for the "opened" and "no slot" events. It is cleared after one send and set
     * again when the user picks a new entry from the list.
     */
    private boolean isSendingEventAllowed = true;
    private TextView tvClinicOrDoctorName, tvClinicOrDoctorNameHint, tvLocalityHint, tvLocalityOrSpeciality;
    private MaterialCardView mcvLocality, mcvClinicOrDoctorName;
    /**
     * A non-cancelable spinner shared by both list loads; each load replaces it and
     * Utils.dismissDialog closes it.
     */
    private Dialog customProgressbarDialog;

    boolean isSponsored = false;
    boolean isOnline = false;
    String mSourceForLocalytics;

    /**
     * The user's own sub-account, loaded in the background by getSelfData; the call-mode booking
     * reads patient name and gender from it.
     */
    private SubAccountSRO mPatientSRO;
    /**
     * Current step: 100 clinic, 101 slot, 102 patient details, 103 confirmation.
     */
    private int appointmentFlow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Swaps the default enter animation for the push-in and scale-down pair.
        overridePendingTransition(R.anim.push_activity_in, R.anim.scale_activity_down);
        setContentView(R.layout.activity_book_appointment_new);
        mContext = this;
        // Must run before initUIElements, which branches on bookAptVia and bookAptFrom to decide
        // whether to start list loading.
        getDataFromBundle();
        // Must run before mayBeGetDoctordata, which changes the visibility of views bound here.
        initUIElements();
        mayBeGetDoctordata();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Starts the background read of the user's own account so the call-mode booking can use it
        // later.
        getSelfData();
    }

    /**
     * Maps a step id to an event name: 1 opened, 2 slot selected, 3 book clicked, 4 confirmation,
     * 5 still-call tapped, 6 no-slot opened, 7 no-slot call clicked. Each id has a doctor and a
     * clinic variant. For example, id 3 with bookAptFrom "book_apt_from_call_doctor" sends
     * "book_appointment_call_doctor_clicked_app"; with any other bookAptFrom it sends the clinic
     * variant.
     */
    private void sendBookAptViaCallEvents(int id) {
        String eventName = "";
        Map<String, String> map = new HashMap<>();
        switch (id) {
            case 1:
                if (bookAptFrom.equals("book_apt_from_call_doctor")) {
                    eventName = "book_appointment_call_doctor_opened_app";
                } else {
                    eventName = "book_appointment_call_clinic_opened_app";
                }
                break;

            case 2:
                if (bookAptFrom.equals("book_apt_from_call_doctor")) {
                    eventName = "book_appointment_call_doctor_slot_select_app";
                } else {
                    eventName = "book_appointment_call_clinic_slot_select_app";
                }
                break;

            case 3:
                if (bookAptFrom.equals("book_apt_from_call_doctor")) {
                    eventName = "book_appointment_call_doctor_clicked_app";
                } else {
                    eventName = "book_appointment_call_clinic_clicked_app";
                }
                break;

            case 4:
                if (bookAptFrom.equals("book_apt_from_call_doctor")) {
                    eventName = "call_doctor_appointment_confirmation_app";
                } else {
                    eventName = "call_clinic_appointment_confirmation_app";
                }
                break;

            case 5:
                if (bookAptFrom.equals("book_apt_from_call_doctor")) {
                    eventName = "still_call_doctor_clicked_app";
                } else {
                    eventName = "still_call_clinic_clicked_app";
                }
                break;

            case 6:
                if (bookAptFrom.equals("book_apt_from_call_doctor")) {
                    eventName = "call_doctor_enquiry_flow_noslot_opened_app";
                } else {
                    eventName = "call_clinic_enquiry_flow_noslot_opened_app";
                }
                break;

            case 7:
                if (bookAptFrom.equals("book_apt_from_call_doctor")) {
                    eventName = "call_doctor_enquiry_flow_noslot_clicked_app";
                } else {
                    eventName = "call_clinic_enquiry_flow_noslot_clicked_app";
                }
                break;
        }

        // Profile attributes are attached only once a profile exists; before that, the event is
        // sent with an empty map.
        if (userProfile != null) {
            map.put("source", mSourceForLocalytics);
            map.put("doctor_slug", userProfile.getUsername());
            map.put("doctor_name", userProfile.getDoctorName());
            map.put("clinic_name", userProfile.getClinicName());
            map.put("speciality", userProfile.getSpeciality());
            map.put("city", userProfile.getCity());
            map.put("clinic_slug", userProfile.getClinicSlug());
            map.put("is_pristyn", String.valueOf(userProfile.getIsPristyn()));
        }
        AnalyticsManager.sendLocalyticsEvent(this,
                map,
                eventName);
    }

    /**
     * With a profile already known, the normal mode shows the first step and the doctor row right
     * away. The call mode does nothing more here because initUIElements already started the list
     * load. Without a profile, the spinner shows while getDocAdditionalInfo fetches one.
     */
    private void mayBeGetDoctordata() {
        if (userProfile != null) {
            appbar_main.setVisibility(View.VISIBLE);
            if (bookAptVia.equals("book_apt_via_normal")) {
                progBar_docProfile.setVisibility(View.GONE);
                setCurrentFragment(false, false);
                loadDocInfo();
            }

        } else {
            appbar_main.setVisibility(View.GONE);
            progBar_docProfile.setVisibility(View.VISIBLE);
            getDocAdditionalInfo();
        }
    }

    /**
     * Ends the profile spinner and shows a generic error toast; used for both network failure and
     * parse errors.
     */
    private void showProfileLoadError() {
        progBar_docProfile.setVisibility(View.GONE);
        RavenUtils.showToast(this, getString(R.string.something_went_wrong));
    }

    /**
     * Fetches the doctor profile by username. When a clinic code is known, it is sent so the
     * response covers that clinic. On a 200 status, the matching clinic mapping overrides the
     * profile's clinic name and city, blank values excepted. After that the UI is rebuilt and the
     * current step is shown. A non-200 status leaves the spinner visible; a failed call or an
     * unreadable answer ends it with a message.
     */
    private void getDocAdditionalInfo() {
        Map<String, String> map = new ArrayMap<>();
        map.put("username", docUsername);
        // Sent only when a clinic is known, so the response carries the mapping that the loop
        // below looks for.
        if (!TextUtils.isEmpty(selectedClinicUclmCode))
            map.put("extra_clinic_uclm_code", selectedClinicUclmCode);
        Valderix.getLoganConverterApiService().getDoctorProfileInfo(map).enqueue(new Callback<DoctorProfileResponse>() {
            @Override
            public void onResponse(@NonNull Call<DoctorProfileResponse> call, @NonNull Response<DoctorProfileResponse> response) {

                try {
                    DoctorProfileResponse profileResponse = response.body();
                    if (profileResponse != null) {
                        if (profileResponse.getStatus().getCode() == 200) {
                            userProfile = Utils.convertUserProfileToMinProfile(profileResponse.getUserProfileSRO());
                            appbar_main.setVisibility(View.VISIBLE);
                            progBar_docProfile.setVisibility(View.GONE);
                            // Stored back into mBundle because the fragments built right after
                            // this read the profile from the bundle.
                            if (userProfile != null)
                                mBundle.putSerializable("userProfile", userProfile);
                            if (profileResponse.getClinicLocationUclmMappingSROs() != null && !profileResponse.getClinicLocationUclmMappingSROs().isEmpty()) {
                                for (ClinicLocationMapping mapping : profileResponse.getClinicLocationUclmMappingSROs()) {
                                    // The code is compared without regard to case. Every matching
                                    // mapping is applied, so a later match overwrites fields set
                                    // by an earlier one.
                                    if (mapping != null && mapping.getUclmSRO() != null && mapping.getUclmSRO().getUclmCode() != null && mapping.getUclmSRO().getUclmCode().equalsIgnoreCase(selectedClinicUclmCode)) {
                                        if (userProfile != null && mapping.getClinicProfileSRO() != null) {
                                            if (!TextUtils.isEmpty(mapping.getClinicProfileSRO().name))
                                                userProfile.setClinicName(mapping.getClinicProfileSRO().name);
                                            if (!TextUtils.isEmpty(mapping.getClinicProfileSRO().cityName))
                                                userProfile.setCity(mapping.getClinicProfileSRO().cityName);
                                        }
                                    }
                                }
                            }
                            // Re-applies the call-mode labels, which read the profile and were set
                            // before it existed.
                            setDataIntoUiAccordingToFlow();
                            setCurrentFragment(false, false);
                            loadDocInfo();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showProfileLoadError();
                }
            }

            @Override
            public void onFailure(@NonNull Call<DoctorProfileResponse> call, @NonNull Throwable t) {
                showProfileLoadError();
            }
        });
    }

    /**
     * When isAlreadyLoaded is true, only the header, stepper and button are updated, because
     * popBackStackImmediate has already restored the fragment. When it is false, a new fragment is
     * built from mBundle. addToBackStack decides whether that fragment can be undone by Back.
     */
    private void setCurrentFragment(boolean addToBackStack, boolean isAlreadyLoaded) {
        // Call mode may have hidden the header earlier; it stays as it is here and is managed by
        // the call-mode selection methods.
        if (bookAptVia.equals("book_apt_via_normal"))
            txtVw_header.setVisibility(View.VISIBLE);

        // flow steps: 100 select clinic, 101 select slot, 102 patient details, 103 confirmation
        switch (appointmentFlow) {
            case 100:
                // Clinic choice always shows the doctor row rather than the call-mode pick cards.
                toggleDoctorInfoAndLists(true);

                txtVw_header.setText(getString(R.string.select_clinic));
                btn_bookAppointment.setVisibility(View.GONE);

                // The stepper is refreshed only while visible; call mode hides it in
                // setDataIntoUiAccordingToFlow.
                if (layout_stepper.getVisibility() == View.VISIBLE) {
                    layout_stepper.refreshView(100);
                }

                if (!isAlreadyLoaded) {
                    SelectClinicFragment fragment = SelectClinicFragment.newInstance(mBundle);
                    fragment.setAppointmentListener(this);
                    replaceFragment(fragment, SelectClinicFragment.class.getSimpleName(), addToBackStack);
                }
                break;

            case 101:
                // In call mode the pick cards stay on screen above the slot list; in the normal
                // mode the doctor row is shown instead.
                toggleDoctorInfoAndLists(!bookAptVia.equalsIgnoreCase("book_apt_via_call"));

                if (layout_stepper.getVisibility() == View.VISIBLE) {
                    layout_stepper.refreshView(101);
                }

                txtVw_header.setText(getString(R.string.select_time_slot));
                // These flags must be in mBundle before newInstance copies it. They tell the slot
                // fragment to hide its own call button and to preselect the first slot.
                if (bookAptVia.equals("book_apt_via_call")) {
                    mBundle.putBoolean("shouldShowCallBtn", false);
                    mBundle.putBoolean("shouldSelectFirstSlot", true);
                }

                if (!isAlreadyLoaded) {
                    SelectSlotFragment fragment = SelectSlotFragment.newInstance(mBundle);
                    fragment.setAppointmentListener(this);
                    replaceFragment(fragment, SelectSlotFragment.class.getSimpleName(), addToBackStack);
                }
                break;

            case 102:
                toggleDoctorInfoAndLists(!bookAptVia.equalsIgnoreCase("book_apt_via_call"));

                if (layout_stepper.getVisibility() == View.VISIBLE) {
                    layout_stepper.refreshView(102);
                }

                txtVw_header.setText(getString(R.string.enter_patient_details));
                // The button becomes the submit for patient details; its click handler validates
                // the fields before booking.
                btn_bookAppointment.setVisibility(View.VISIBLE);

                if (!isAlreadyLoaded) {
                    EnterPatientDetailFragment fragment = EnterPatientDetailFragment.newInstance(mBundle);
                    fragment.setAppointmentListener(this);
                    replaceFragment(fragment, EnterPatientDetailFragment.class.getSimpleName(), addToBackStack);
                }
                break;

            case 103:
                toggleDoctorInfoAndLists(true);

                if (layout_stepper.getVisibility() == View.VISIBLE) {
                    layout_stepper.refreshView(103);
                }

                // In call mode the confirmation has no header; in the normal mode it reads
                // "appointment details".
                if (bookAptVia.equals("book_apt_via_call")) {
                    txtVw_header.setVisibility(View.GONE);
                } else {
                    txtVw_header.setText(getString(R.string.appointment_details));
                }
                btn_bookAppointment.setText(getString(R.string.okay));
                btn_bookAppointment.setVisibility(View.VISIBLE);
                // The confirmation fragment reads the mode from the bundle, so it is written just
                // before that fragment is built.
                mBundle.putString("book_appointement_via", bookAptVia);

                if (!isAlreadyLoaded) {
                    ConfirmationFragment fragment = ConfirmationFragment.newInstance(mBundle);
                    // Lets the confirmation's "still call" action reach onStillCallTapped.
                    fragment.setOnCallTappedListener(this);
                    fragment.setAppointmentListener(this);
                    replaceFragment(fragment, ConfirmationFragment.class.getSimpleName(), addToBackStack);
                }
                break;

        }
    }

    /**
     * The back-stack branch tags the fragment. That tag is what areAllParametersProvided and
     * bookClinicAppointment use to find the patient details fragment. The other branch replaces
     * the fragment without a tag and without an undo entry, so Back cannot return to it.
     */
    private void replaceFragment(Fragment fragment, String tag, boolean addToBackStack) {
        if (addToBackStack) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, tag).addToBackStack(tag)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();
        }
    }


    /**
     * Also runs again from onNewIntent; the click listeners set here simply replace the earlier
     * ones.
     */
    private void initUIElements() {
        txtVw_header = findViewById(R.id.txtVw_header);
        appbar_main = findViewById(R.id.appbar_main);
        lnrLyt_doc = findViewById(R.id.lnrLyt_doc);
        doctorOrClinicListLayout = findViewById(R.id.mainDoctorsOrClinicsLayout);
        tvClinicOrDoctorName = findViewById(R.id.tvClinicOrDoctorName);
        tvClinicOrDoctorNameHint = findViewById(R.id.tvClinicOrDoctorNameHint);
        tvLocalityHint = findViewById(R.id.tvLocalityHint);
        tvLocalityOrSpeciality = findViewById(R.id.tvLocality);
        mcvLocality = findViewById(R.id.mcvLocality);
        mcvClinicOrDoctorName = findViewById(R.id.mcvClinicOrDoctorName);
        progBar_docProfile = findViewById(R.id.progBar_docProfile);
        ivDropDown = findViewById(R.id.ivDropDown);
        fragment_container  = findViewById(R.id.fragment_container);
        btn_bookAppointment = findViewById(R.id.btn_bookAppointment);
        layout_stepper = findViewById(R.id.layout_stepper);
        lnrLyt_clinicImages = findViewById(R.id.lnrLyt_clinicImages);
        txtVw_otherDetail = findViewById(R.id.txtVw_otherDetail);

        // Call mode shows the button at once. noSlotsAvailable(isBaAllowed) gives it its first
        // label and colour before any clinic or doctor is loaded. The list load then picks a
        // default entry.
        if (bookAptVia.equalsIgnoreCase("book_apt_via_call")) {
            btn_bookAppointment.setVisibility(View.VISIBLE);
            noSlotsAvailable(isBaAllowed);
            // Only the clinic-origin call mode loads the clinic's doctors; every other call-mode
            // origin loads the doctor's clinics.
            if (bookAptFrom.equals("book_apt_from_call_clinic"))
                getDoctorsForOneClinic();
            else {
                getClinicsForOneDoctor();
            }
        }

        // In the normal mode, the button closes the screen on the confirmation step; otherwise it
        // books after validation. In call mode with booking allowed, it books a chosen slot,
        // places a call when there are no slots, or asks for a slot. After confirmation it opens
        // the appointment list. Call mode without booking, and any other mode value, always places
        // a call.
        btn_bookAppointment.setOnClickListener(view -> {
            if (bookAptVia.equals("book_apt_via_normal")) {
                if (appointmentFlow == 103) {
                    finish();
                } else {
                    // Both checks are needed: the patient fields must be filled and a slot must
                    // have been picked, since -1 means none. A failed field check shows its own
                    // toast; a missing slot does nothing.
                    if (areAllParametersProvided() && selectedDateTime != -1) {
                        bookAppointment = true;
                        showProgressDialog();
                        bookClinicAppointment();
                    }
                }
            } else if (bookAptVia.equals("book_apt_via_call")) {
                if (isBaAllowed) {
                    if (appointmentFlow != 103) {
                        if (selectedDateTime != -1) {
                            bookAppointment = true;
                            showProgressDialog();
                            bookClinicAppointment();
                            sendBookAptViaCallEvents(3);
                        } else if (noSlotsAvailableAtAll) {
                            sendBookAptViaCallEvents(7);
                            // The generated dispatcher runs startValderixCall only once the phone
                            // permissions are held, asking for them first if needed.
                            BookAppointmentActivityPermissionsDispatcher.startValderixCallWithCheck(this, userProfile);
                        } else {
                            RavenUtils.showToast(this, "Please select a slot");
                        }
                    } else {
                        // After a call-mode booking, OK goes to the appointment list instead of
                        // just closing.
                        startActivity(new Intent(this, AppointmentListActivity.class));
                        finish();
                    }
                } else {
                    sendBookAptViaCallEvents(7);
                    BookAppointmentActivityPermissionsDispatcher.startValderixCallWithCheck(this, userProfile);
                }
            } else {
                sendBookAptViaCallEvents(7);
                BookAppointmentActivityPermissionsDispatcher.startValderixCallWithCheck(this, userProfile);
            }
        });


        relLyt_minimalDoc = findViewById(R.id.relLyt_minimalDoc);
        // Tapping the doctor row opens the full profile, when a username is known.
        relLyt_minimalDoc.setOnClickListener(view -> showDoctorProfile());

        // The dialog lists clinicOrDoctorsNameList with the current position highlighted. A tap is
        // acted on only in call mode, and only when the position is within the list in use.
        mcvClinicOrDoctorName.setOnClickListener(view -> {
            new GenericListDialog(this, clinicOrDoctorsNameList, new GenericListDialog.OnItemClickListener() {
                @Override
                public void onGenericListItemClick(int position) {
                    selectedDoctorOrClinicPosition = position;
                    if (bookAptVia.equals("book_apt_via_call")) {
                        // Re-opens the one-shot event gate so the new choice can send its own
                        // "opened" or "no slot" event.
                        isSendingEventAllowed = true;
                        if (bookAptFrom.equals("book_apt_from_call_clinic")) {
                            if (!CollectionUtils.isEmpty(mDoctors) && position >= 0 && position < mDoctors.size()) {
                                onDoctorSelectForBookAptViaCallFlow(mDoctors.get(position));
                            }
                        } else {
                            if (!CollectionUtils.isEmpty(mClinics) && position >= 0 && position < mClinics.size()) {
                                onClinicSelectedForBookAptViaCallFlow(mClinics.get(position));
                            }
                        }
                    }
                }
            }, listDialogTitle, selectedDoctorOrClinicPosition, this, false).show();
        });

        // Applies the call-mode labels; with no profile yet, only the hints and the title change.
        setDataIntoUiAccordingToFlow();
    }

    /**
     * Only call mode is affected. It hides the stepper and shows the pick cards, and fills them
     * with placeholder text from the profile. Choosing a clinic or doctor later overwrites that
     * text.
     */
    private void setDataIntoUiAccordingToFlow() {
        if (bookAptVia.equalsIgnoreCase("book_apt_via_call")) {
            toggleDoctorInfoAndLists(false);
            tvLocalityOrSpeciality.setSelected(true);
            tvClinicOrDoctorName.setSelected(true);
            showOrHideStepperLayout(false);
            appbar_main.setVisibility(View.VISIBLE);
            if (bookAptFrom.equals("book_apt_from_call_doctor")) {
                listDialogTitle = "Select Clinic";
                tvLocalityHint.setText("Locality");
                tvClinicOrDoctorNameHint.setText("Clinic Name");
                if (userProfile != null) {
                    if (userProfile.getLine1() != null)
                        tvLocalityOrSpeciality.setText(userProfile.getLine1());
                    if (userProfile.getDoctorName() != null)
                        tvClinicOrDoctorName.setText(userProfile.getDoctorName());
                }
            } else {
                listDialogTitle = "Select Doctor";
                tvClinicOrDoctorNameHint.setText("Doctor Name");
                tvLocalityHint.setText("Speciality");
                if (userProfile != null) {
                    if (userProfile.getDoctorName() != null)
                        tvClinicOrDoctorName.setText(userProfile.getDoctorName());
                    if (userProfile.getSpeciality() != null)
                        tvLocalityOrSpeciality.setText(userProfile.getSpeciality());
                }
            }
        }

    }


    /**
     * Later keys win over earlier ones for the same field. docUsername comes from the deep link,
     * then the profile, then "userName", then "extra_doc_user_name". The clinic code comes from
     * "clinicLocation", then "clinicUclmCode". Fields absent from a new intent keep their earlier
     * values because nothing is reset first.
     */
    private void getDataFromBundle() {
        if ((mBundle = getIntent().getExtras()) != null) {
            mayBeGetDataFromDeepLink(getIntent());
            if (mBundle.containsKey("userProfile")) {
                userProfile = (MinDoctorProfileSRO) getIntent().getSerializableExtra("userProfile");
                if (userProfile != null) {
                    isBaAllowed = userProfile.isBaAllowed();
                    docUsername = userProfile.getUsername();
                }
            }
            // bookAptFrom is read only when the mode extra is present.
            if (mBundle.containsKey("book_appointement_via")) {
                bookAptVia = mBundle.getString("book_appointement_via");
                if (mBundle.containsKey("book_apt_from")) {
                    bookAptFrom = mBundle.getString("book_apt_from");
                }
            }
            if (mBundle.containsKey("userName")) {
                docUsername = mBundle.getString("userName");
            }
            if (mBundle.containsKey("clinicLocation")) {
                selectedClinic = (ClinicLocationMapping) getIntent().getSerializableExtra("clinicLocation");
                // A passed clinic mapping must carry its clinic code; that code decides the
                // starting step below.
                selectedClinicUclmCode = selectedClinic.getUclmSRO().getUclmCode();
            }

            if (mBundle.containsKey("clinicUclmCode")) {
                selectedClinicUclmCode = getIntent().getStringExtra("clinicUclmCode");
            }

            if (mBundle.containsKey("isSponsored")) {
                isSponsored = getIntent().getBooleanExtra("isSponsored", false);
            }

            if (mBundle.containsKey("isOnline")) {
                isOnline = getIntent().getBooleanExtra("isOnline", false);
            }

            if (mBundle.containsKey("extra_source_for_localytics")) {
                mSourceForLocalytics = mBundle.getString("extra_source_for_localytics");
            }

            if (mBundle.containsKey("qSource")) {
                source = mBundle.getString("qSource");
            }

            if (mBundle.containsKey(PhxConstants.EXTRA_APPOINTMENT_FLOW_ID)) {
                appointmentFlow = mBundle.getInt(PhxConstants.EXTRA_APPOINTMENT_FLOW_ID);
            }

            if (mBundle.containsKey("extra_doc_user_name")) {
                docUsername = mBundle.getString("extra_doc_user_name");
            }

            if (mBundle.containsKey("line1")) {
                line1 = mBundle.getString("line1");
            }

            // The slug comes from the explicit extra, else from the passed clinic, else from the
            // profile; getDoctorsForOneClinic sends it as the lookup key.
            if (mBundle.containsKey("clinicSlug")) {
                clinicSlug = mBundle.getString("clinicSlug");
            } else {
                if (selectedClinic != null) {
                    clinicSlug = selectedClinic.getClinicProfileSRO().slug;
                } else {
                    if (userProfile != null && userProfile.getClinicSlug() != null) {
                        clinicSlug = userProfile.getClinicSlug();
                    }
                }
            }
            if (mBundle.containsKey("cityName")) {
                city = mBundle.getString("cityName");
            }
        }

        // init appointment flow
        if (TextUtils.isEmpty(selectedClinicUclmCode)) {
            appointmentFlow = 100;
        } else {
            appointmentFlow = 101;
        }
        if (bookAptVia.equals("book_apt_via_call")) {
            appointmentFlow = 101;
        }
    }


    /**
     * A link whose last path segment is "book-appointment" opens that full URL in the in-app
     * browser and finishes this screen. Any other last segment is taken as the doctor's username.
     */
    private void mayBeGetDataFromDeepLink(Intent intent) {
        if (intent != null) {
            String dataString;
            if (!TextUtils.isEmpty(dataString = intent.getDataString())) {
                Uri uri = Uri.parse(dataString);
                if (uri != null) {
                    String uriData = uri.getLastPathSegment();
                    if (uriData.equals("book-appointment")) {
                        Intent webIntent = new Intent(this, BrowserWebViewActivity.class);
                        webIntent.putExtra("url", dataString);
                        startActivity(webIntent);
                        finish();
                    } else {
                        docUsername = uriData;
                    }
                }
            }
        }
    }


    /**
     * true shows the doctor row and hides the pick cards; false does the opposite. The two text
     * views' selected state is set to match.
     */
    private void toggleDoctorInfoAndLists(boolean showDoctorInfo) {
        if (showDoctorInfo) {
            lnrLyt_doc.setVisibility(View.VISIBLE);
            doctorOrClinicListLayout.setVisibility(View.GONE);
            tvLocalityOrSpeciality.setSelected(false);
            tvClinicOrDoctorName.setSelected(false);

        } else {
            tvLocalityOrSpeciality.setSelected(true);
            tvClinicOrDoctorName.setSelected(true);
            lnrLyt_doc.setVisibility(View.GONE);
            doctorOrClinicListLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showOrHideStepperLayout(boolean isVisible) {
        if (isVisible)
            layout_stepper.setVisibility(View.VISIBLE);
        else
            layout_stepper.setVisibility(View.GONE);
    }


    /**
     * With no clinic chosen yet, the clinic name and city are blanked so the row shows only the
     * doctor. Clinic images are always hidden on this screen.
     */
    private void loadDocInfo() {
        if (userProfile != null) {

            if (TextUtils.isEmpty(selectedClinicUclmCode)) {
                userProfile.setClinicName("");
                userProfile.setCity("");
            }

            relLyt_minimalDoc.loadDataIntoUI(userProfile, mBundle, localyticsMap);
            MinDoctorProfileSRO.setExpAndFees(txtVw_otherDetail, userProfile, mContext, false);

            lnrLyt_clinicImages.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the doctor profile screen with fixed source values plus the sponsored and online flags
     * read from the intent.
     */
    private void showDoctorProfile() {
        if (userProfile != null && !TextUtils.isEmpty(userProfile.getUsername())) {
            Intent intent = new Intent(mContext, DoctorProfileActivity.class);
            intent.putExtra("userName", userProfile.getUsername());
            intent.putExtra("extra_source_for_localytics", "Book Clinic Appointment");
            intent.putExtra("extra_mindoc_sro_obj", userProfile);
            intent.putExtra("fromConsultScreen", false);
            intent.putExtra("from", "Book Clinic Appointment");
            intent.putExtra("qSource", "MA-SRP");
            intent.putExtra("isOnline", isOnline);
            intent.putExtra("isSponsored", isSponsored);
            startActivity(intent);
        }
    }


    /**
     * Called by the clinic step. With no profile the choice is ignored. Otherwise the code,
     * mapping and profile go into mBundle for the slot fragment. The current step (for example
     * 100) is pushed and the flow moves to 101 with a back-stack entry, so Back returns to the
     * clinic list.
     */
    @Override
    public void onClinicSelected(ClinicLocationMapping selectedClinic) {
        if (userProfile != null) {
            selectedClinicUclmCode = selectedClinic.getUclmSRO().getUclmCode();
            this.selectedClinic = selectedClinic;
            mBundle.putSerializable("userProfile", userProfile);
            mBundle.putSerializable("clinicUclmCode", selectedClinicUclmCode);
            mBundle.putSerializable("clinicLocation", this.selectedClinic);
            userProfile.setClinicName(selectedClinic.getClinicProfileSRO().name);
            userProfile.setCity(selectedClinic.getClinicProfileSRO().cityName);
            relLyt_minimalDoc.loadDataIntoUI(userProfile, mBundle, localyticsMap);
        } else {
            return;
        }

        stack.push(appointmentFlow);
        appointmentFlow = 101;
        setCurrentFragment(true, false);
    }

    /**
     * The normal mode pushes 101 and moves to patient details (102). Call mode stays on the slot
     * list and only relabels the button, since booking and calling happen together from there.
     */
    @Override
    public void onClinicTimeSlotSlected(long dateTime) {
        mBundle.putLong("selectedDateTime", dateTime);
        selectedDateTime = dateTime;
        btn_bookAppointment.setVisibility(View.VISIBLE);

        setBookBtnState(true);

        if (bookAptVia.equals("book_apt_via_normal")) {
            stack.push(appointmentFlow);
            appointmentFlow = 102;
            setCurrentFragment(true, false);
        } else {
            if (bookAptFrom.equals("book_apt_from_call_clinic"))
                btn_bookAppointment.setText("Book Appointment & Call Clinic");
            else {
                btn_bookAppointment.setText("Book Appointment & Call Doctor");
            }
        }
    }

    /**
     * Like the other overload, but it also stores slotId, which bookClinicAppointment sends when
     * present. This overload does not change the button colour. The stored slotId stays in mBundle
     * until replaced.
     */
    @Override
    public void onClinicTimeSlotSlected(int slotId, long selectedSlotTimeInMillis) {
        selectedDateTime = selectedSlotTimeInMillis;
        mBundle.putInt("slotId", slotId);
        mBundle.putLong("selectedDateTime", selectedSlotTimeInMillis);
        btn_bookAppointment.setVisibility(View.VISIBLE);

        if (bookAptVia.equals("book_apt_via_normal")) {
            stack.push(appointmentFlow);
            appointmentFlow = 102;
            setCurrentFragment(true, false);
        } else {
            if (bookAptFrom.equals("book_apt_from_call_clinic"))
                btn_bookAppointment.setText("Book Appointment & Call Clinic");
            else {
                btn_bookAppointment.setText("Book Appointment & Call Doctor");
            }
        }
    }

    /**
     * Only call mode reacts. With booking allowed, it clears any chosen slot and shows a grey
     * booking label until a slot is picked. Without booking, it marks that there are no slots,
     * sends event 6 once per gate, and turns the button into an active call button.
     */
    @Override
    public void noSlotsAvailable(boolean baAllowed) {

        if (bookAptVia.equals("book_apt_via_call")) {
            if (baAllowed) {
                selectedDateTime = -1;
                noSlotsAvailableAtAll = false;
                setBookBtnState(false);
                if (bookAptFrom.equals("book_apt_from_call_doctor"))
                    btn_bookAppointment.setText("Book Appointment & Call Doctor");
                else {
                    btn_bookAppointment.setText("Book Appointment & Call Clinic");
                }
            } else {
                noSlotsAvailableAtAll = true;
                if (isSendingEventAllowed) {
                    isSendingEventAllowed = false;
                    sendBookAptViaCallEvents(6);
                }
                setBookBtnState(true);
                if (bookAptFrom.equals("book_apt_from_call_doctor"))
                    btn_bookAppointment.setText("Call Doctor");
                else {
                    btn_bookAppointment.setText("Call Clinic");
                }
            }
        }

    }

    /**
     * Changes only colours; the button stays clickable in both states and its click handler
     * decides what happens.
     */
    private void setBookBtnState(boolean isActive) {
        if (isActive) {
            btn_bookAppointment.setBackgroundColor(getResources().getColor(R.color.valderix_red));
            btn_bookAppointment.setTextColor(getResources().getColor(R.color.white));
        } else {
            btn_bookAppointment.setBackgroundColor(getResources().getColor(R.color.clr_clinic_bg));
            btn_bookAppointment.setTextColor(getResources().getColor(R.color.black));
        }
    }


    /**
     * From the confirmation step, Back always closes the screen. Otherwise popBackStackImmediate
     * runs first, so a fragment entry is removed even when the step stack is empty, and the screen
     * then finishes. Example: on 102, Back pops to 101 with isAlreadyLoaded true, and the button
     * stays hidden until a slot is picked again.
     */
    @Override
    public void onBackPressed() {
        if (appointmentFlow == 103) {
            finish();
        } else {
            if (getSupportFragmentManager().popBackStackImmediate() && !stack.isEmpty()) {
                appointmentFlow = stack.pop();
                btn_bookAppointment.setVisibility(View.GONE);
                setCurrentFragment(true, true);
            } else {
                finish();
            }
        }
    }


    /**
     * Creates a new dialog for each booking; the booking callbacks dismiss whichever one the field
     * holds.
     */
    private void showProgressDialog() {
        bookAppointmentProgress = new RequestProgressDialog(this, getString(R.string.booking_appointment), ProgressDialog.STYLE_SPINNER);
        bookAppointmentProgress.show();
    }

    /**
     * Checks name, then mobile, then gender; the first blank one shows its toast and returns
     * false. Email is optional. Without a tagged patient details fragment, it returns false with
     * no message.
     */
    private boolean areAllParametersProvided() {
        EnterPatientDetailFragment fragment = (EnterPatientDetailFragment) getSupportFragmentManager()
                .findFragmentByTag(EnterPatientDetailFragment.class.getSimpleName());
        if (fragment != null) {
            if (TextUtils.isEmpty(fragment.getName())) {
                Utils.showToast(this, getString(R.string.name_cannot_be_blank));
                return false;
            } else if (TextUtils.isEmpty(fragment.getMobile())) {
                Utils.showToast(this, getString(R.string.mobile_cannot_be_blank));
                return false;
            } else if (TextUtils.isEmpty(fragment.getGender())) {
                Utils.showToast(this, getString(R.string.please_select_gender));
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }


    /**
     * Does nothing without a profile. startTime is the slot time in epoch milliseconds as text.
     * The normal mode takes patient fields from the details fragment and always sends gender and
     * relation. Call mode uses the stored own account and the registered phone. For example,
     * country code "91" and number "9000000000" give contact "919000000000".
     */
    private void bookClinicAppointment() {
        if (userProfile != null) {
            EnterPatientDetailFragment fragment = (EnterPatientDetailFragment) getSupportFragmentManager()
                    .findFragmentByTag(EnterPatientDetailFragment.class.getSimpleName());
            Map<String, String> parameters = new ArrayMap<>();
            parameters.put("doctorProfileSlug", userProfile.getUsername());
            parameters.put("uclmCode", selectedClinicUclmCode);
            parameters.put("startTime", String.valueOf(selectedDateTime));
            // Present only when the slot overload has run; the key stays in mBundle, so an earlier
            // slotId is sent with later bookings.
            if (mBundle.containsKey("slotId")) {
                parameters.put("slotId", String.valueOf(mBundle.getInt("slotId")));
            }

            if (bookAptVia.equals("book_apt_via_normal") && fragment != null) {
                if (!TextUtils.isEmpty(fragment.getName()))
                    parameters.put("patientName", fragment.getName());
                if (!TextUtils.isEmpty(fragment.getMobile()))
                    parameters.put("patientContact", fragment.getMobile());
                if (!TextUtils.isEmpty(fragment.getEmail()))
                    parameters.put("email", fragment.getEmail());
                parameters.put("gender", fragment.getGender());
                parameters.put("relation", fragment.getRelation());
            } else {
                // Depends on getSelfData having finished. If the account is still null, no patient
                // name, contact, gender or relation is sent.
                if (mPatientSRO != null) {
                    if (!TextUtils.isEmpty(mPatientSRO.name))
                        parameters.put("patientName", mPatientSRO.name);
                    if (!TextUtils.isEmpty(AppPreferences.getRegisteredCountryCode(mContext)) && !TextUtils.isEmpty(AppPreferences.getRegisteredMobileNumber(mContext)))
                        parameters.put("patientContact", String.format("%s%s", AppPreferences.getRegisteredCountryCode(mContext), AppPreferences.getRegisteredMobileNumber(mContext)));
                    if (mPatientSRO.gender != null) {
                        parameters.put("gender", mPatientSRO.gender);
                    }
                    parameters.put("relation", "Self");
                }
            }
            parameters.put("pageType", "MA-PPV");
            if (!TextUtils.isEmpty(source)) {
                parameters.put("source", source);
            }
            Valderix.getLoganConverterApiService().confirmAppointment(parameters).enqueue(new Callback<BookAppointmentResponse>() {
                @Override
                public void onResponse(@NonNull Call<BookAppointmentResponse> call, @NonNull final Response<BookAppointmentResponse> response) {
                    // The server message is shown for any successful HTTP response, but only
                    // status 200 moves to the confirmation step. A non-200 body leaves the user on
                    // the current step. An HTTP error shows a message of its own.
                    if (bookAppointmentProgress != null && bookAppointmentProgress.isShowing())
                        bookAppointmentProgress.dismiss();
                    if (response.isSuccessful()) {
                        BookAppointmentResponse bookAppintmentResponse = response.body();
                        RavenUtils.showToast(BookAppointmentActivity.this,
                                bookAppintmentResponse.getStatus().getMessage());
                        if (bookAppintmentResponse.getStatus().getCode() == 200) {

                            // Logged under the shared "RequestX" debug tag.
                            log("appointment booked and id = " + bookAppintmentResponse.rfAppointmentId);

                            // The confirmation fragment reads the appointment id from mBundle.
                            mBundle.putInt("rfAppointmentId", bookAppintmentResponse.rfAppointmentId);
                            if (bookAptVia.equals("book_apt_via_normal")) {
                                // The details fragment is looked up again so its email and mobile
                                // can be shown on the confirmation step.
                                EnterPatientDetailFragment fragment = (EnterPatientDetailFragment) getSupportFragmentManager()
                                        .findFragmentByTag(EnterPatientDetailFragment.class.getSimpleName());
                                if (fragment != null) {
                                    mBundle.putString("emailID", fragment.getEmail());
                                    mBundle.putString("mobile", fragment.getMobile());
                                }
                                Map<String, String> map = new HashMap<>();
                                if (userProfile != null) {
                                    map.put("Speciality", userProfile.getSpeciality());
                                    map.put("Doctor Slug", userProfile.getUsername());
                                    map.put("City", userProfile.getCity());
                                }
                                AnalyticsManager.sendLocalyticsEvent(mContext, map, "Book Appointment Completed");

                                Map<String, String> doctorMap = new HashMap<>();
                                if (userProfile != null) {
                                    doctorMap.put("doctor_slug", userProfile.getUsername());
                                    if (StringUtils.isNotEmpty(userProfile.getSpeciality())) {
                                        // The event name is built from the lowercased speciality;
                                        // for example, "Dentist" gives
                                        // "dentist_book_appointment_completed". Locale.ROOT keeps
                                        // lowercasing independent of the device language.
                                        AnalyticsManager.sendAppsFlyerTrackingEvent(mContext, userProfile.getSpeciality().toLowerCase(Locale.ROOT) + "_book_appointment_completed", new HashMap<>(doctorMap));
                                    }
                                }
                                AnalyticsManager.sendLocalyticsEvent(BookAppointmentActivity.this, doctorMap, "book_appointment_completed_master");

                            } else {
                                // Call mode has no details form, so the confirmation shows the
                                // registered email and the code-plus-number mobile instead.
                                if (AppPreferences.getRegisteredEmailID(mContext) != null)
                                    mBundle.putString("emailID", AppPreferences.getRegisteredEmailID(mContext));
                                if (AppPreferences.getRegisteredCountryCode(mContext) != null && AppPreferences.getRegisteredMobileNumber(mContext) != null)
                                    mBundle.putString("mobile", String.format("%s%s", AppPreferences.getRegisteredCountryCode(mContext), AppPreferences.getRegisteredMobileNumber(mContext)));

                                sendBookAptViaCallEvents(4);
                            }
                            // Moves to confirmation without pushing to the stack; Back from 103
                            // finishes the screen anyway.
                            appointmentFlow = 103;
                            setCurrentFragment(true, false);
                        }
                    } else {
                        RavenUtils.showToast(BookAppointmentActivity.this, "Unable to book appointment. Please try again.");
                    }
                }

                // A failed request only closes the progress dialog and leaves the user on the
                // current step, with no message.
                @Override
                public void onFailure(@NonNull Call<BookAppointmentResponse> call, @NonNull Throwable t) {
                    ValderixLogger.d("onFailure");
                    if (bookAppointmentProgress != null && bookAppointmentProgress.isShowing())
                        bookAppointmentProgress.dismiss();
                }
            });
        }

    }

    @Override
    protected void onStop() {
        // Sent on every stop in the normal mode, so leaving and returning sends the summary more
        // than once.
        if (bookAptVia.equals("book_apt_via_normal"))
            fireLocalyticsEvent();
        super.onStop();
    }

    /**
     * Reports the source, the four tap flags and whether a booking was started, each as "Yes" or
     * "No".
     */
    private void fireLocalyticsEvent() {
        Map<String, String> map = new ArrayMap<>();
        map.put("Source", mSourceForLocalytics);
        map.put("Call Doctor Tapped", callTapped ? "Yes" : "No");
        map.put("Next Availability Tapped", nextTapped ? "Yes" : "No");
        map.put("Appointment Change Tapped", changeTapped ? "Yes" : "No");
        map.put("Ask Free Question Tapped", askQuestion ? "Yes" : "No");
        map.put("Book Appointment", !bookAppointment ? "No" : "Yes");
        AnalyticsManager.sendLocalyticsEvent(this, map, "Book Appointment");
    }

    /**
     * Each flag is set by its onEvent overload and never cleared, so it records whether that tap
     * happened at any point.
     */
    private boolean changeTapped;
    private boolean callTapped;
    private boolean nextTapped;
    private boolean askQuestion;

    /**
     * Each onEvent overload is told apart only by its parameter type and records that one tap.
     */
    public void onEvent(EventChangeTapped event) {
        changeTapped = true;
    }

    public void onEvent(EventCallTapped event) {
        callTapped = true;
    }

    public void onEvent(EventNextAvailabilityTapped event) {
        nextTapped = true;
    }

    public void onEvent(EventAskQuestionTapped event) {
        askQuestion = true;
    }

    /**
     * Empty marker types whose class alone identifies the event.
     */
    public static class EventChangeTapped {

    }

    public static class EventCallTapped {

    }

    public static class EventNextAvailabilityTapped {

    }

    public static class EventAskQuestionTapped {

    }

    /**
     * The confirmation's "still call" action places the call through the permission check, then
     * sends event 5.
     */
    @Override
    public void onStillCallTapped() {
        BookAppointmentActivityPermissionsDispatcher.startValderixCallWithCheck(this, userProfile);
        sendBookAptViaCallEvents(5);
    }


    /**
     * Moves the paging offset forward by 10 unless a clinic load is in flight.
     */
    @Override
    public void onLoadMore() {
        if (!apiLoading) {
            api_start_count += 10;
        }
    }


    /**
     * Requests up to 1000 clinics starting at 0 in one request. apiLoading drops duplicate
     * requests while one is in flight. The blocking progress dialog is shown only in the call
     * flow. It is dismissed when the request completes.
     */
    private void getClinicsForOneDoctor() {
        int start = 0;
        int count = 1000;
        if (!apiLoading) {
            if (bookAptVia.equals("book_apt_via_call")) {
                // Not cancelable, so the user cannot leave the spinner before the list arrives; it
                // is closed in both callbacks.
                customProgressbarDialog = new Dialog(this, R.style.RationaleDialogStyle);
                customProgressbarDialog.setContentView(R.layout.custom_progressbar_dialog_layout);
                customProgressbarDialog.setCancelable(false);
                customProgressbarDialog.show();
            }
            Log.d("RequestX", "making a call to getDoctors for one clinic");
            apiLoading = true;
            Map<String, String> parameters = new ArrayMap<>();
            parameters.put("start", String.valueOf(start));
            parameters.put("maxResults", String.valueOf(count));
            parameters.put("username", docUsername);
            Valderix.getLoganConverterApiService().getDoctorClinics(parameters).enqueue(new Callback<DoctorClinicsResponse>() {
                @Override
                public void onResponse(@NonNull Call<DoctorClinicsResponse> call, @NonNull Response<DoctorClinicsResponse> response) {
                    // Cleared first so a later call is not blocked, whatever the outcome.
                    apiLoading = false;
                    Utils.dismissDialog(customProgressbarDialog);
                    if (response.body() != null) {
                        DoctorClinicsResponse clinicsResponse = response.body();
                        // Appends to mClinics; onNewIntent empties it before loading again. A 200
                        // with an empty list falls to the else branch and shows the server
                        // message.
                        if (clinicsResponse.getStatus().getCode() == 200 && !CollectionUtils.isEmpty(clinicsResponse.getClinicLocationUclmSROs())) {
                            mClinics.addAll(clinicsResponse.getClinicLocationUclmSROs());
                            manageClinicListsData();
                        } else {
                            Utils.showToast(mContext, clinicsResponse.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<DoctorClinicsResponse> call, @NonNull Throwable t) {
                    apiLoading = false;
                    Utils.dismissDialog(customProgressbarDialog);
                }
            });
        }
    }


    /**
     * With two or more clinics, the card shows a dropdown and stays white. With exactly one, it
     * turns grey and stops being clickable. The loop then fills the name list in mClinics order
     * and selects every clinic whose code equals the known code.
     */
    private void manageClinicListsData() {

        if (mClinics.size() > 0) {

            if (mClinics.size() > 1) {
                ivDropDown.setVisibility(View.VISIBLE);
                mcvClinicOrDoctorName.setCardBackgroundColor(getResources().getColor(R.color.white));
            } else {
                mcvClinicOrDoctorName.setCardBackgroundColor(getResources().getColor(R.color.clr_clinic_bg));
                ivDropDown.setVisibility(View.GONE);
                mcvClinicOrDoctorName.setClickable(false);
            }

            int idx = 0;
            for (ClinicLocationMapping mapping : mClinics) {
                if (mapping != null) {
                    // Blank clinic names are listed as empty rows so positions match mClinics.
                    clinicOrDoctorsNameList.add(TextUtils.isEmpty(mapping.getClinicProfileSRO().name) ? "" : mapping.getClinicProfileSRO().name);
                    // A match clears isFirstTime so the fallback below does not override the
                    // intended clinic.
                    if (selectedClinicUclmCode != null && selectedClinicUclmCode.equals(mapping.getUclmSRO().getUclmCode())) {
                        selectedDoctorOrClinicPosition = idx;
                        isFirstTime = false;
                        onClinicSelectedForBookAptViaCallFlow(mapping);
                    }
                }
                idx++;
            }

            // When no clinic matched, for example when there is no code, the first clinic is
            // selected once.
            if (isFirstTime) {
                isFirstTime = false;
                onClinicSelectedForBookAptViaCallFlow(mClinics.get(0));
            }
        }
    }


    /**
     * Does nothing without both a mapping and a profile. Non-blank clinic fields are copied into
     * the profile and shown; blank ones keep their old values. The mapping's own booking flag then
     * decides between the slot step (101, with a back-stack entry) and a call-only screen.
     */
    private void onClinicSelectedForBookAptViaCallFlow(ClinicLocationMapping mapping) {
        if (mapping != null && userProfile != null) {
            selectedClinic = mapping;
            if (mapping.getClinicProfileSRO() != null) {
                if (!TextUtils.isEmpty(mapping.getClinicProfileSRO().name)) {
                    tvClinicOrDoctorName.setText(mapping.getClinicProfileSRO().getName());
                    userProfile.setClinicName(mapping.getClinicProfileSRO().name);
                }
                if (!TextUtils.isEmpty(mapping.getClinicProfileSRO().line1))
                    tvLocalityOrSpeciality.setText(mapping.getClinicProfileSRO().line1);
                if (!TextUtils.isEmpty(mapping.getClinicProfileSRO().cityName))
                    userProfile.setCity(mapping.getClinicProfileSRO().cityName);
                if (!TextUtils.isEmpty(mapping.getClinicProfileSRO().slug))
                    userProfile.setClinicSlug(mapping.getClinicProfileSRO().slug);
            }

            if (mapping.getUclmSRO() != null && !TextUtils.isEmpty(mapping.getUclmSRO().getUclmCode()))
                selectedClinicUclmCode = mapping.getUclmSRO().getUclmCode();


            // Written before any slot fragment is built so it reads the newly chosen clinic.
            mBundle.putSerializable("userProfile", userProfile);
            mBundle.putSerializable("clinicUclmCode", selectedClinicUclmCode);
            mBundle.putSerializable("clinicLocation", selectedClinic);

            relLyt_minimalDoc.loadDataIntoUI(userProfile, mBundle, localyticsMap);

            // A mapping without clinic details is treated as not allowing booking.
            if (mapping.getUclmSRO() != null)
                isBaAllowed = mapping.getUclmSRO().baAllowed;
            else
                isBaAllowed = false;

            if (isBaAllowed) {
                txtVw_header.setVisibility(View.VISIBLE);
                fragment_container.setVisibility(View.VISIBLE);
                appointmentFlow = 101;
                setCurrentFragment(true, false);
            } else {
                // Sent on every such selection, without the isSendingEventAllowed gate used by
                // noSlotsAvailable.
                sendBookAptViaCallEvents(6);
                txtVw_header.setVisibility(View.GONE);
                fragment_container.setVisibility(View.GONE);
                btn_bookAppointment.setVisibility(View.VISIBLE);
                setBookBtnState(true);
                if (bookAptFrom.equals("book_apt_from_call_clinic"))
                    btn_bookAppointment.setText("Call Clinic");
                else {
                    btn_bookAppointment.setText("Call Doctor");
                }
            }
        }
    }


    /**
     * Loads the clinic profile by clinicSlug to list its doctors. The returned clinic slug
     * replaces the stored one, and onDoctorSelectForBookAptViaCallFlow later copies it into the
     * profile. The progress dialog is dismissed when the request completes.
     */
    private void getDoctorsForOneClinic() {

        Map<String, String> parameters = new ArrayMap<>();
        parameters.put("clinicSlug", clinicSlug);

        Call<ClinicProfileResponse> clinicProfileResponseCall = Valderix.getLoganConverterApiService().getClinicProfile(parameters);

        // The spinner is shown only in call mode and is closed in both callbacks.
        if (bookAptVia.equals("book_apt_via_call")) {
            customProgressbarDialog = new Dialog(this, R.style.RationaleDialogStyle);
            customProgressbarDialog.setContentView(R.layout.custom_progressbar_dialog_layout);
            customProgressbarDialog.setCancelable(false);
            customProgressbarDialog.show();
        }

        clinicProfileResponseCall.enqueue(new Callback<ClinicProfileResponse>() {
            @Override
            public void onResponse(@NonNull Call<ClinicProfileResponse> call, @NonNull Response<ClinicProfileResponse> response) {
                Utils.dismissDialog(customProgressbarDialog);
                // A null status, a non-200 code or an empty doctor list leaves the list empty and
                // shows no message.
                if (response.body() != null && response.body().status != null) {
                    if (response.body().status.getCode() == 200) {
                        if (!CollectionUtils.isEmpty(response.body().clinicLocationUclmMappingSROs)) {
                            mDoctors.addAll(response.body().clinicLocationUclmMappingSROs);
                            if (response.body().clinicProfileSRO != null && !TextUtils.isEmpty(response.body().clinicProfileSRO.slug))
                                clinicSlug = response.body().clinicProfileSRO.slug;
                            manageDoctorListData();
                        }

                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ClinicProfileResponse> call, @NonNull Throwable t) {
                Utils.dismissDialog(customProgressbarDialog);
            }
        });
    }


    /**
     * Mirrors manageClinicListsData for doctors. For example, with doctors [A, B] and a profile
     * username equal to B's, position 1 is highlighted and B is selected. If no username matches,
     * the first doctor is selected.
     */
    private void manageDoctorListData() {

        if (mDoctors.size() > 0) {

            if (mDoctors.size() > 1) {
                ivDropDown.setVisibility(View.VISIBLE);
                mcvClinicOrDoctorName.setCardBackgroundColor(getResources().getColor(R.color.white));
            } else {
                mcvClinicOrDoctorName.setCardBackgroundColor(getResources().getColor(R.color.clr_clinic_bg));
                ivDropDown.setVisibility(View.GONE);
                mcvClinicOrDoctorName.setClickable(false);
            }

            int idx = 0;
            boolean isOneDocSelected = false;
            for (ClinicProfileResponse.ClinicLocationUclmMappingSROs doctor : mDoctors) {
                // Names are added as they are, one per doctor, so dialog positions line up with
                // mDoctors.
                clinicOrDoctorsNameList.add(doctor.name);
                if (userProfile != null && userProfile.getUsername() != null && userProfile.getUsername().equals(doctor.username)) {
                    selectedDoctorOrClinicPosition = idx;
                    isOneDocSelected = true;
                    onDoctorSelectForBookAptViaCallFlow(doctor);
                }
                idx++;
            }

            if (!isOneDocSelected) {
                onDoctorSelectForBookAptViaCallFlow(mDoctors.get(0));
            }
        }
    }


    /**
     * Rewrites the existing profile to describe the chosen doctor, so it does nothing before a
     * profile exists. Text fields are copied only when non-blank, which keeps the previous
     * doctor's value otherwise. Numeric and boolean fields are always replaced. City, clinic slug
     * and clinic code come from this screen's own state, not from the doctor entry.
     */
    private void onDoctorSelectForBookAptViaCallFlow(ClinicProfileResponse.ClinicLocationUclmMappingSROs mFilteredDoctor) {

        if (userProfile != null) {


            if (!TextUtils.isEmpty(mFilteredDoctor.name))
                tvClinicOrDoctorName.setText(mFilteredDoctor.name);
            if (!TextUtils.isEmpty(mFilteredDoctor.uclmCode))
                selectedClinicUclmCode = mFilteredDoctor.uclmCode;

            if (!TextUtils.isEmpty(mFilteredDoctor.degrees))
                userProfile.setDegrees(mFilteredDoctor.degrees);
            if (!TextUtils.isEmpty(mFilteredDoctor.username))
                userProfile.setUsername(mFilteredDoctor.username);
            if (!TextUtils.isEmpty(mFilteredDoctor.specialityName))
                userProfile.setSpeciality(mFilteredDoctor.specialityName);
            if (!TextUtils.isEmpty(mFilteredDoctor.namePrefix))
                userProfile.setNamePrefix(mFilteredDoctor.namePrefix);

            if (!TextUtils.isEmpty(mFilteredDoctor.picUrl))
                userProfile.setProfilePicPath(mFilteredDoctor.picUrl);

            // Numbers are stored as their decimal text; for example, a charge of 500 becomes
            // "500".
            userProfile.setOnlineConsultationFee(String.valueOf(mFilteredDoctor.consCharge));
            userProfile.setAvailableToday(mFilteredDoctor.avlToday);
            userProfile.setUserPopularityScore(mFilteredDoctor.popularityScore);
            userProfile.setUserRatings(mFilteredDoctor.ratings);
            userProfile.setOnlineConsultationFee(String.valueOf(mFilteredDoctor.onlineFee));
            userProfile.setExperience(mFilteredDoctor.experience);
            userProfile.setIsCallAllowed(mFilteredDoctor.callDisabled);
            userProfile.setBaAllowed(mFilteredDoctor.baAllowed);
            userProfile.setIsPristyn(mFilteredDoctor.isPristyn);

            if (!TextUtils.isEmpty(city))
                userProfile.setCity(city);
            if (!TextUtils.isEmpty(mFilteredDoctor.name))
                userProfile.setDoctorName(mFilteredDoctor.name);
            if (!TextUtils.isEmpty(clinicSlug))
                userProfile.setClinicSlug(clinicSlug);
            if (!TextUtils.isEmpty(selectedClinicUclmCode))
                userProfile.setUclmCode(selectedClinicUclmCode);

            if (selectedClinic != null && selectedClinic.getClinicProfileSRO()!=null) {
                if (!TextUtils.isEmpty(selectedClinic.getClinicProfileSRO().name))
                    userProfile.setClinicName(selectedClinic.getClinicProfileSRO().name);
            }

            // clinicLocation is not rewritten here; only the profile and the clinic code are
            // refreshed for the slot fragment.
            mBundle.putSerializable("userProfile", userProfile);
            mBundle.putSerializable("clinicUclmCode", selectedClinicUclmCode);


            // In the clinic call mode, the second card shows the doctor's speciality rather than a
            // locality.
            tvLocalityOrSpeciality.setText(userProfile.getSpeciality());

            relLyt_minimalDoc.loadDataIntoUI(userProfile, mBundle, localyticsMap);

            // The chosen doctor's flag decides between the slot step and a call-only screen, in
            // the same way as onClinicSelectedForBookAptViaCallFlow.
            isBaAllowed = userProfile.isBaAllowed();

            if (isBaAllowed) {
                txtVw_header.setVisibility(View.VISIBLE);
                fragment_container.setVisibility(View.VISIBLE);
                appointmentFlow = 101;
                setCurrentFragment(true, false);
            } else {
                txtVw_header.setVisibility(View.GONE);
                fragment_container.setVisibility(View.GONE);
                setBookBtnState(true);
                btn_bookAppointment.setVisibility(View.VISIBLE);
                if (bookAptFrom.equals("book_apt_from_call_clinic")) {
                    btn_bookAppointment.setText("Call Clinic");
                } else {
                    btn_bookAppointment.setText("Call Doctor");
                }
                sendBookAptViaCallEvents(6);
            }
        }
    }

    /**
     * setIntent must come first so getDataFromBundle reads the new extras. The lists are cleared
     * because the loaders append, and leaving them would duplicate entries. The step stack and
     * fragment back stack are not cleared here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        Utils.dismissDialog(customProgressbarDialog);
        mClinics.clear();
        mDoctors.clear();
        clinicOrDoctorsNameList.clear();
        getDataFromBundle();
        initUIElements();
        mayBeGetDoctordata();
    }

    /**
     * Debug output under the shared "RequestX" tag, prefixed with the class name.
     */
    private void log(String string) {
        Log.d("RequestX", getClass().getSimpleName() + ": " + string);
    }

    /**
     * Slot selection sends event 2 only in call mode.
     */
    @Override
    public void sendLocalyticsEventForSlotSelected() {
        if (bookAptVia.equals("book_apt_via_call"))
            sendBookAptViaCallEvents(2);
    }

    /**
     * The opened event is sent once per gate; choosing another list entry re-opens the gate.
     */
    @Override
    public void sendLocalyticsEventForSlotScreenOpened() {
        if (bookAptVia.equals("book_apt_via_call")) {
            if (isSendingEventAllowed) {
                isSendingEventAllowed = false;
                sendBookAptViaCallEvents(1);
            }
        }
    }

    /**
     * Runs off the main thread. The first account returned by getAccountByRelation(false) becomes
     * the patient for call-mode bookings. Any exception is printed and leaves mPatientSRO
     * unchanged.
     */
    private void getSelfData() {
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(() -> {

            try {
                if (dbAdapter != null) {
                    ArrayList<SubAccountSRO> accountSROS = dbAdapter.getAccountByRelation(false);
                    if (accountSROS != null && accountSROS.size() > 0) {
                        mPatientSRO = accountSROS.get(0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * Run by the generated dispatcher once both phone permissions are granted. A null profile
     * means the profile request has not finished, so the user is asked to wait.
     */
    @NeedsPermission({Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE})
    public void startValderixCall(MinDoctorProfileSRO userProfile) {
        if (userProfile == null) {
            Utils.showToast(this, "Please wait while doctor details load");
            return;
        }
        ValderixEnquiry valderixEnquiry = buildLybEnquiry(userProfile);
        initiateEnquiry(this, valderixEnquiry);
    }

    /**
     * A denial and a "never ask again" both send the user to the app settings screen with the same
     * message.
     */
    @OnPermissionDenied({Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE})
    public void onCallDenied() {
        RavenUtils.openAppSettingsScreen(this, "Please allow Valderix to make call");
    }

    @OnNeverAskAgain({Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE})
    public void onCallNeverAskAgain() {
        RavenUtils.openAppSettingsScreen(this, "Please allow Valderix to make call");
    }


    /**
     * Builds the enquiry for this doctor. The clinic code is included only when the profile has
     * one. The bundle goes to ValderixCallService after a successful enquiry.
     */
    private ValderixEnquiry buildLybEnquiry(MinDoctorProfileSRO userProfile) {
        ValderixEnquiry enquiry = new ValderixEnquiry();
        enquiry.actionType = "ACN";
        enquiry.refCode = userProfile.getUsername();
        enquiry.refCodeType = "SRP";
        enquiry.alertMessage = getString(R.string.this_call_is_for_appointment_related_enquires);
        enquiry.analyticsEventName = "SRP";
        if (!TextUtils.isEmpty(userProfile.getUclmCode()))
            enquiry.uclmCode = userProfile.getUclmCode();
        enquiry.eSource = "MA-CAS";
        enquiry.source = source;
        enquiry.sourceForLocalytics = mSourceForLocalytics;
        enquiry.killSwitch = userProfile.isKillSwitch();
        enquiry.doctorSlug = userProfile.getUsername();
        enquiry.doctorSpeciality = userProfile.getSpeciality();

        Bundle bundle = new Bundle();
        bundle.putSerializable("userProfile", userProfile);
        bundle.putInt("call_source", 10005);
        enquiry.bundle = bundle;

        return enquiry;
    }


    /**
     * Forwards results to the dispatcher so startValderixCall runs once both permissions are
     * granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        BookAppointmentActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Shows the call dialog before the request goes out. On a success body whose status code reads
     * "200", it opens dLink when there is one, sends the completion events and starts the call
     * service with the enquiry bundle. Parse errors are printed, and network failures are ignored.
     */
    private void initiateEnquiry(final Context context, final ValderixEnquiry lybEnquiry) {
        Map<String, String> parameters = new ArrayMap<>();
        parameters.put("refCodeType", lybEnquiry.refCodeType);
        parameters.put("refCode", lybEnquiry.refCode);
        parameters.put("actionType", lybEnquiry.actionType);
        parameters.put("eSource", lybEnquiry.eSource);
        if (!TextUtils.isEmpty(lybEnquiry.uclmCode))
            parameters.put("uclmCode", lybEnquiry.uclmCode);
        if (lybEnquiry.killSwitch)
            parameters.put("killSwitch", String.valueOf(true));
        AppointmentCallDialog appointmentCallDialog = new AppointmentCallDialog(context, false);
        appointmentCallDialog.show();
        Valderix.getApiService().initiateEnquiry(parameters).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        JSONObject status = jsonObject.getJSONObject("status");
                        // optString turns a numeric code into text, so both 200 and "200" pass.
                        if (status.optString("code").equals("200")) {
                            String dLink = jsonObject.optString("dLink");
                            // An empty link, or the text "null" in any case, means there is no
                            // page to open.
                            if (!TextUtils.isEmpty(dLink) && !dLink.equalsIgnoreCase("null")) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dLink));
                                intent.putExtra(WebViewActivity.EXTRA_HIDE_ACTION_BAR_ON_TOUCH, false);
                                intent.putExtra("user_type", "member");

                                if (!TextUtils.isEmpty(lybEnquiry.sourceForLocalytics))
                                    intent.putExtra("extra_source_for_localytics", lybEnquiry.sourceForLocalytics);
                                if (!TextUtils.isEmpty(lybEnquiry.source))
                                    intent.putExtra("qSource", lybEnquiry.source);

                                context.startActivity(intent);
                            }
                            HashMap<String, String> map = new HashMap<>();
                            if (lybEnquiry.doctorSlug != null)
                                map.put("doctor_slug", lybEnquiry.doctorSlug);

                            if (lybEnquiry.doctorSpeciality != null)
                                AnalyticsManager.sendAppsFlyerTrackingEvent(context, lybEnquiry.doctorSpeciality.toLowerCase(Locale.ROOT) + "_call_doctor_completed", new HashMap<>(map));

                            AnalyticsManager.sendLocalyticsEvent(context, map, "book_appointment_completed_master");
                            // buildLybEnquiry always sets this bundle, so after a successful
                            // enquiry the service receives the profile and call_source.
                            if (lybEnquiry.bundle != null) {
                                Intent intentUpdate = new Intent(context, ValderixCallService.class);
                                intentUpdate.putExtras(lybEnquiry.bundle);
                                context.startService(intentUpdate);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });

    }

}
