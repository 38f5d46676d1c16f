/*
 * Builds a doctor profile screen as a vertical list of sections and turns taps on those sections
 * into screen launches, dialogs and an enquiry request. Arguments read in onCreate supply the
 * profile response, the consultation package lists and the source, promo and question-type
 * strings. onCreateView then creates the adapter over getHelpSROList, and onViewCreated fills that
 * list section by section, notifying the adapter after each insert. The fragment registers itself
 * as the adapter's listeners, so clinic, consultation, review, treatment and other-clinic taps
 * come back here and are forwarded as intents that carry the same source values.
 */
package com.valderix.core.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.valderix.core.Valderix;
import com.valderix.core.R;
import com.valderix.core.activity.AskQuestionActivity;
import com.valderix.core.activity.BookClinicAppointmentActivity;
import com.valderix.core.activity.DoctorClinicListActivity;
import com.valderix.core.activity.DoctorFeedBacksActivity;
import com.valderix.core.activity.DoctorTreatmentsActivity;
import com.valderix.core.activity.EnquireTreatmentActivity;
import com.valderix.core.activity.RedeemCoupounActivity;
import com.valderix.core.adapter.ClinicRowCtaListener;
import com.valderix.core.adapter.GetHelpAdapter;
import com.valderix.core.apiResponse.DoctorProfileResponse;
import com.valderix.core.component.ApplicationComponent;
import com.valderix.core.control.DoctorConsultationLayout;
import com.valderix.core.dialog.AppointmentCallDialog;
import com.valderix.core.dialog.SendFeedbackDetailDialog;
import com.valderix.core.doctor.UserProfile;
import com.valderix.core.object.ClinicLocationMapping;
import com.valderix.core.object.DoctorTreatment;
import com.valderix.core.object.FeedBackTag;
import com.valderix.core.object.HealthPackage;
import com.valderix.core.object.PatientFeedBack;
import com.valderix.core.object.doctorProfile.AdditionalInfoSRO;
import com.valderix.core.object.doctorProfile.DocTreatmentSRO;
import com.valderix.core.object.doctorProfile.FeedbackTagsSRO;
import com.valderix.core.object.doctorProfile.GetHelpSRO;
import com.valderix.core.object.doctorProfile.OnlineConsultationSRO;
import com.valderix.core.object.doctorProfile.OtherClinicSRO;
import com.valderix.core.object.doctorProfile.PatientReviewSRO;
import com.valderix.core.object.doctorProfile.PrimaryClinicSRO;
import com.valderix.core.utils.PhxConstants;
import com.valderix.core.utils.Utils;
import com.valderix.core.viewHolders.onItemClickListener;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.im4a.View.WebViewActivity;
import com.valderix.im4a.object.MinDoctorProfileSRO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the listener for clinic rows, adapter callbacks, consultation rows and item clicks, so
 * all row actions share the profile, source and promo state held in the fields below.
 */
public class GetHelpDoctorFragmentNew extends BaseFragment implements ClinicRowCtaListener, GetHelpAdapter.GetHelpAdapterListener, DoctorConsultationLayout.DoctorConsultationActionListener, onItemClickListener {

    /**
     * Filled from the arguments in onCreate; the section builders read it directly, so the
     * fragment expects EXTRA_DOCTOR_PROFILE_RESPONSE in its arguments.
     */
    DoctorProfileResponse docProfileResponse;
    @BindView(R.id.progBarGetHelp)
    CustomProgressBar progBarGetHelp;

    /**
     * The sections shown by the recycler view, in display order; it is cleared and rebuilt by
     * createGetHelpList, and the adapter is given this list in setUpFeedView.
     */
    private List<GetHelpSRO> getHelpSROList = new ArrayList<>();
    @BindView(R.id.recyclerVwGetHelp)
    RecyclerView recyclerVwGetHelp;

    private GetHelpAdapter getHelpAdapter;

