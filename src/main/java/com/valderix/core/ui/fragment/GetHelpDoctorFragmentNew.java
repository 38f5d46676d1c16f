/*
 * Shows a doctor's profile as a vertical list of sections and turns taps on those sections into
 * screen launches and analytics events. onCreate reads the fragment arguments into fields,
 * onCreateView builds the RecyclerView and its adapter, and onViewCreated fills the shared section
 * list, calling notifyItemInserted after each append. Which sections appear, and in what order,
 * depends on the response data and on isFromConsultScreen, and the scroll logic and
 * scrollToOtherClinics rely on that order. Row callbacks come back through the listener interfaces
 * this class implements. Scroll state goes to the host activity when it implements
 * GetHelpFragmentListener.
 */
package com.valderix.core.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.apiResponse.DoctorProfileResponse;
import com.valderix.core.control.DoctorConsultationLayout;
import com.valderix.core.doctor.UserProfile;
import com.valderix.core.object.ClinicLocationMapping;
import com.valderix.core.object.DoctorTreatment;
import com.valderix.core.object.FeedBackTag;
import com.valderix.core.object.HealthPackage;
import com.valderix.core.object.PatientFeedBack;
import com.valderix.core.object.doctorProfile.AdditionalInfoSRO;
import com.valderix.core.object.doctorProfile.DocTreatmentSRO;
import com.valderix.core.object.doctorProfile.FeedbackTagsSRO;
import com.valderix.core.object.doctorProfile.GetHelpDoctorSRO;
import com.valderix.core.object.doctorProfile.OnlineConsultationSRO;
import com.valderix.core.object.doctorProfile.OtherClinicSRO;
import com.valderix.core.object.doctorProfile.PatientReviewSRO;
import com.valderix.core.object.doctorProfile.PrimaryClinicSRO;
import com.valderix.core.ui.activity.AskQuestionActivity;
import com.valderix.core.ui.activity.BookAppointmentActivity;
import com.valderix.core.ui.activity.ClinicProfileActivity;
import com.valderix.core.ui.activity.DoctorClinicListActivity;
import com.valderix.core.ui.activity.DoctorFeedBacksActivity;
import com.valderix.core.ui.activity.DoctorTreatmentsActivity;
import com.valderix.core.ui.activity.EnquireTreatmentActivity;
import com.valderix.core.ui.activity.RedeemCoupounActivity;
import com.valderix.core.ui.adapter.ClinicRowCtaListener;
import com.valderix.core.ui.adapter.GetHelpDoctorAdapter;
import com.valderix.core.ui.dialog.SendFeedbackDetailDialog;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.PhxConstants;
import com.valderix.core.utils.StringUtils;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.FragmentGetHelpNewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as the clinic-row, consultation, item-click and adapter listener for the same adapter, so
 * every tap in the list ends up in one of the methods below.
 */
