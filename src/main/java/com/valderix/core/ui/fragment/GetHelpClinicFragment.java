/*
 * Shows a clinic profile as one scrolling list of sections and sends taps on those sections to
 * other screens. getInstance stores a ClinicProfileResponse in the arguments, and onCreate reads
 * it back. onCreateView builds the RecyclerView and its adapter. onViewCreated then builds the
 * section list on a background thread and hands it to the adapter on the main thread. Adapter and
 * CTA callbacks start activities or a feedback dialog, set a public flag that records the tap, and
 * copy source extras from the arguments. Scroll state goes to a host that implements
 * GetHelpClinicFragmentLister, which shows the footer CTA only while the list is idle.
 */
package com.valderix.core.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.apiResponse.ClinicProfileResponse;
import com.valderix.core.control.DoctorRightCtaLayout;
import com.valderix.core.object.DoctorTreatment;
import com.valderix.core.object.FeedBackTag;
import com.valderix.core.object.PatientFeedBack;
import com.valderix.core.object.doctorProfile.ClinicAdditionalInfoSRO;
import com.valderix.core.object.doctorProfile.ClinicDoctorSRO;
import com.valderix.core.object.doctorProfile.ClinicProfileSRO;
import com.valderix.core.object.doctorProfile.DocTreatmentSRO;
import com.valderix.core.object.doctorProfile.FeedbackTagsSRO;
import com.valderix.core.object.doctorProfile.GetHelpDoctorSRO;
import com.valderix.core.object.doctorProfile.PatientReviewSRO;
import com.valderix.core.ui.activity.BookAppointmentActivity;
import com.valderix.core.ui.activity.ClinicDoctorListActivity;
import com.valderix.core.ui.activity.DoctorFeedBacksActivity;
import com.valderix.core.ui.activity.DoctorTreatmentsActivity;
import com.valderix.core.ui.activity.EnquireTreatmentActivity;
import com.valderix.core.ui.adapter.GetHelpClinicAdapter;
import com.valderix.core.ui.adapter.GetHelpDoctorAdapter;
import com.valderix.core.ui.dialog.SendFeedbackDetailDialog;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.FragmentGetHelpNewBinding;

import java.util.ArrayList;
import java.util.List;

public class GetHelpClinicFragment extends Hilt_GetHelpClinicFragment implements GetHelpDoctorAdapter.GetHelpAdapterListener, DoctorRightCtaLayout.CtaListener {
    private ClinicProfileResponse clinicProfileResponse;
    /**
     * Section list handed to the adapter; loadDataIntoUi replaces it with a fresh list before each
     * fill.
     */
    private List<GetHelpDoctorSRO> helpDoctorSROs = new ArrayList<>();
    /**
     * Stays null unless the arguments hold a "corpCode" key, and is only forwarded to the booking
     * intent when non-null.
     */
    private String corpCode = null;
    /**
     * These tap flags are set to true by their callbacks, and nothing in this class resets them.
     */
    public boolean submitFeedback = false;
    public boolean treatmentSelected = false;
    public boolean bookDoctorTapped = false;
    public boolean callDoctorTapped = false;

    public boolean viewAllReviewTapped = false;
    public boolean viewAllDoctorsTapped = false;
    public boolean viewAllTreatmentTapped = false;
    private GetHelpClinicAdapter getHelpClinicAdapter;
    private GetHelpClinicFragmentLister getHelpClinicFragmentLister;
    /**
     * Read from the arguments in onCreate and passed as the source extra of the booking intent.
     */
    private String mSourceForLocalytics;
    private String source;
    public FragmentGetHelpNewBinding binding;
    /**
     * Kept from onCreateView so that getFragmentLayout can inflate against the real parent.
     */
    private ViewGroup container;

