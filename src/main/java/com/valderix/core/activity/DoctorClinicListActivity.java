/*
 * Shows one doctor's clinics as a paged list with rows that expand and collapse, and lets the user
 * book, call or give feedback for a clinic. onCreate reads the intent extras first, then builds
 * the action bar and the list, and then asks the server for the first page if the device is
 * online. Each page of up to 10 results is appended to mClinics, the same list the adapter holds,
 * and onLoadMore moves the offset on by 10 while mLoadMore allows it. Row callbacks from the
 * adapter start the booking screen or a feedback dialog, or ask the user to confirm a call, which
 * sends an enquiry request and opens the deep link that comes back.
 */
package com.valderix.core.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderix.core.Valderix;
import com.valderix.core.adapter.ClinicRowCtaListener;
import com.valderix.core.adapter.DoctorClinicListAdapter;
import com.valderix.core.apiResponse.DoctorClinicsResponse;
import com.valderix.core.dialog.AppointmentCallDialog;
import com.valderix.core.dialog.SendFeedbackDetailDialog;
import com.valderix.core.doctor.UserProfile;
import com.valderix.core.object.ClinicLocationMapping;
import com.valderix.core.object.ClinicProfileSRO;
import com.valderix.core.object.ClinicUclmSRO;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.RecyclerItemDecoration;
import com.valderix.core.utils.Utils;
import com.valderix.core.viewHolders.onItemClickListener;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.PreCachingLayoutManager;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.im4a.View.WebViewActivity;
import com.valderix.im4a.object.MinDoctorProfileSRO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the adapter's row action listener, its item click listener and its load-more callback,
 * so all list interaction returns here.
 */