public class GetHelpDoctorFragmentNew extends Hilt_GetHelpDoctorFragmentNew implements ClinicRowCtaListener
        , DoctorConsultationLayout.DoctorConsultationActionListener, OnItemClickListener
        , GetHelpDoctorAdapter.GetHelpAdapterListener {

    /**
     * Set in onCreate from getContext(). It is used for starting activities and sending analytics
     * events after the fragment is attached.
     */
    private Context      mContext;
    /**
     * Deserialized from the arguments. Each add*Object method reads its section data from it while
     * the list is being built.
     */
    DoctorProfileResponse docProfileResponse;
    UserProfile          userProfile;
    /**
     * isSponsored and isOnline are only forwarded as extras in getAskQuestionIntent. The booking
     * intent works out its own values from the minimal profile.
     */
    boolean              isSponsored;
    boolean              isOnline;
    String               mSourceForLocalytics;
    String               mQuestionType;
    boolean              isFromConsultScreen;
    public FragmentGetHelpNewBinding binding;
    
    /**
     * Collects "Source" from the arguments and "Mode" when a consultation row is tapped.
     */
    public ArrayMap<String, String> localyticsMap = new ArrayMap<>();
    /**
     * Defaults to "MA-PPV" unless the "qSource" argument replaces it. It is passed on as the
     * qSource extra to most launched screens.
     */
    private String source = "MA-PPV";
    
    private GetHelpFragmentListener getHelpFragmentListener;
    
    private GetHelpDoctorAdapter getHelpDoctorAdapter;
    /**
     * Handed to the adapter in setUpFeedView. The add methods append to it and then call
     * notifyItemInserted with the new last index.
     */
    private List<GetHelpDoctorSRO> getHelpDoctorSROList = new ArrayList<>();
    /**
     * Both start empty and are replaced only when the matching argument is present. A stored null
     * replaces the empty list, and addOnlineConsultationObject handles that case.
     */
    ArrayList<HealthPackage> primeConsultationList = new ArrayList<>();
    ArrayList<HealthPackage> instantConsultationList = new ArrayList<>();
    /**
     * Stays null unless passed in. While null, no "corpCode" extra is added to booking or question
     * intents.
     */
    private String corpCode = null;
    /**
     * onCreateView stores this before it calls super, so that getFragmentLayout can inflate
     * against the right parent.
     */
    private ViewGroup container;
    
    private String mPromoCode;
    
    @Override
    public void initializePresenter() {
        // Do nothing.
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        this.mContext = getContext();
        
        // Arguments are parsed here, before any view exists, so the fields are ready by the time
        // onViewCreated builds the list.
        getDataFromBundle(getArguments());
    }
    
    
    /**
     * Reads each argument only when its key is present, so a missing key keeps the field's
     * default. A null bundle keeps every default.
     */
    private void getDataFromBundle(Bundle bundle) {
        if (bundle == null) return;
        
        if (bundle.containsKey("corpCode")) {
            this.corpCode = bundle.getString("corpCode");
        }
        
        if (bundle.containsKey(PhxConstants.EXTRA_DOCTOR_PROFILE_RESPONSE)) {
            docProfileResponse = (DoctorProfileResponse) bundle.getSerializable(PhxConstants.EXTRA_DOCTOR_PROFILE_RESPONSE);
            // userProfile is taken from the response only when the response deserialized to
            // non-null. Otherwise it stays null.
            if (docProfileResponse != null)
                userProfile = docProfileResponse.getUserProfileSRO();
        }
        
        if (bundle.containsKey(PhxConstants.EXTRA_INSTANT_CONSULTATION_LIST)) {
            // Unchecked casts of serialized lists. A key present with a null value replaces the
            // empty default with null.
            this.instantConsultationList = (ArrayList<HealthPackage>) bundle.getSerializable(PhxConstants.EXTRA_INSTANT_CONSULTATION_LIST);
        }
        if (bundle.containsKey(PhxConstants.EXTRA_PRIME_CONSULTATION_LIST)) {
            this.primeConsultationList = (ArrayList<HealthPackage>) bundle.getSerializable(PhxConstants.EXTRA_PRIME_CONSULTATION_LIST);
        }
        
        if (bundle.containsKey("extra_source_for_localytics")) {
            mSourceForLocalytics = bundle.getString("extra_source_for_localytics");
        }
        
        if (bundle.containsKey(PhxConstants.EXTRA_IS_DOC_SPONSERED)) {
            isSponsored = bundle.getBoolean(PhxConstants.EXTRA_IS_DOC_SPONSERED);
        }
        
        if (bundle.containsKey(PhxConstants.EXTRA_IS_DOC_ONLINE)) {
            isOnline = bundle.getBoolean(PhxConstants.EXTRA_IS_DOC_ONLINE);
        }
        
        // The same key is read a second time here so that its value is also recorded under
        // "Source" in localyticsMap.
        if (bundle.containsKey("extra_source_for_localytics")) {
            mSourceForLocalytics = bundle.getString("extra_source_for_localytics");
            localyticsMap.put("Source", mSourceForLocalytics);
        }
        if (bundle.containsKey(RedeemCoupounActivity.EXTRA_PROMO_CODE)) {
            mPromoCode = bundle.getString(RedeemCoupounActivity.EXTRA_PROMO_CODE);
        }
    
        if (bundle.containsKey("qSource")) {
            source = bundle.getString("qSource");
        }
        if (bundle.containsKey("extra_question_type")) {
            mQuestionType = bundle.getString("extra_question_type");
        }
        // Falls back to false when the key is absent, which selects the clinics-first section
        // order.
        isFromConsultScreen = bundle.getBoolean(PhxConstants.EXTRA_IS_FROM_CONSULT_SCREEN, false);
    }

    @Override
    public View getFragmentLayout() {
        // Inflates without attaching to the container. The caller places the returned root view.
        binding = FragmentGetHelpNewBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.container = container;
        View view = super.onCreateView(inflater, container, savedInstanceState);
    
        // The adapter must exist before onViewCreated runs createGetHelpList, because every add
        // method calls getHelpDoctorAdapter.notifyItemInserted.
        setUpFeedView();
        
        return view;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        createGetHelpList();
    }
    
    
    /**
     * Clears the list and then appends sections in a fixed order. On the consult screen the online
     * consultation block leads. Otherwise it follows the clinics. Any section with no data is
     * skipped, which shifts the later positions. Example: from the consult screen, with packages
     * and three clinics, the rows are 0 online, 1 primary clinic, 2 other clinics.
     */
    private void createGetHelpList() {
        getHelpDoctorSROList.clear();
        if (isFromConsultScreen) {
            addOnlineConsultationObject();
            addPrimaryClinicObject();
            addOtherClinicObject();
        } else {
            addPrimaryClinicObject();
            addOtherClinicObject();
            addOnlineConsultationObject();
        }
        addFeedbackTags();
        addPatientReviewsObject();
        addDocTreatmentObject();
        addAdditionalInfoObject();
    }
    
    /**
     * Added only when userProfile is non-null. It comes last in the list.
     */
    private void addAdditionalInfoObject() {
        AdditionalInfoSRO additionalInfoSRO = new AdditionalInfoSRO();
        additionalInfoSRO.userProfile = userProfile;
    
        if(additionalInfoSRO.userProfile != null) {
            getHelpDoctorSROList.add(additionalInfoSRO);
            getHelpDoctorAdapter.notifyItemInserted(getHelpDoctorSROList.size() - 1);
        }
    }
    
    /**
     * Skipped when the treatment list is null or empty. showMore carries the response's view-more
     * flag for the adapter.
     */
    private void addDocTreatmentObject() {
        if(docProfileResponse.getTreatments() == null || docProfileResponse.getTreatments().isEmpty()) {
            return;
        }
        DocTreatmentSRO docTreatmentSRO = new DocTreatmentSRO();
        docTreatmentSRO.treatments = docProfileResponse.getTreatments();
        docTreatmentSRO.showMore = docProfileResponse.isTrmtViewMore();
        getHelpDoctorSROList.add(docTreatmentSRO);
        getHelpDoctorAdapter.notifyItemInserted(getHelpDoctorSROList.size() - 1);
    }
    
    /**
     * Unlike the other sections, this one is always added, even when there are no reviews.
     * selfFeedback holds the first self review, or null when there are none.
     */
    private void addPatientReviewsObject() {
        PatientFeedBack patientFeedBack = null;
        if (docProfileResponse.getSelfReviews() != null &&
            docProfileResponse.getSelfReviews().size() > 0) {
            patientFeedBack = docProfileResponse.getSelfReviews().get(0);
        }
        
        PatientReviewSRO patientReviewSRO = new PatientReviewSRO();
        patientReviewSRO.selfFeedback = patientFeedBack;
        patientReviewSRO.otherPatientFeedBack = docProfileResponse.getOthersReview();
        patientReviewSRO.reviewViewMore = docProfileResponse.isReviewViewMore();
        getHelpDoctorSROList.add(patientReviewSRO);
        getHelpDoctorAdapter.notifyItemInserted(getHelpDoctorSROList.size() - 1);
    }
    
    /**
     * Skipped when the response has no review tags.
     */
    private void addFeedbackTags() {
        ArrayList<FeedBackTag> feedBackTags = docProfileResponse.getRvwTags();
        if(feedBackTags == null || feedBackTags.size() <= 0) {
            return;
        }
    
        FeedbackTagsSRO feedbackTagsSRO = new FeedbackTagsSRO();
        feedbackTagsSRO.feedBacktags = feedBackTags;
        getHelpDoctorSROList.add(feedbackTagsSRO);

        getHelpDoctorAdapter.notifyItemInserted(getHelpDoctorSROList.size() - 1);
    }
    
    /**
     * Needs at least two mappings, because index 0 belongs to the primary clinic section. Example:
     * three mappings put indexes 1 and 2 here.
     */
    private void addOtherClinicObject() {
        final ArrayList<ClinicLocationMapping> clinicLocationMappings = (ArrayList) docProfileResponse.getClinicLocationUclmMappingSROs();
        if (clinicLocationMappings == null || clinicLocationMappings.size() <= 1) {
            return;
        }
        
        OtherClinicSRO otherClinicSRO = new OtherClinicSRO();
        otherClinicSRO.clinicLocationMappings.addAll(clinicLocationMappings.subList(1, clinicLocationMappings.size()));
        otherClinicSRO.clViewMore = docProfileResponse.isClViewMore();

        // killSwitch comes from the response's user profile, the same object that
        // getDataFromBundle stored in userProfile.
        otherClinicSRO.killSwitch = docProfileResponse.getUserProfileSRO().isKillSwitch();
        
        getHelpDoctorSROList.add(otherClinicSRO);
        getHelpDoctorAdapter.notifyItemInserted(getHelpDoctorSROList.size() - 1);
    }
    
    /**
     * Uses the first clinic mapping as the primary clinic and is skipped when there are no
     * mappings.
     */
    private void addPrimaryClinicObject() {
        final ArrayList<ClinicLocationMapping> clinicLocationMappings = (ArrayList) docProfileResponse.getClinicLocationUclmMappingSROs();
        if (clinicLocationMappings == null || clinicLocationMappings.size() <= 0) {
            return;
        }

        ClinicLocationMapping primaryClinicMapping = docProfileResponse.getClinicLocationUclmMappingSROs().get(0);
        // Marks the shared mapping object as expanded, so the primary clinic row starts open.
        primaryClinicMapping.setExapnded(true);

        PrimaryClinicSRO primaryClinicSRO = new PrimaryClinicSRO();
        primaryClinicSRO.clinicLocationMapping = primaryClinicMapping;
        primaryClinicSRO.isCallAllowed = userProfile.isCallAllowed();
        primaryClinicSRO.killSwitch = userProfile.isKillSwitch();
        primaryClinicSRO.doctorUserName = userProfile.getUsername();
        primaryClinicSRO.speciality = userProfile.getSpecialityName();
    
        getHelpDoctorSROList.add(primaryClinicSRO);
        getHelpDoctorAdapter.notifyItemInserted(getHelpDoctorSROList.size() - 1);
    }
    
    /**
     * Added when at least one of the two package lists has entries. Both lists are passed on as
     * they are, so one of them may be null or empty.
     */
    private void addOnlineConsultationObject() {
        if ((instantConsultationList == null || instantConsultationList.isEmpty())
            && (primeConsultationList == null || primeConsultationList.isEmpty())) {
            return;
        } else {
            OnlineConsultationSRO onlineConsultationSRO = new OnlineConsultationSRO();
            onlineConsultationSRO.instantConsultationList = instantConsultationList;
            onlineConsultationSRO.primeConsultationList = primeConsultationList;
            getHelpDoctorSROList.add(onlineConsultationSRO);
            getHelpDoctorAdapter.notifyItemInserted(getHelpDoctorSROList.size() - 1);
        }
    }
    
    
    /**
     * Creates a linear list and passes this fragment to the adapter constructor and to
     * setGetHelpAdapterListener, so row events come back to the methods below. The scroll listener
     * drives the host's footers.
     */
    private void setUpFeedView() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerVwGetHelp.setLayoutManager(linearLayoutManager);
        binding.recyclerVwGetHelp.setItemAnimator(new DefaultItemAnimator());
        getHelpDoctorAdapter = new GetHelpDoctorAdapter(getActivity()
                , this
                , this
                , this);
        getHelpDoctorAdapter.setList(getHelpDoctorSROList);
        getHelpDoctorAdapter.setGetHelpAdapterListener(this);
        binding.recyclerVwGetHelp.setAdapter(getHelpDoctorAdapter);
        binding.recyclerVwGetHelp.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                
                // Null when the host does not implement GetHelpFragmentListener. In that case
                // scrolling has no outside effect.
                if (getHelpFragmentListener == null) return;
                // The footer CTA shows only while the list is idle and is hidden during dragging
                // or settling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    getHelpFragmentListener.showOrHideFooterCta(true);
                } else {
                    getHelpFragmentListener.showOrHideFooterCta(false);
                }
            }
            
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
    
                // These positions assume the section order from createGetHelpList. On the consult
                // screen, row 1 is the primary clinic, and the footer is hidden when that row is
                // the last fully visible one. Example: rows 0 and 1 fully shown and row 2 off
                // screen gives last completely visible 1, so mayBeHideClinicFooter(true) is
                // called.
                if (isFromConsultScreen) {
                    if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == 1) {
                        if (getHelpFragmentListener != null)
                            getHelpFragmentListener.mayBeHideClinicFooter(true);
                        return;
                    }
                    // Once row 2 or a later row is at least partly visible, the footer may show
                    // again. The return above keeps both calls from running in the same scroll
                    // event.
                    if (linearLayoutManager.findLastVisibleItemPosition() >= 2) {
                        if (getHelpFragmentListener != null)
                            getHelpFragmentListener.mayBeHideClinicFooter(false);
                    }
                } else {
                    // Without the consult layout, the primary clinic is row 0. This branch only
                    // ever passes false once row 1 comes into view.
                    if (linearLayoutManager.findLastVisibleItemPosition() >= 1) {
                        if (getHelpFragmentListener != null)
                            getHelpFragmentListener.mayBeHideClinicFooter(false);
                    }
                }
            
            }
        });
    }
    
    /**
     * Launches booking for the tapped clinic, then sends three events: a Localytics event with
     * speciality, slug and a fixed source; an AppsFlyer event named after the lowercased
     * speciality, so "Dentist" becomes "dentist_book_appointment_initiated"; and a master event
     * keyed by slug.
     */
    @Override
    public void onBookAppointmentTapped(ClinicLocationMapping clinicLocationMapping) {
        Log.d("RequestX", getClass().getSimpleName() + ": onBookAptTapped");
    
        Intent bookAppointment = bookAppointment(Utils.convertUserProfileToMinProfile(userProfile), clinicLocationMapping);
        startActivity(bookAppointment);
    
        Map<String, String> map = new HashMap<>();
        map.put("Speciality", userProfile.getSpecialityName());
        map.put("Doctor Slug", userProfile.getUsername());
        map.put("Source", "Doctor Profile");
    
        AnalyticsManager.sendLocalyticsEvent(mContext, map, "Book Appointment_initiated");
    
        if (userProfile != null && StringUtils.isNotEmpty(userProfile.getSpecialityName())) {
            AnalyticsManager.sendAppsFlyerTrackingEvent(mContext, userProfile.getSpecialityName().toLowerCase(Locale.ROOT) + "_book_appointment_initiated",
                    new HashMap<>(getEventMap()));
        }
        Log.d("RequestX", "DoctorClinicRowLayout = book_appointment_initiated_master");
        AnalyticsManager.sendLocalyticsEvent(mContext, getEventMap(), "book_appointment_initiated_master");
    }
    
    /**
     * Returns a map with only "doctor_slug", or an empty map when there is no profile. Callers
     * wrap it in a new HashMap before passing it to AppsFlyer.
     */
    private HashMap<String, String> getEventMap() {
        HashMap<String, String> map = new HashMap<>();
    
        if (userProfile != null) {
            map.put("doctor_slug", userProfile.getUsername());
        }
        return map;
    }
    
    /**
     * Opens the clinic's profile using its slug, logo and name. The doctor's slug and speciality
     * are added only when a profile is loaded.
     */
    @Override
    public void onClinicSelected(ClinicLocationMapping clinicLocationMapping) {
        Intent intent = new Intent(getContext(), ClinicProfileActivity.class);
        intent.putExtra("extra_clinic_slug", clinicLocationMapping.getClinicProfileSRO().slug);
        intent.putExtra("qSource", source);
        intent.putExtra("extra_source_for_localytics", "Doctor Profile");

        if (userProfile != null) {
            intent.putExtra("doctor_slug", userProfile.getUsername());
            intent.putExtra("docSpeciality", userProfile.getSpecialityName());
        }

        intent.putExtra("extra_clinic_logo", clinicLocationMapping.getClinicProfileSRO().logo);
        intent.putExtra("extra_clinic_name", clinicLocationMapping.getClinicProfileSRO().name);
        
        startActivity(intent);
    }
    
    /**
     * Reuses the booking intent and marks it as coming from a call. Extras put again under the
     * same key replace earlier ones, so qSource becomes "CC-PPV" and the Localytics source becomes
     * "PPV".
     */
    @Override
    public void onCallDoctorTapped(ClinicLocationMapping clinicLocationMapping) {
        Log.d("RequestX", getClass().getSimpleName() + ": onCallTapped");
    
        Intent bookAppointment = bookAppointment(Utils.convertUserProfileToMinProfile(userProfile), clinicLocationMapping);
        bookAppointment.putExtra("book_apt_from", "book_apt_from_call_clinic");
        bookAppointment.putExtra("book_appointement_via", "book_apt_via_call");
        bookAppointment.putExtra("extra_source_for_localytics", "PPV");
        bookAppointment.putExtra("qSource", "CC-PPV");
        startActivity(bookAppointment);
    }
    
    
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Gives the permission result to the dispatcher first, then to the superclass.
        GetHelpDoctorFragmentNewPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    
    /**
     * Sends the user to the app settings screen along with the to_make_a_call_allow_valderix
     * message.
     */
    void onCameraNeverAskAgain() {
        RavenUtils.openAppSettingsScreen(getContext(), getString(R.string.to_make_a_call_allow_valderix));
    }
    
    /**
     * Builds the booking intent from the minimal profile and the chosen clinic. The qSource extra
     * is always "MA-PPV" here, whatever the source field holds.
     */
    private Intent bookAppointment(MinDoctorProfileSRO minDoctorProfileSRO, ClinicLocationMapping clinicLocationMapping) {
        Intent intent = new Intent(mContext, BookAppointmentActivity.class);
        intent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
        // A listing type counts as sponsored only when it is non-empty and is not the literal text
        // "null" in any case. For example, "NULL" and "" both give false.
        if (!TextUtils.isEmpty(minDoctorProfileSRO.getListingType()) && !minDoctorProfileSRO.getListingType().equalsIgnoreCase("null")) {
            intent.putExtra("isSponsored", true);
        } else {
            intent.putExtra("isSponsored", false);
        }
        intent.putExtra("isOnline", minDoctorProfileSRO.isOnline());
        intent.putExtra("clinicLocation", clinicLocationMapping);
        intent.putExtra("userProfile", minDoctorProfileSRO);
        
        // The fee text is the currency symbol joined directly to the profile's charge range
        // string.
        intent.putExtra("appointmentFees",
                        RavenUtils.getCurrencySymbol(minDoctorProfileSRO.getCurrencyType(), mContext) +
                        minDoctorProfileSRO.getCRange());
        intent.putExtra("qSource", "MA-PPV");
        intent.putExtra("clinicUclmCode", clinicLocationMapping.getUclmSRO().getUclmCode());
        if(corpCode != null) {
            intent.putExtra("corpCode", corpCode);
        }
        return intent;
    }
    
    /**
     * Opens the question screen for the tapped package. The consult mode is the first of text,
     * audio and video whose count is exactly 1. Example: a text count of 2 and an audio count of 1
     * gives Audio and "A". If no count equals 1, no consultationType, Mode or Type is set.
     */
    @Override
    public void consultationRowTapped(HealthPackage pkg, boolean isInstant) {
        Intent questionIntent = getAskQuestionIntent();
        
        Map<String, String> map = new HashMap<>();
        map.put("Source", "Doctor Profile");
        map.put("City", userProfile.getClinicCity());
        map.put("Doctor Slug", userProfile.getUsername());
    
        if (pkg.getTextConsultCount() == 1) {
            localyticsMap.put("Mode", "Text");
            map.put("Type", "Text");
            questionIntent.putExtra("consultationType", "T");
        } else if (pkg.getAudioConsultCount() == 1) {
            localyticsMap.put("Mode", "Audio");
            map.put("Type", "Audio");
            questionIntent.putExtra("consultationType", "A");
        } else if (pkg.getVideoConsultCount() == 1) {
            localyticsMap.put("Mode", "Video");
            map.put("Type", "Video");
            questionIntent.putExtra("consultationType", "V");
        }
        
        // Instant packages are labelled "Partner Instant" only when the incoming question type
        // matches it ignoring case. Every other instant case gets "Instant", and non-instant
        // packages get "Prime".
        if (isInstant) {
            questionIntent.putExtra("instantConnect", "true");
            if (!TextUtils.isEmpty(mQuestionType)) {
                if (mQuestionType.equalsIgnoreCase("Partner Instant")) {
                    questionIntent.putExtra("extra_question_type", "Partner Instant");
                } else {
                    questionIntent.putExtra("extra_question_type", "Instant");
                }
            } else {
                questionIntent.putExtra("extra_question_type", "Instant");
            }
        } else {
            questionIntent.putExtra("extra_question_type", "Prime");
        }
        
        // Replaces the default "SC" packageType that getAskQuestionIntent put in.
        questionIntent.putExtra("packageType", pkg.getType());
        questionIntent.putExtra("extra_source_for_localytics", mSourceForLocalytics);

        AnalyticsManager.sendLocalyticsEvent(getActivity(), map, "Consult Online Initiated");

        if (userProfile != null && StringUtils.isNotEmpty(userProfile.getSpecialityName())) {
            AnalyticsManager.sendAppsFlyerTrackingEvent(mContext, userProfile.getSpecialityName().toLowerCase(Locale.ROOT) + "_consult_online_initiated",
                    new HashMap<>(getEventMap()));
        }
        if(corpCode != null) {
            questionIntent.putExtra("corpCode", corpCode);
        }
        
        HashMap<String, String> doctorMap = new HashMap<>();
        if (userProfile != null) {
            doctorMap.put("doctor_slug", userProfile.getUsername());
        }
        Log.d("RequestX", "consult_online_initiated_master");
        AnalyticsManager.sendLocalyticsEvent(mContext, doctorMap, "consult_online_initiated_master");
        startActivity(questionIntent);
    }
    
    /**
     * Holds the extras shared by question launches. The promo code is added only when it is
     * non-empty, and the question is always marked private.
     */
    private Intent getAskQuestionIntent() {
        Intent intent = new Intent(getContext(), AskQuestionActivity.class);
        intent.putExtra("extra_mindoc_sro_obj", Utils.convertUserProfileToMinProfile(userProfile));
        intent.putExtra("packageType", "SC");
        
        if (!TextUtils.isEmpty(mPromoCode)) {
            intent.putExtra(RedeemCoupounActivity.EXTRA_PROMO_CODE, mPromoCode);
        }
        
        intent.putExtra("isSponsored", isSponsored);
        intent.putExtra("isOnline", isOnline);
        intent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
        intent.putExtra("qSource", source);
        intent.putExtra("isPrivate", true);
        return intent;
    }
    
    /**
     * Here position is an index inside the other-clinics list, not an adapter position. The loop
     * counts preceding sections to find the row index of the first type-1003 section, toggles that
     * clinic's expanded flag and redraws the whole row. Example: with the primary clinic at 0, the
     * other-clinics row is 1. If there is no such section, nothing happens.
     */
    @Override
    public void onItemClick(int position, View v) {
        int rowPosition = 0;
        for (GetHelpDoctorSRO getHelpDoctorSRO : getHelpDoctorSROList) {
            int type = getHelpDoctorSRO.getType();
            // 1003: the other clinics row
            if (type == 1003) {
                ClinicLocationMapping other = ((OtherClinicSRO) getHelpDoctorSRO).clinicLocationMappings.get(position);
                other.setExapnded(!other.isExapnded());
                getHelpDoctorAdapter.notifyItemChanged(rowPosition);
                return;
            }
            rowPosition++;
        }
    }
    
    /**
     * The three "more" handlers start full-list screens through mContext, keyed by the doctor's
     * username.
     */
    @Override
    public void onMoreReviewsTapped() {
        Intent intent = new Intent(mContext, DoctorFeedBacksActivity.class);
        intent.putExtra("qSource", source);
        intent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
        intent.putExtra("userName", userProfile.getUsername());
        mContext.startActivity(intent);
    }
    
    @Override
    public void onMoreClinicsTapped() {
        Intent intent = new Intent(mContext, DoctorClinicListActivity.class);
        intent.putExtra("qSource", source);
        intent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
        intent.putExtra("userName", userProfile.getUsername());
        intent.putExtra("userProfile", userProfile);
        mContext.startActivity(intent);
    }
    
    @Override
    public void onMoreTreatmentsTapped() {
        Intent intent = new Intent(mContext, DoctorTreatmentsActivity.class);
        intent.putExtra("userName", userProfile.getUsername());
        intent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
        intent.putExtra("qSource", source);
        intent.putExtra("userProfile", Utils.convertUserProfileToMinProfile(userProfile));
        mContext.startActivity(intent);
    }
    
    /**
     * Opens the feedback dialog with an empty first argument, a zero id and the fixed source
     * "Doctor Profile".
     */
    @Override
    public void onSubmitFeedbackTapped() {
        SendFeedbackDetailDialog sendFeedbackDetailDialog = new SendFeedbackDetailDialog(getActivity()
                , ""
                , userProfile.getUsername()
                , userProfile.getNamePrefix()
                , userProfile.getName()
                , 0L
                , userProfile.getProfilePicUrl()
                , "Doctor Profile");
        sendFeedbackDetailDialog.show();
    }
    
    /**
     * Opens a treatment enquiry for the tapped treatment, passing its name along with the minimal
     * doctor profile.
     */
    @Override
    public void sendToEnquiryScreen(DoctorTreatment treatment) {
        Intent intent = new Intent(mContext, EnquireTreatmentActivity.class);
        intent.putExtra("extra_mindoc_sro_obj", Utils.convertUserProfileToMinProfile(userProfile));
        intent.putExtra("extra_treatment_name", treatment.getName());
        intent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
        intent.putExtra("qSource", source);
        mContext.startActivity(intent);
    }
    
    /**
     * These fixed targets match the default section order. On the consult screen the online block
     * takes row 0, so the other clinics sit at row 2. Otherwise they sit at row 1. Both assume
     * that the earlier sections are present.
     */
    public void scrollToOtherClinics() {
        if (isFromConsultScreen) {
            binding.recyclerVwGetHelp.smoothScrollToPosition(2);
        } else {
            binding.recyclerVwGetHelp.smoothScrollToPosition(1);
        }
    }
    
    /**
     * The listener is taken from the host context only when it implements the interface. Otherwise
     * it stays null and the scroll callbacks are skipped.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof GetHelpFragmentListener) {
            this.getHelpFragmentListener = (GetHelpFragmentListener) context;
        }
    }
    
    /**
     * The host implements this interface. showOrHideFooterCta follows the scroll state, and
     * mayBeHideClinicFooter follows which rows are visible.
     */
    public interface GetHelpFragmentListener {
        void showOrHideFooterCta(boolean show);
        
        void mayBeHideClinicFooter(boolean hide);
    }
}