    boolean isFromConsultScreen;
    String mSourceForLocalytics, mQuestionType;
    boolean isSponsored, isOnline;
    UserProfile userProfile;
    /**
     * Both package lists start empty, but getDataFromBundle can replace them with whatever the
     * bundle holds, including null, which is why addOnlineConsultationObject checks for null as
     * well as empty.
     */
    ArrayList<HealthPackage> instantConsultationList = new ArrayList<>();
    ArrayList<HealthPackage> primeConsultationList = new ArrayList<>();
    /**
     * Gains a "Source" entry from the arguments and a "Mode" entry on each consultation tap; the
     * map outlives single taps, so a package with no single-mode count keeps the previous Mode.
     */
    public HashMap<String, String> localyticsMap = new HashMap<>();
    private Context mContext;
    /**
     * Sent as qSource to the screens opened from here; stays "MA-PPV" unless the arguments carry a
     * "qSource" value.
     */
    private String source = "MA-PPV";
    private String mPromoCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached once here and used for every startActivity and dialog in this fragment.
        mContext = getContext();
        getDataFromBundle(getArguments());
    }

    @Override
    protected void initializePresenter() {

    }

    @Override
    protected void injectComponent(ApplicationComponent component) {

    }

    /**
     * Each value is read only when its key is present, so a missing key leaves the field at its
     * initial value; for example, no "qSource" key keeps source as "MA-PPV". userProfile is taken
     * from the profile response only when that response is non-null.
     */
    private void getDataFromBundle(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey(PhxConstants.EXTRA_DOCTOR_PROFILE_RESPONSE)) {
                docProfileResponse = (DoctorProfileResponse) bundle.getSerializable(PhxConstants.EXTRA_DOCTOR_PROFILE_RESPONSE);
                if (docProfileResponse != null) {
                    userProfile = docProfileResponse.getUserProfileSRO();
                }
            }
            if (bundle.containsKey(PhxConstants.EXTRA_INSTANT_CONSULTATION_LIST)) {
                instantConsultationList = (ArrayList<HealthPackage>) bundle.getSerializable(PhxConstants.EXTRA_INSTANT_CONSULTATION_LIST);
            }
            if (bundle.containsKey(PhxConstants.EXTRA_PRIME_CONSULTATION_LIST)) {
                primeConsultationList = (ArrayList<HealthPackage>) bundle.getSerializable(PhxConstants.EXTRA_PRIME_CONSULTATION_LIST);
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

            if (bundle.containsKey(PhxConstants.EXTRA_IS_FROM_CONSULT_SCREEN)) {
                isFromConsultScreen = bundle.getBoolean(PhxConstants.EXTRA_IS_FROM_CONSULT_SCREEN);
            }

            // The same key is read a second time so the value is also recorded under "Source" in
            // localyticsMap.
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

        }
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_get_help_doctor_new;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setUpFeedView uses the bound recycler view, so it runs only after super.onCreateView has
        // produced the root view.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        setUpFeedView();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter already exists at this point because setUpFeedView ran in onCreateView; the
        // builders below call notifyItemInserted on it.
        createGetHelpList();
    }

    /**
     * Sections are appended in a fixed order: online consultation, primary clinic, other clinics,
     * feedback tags, patient reviews, treatments and additional info. Most of them are skipped
     * when their data is absent, so a section's adapter position depends on which earlier sections
     * were added.
     */
    private void createGetHelpList() {

        getHelpSROList.clear();
        if (isFromConsultScreen) {
            addOnlineConsultationObject();
            addPrimaryClinicObject();
        } else {
                addOnlineConsultationObject();
                addPrimaryClinicObject();
        }

        addOtherClinicObject();
        addFeedbackTags();
        addPatientReviewsObject();
        addDocTreatmentObject();
        addAdditionalInfoObject();


    }

    /**
     * The additional info section is added only when userProfile is non-null, even though the
     * object is created first.
     */
    private void addAdditionalInfoObject() {
        GetHelpSRO additionalInfoSRO = new AdditionalInfoSRO();
        ((AdditionalInfoSRO) additionalInfoSRO).userProfile = userProfile;
        if (userProfile != null) {
            getHelpSROList.add(additionalInfoSRO);
            getHelpAdapter.notifyItemInserted(getHelpSROList.size() - 1);
        }
    }

    private void addDocTreatmentObject() {
        // Skipped when the treatment list is null or empty; otherwise it carries the list together
        // with the view-more flag from the response.
        if (docProfileResponse.getTreatments() != null && !docProfileResponse.getTreatments().isEmpty()) {
            GetHelpSRO docTreatmentSRO = new DocTreatmentSRO();
            ((DocTreatmentSRO) docTreatmentSRO).treatments = docProfileResponse.getTreatments();
            ((DocTreatmentSRO) docTreatmentSRO).showMore = docProfileResponse.isTrmtViewMore();
            getHelpSROList.add(docTreatmentSRO);
            getHelpAdapter.notifyItemInserted(getHelpSROList.size() - 1);
        }


    }

    /**
     * Added on every build, unlike the other sections; it holds the first of the self reviews, or
     * null when there are none, along with the other patients' reviews and the view-more flag.
     */
    private void addPatientReviewsObject() {

        PatientFeedBack selfFeedback = null;

        if (docProfileResponse.getSelfReviews() != null && docProfileResponse.getSelfReviews().size() > 0) {

            selfFeedback = docProfileResponse.getSelfReviews().get(0);
        }


        GetHelpSRO patientReviewSRO = new PatientReviewSRO();
        ((PatientReviewSRO) patientReviewSRO).selfFeedback = selfFeedback;
        ((PatientReviewSRO) patientReviewSRO).otherPatientFeedBack = docProfileResponse.getOthersReview();
        ((PatientReviewSRO) patientReviewSRO).reviewViewMore = docProfileResponse.isReviewViewMore();

        getHelpSROList.add(patientReviewSRO);
        getHelpAdapter.notifyItemInserted(getHelpSROList.size() - 1);
    }

    private void addFeedbackTags() {

        ArrayList<FeedBackTag> feedBackTags = docProfileResponse.getRvwTags();

        // A tags section is created only for a non-empty tag list.
        if (feedBackTags != null && feedBackTags.size() > 0) {

            GetHelpSRO additionalInfoSRO = new FeedbackTagsSRO();
            ((FeedbackTagsSRO) additionalInfoSRO).feedBacktags = feedBackTags;
            getHelpSROList.add(additionalInfoSRO);
            getHelpAdapter.notifyItemInserted(getHelpSROList.size() - 1);
        }

    }

    private void addOtherClinicObject() {
        ArrayList<ClinicLocationMapping> clinicLocationMappings = (ArrayList<ClinicLocationMapping>) docProfileResponse.getClinicLocationUclmMappingSROs();
        // Needs at least two mappings, because the first one is shown as the primary clinic. With
        // three mappings, subList(1, 3) copies the entries at indexes 1 and 2, so this section
        // lists two clinics.
        if (clinicLocationMappings != null && clinicLocationMappings.size() > 1) {
            GetHelpSRO otherClinicSRO = new OtherClinicSRO();
            ((OtherClinicSRO) otherClinicSRO).clinicLocationMappings.addAll(clinicLocationMappings.subList(1, clinicLocationMappings.size()));
            ((OtherClinicSRO) otherClinicSRO).clViewMore  = docProfileResponse.isClViewMore();
            getHelpSROList.add(otherClinicSRO);
            getHelpAdapter.notifyItemInserted(getHelpSROList.size() - 1);
        }
    }

    private void addPrimaryClinicObject() {

        ArrayList<ClinicLocationMapping> clinicLocationMappings = (ArrayList<ClinicLocationMapping>) docProfileResponse.getClinicLocationUclmMappingSROs();

        // Uses the first mapping only, and marks it expanded before it is wrapped. Calls are
        // allowed only when userProfile is non-null and reports calls as allowed.
        if (clinicLocationMappings != null && clinicLocationMappings.size() > 0) {
            ClinicLocationMapping clinicLocationMapping = docProfileResponse.getClinicLocationUclmMappingSROs().get(0);
            clinicLocationMapping.setExapnded(true);
            GetHelpSRO primaryClinicSRO = new PrimaryClinicSRO();
            ((PrimaryClinicSRO) primaryClinicSRO).clinicLocationMapping = clinicLocationMapping;
            ((PrimaryClinicSRO) primaryClinicSRO).isCallAllowed = userProfile != null && userProfile.isCallAllowed();
            getHelpSROList.add(primaryClinicSRO);
            getHelpAdapter.notifyItemInserted(getHelpSROList.size() - 1);
        }

    }

    private void addOnlineConsultationObject() {

        // Added when either the instant list or the prime list has at least one package; both
        // lists are passed on as they are, even if one of them is null or empty.
        if ((instantConsultationList != null && !instantConsultationList.isEmpty()) || (primeConsultationList != null && !primeConsultationList.isEmpty())) {
            GetHelpSRO onlineConsultationSRO = new OnlineConsultationSRO();
            ((OnlineConsultationSRO) onlineConsultationSRO).instantConsultationList = instantConsultationList;
            ((OnlineConsultationSRO) onlineConsultationSRO).primeConsultationList = primeConsultationList;
            getHelpSROList.add(onlineConsultationSRO);
            getHelpAdapter.notifyItemInserted(getHelpSROList.size() - 1);
        }
    }


    private void setUpFeedView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerVwGetHelp.setLayoutManager(linearLayoutManager);
        recyclerVwGetHelp.setItemAnimator(new DefaultItemAnimator());
        // The fragment is passed as each listener the adapter constructor takes, and again as the
        // GetHelpAdapterListener.
        getHelpAdapter = new GetHelpAdapter(getActivity(), this, this, this);
        getHelpAdapter.setList(getHelpSROList);
        getHelpAdapter.setGetHelpAdapterListener(this);
        recyclerVwGetHelp.setAdapter(getHelpAdapter);

    }

    /**
     * Converts the full profile to the minimal form that bookAppointment puts into the booking
     * intent.
     */
    @Override
    public void onBookAppointmentTapped(ClinicLocationMapping clinicLocationUclmMappingSRO) {
        MinDoctorProfileSRO docSRO = Utils.convertUserProfileToMinProfile(userProfile);
        bookAppointment(docSRO, clinicLocationUclmMappingSRO);

    }

    @Override
    public void onSubmitFeedbackTapped(ClinicLocationMapping clinicLocationUclmMappingSRO) {

    }

    @Override
    public void onCallDoctorTapped(ClinicLocationMapping clinicLocationUclmMappingSRO) {
        // The clinic profile's slug is what initiateCall sends as refCode.
        askCallConfirmation(clinicLocationUclmMappingSRO.getClinicProfileSRO().getSlug());
    }

    /**
     * Sends a fixed set of enquiry parameters; eSource is always "MA-PPV" here, whatever the
     * source field holds.
     */
    private void initiateCall(String clinicUclmCode) {
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("refCodeType", "CLC");
        requestParams.put("refCode", clinicUclmCode);
        requestParams.put("actionType", "ACN");
        requestParams.put("eSource", "MA-PPV");

        Call<String> equiryApi = Valderix.getApiService().initateEnquiry(requestParams);
        // The request runs asynchronously, so the response is handled after askCallConfirmation
        // has already shown the call dialog.
        equiryApi.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject responseObj = new JSONObject(response.body());
                        JSONObject statusObj = responseObj.getJSONObject("status");
                        // The status code is compared as the string "200"; any other code, or a
                        // JSON parse error caught below, opens nothing.
                        if (statusObj.optString("code").equals("200")) {
                            String deepLink = responseObj.optString("dLink");
                            // A deep link is opened only when it is non-empty and is not the
                            // literal text "null", which optString can return for a JSON null.
                            if (!TextUtils.isEmpty(deepLink) && !deepLink.equalsIgnoreCase("null")) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                                intent.putExtra(WebViewActivity.EXTRA_HIDE_ACTION_BAR_ON_TOUCH, false);
                                intent.putExtra("user_type", "member");
                                intent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
                                intent.putExtra("qSource", source);
                                mContext.startActivity(intent);
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    private void askCallConfirmation(String clinicUclmCode) {
        // Built as non-cancelable, then set cancelable on the created dialog once it is shown.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        alertDialogBuilder.setMessage("This call is for appointment-related enquiries. Do you want to proceed with the call?")
                .setCancelable(false)
                .setPositiveButton("Yes",
                        (dialog, id) -> {
                            // On Yes, the enquiry starts, the call event is logged with true, and
                            // the call dialog is shown right away without waiting for the
                            // enquiry's result.
                            initiateCall(clinicUclmCode);
                            Utils.sendCallDoctorEvent("SRP", true);
                            AppointmentCallDialog callDialog = new AppointmentCallDialog(mContext);
                            callDialog.show();
                        });
        alertDialogBuilder.setNegativeButton("No",
                (dialog, id) -> {
                    // On No, the same event is logged with false before the dialog closes.
                    Utils.sendCallDoctorEvent("SRP", false);
                    dialog.cancel();
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        alertDialog.setCancelable(true);
    }

    private void bookAppointment(MinDoctorProfileSRO docProfile, ClinicLocationMapping clinicLocationUclmMappingSRO) {
        Intent bookAppointmentIntent = new Intent(mContext, BookClinicAppointmentActivity.class);
        bookAppointmentIntent.putExtra("extra_source_for_localytics", mSourceForLocalytics);

        // The sponsored flag comes from the profile's listing type rather than the isSponsored
        // field; an empty listing type, or the text "null" in any case, gives false.
        if (!TextUtils.isEmpty(docProfile.getListingType()) && !docProfile.getListingType().equalsIgnoreCase("null"))
            bookAppointmentIntent.putExtra("isSponsored", true);
        else
            bookAppointmentIntent.putExtra("isSponsored", false);

        bookAppointmentIntent.putExtra("isOnline", docProfile.isOnline());
        bookAppointmentIntent.putExtra("selectedDoctor", docProfile);
        // The currency symbol is prefixed to the charge range; for example, a "$" symbol and a
        // range of "300-500" give "$300-500".
        String appointmentFees = RavenUtils.getCurrencySymbol(docProfile.getCurrencyType(), mContext) + docProfile.getCRange();
        bookAppointmentIntent.putExtra("appointmentFees", appointmentFees);
        bookAppointmentIntent.putExtra("clinicUclmCode", clinicLocationUclmMappingSRO.getUclmSRO().getUclmCode());
        mContext.startActivity(bookAppointmentIntent);

    }

    @Override
    public void consultationRowTapped(HealthPackage healthPackage, boolean isInstantConnectPackage) {
        Intent askTextQuestionIntent = getAskQuestionIntent();
        // The mode is chosen by the first count that is exactly 1, checked as text, then audio,
        // then video. Counts of text 0, audio 1 and video 1 give "A"; if no count equals 1, no
        // consultationType extra is set.
        if (healthPackage.getTextConsultCount() == 1) {
            localyticsMap.put("Mode", "Text");
            askTextQuestionIntent.putExtra("consultationType", "T");
        } else if (healthPackage.getAudioConsultCount() == 1) {
            localyticsMap.put("Mode", "Audio");
            askTextQuestionIntent.putExtra("consultationType", "A");
        } else if (healthPackage.getVideoConsultCount() == 1) {
            localyticsMap.put("Mode", "Video");
            askTextQuestionIntent.putExtra("consultationType", "V");
        }

        // Instant packages are sent as "Partner Instant" only when mQuestionType matches that text
        // ignoring case, otherwise as "Instant"; every non-instant package is sent as "Prime".
        if (isInstantConnectPackage) {

            askTextQuestionIntent.putExtra("instantConnect", "true");
            if (!TextUtils.isEmpty(mQuestionType)){
                if (mQuestionType.equalsIgnoreCase("Partner Instant")){
                    askTextQuestionIntent.putExtra("extra_question_type", "Partner Instant");
                }else{
                    askTextQuestionIntent.putExtra("extra_question_type", "Instant");
                }
            }else {
                askTextQuestionIntent.putExtra("extra_question_type", "Instant");
            }
        } else {
            askTextQuestionIntent.putExtra("extra_question_type", "Prime");
        }

        // This replaces the "SC" packageType set in getAskQuestionIntent, since putExtra with the
        // same key overwrites the earlier value.
        askTextQuestionIntent.putExtra("packageType", healthPackage.getType());
        askTextQuestionIntent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
        startActivity(askTextQuestionIntent);


    }

    /**
     * Holds the extras shared by every consultation tap; the sponsored and online flags here come
     * from the arguments, not from the profile.
     */
    private Intent getAskQuestionIntent() {
        Intent askQuestionIntent = new Intent(getContext(), AskQuestionActivity.class);
        MinDoctorProfileSRO docSRO = Utils.convertUserProfileToMinProfile(userProfile);
        askQuestionIntent.putExtra("extra_mindoc_sro_obj", docSRO);
        askQuestionIntent.putExtra("packageType", "SC");
        if (!TextUtils.isEmpty(mPromoCode)) {
            askQuestionIntent.putExtra(RedeemCoupounActivity.EXTRA_PROMO_CODE, mPromoCode);
        }

        askQuestionIntent.putExtra("isSponsored", isSponsored);
        askQuestionIntent.putExtra("isOnline", isOnline);
        askQuestionIntent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
        askQuestionIntent.putExtra("qSource", source);
        askQuestionIntent.putExtra("isPrivate", true);

        return askQuestionIntent;
    }

    /**
     * position is the index within the other-clinics section's own list, while pos counts sections
     * until that section is found, giving its adapter position. With online, primary and
     * other-clinic sections present, pos is 2, and position 0 is the second mapping of the
     * response.
     */
    @Override
    public void onItemClick(int position, View v) {
        int pos = 0;
        for (GetHelpSRO helpSRO : getHelpSROList) {
            // 1003 is the item type of the other-clinics section
            if (helpSRO.getType() == 1003) {
                ClinicLocationMapping clinicLocationMapping = ((OtherClinicSRO) helpSRO).clinicLocationMappings.get(position);
                // Toggling the flag and then notifying only that section's position redraws the
                // section with the clinic row expanded or collapsed.
                clinicLocationMapping.setExapnded(!clinicLocationMapping.isExapnded());
                getHelpAdapter.notifyItemChanged(pos);
                break;
            }
            pos++;
        }
    }

    /**
     * Each of the more-reviews, more-clinics and more-treatments launchers reads userProfile's
     * username, so it relies on the profile having been present in the arguments.
     */
    @Override
    public void onMoreReviewsTapped() {
        Intent reviewsIntent = new Intent(mContext, DoctorFeedBacksActivity.class);
        reviewsIntent.putExtra("qSource", source);
        reviewsIntent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
        reviewsIntent.putExtra("userName", userProfile.getUsername());
        mContext.startActivity(reviewsIntent);
    }

    @Override
    public void onMoreClinicsTapped() {
        Intent reviewsIntent = new Intent(mContext, DoctorClinicListActivity.class);
        reviewsIntent.putExtra("qSource", source);
        reviewsIntent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
        reviewsIntent.putExtra("userName", userProfile.getUsername());
        reviewsIntent.putExtra("userProfile", userProfile);
        mContext.startActivity(reviewsIntent);
    }

    @Override
    public void onMoreTreatmentsTapped() {
        Intent reviewsActivity = new Intent(mContext, DoctorTreatmentsActivity.class);
        reviewsActivity.putExtra("userName", userProfile.getUsername());
        reviewsActivity.putExtra("extra_source_for_localytics", mSourceForLocalytics);
        reviewsActivity.putExtra("qSource", source);
        reviewsActivity.putExtra("userProfile", userProfile);
        mContext.startActivity(reviewsActivity);

    }

    @Override
    public void onSubmitFeedbackTapped() {
        // The dialog is filled from the doctor's username, name prefix, name and picture URL, and
        // labelled with "Doctor Profile".
        SendFeedbackDetailDialog doctorFeedBackDialog = new SendFeedbackDetailDialog(getActivity(), "", userProfile.getUsername(), userProfile.getNamePrefix(), userProfile.getName(), 0L, userProfile.getProfilePicUrl(), "Doctor Profile");
        doctorFeedBackDialog.show();
    }

    /**
     * Opens the enquiry screen for one treatment, passing its name together with the minimal
     * doctor profile and both source values.
     */
    @Override
    public void sendToEnquiryScreen(DoctorTreatment doctorTreatment) {
        Intent sendEnquiryActivity = new Intent(mContext, EnquireTreatmentActivity.class);
        sendEnquiryActivity.putExtra("extra_mindoc_sro_obj", Utils.convertUserProfileToMinProfile(userProfile));
        sendEnquiryActivity.putExtra("extra_treatment_name", doctorTreatment.getName());
        sendEnquiryActivity.putExtra("extra_source_for_localytics",mSourceForLocalytics);
        sendEnquiryActivity.putExtra("qSource",source);
        mContext.startActivity(sendEnquiryActivity);
    }
}