public class DoctorClinicListActivity extends BaseActionBarActivity implements ClinicRowCtaListener, onItemClickListener,
        LoadMoreCallbacks {

    ActionBar actionBar;
    Context mContext;
    Bundle mBundle;
    ViewGroup actionBarLayout;
    PreCachingLayoutManager mLayoutManager;
    DoctorClinicListAdapter mAdapter;
    HashMap<String, String> localyticsMap = new HashMap<>();
    RecyclerView recyclerVw_reviews;
    CustomProgressBar progBar_reviews;
    /**
     * Gates onLoadMore: it is cleared when a request starts and when a response arrives, and set
     * again only after a full page or a failed paging request. Because it is static, every
     * instance of this activity shares it.
     */
    private static boolean mLoadMore = true;
    /**
     * The adapter is given this exact list, so addAll followed by notifyDataSetChanged is enough
     * to show new pages and expansion changes.
     */
    ArrayList<ClinicLocationMapping> mClinics = new ArrayList<>();

    /**
     * Offset sent as "start": 0 for the first page, then 10, 20 and so on as onLoadMore advances
     * it.
     */
    int api_start_count = 0;
    private String mDocUserName;
    private String source;
    private String mSourceForLocalytics;
    private UserProfile userProfile;
    /**
     * Read from the extras and passed unchanged to the booking screen.
     */
    public boolean isSponsored = false;
    public boolean isOnline = false;


    /*********************ACTION BAR ELEMENTS************************/

    TextView txtVw_actionBarTitle;
    RelativeLayout layoutBackAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_clinic_list);
        mContext = this;
        // Must run before setUpActionBar, which builds the title from userProfile, and before
        // getClinics, which needs mDocUserName.
        getDataFromBundle();
        setUpActionBar();
        // Must run before getClinics, because both network callbacks hide progBar_reviews.
        initUIElements();
        if(RavenUtils.isConnected(mContext)){
            getClinics();
        } else {
            // Hides the spinner that initUIElements just made visible, since no request will end
            // it.
            progBar_reviews.setVisibility(View.GONE);
            Utils.showToast(mContext, "No internet connection");
        }

    }

    private void setUpActionBar() {
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Inflated with no parent; setCustomView below attaches it to the action bar.
        actionBarLayout = (ViewGroup) getLayoutInflater().inflate(
                R.layout.actionbar_menu_cart, null);

        layoutBackAction =  (RelativeLayout)actionBarLayout.findViewById(R.id.layout_action_bar_back);
        layoutBackAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        txtVw_actionBarTitle = (TextView) actionBarLayout
                .findViewById(R.id.action_bar_title);
        if(userProfile!=null){
            // For a profile named "Asha" the title reads "Asha's Clinics"; without a profile it
            // falls back to a generic title.
            txtVw_actionBarTitle.setText(userProfile.getName() + "'s Clinics");
        } else {
            txtVw_actionBarTitle.setText("Doctor's Clinics");
        }
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(actionBarLayout);
        actionBar.setDisplayShowHomeEnabled(false);
    }

    private void initUIElements() {
        recyclerVw_reviews = (RecyclerView) findViewById(R.id.recyclerVw_reviews);
        progBar_reviews = (CustomProgressBar) findViewById(R.id.progBar_reviews);
        mLayoutManager = new PreCachingLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.list_decorator_offset);
        recyclerVw_reviews.addItemDecoration(new RecyclerItemDecoration(spacingInPixels));
        recyclerVw_reviews.setLayoutManager(mLayoutManager);

        // Stays visible until the first response or failure hides it.
        progBar_reviews.setVisibility(View.VISIBLE);
    }


    private void getDataFromBundle() {
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            if (mBundle.containsKey("qSource"))
                source = mBundle.getString("qSource");

            if (mBundle
                    .containsKey("extra_source_for_localytics")) {
                mSourceForLocalytics = mBundle
                        .getString("extra_source_for_localytics");
                // The same map is handed to the adapter later, so rows report this source.
                localyticsMap.put("Source", mSourceForLocalytics);
            }

            if (mBundle.containsKey("userName"))
                mDocUserName = mBundle.getString("userName");

            // When both extras are present, the profile's username replaces the one from
            // "userName", because this check runs second.
            if (mBundle.containsKey("userProfile")){
                userProfile = (UserProfile) mBundle.getSerializable("userProfile");
                if(userProfile != null)
                    mDocUserName = userProfile.getUsername();

            }
            if(mBundle.containsKey("isSponsored"))
                isSponsored = mBundle.getBoolean("isSponsored");

            if(mBundle.containsKey("isOnline"))
                isOnline = mBundle.getBoolean("isOnline");

        }
    }



    /*********************
     * NETWORK CALL
     **********************/
    private void getClinics() {
        // With api_start_count at 20 this asks for results 20 to 29, the third page of 10.
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("start", String.valueOf(api_start_count));
        requestParams.put("maxResults", String.valueOf(10));
        requestParams.put("username", mDocUserName);

        Call<DoctorClinicsResponse> getHealthStory = Valderix.getLoganConverterApiService()
                .getDoctorClinics(requestParams);

        getHealthStory.enqueue(new Callback<DoctorClinicsResponse>() {
            @Override
            public void onResponse(Call<DoctorClinicsResponse> call, Response<DoctorClinicsResponse> response) {
                // Cleared first so that an empty body or a non-200 status leaves paging stopped.
                mLoadMore = false;
                if (response.body() != null) {
                    DoctorClinicsResponse doctorClinicsResponse = response.body();
                    if(doctorClinicsResponse.getStatus().getCode()==200){
                        // A full page of 10 means more may exist; a short page, such as 7 results,
                        // ends paging.
                        mLoadMore = (doctorClinicsResponse.getClinicLocationUclmSROs().size() >= 10) ? true : false;
                        mClinics.addAll(doctorClinicsResponse.getClinicLocationUclmSROs());
                        loadDataIntoUI();
                    } else {
                        Utils.showToast(mContext, doctorClinicsResponse.getStatus().getMessage());
                    }
                }

                // Hidden whatever the outcome, including a null body.
                progBar_reviews.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<DoctorClinicsResponse> call, Throwable t) {
                mLoadMore = false;
                ValderixLogger.d("onFailure");
                progBar_reviews.setVisibility(View.GONE);
                // mAdapter exists only once a page has loaded, so this failure came from
                // onLoadMore. The offset is rolled back so the next scroll retries the same page:
                // 20 goes back to 10, and onLoadMore raises it to 20 again.
                if (mAdapter != null) {
                    mAdapter.setLoadingFeeds(false);
                    api_start_count -= 10;
                    mLoadMore = true;
                }
                Utils.showToast(mContext, "Unable to load clinics. Please try again.");
            }
        });

    }

    private void loadDataIntoUI() {
        // The first successful page creates the adapter and passes this activity for its listener
        // parameters. Later pages only need a refresh, because mClinics already holds them.
        if (mAdapter == null) {
            mAdapter = new DoctorClinicListAdapter(mClinics, mContext, this, this, this, mDocUserName, userProfile.isCallAllowed());
            MinDoctorProfileSRO doctorProfileSRO = Utils.convertUserProfileToMinProfile(userProfile);
            mAdapter.setMinDoctorProfileSRO(doctorProfileSRO);
            mAdapter.setBundle(mBundle);
            mAdapter.setLocalyticsMap(localyticsMap);
            // Only the first clinic of the first page starts expanded; later pages are appended
            // collapsed.
            if(mClinics!=null && mClinics.size()>0){
                mClinics.get(0).setExapnded(true);
            }
            recyclerVw_reviews.setAdapter(mAdapter);


        } else {
            mAdapter.notifyDataSetChanged();
        }
        // Clears the adapter's loading state that onLoadMore set, for the first page and for later
        // ones.
        mAdapter.setLoadingFeeds(false);
    }


    @Override
    public void onLoadMore() {
        if (mLoadMore && RavenUtils.isConnected(mContext)) {
            // Cleared before the request so that repeated scroll callbacks cannot send duplicate
            // requests for the same page.
            mLoadMore = false;
            api_start_count +=10;
            mAdapter.setLoadingFeeds(true);
            getClinics();
        }
    }

    @Override
    public void onBookAppointmentTapped(ClinicLocationMapping clinicLocationUclmMappingSRO) {
        ClinicUclmSRO doctorClinicSettingsSRO = clinicLocationUclmMappingSRO.getUclmSRO();
        Intent bookAppointmentIntent =  new Intent(this, BookClinicAppointmentActivity.class);
        bookAppointmentIntent.putExtra("isSponsored",isSponsored);
        bookAppointmentIntent.putExtra("isOnline",isOnline);
        bookAppointmentIntent.putExtra("clinicLocation", clinicLocationUclmMappingSRO);
        // Copies this clinic's name, city and first address line into the shared userProfile
        // before it is converted below, so "selectedDoctor" carries the tapped clinic's details.
        // Empty fields leave any earlier value in place.
        if(clinicLocationUclmMappingSRO!=null && clinicLocationUclmMappingSRO.getClinicProfileSRO()!=null){
            ClinicProfileSRO clinicProfileSRO = clinicLocationUclmMappingSRO.getClinicProfileSRO();
            if(!TextUtils.isEmpty(clinicProfileSRO.getName()))
                userProfile.setClinicName(clinicProfileSRO.getName());
            if(!TextUtils.isEmpty(clinicProfileSRO.getCityName()))
                userProfile.setClinicCity(clinicProfileSRO.getCityName());
            if(!TextUtils.isEmpty(clinicProfileSRO.getLine1()))
                userProfile.setLine1(clinicProfileSRO.getLine1());
        }
        // Currency symbol followed by the charge, so a currency whose symbol is "₹" and a charge
        // of 500 give "₹500".
        String appointmentFees = RavenUtils.getCurrencySymbol(doctorClinicSettingsSRO.getCurrencyType(), mContext) + doctorClinicSettingsSRO.getConsultationCharges();
        bookAppointmentIntent.putExtra("appointmentFees",appointmentFees );
        bookAppointmentIntent.putExtra("selectedDoctor", Utils.convertUserProfileToMinProfile(userProfile));
        bookAppointmentIntent.putExtra("clinicUclmCode", clinicLocationUclmMappingSRO.getUclmSRO().getUclmCode());
        bookAppointmentIntent.putExtra("extra_source_for_localytics",mSourceForLocalytics);
        startActivity(bookAppointmentIntent);
    }

    @Override
    public void onSubmitFeedbackTapped(ClinicLocationMapping clinicLocationUclmMappingSRO) {
        // The feedback dialog is built from the doctor's profile and a fixed source label, and the
        // tapped clinic is not passed to it.
        SendFeedbackDetailDialog doctorFeedBackDialog =  new SendFeedbackDetailDialog(mContext, "", userProfile.getUsername(), userProfile.getNamePrefix(), userProfile.getName(),
                0l, userProfile.getProfilePicUrl(), "Appointments List");

        doctorFeedBackDialog.show();
    }

    @Override
    public void onCallDoctorTapped(ClinicLocationMapping clinicLocationUclmMappingSRO) {
        // The call is keyed on the doctor's username, not on the tapped clinic.
        askCallConfirmation(userProfile.getUsername());
    }


    private void askCallConfirmation(final String username) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext, R.style.DialogAlert);
        alertDialogBuilder.setMessage("Are you sure you want to call the Doctor?");
        // Kept non-cancelable while it is built; once shown, it is made cancelable below so the
        // back key can dismiss it.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Yes",
                (dialog, id) -> {
                    // Sends the enquiry, logs a positive call event and shows the call dialog at
                    // once, without waiting for the enquiry response.
                    initiateCall(username);
                    Utils.sendCallDoctorEvent("Doctor Profile", true);
                    AppointmentCallDialog appointmentCallDialog = new AppointmentCallDialog(mContext);
                    appointmentCallDialog.show();


                });
        alertDialogBuilder.setNegativeButton("No",
                (dialog, id) -> {
                    // Declining closes the dialog and logs a negative call event.
                    dialog.cancel();
                    Utils.sendCallDoctorEvent("Doctor Profile", false);
                });

        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();
        alertDialog.setCancelable(true);
    }

    private void initiateCall(String userName) {
        Map<String, String> requestParams = new HashMap<String, String>();
        // Enquiry request that refers to the doctor by username, with fixed type, action and
        // source codes.
        requestParams.put("refCodeType", "SRP");
        requestParams.put("refCode", userName);
        requestParams.put("actionType", "ACN");
        requestParams.put("eSource", "MA-PPV");
        Call<String> equiryApi = Valderix.getApiService().initateEnquiry(requestParams);

        equiryApi.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        // The body is parsed by hand from a String response; malformed JSON throws
                        // and falls into the catch below.
                        JSONObject responseObj = new JSONObject(response.body());

                        // getJSONObject throws if "status" is missing, which also ends in the
                        // error toast, while a non-"200" code does nothing at all.
                        if (responseObj.getJSONObject("status").optString("code").equals("200")) {
                            String deepLink = responseObj.optString("dLink");
                            // A missing link and the literal text "null" are both treated as no
                            // link, so nothing is opened.
                            if (!TextUtils.isEmpty(deepLink) && !deepLink.equalsIgnoreCase("null")) {
                                // ACTION_VIEW lets the system choose the handler for the returned
                                // link; the extras carry the display flag and the source values.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                                intent.putExtra(WebViewActivity.EXTRA_HIDE_ACTION_BAR_ON_TOUCH, false);
                                intent.putExtra("user_type", "member");
                                intent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
                                intent.putExtra("qSource", source);
                                startActivity(intent);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToast(mContext, "Unable to place the call. Please try again.");
                    }
                } else {
                    // Non-2xx HTTP responses and network failures both show the same retry
                    // message.
                    Utils.showToast(mContext, "Unable to place the call. Please try again.");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Utils.showToast(mContext, "Unable to place the call. Please try again.");
            }
        });
    }

    @Override
    public void onItemClick(int position, View view) {
        ClinicLocationMapping clinicLocationMapping = mClinics.get(position);
        // Flips the clicked row between expanded and collapsed.
        if(mClinics.get(position).isExapnded()){
            clinicLocationMapping.setExapnded(false);
        } else {
            clinicLocationMapping.setExapnded(true);
        }
        // The element is the same object that was just changed, so this set leaves the list as it
        // was.
        mClinics.set(position, clinicLocationMapping);
        // Refreshes every row, which redraws the toggled row at its new height.
        mAdapter.notifyDataSetChanged();
        // Scroll after the list has re-laid out the toggled row
        Handler handler =new Handler();
        // Waits 300 ms so the scroll targets the row after layout has settled; any exception from
        // scrolling is printed rather than rethrown.
        handler.postDelayed(() -> {
            try {
                recyclerVw_reviews.smoothScrollToPosition(position);
            }catch (Exception ex){
                ex.printStackTrace();
            }
        },300 );

    }
}