    /**
     * All entries of data are copied first, and the response is put afterwards, so a
     * "clinicProfileResponse" key inside data is overwritten by the response argument.
     */
    public static GetHelpClinicFragment getInstance(@Nullable ClinicProfileResponse clinicProfileResponse, @Nullable Bundle data){
        GetHelpClinicFragment fragment = new GetHelpClinicFragment();
        Bundle bundle = new Bundle();
        if(data!=null){
            bundle.putAll(data);
        }
        bundle.putSerializable("clinicProfileResponse",clinicProfileResponse);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // If the host does not implement the listener, the field stays null and the scroll
        // callback returns early, so the footer CTA is never toggled.
        if(context instanceof GetHelpClinicFragment.GetHelpClinicFragmentLister){
            getHelpClinicFragmentLister = (GetHelpClinicFragment.GetHelpClinicFragmentLister) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataFromBundle();
    }

    /**
     * Runs in onCreate, so the response and source values are in place before the view methods
     * read them.
     */
    private void setDataFromBundle() {
        if (getArguments() != null && getArguments().containsKey("corpCode")) {
            corpCode = getArguments().getString("corpCode");
            Log.e("Home", "corpCode in GetHelpClinicFragment = " + corpCode);
        }
        clinicProfileResponse = (ClinicProfileResponse) getArguments().getSerializable("clinicProfileResponse");
        mSourceForLocalytics = getArguments().getString("extra_source_for_localytics");
        source = getArguments().getString("qSource");
    }

    @Override
    public void initializePresenter() {
    }

    @Override
    public View getFragmentLayout() {
        // attachToParent is false because the fragment's root view is attached by the fragment
        // framework, not by this inflate call.
        binding = FragmentGetHelpNewBinding.inflate( getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must be set before super.onCreateView, because getFragmentLayout reads this field when
        // it inflates.
        this.container = container;
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Needs binding to be non-null, and binding is assigned in getFragmentLayout.
        setUpFeedView();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter was created in setUpFeedView during onCreateView, so it exists before the
        // background load posts its result.
        loadDataIntoUi();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Builds every section off the main thread and then publishes them in one batch, so the
     * adapter receives the whole list at once rather than piece by piece.
     */
    private void loadDataIntoUi() {
        helpDoctorSROs = new ArrayList<>();
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(() -> {
            // The order of these calls fixes the order of sections in the list: clinic details,
            // doctors, feedback tags, reviews, treatments, then additional info.
            addClinicDetails(clinicProfileResponse.clinicProfileSRO);
            addClinicDoctors(clinicProfileResponse.clinicLocationUclmMappingSROs, clinicProfileResponse.uclmViewMore, clinicProfileResponse.clinicProfileSRO.killSwitch);
            addFeedbackTags(clinicProfileResponse.rvwTags);
            addPatientReviewsObject(clinicProfileResponse.selfReviews, clinicProfileResponse.othersReview, clinicProfileResponse.reviewViewMore);
            addDocTreatmentObject(clinicProfileResponse.treatments, clinicProfileResponse.trmtViewMore);
            addAdditionalInfoObject(clinicProfileResponse.clinicProfileSRO.practiceStatement);
            // RecyclerView adapters must be changed on the main thread, so the hand-off is posted
            // to the main looper.
            new Handler(Looper.getMainLooper()).post(() -> {
                getHelpClinicAdapter.addGetHelpDoctorSROList(helpDoctorSROs);
                // For example, a response with clinic details, no doctors, no tags, no treatments
                // and an empty practice statement yields two items (details and reviews), so this
                // call becomes notifyItemRangeInserted(0, 2).
                getHelpClinicAdapter.notifyItemRangeInserted(0, helpDoctorSROs.size());
            });
        });
    }

    private void addAdditionalInfoObject(String practiceStatement) {
        // TextUtils.isEmpty is true for both null and "", so neither case adds an info section.
        if (!TextUtils.isEmpty(practiceStatement)) {
            ClinicAdditionalInfoSRO clinicAdditionalInfoSRO = new ClinicAdditionalInfoSRO();
            clinicAdditionalInfoSRO.info = practiceStatement;
            helpDoctorSROs.add(clinicAdditionalInfoSRO);
        }
    }

    private void addDocTreatmentObject(ArrayList<DoctorTreatment> treatments, boolean trmtViewMore) {
        if (treatments != null && !treatments.isEmpty()) {
            DocTreatmentSRO docTreatmentSRO = new DocTreatmentSRO();
            docTreatmentSRO.treatments = treatments;
            docTreatmentSRO.showMore = trmtViewMore;
            helpDoctorSROs.add(docTreatmentSRO);
        }
    }

    /**
     * A review section is always added, even when both lists are null; selfFeedback holds only the
     * first self review, or null when there is none.
     */
    private void addPatientReviewsObject(ArrayList<PatientFeedBack> selfReviews, ArrayList<PatientFeedBack> othersReview, boolean reviewViewMore) {
        PatientFeedBack patientFeedBack = null;
        if (selfReviews != null && selfReviews.size() > 0) {
            patientFeedBack = selfReviews.get(0);
        }
        PatientReviewSRO patientReviewSRO = new PatientReviewSRO();
        patientReviewSRO.selfFeedback = patientFeedBack;
        patientReviewSRO.otherPatientFeedBack = othersReview;
        patientReviewSRO.reviewViewMore = reviewViewMore;
        helpDoctorSROs.add(patientReviewSRO);
    }

    private void addFeedbackTags(ArrayList<FeedBackTag> rvwTags) {
        if (rvwTags != null && rvwTags.size() > 0) {
            FeedbackTagsSRO feedbackTagsSRO = new FeedbackTagsSRO();
            feedbackTagsSRO.feedBacktags = rvwTags;
            helpDoctorSROs.add(feedbackTagsSRO);
        }
    }

    /**
     * The cast needs the passed List to be an ArrayList at runtime; any other List implementation
     * throws ClassCastException on the background thread.
     */
    private void addClinicDoctors(List<ClinicProfileResponse.ClinicLocationUclmMappingSROs> clinicLocationUclmMappingSROs, boolean uclmViewMore, boolean killSwitch) {
        if (clinicLocationUclmMappingSROs != null && !clinicLocationUclmMappingSROs.isEmpty()) {
            ClinicDoctorSRO clinicDoctorSRO = new ClinicDoctorSRO();
            // The section keeps the same list object as the response rather than a copy.
            clinicDoctorSRO.clinicLocationUclmMappingSROsArrayList = (ArrayList<ClinicProfileResponse.ClinicLocationUclmMappingSROs>) clinicLocationUclmMappingSROs;
            clinicDoctorSRO.showMore = uclmViewMore;
            clinicDoctorSRO.killSwitch = killSwitch;
            helpDoctorSROs.add(clinicDoctorSRO);
        }
    }

    private void addClinicDetails(ClinicProfileSRO clinicProfileSROS) {
        if (clinicProfileSROS != null) {
            helpDoctorSROs.add(clinicProfileSROS);
        }
    }

    /**
     * Wires the adapter to this fragment for both item callbacks and CTA callbacks, and gives it
     * the fragment arguments.
     */
    private void setUpFeedView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerVwGetHelp.setLayoutManager(layoutManager);
        binding.recyclerVwGetHelp.setItemAnimator(new DefaultItemAnimator());
        getHelpClinicAdapter = new GetHelpClinicAdapter();
        getHelpClinicAdapter.setGetHelpAdapterListener(this);
        getHelpClinicAdapter.setBundle(getArguments());
        getHelpClinicAdapter.setDoctorCtaListener(this);
        binding.recyclerVwGetHelp.setAdapter(getHelpClinicAdapter);
        binding.recyclerVwGetHelp.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ValderixLogger.d(String.valueOf(newState));
                if (getHelpClinicFragmentLister == null) {
                    return;
                }
                // Idle shows the footer CTA; dragging or settling hides it, so the footer only
                // appears once scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    getHelpClinicFragmentLister.showOrHideFooterCta(true);
                } else {
                    getHelpClinicFragmentLister.showOrHideFooterCta(false);
                }
            }
        });
    }

    @Override
    public void onMoreReviewsTapped() {
        viewAllReviewTapped = true;
        Intent intent = new Intent(getContext(), DoctorFeedBacksActivity.class);
        intent.putExtra("extra_source_for_localytics", getArguments().getString("extra_source_for_localytics"));
        intent.putExtra("qSource", getArguments().getString("qSource"));
        // The clinic slug is what identifies the clinic to the review list screen.
        intent.putExtra("extra_clinic_slug", clinicProfileResponse.clinicProfileSRO.slug);
        startActivity(intent);
    }

    @Override
    public void onMoreClinicsTapped() {
        viewAllDoctorsTapped = true;
        Intent intent = new Intent(getContext(), ClinicDoctorListActivity.class);
        intent.putExtra("extra_clinic_slug", clinicProfileResponse.clinicProfileSRO.slug);
        intent.putExtra("extra_source_for_localytics", getArguments().getString("extra_source_for_localytics"));
        intent.putExtra("qSource", getArguments().getString("qSource"));
        startActivity(intent);
    }

    @Override
    public void onMoreTreatmentsTapped() {
        viewAllTreatmentTapped = true;
        Intent intent = new Intent(getContext(), DoctorTreatmentsActivity.class);
        intent.putExtra("extra_clinic_slug", clinicProfileResponse.clinicProfileSRO.slug);
        intent.putExtra("extra_source_for_localytics", getArguments().getString("extra_source_for_localytics"));
        intent.putExtra("qSource", getArguments().getString("qSource"));
        // The clinic profile is converted into the minimal profile type that the treatments screen
        // takes as "userProfile".
        intent.putExtra("userProfile", Utils.convertClinicProfileToMinProfile(clinicProfileResponse.clinicProfileSRO));
        // The username of the first doctor mapping is sent only when at least one mapping exists.
        if (clinicProfileResponse.clinicLocationUclmMappingSROs != null && !clinicProfileResponse.clinicLocationUclmMappingSROs.isEmpty()) {
            intent.putExtra("username", clinicProfileResponse.clinicLocationUclmMappingSROs.get(0).username);
        }
        startActivity(intent);
    }

    @Override
    public void onSubmitFeedbackTapped() {
        submitFeedback = true;
        // Passes the clinic's slug, name and logo, with "Clinic Profile" as the last argument; the
        // other arguments are fixed empty strings and 0L.
        new SendFeedbackDetailDialog(getActivity(), "",
                clinicProfileResponse.clinicProfileSRO.slug, "",
                clinicProfileResponse.clinicProfileSRO.getName(), 0L,
                clinicProfileResponse.clinicProfileSRO.logo,
                "Clinic Profile").show();
    }

    @Override
    public void sendToEnquiryScreen(DoctorTreatment doctorTreatment) {
        treatmentSelected = true;
        Intent bookIntent = new Intent(getContext(), EnquireTreatmentActivity.class);
        bookIntent.putExtra("extra_mindoc_sro_obj", Utils.convertClinicProfileToMinProfile(clinicProfileResponse.clinicProfileSRO));
        bookIntent.putExtra("extra_treatment_name", doctorTreatment.getName());
        if (clinicProfileResponse.clinicLocationUclmMappingSROs != null && !clinicProfileResponse.clinicLocationUclmMappingSROs.isEmpty()) {
            // The "extra_clinic_slug" extra carries the first mapping's username here, not the
            // clinic slug used by the other screens.
            bookIntent.putExtra("extra_clinic_slug", clinicProfileResponse.clinicLocationUclmMappingSROs.get(0).username);
        }
        bookIntent.putExtra("extra_source_for_localytics", getArguments().getString("extra_source_for_localytics"));
        bookIntent.putExtra("qSource", getArguments().getString("qSource"));
        startActivity(bookIntent);
    }

    /**
     * Position 1 is the doctors section only when clinic details and a non-empty doctor list were
     * both added; for example, if the doctor list was empty, index 1 holds the next section that
     * was added instead.
     */
    public void scrollToSelectDoctor() {
        binding.recyclerVwGetHelp.smoothScrollToPosition(1);
    }


    @Override
    public void bookAppointment(MinDoctorProfileSRO userProfile) {
        Log.d("RequestX", this.getClass().getSimpleName() + ": onBookApt");
        bookDoctorTapped = true;
        Intent intent = getBookAptIntent(userProfile);
        startActivity(intent);
    }

    /**
     * Changes the caller's profile object in place, setting its clinic name and city from the
     * clinic before it is put into the intent.
     */
    private Intent getBookAptIntent(MinDoctorProfileSRO userProfile) {
        userProfile.setClinicName(clinicProfileResponse.clinicProfileSRO.name);
        userProfile.setCity(clinicProfileResponse.clinicProfileSRO.cityName);
        Intent intent = new Intent(getContext(), BookAppointmentActivity.class);
        intent.putExtra("clinicUclmCode", userProfile.getUclmCode());
        intent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
        intent.putExtra("userProfile", userProfile);
        intent.putExtra("from", "Clinic Profile");
        intent.putExtra("qSource", "MA-CPV");
        // The fee text joins the currency symbol and the range with no separator; for example, a
        // symbol "$" and a range "500-800" give "$500-800".
        intent.putExtra("appointmentFees", RavenUtils.getCurrencySymbol(userProfile.getCurrencyType(), getContext()) + userProfile.getCRange());
        // corpCode is added only when the arguments supplied it in setDataFromBundle.
        if (corpCode != null) {
            intent.putExtra("corpCode", corpCode);
        }
        return intent;
    }

    /**
     * Reuses the booking intent and adds call-specific extras; a putExtra with an existing key
     * replaces the value set in getBookAptIntent.
     */
    @Override
    public void callTapped(MinDoctorProfileSRO userProfile) {
        callDoctorTapped = true;
        Log.d("RequestX", this.getClass().getSimpleName() + ": onCallTapped");
        Intent intent = getBookAptIntent(userProfile);
        intent.putExtra("book_appointement_via", "book_apt_via_call");
        intent.putExtra("book_apt_from", "book_apt_from_call_doctor");
        // Overrides the source and qSource values that getBookAptIntent set, so call bookings
        // report their own source.
        intent.putExtra("extra_source_for_localytics", "CPV");
        intent.putExtra("qSource", "CD-CPV");
        // Each optional extra is added only when the clinic profile and that field are present;
        // line1 also has to be non-empty.
        if (clinicProfileResponse != null && clinicProfileResponse.clinicProfileSRO != null
                && !TextUtils.isEmpty(clinicProfileResponse.clinicProfileSRO.line1)) {
            intent.putExtra("line1", clinicProfileResponse.clinicProfileSRO.line1);
        }
        if (clinicProfileResponse != null && clinicProfileResponse.clinicProfileSRO != null
                && clinicProfileResponse.clinicProfileSRO.slug != null) {
            intent.putExtra("clinicSlug", clinicProfileResponse.clinicProfileSRO.slug);
        }
        if (clinicProfileResponse != null && clinicProfileResponse.clinicProfileSRO != null
                && clinicProfileResponse.clinicProfileSRO.cityName != null) {
            intent.putExtra("cityName", clinicProfileResponse.clinicProfileSRO.cityName);
        }
        startActivity(intent);
    }

    /**
     * Called by the permissions dispatcher for request code 17 once verifyPermissions accepts the
     * results.
     */
    void onCameraNeverAskAgain() {
        RavenUtils.openAppSettingsScreen(getContext(), getString(R.string.to_make_a_call_allow_valderix));
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The dispatcher handles the result first, and then the base class receives it unchanged.
        GetHelpClinicFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Implemented by the host context so it can show or hide its footer CTA as the list scrolls.
     */
    public interface GetHelpClinicFragmentLister{
        void showOrHideFooterCta(boolean isVisible);
    }
}
