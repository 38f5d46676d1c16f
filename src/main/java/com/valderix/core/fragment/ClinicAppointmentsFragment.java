/*
 * Shows a paged list of the user's in-clinic appointments, either upcoming or past depending on
 * the fragment argument, and keeps a local database copy of them. On start, cached rows are read
 * on a background thread while the first server page is requested; each server page of up to 10 is
 * appended to the shared list and written to the database. The forceRefresh flag marks that the
 * next successful response replaces both the list and the cached rows, and loadDataIntoUI turns
 * the list size into the offset for the next page. Row actions open details, cancel, request a
 * call, or open directions or feedback, and flags for these are sent as one analytics event in
 * onStop.
 */
package com.valderix.core.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valderix.core.Valderix;
import com.valderix.core.activity.AppointmentDetailActivity;
import com.valderix.core.activity.SearchActivity;
import com.valderix.core.adapter.AppointmentListAdapter;
import com.valderix.core.apiResponse.AppointmentsResponse;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.dialog.AppointmentCallDialog;
import com.valderix.core.dialog.SendFeedbackDetailDialog;
import com.valderix.core.jsonparser.JsonParser;
import com.valderix.core.object.AppointmentSRO;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.HealthFeedItemDecoration;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.BaseFragment;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.im4a.View.WebViewActivity;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.widget.RequestProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment itself is the listener for swipe-to-refresh, the empty-state buttons, row actions
 * and load-more paging, and it is handed to the adapter for both adapter roles.
 */
public class ClinicAppointmentsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,View.OnClickListener,AppointmentListAdapter.ApptViewHolder.AppointmentTappedListener, LoadMoreCallbacks {

    /**
     * Backing list shared by reference with the adapter, so every change here must be followed by
     * notifyDataSetChanged; it is only modified on the main thread.
     */
    ArrayList<AppointmentSRO> mAppointmentList = new ArrayList<>();
    AppointmentListAdapter mAdapter;
    SwipeRefreshLayout lySwipeRefresh;
    LinearLayout lnrLyt_no_data;
    private DBAdapter dbAdapter;
    CustomFontTextView txtVw_title, txtVw_subtitle;
    Button btn_one, btn_two;
    ImageView imgVw;
    CustomProgressBar progBar_appointments;
    /**
     * True from onRefresh until its response is handled; while set, load-more is skipped and a
     * late cache read may still replace the list.
     */
    private boolean forceRefresh;
    /**
     * Paging offset sent as the "start" parameter; reset to 0 on refresh and set to the list size
     * after every UI load.
     */
    private int start;
    View rootView;
    public RecyclerView recyclerVw_appointments;
    /**
     * Read from the arguments in onCreate and dereferenced in setUpUIElements,
     * initDataFromDatabase and onStop, so the argument must be supplied.
     */
    String mAppointmentType;
    public static String APPOINTMENT_TYPE_UPCOMING = "upcomingAppointment";
    public static String APPOINTMENT_TYPE_PAST = "pastAppointment";
    private RequestProgressDialog appointmentRequestDetailProgress;
    /**
     * Whether another page may exist; it becomes false once a page returns fewer than 10
     * appointments.
     */
    private boolean mLoadMore = true;
    private HashMap<String,String> localyticsMap = new HashMap<String, String>();
    private String source ="";
    public static String EXTRA_APPOINTMENT_TYPE = "pastAppointment";
    /**
     * Analytics flags that start as "No" and, once set to "Yes", stay that way for the fragment's
     * lifetime.
     */
    private String   isAppointmentCanceled= "No",isDirectionClicked="No",isFeedbackClicked="No",isCallClicked="No";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        dbAdapter = new DBAdapter(getActivity());
        if (getArguments() != null && getArguments().containsKey(EXTRA_APPOINTMENT_TYPE)) {
            mAppointmentType = getArguments().getString(EXTRA_APPOINTMENT_TYPE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cache read is queued before the refresh starts, so both run at once; the check
        // inside the posted runnable decides which result the screen keeps.
        initDataFromDatabase();
        onRefresh();
    }

    private void initDataFromDatabase() {

        DefaultExecutorSupplier.getInstance().forBackgroundTasks()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        // The database is read off the main thread; passing true selects cached
                        // past appointments, false the upcoming ones.
                        final ArrayList<AppointmentSRO> cachedAppointments = new ArrayList<>(dbAdapter.getappoinmentSROs(mAppointmentType.equalsIgnoreCase(APPOINTMENT_TYPE_PAST) ? true : false));
                        // Results are posted back to the main looper because the list and the
                        // views are only touched there.
                        new Handler(Looper.getMainLooper())
                                .post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // onRefresh normally sets forceRefresh before this runs,
                                        // so the cache fills the screen until the server answers.
                                        // If the server answered first and cleared the flag, a
                                        // non-empty list is kept and the cache result is dropped;
                                        // an empty list still takes the cache.
                                        if (forceRefresh || mAppointmentList.isEmpty()) {
                                            mAppointmentList.clear();
                                            mAppointmentList.addAll(cachedAppointments);
                                            loadDataIntoUI();
                                        }
                                    }
                                });
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // rootView must be assigned before setUpUIElements, which looks up every view through it.
        rootView = inflater.inflate(2130903218, container, false);
        setUpUIElements();
        return rootView;
    }

    private void setUpUIElements() {
        lySwipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh_doctor_feeds);
        lySwipeRefresh.setOnRefreshListener(this);

        lnrLyt_no_data = (LinearLayout) rootView.findViewById(R.id.lnrLyt_no_data);
        txtVw_title = (CustomFontTextView) rootView.findViewById(R.id.txtVw_title);
        txtVw_subtitle = (CustomFontTextView) rootView.findViewById(R.id.txtVw_subtitle);
        btn_one = (Button) rootView.findViewById(R.id.btn_one);
        btn_two = (Button) rootView.findViewById(R.id.btn_two);
        imgVw = (ImageView) rootView.findViewById(R.id.imgVw);

        // Both buttons belong to the empty-state panel, which only becomes visible when the list
        // is empty.
        btn_one.setOnClickListener(this);
        btn_two.setOnClickListener(this);
        imgVw.setImageDrawable(ContextCompat.getDrawable(mContext, 2130837916));
        txtVw_title.setText("No Appointments Booked Yet");
        txtVw_subtitle.setText("Find the best doctors in your locality and book an appointment instantly or consult them online now.");
        btn_one.setText("Book Clinic Appointment");
        btn_two.setText("Consult Online Now");
        progBar_appointments = (CustomProgressBar) rootView.findViewById(R.id.progBar_appointments);

        recyclerVw_appointments = (RecyclerView) rootView.findViewById(R.id.recyclerVw_appointments);
        mAdapter = new AppointmentListAdapter(mAppointmentList, mContext, this,
                this);
        // Puts the adapter in past or upcoming mode, which matters for onDirectionsClicked, where
        // past rows open feedback instead of directions.
        if (mAppointmentType.equalsIgnoreCase(APPOINTMENT_TYPE_PAST))
            mAdapter.setIsPastAppointment(true);
        else
            mAdapter.setIsPastAppointment(false);
        recyclerVw_appointments.setHasFixedSize(true);
        recyclerVw_appointments.setAdapter(mAdapter);
        // The tablet flag and the spacing are passed to the item decoration, which sets the gaps
        // between rows.
        boolean isTablet = getResources().getBoolean(2131492864);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        int spacingInPixels = getResources()
                .getDimensionPixelSize(2131361867);
        recyclerVw_appointments.addItemDecoration(new HealthFeedItemDecoration(
                spacingInPixels, isTablet));
        recyclerVw_appointments.setLayoutManager(layoutManager);
    }


    /**
     * Requests one page of in-clinic appointments. For example, after a first page of 10 rows,
     * start is 10, so the next call asks for rows from offset 10, with at most 10 results.
     */
    private void getAppointments() {
        Map<String,String> requestParams = new HashMap<>();
        requestParams.put("appointmentMode","INP");
        requestParams.put("start",String.valueOf(start));
        requestParams.put("maxResults",String.valueOf(10));
        if(mAppointmentType.equalsIgnoreCase(APPOINTMENT_TYPE_UPCOMING))
            requestParams.put("getPastAppointments","false");
        else
            requestParams.put("getPastAppointments","true");
        Call<AppointmentsResponse> call = Valderix.getLoganConverterApiService().getAppointments(requestParams);
        call.enqueue(new Callback<AppointmentsResponse>() {
            @Override
            public void onResponse(Call<AppointmentsResponse> call, Response<AppointmentsResponse> response) {
                if(response.isSuccessful()){
                    AppointmentsResponse appointmentsResponse = response.body();
                    // Success needs both an HTTP 2xx response and a status code of 200 in the
                    // body.
                    if(appointmentsResponse.getStatus().getCode() == 200) {
                        // Only a successful refresh clears the in-memory list and the cached rows
                        // of this type, so on failure the old entries stay on screen.
                        if (forceRefresh) {
                            mAppointmentList.clear();
                            dbAdapter.clearAllAppointment(mAppointmentType.equalsIgnoreCase(APPOINTMENT_TYPE_PAST));
                        }
                        // With no data array the list is left as is. After a refresh that means it
                        // is empty, and the empty-state panel is shown.
                        if(appointmentsResponse.getData() != null && appointmentsResponse.getData().getAppts() != null)
                            saveIntoDBAndLoadData(appointmentsResponse.getData().getAppts());
                        else
                            loadDataIntoUI();
                    }else{
                        // The server's status message is shown, then the same recovery as a
                        // network failure runs.
                        RavenUtils.showToast(getActivity(),appointmentsResponse.getStatus().getMessage());
                        onAppointmentsRequestFailed();
                    }
                } else {
                    onAppointmentsRequestFailed();
                }
            }

            @Override
            public void onFailure(Call<AppointmentsResponse> call, Throwable t) {
                onAppointmentsRequestFailed();
            }
        });

    }

    private void onAppointmentsRequestFailed() {
        // Clearing the flag allows load-more again, and the current list is redrawn unchanged.
        forceRefresh = false;
        loadDataIntoUI();
    }

    private void saveIntoDBAndLoadData(final List<AppointmentSRO> appts) {
        // A full page suggests more may follow. For example, 10 rows keeps paging on, but 7 rows
        // turns it off for good until the fragment is recreated.
        mLoadMore = appts == null || appts.size() >= 10;
        forceRefresh = false;
        if (appts != null) {
            // Database inserts run in the background, while the list and the UI update right away
            // without waiting for them.
            DefaultExecutorSupplier.getInstance().forBackgroundTasks()
                    .execute(new Runnable() {
                        @Override
                        public void run() {
                            for (AppointmentSRO appointmentSRO : appts) {
                                dbAdapter.addAppointmentSRO(appointmentSRO);
                            }
                        }
                    });
        }
        mAppointmentList.addAll(appts);
        loadDataIntoUI();
    }
    final void loadDataIntoUI()
    {
        // The next offset comes from the list size. For example, pages of 10 and then 4 give start
        // = 14. This also hides the spinner, stops the refresh animation and removes the load-more
        // footer.
        start = mAppointmentList.size();
        progBar_appointments.setVisibility(View.GONE);
        lySwipeRefresh.setRefreshing(false);
        mAdapter.setIsLoadMoreFeeds(false);
        mAdapter.notifyDataSetChanged();
        // The recycler is shown again when data exists; an empty list only reveals the no-data
        // panel here, while the cancel path also hides the recycler.
        if(mAppointmentList!=null && mAppointmentList.size()>0){
            recyclerVw_appointments.setVisibility(View.VISIBLE);
            lnrLyt_no_data.setVisibility(View.GONE);
        }else{
            lnrLyt_no_data.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onRefresh() {
        // Fetches only when connected; offline, the spinner is stopped and nothing is requested.
        // Any exception here is swallowed.
        try {
            if (RavenUtils.isConnected(getActivity())) {
                lySwipeRefresh.setRefreshing(true);
                start = 0;
                forceRefresh = true;
                getAppointments();

            } else
                lySwipeRefresh.setRefreshing(false);
        } catch (Exception e) {
        }
    }
    @Override
    public void onLoadMore() {
        // Skips paging while a refresh is pending, after a short page, or when offline; the footer
        // set here stays until loadDataIntoUI clears it.
        if(mLoadMore && !forceRefresh && RavenUtils.isConnected(getActivity())){
            mAdapter.setIsLoadMoreFeeds(true);
            getAppointments();
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Both buttons open SearchActivity with the same source extras; only the first asks it
            // to show appointments first.
            case R.id.btn_one:
                Intent bookAppointment = new Intent(getActivity(), SearchActivity.class);
                bookAppointment.putExtra("qSource", "MA-MAA");
                bookAppointment.putExtra("extra_source_for_localytics", "My Appointments");
                bookAppointment.putExtra("extra_question_type", "Prime");
                bookAppointment.putExtra("showAppointmentFirst", true);
                getActivity().startActivity(bookAppointment);
                break;
            case R.id.btn_two:
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("qSource", "MA-MAA");
                intent.putExtra("extra_source_for_localytics", "My Appointments");
                intent.putExtra("extra_question_type", "Prime");
                getActivity().startActivity(intent);
                break;
        }
    }
    @Override
    public void onItemClicked(int position) {
        try {
            // The adapter position indexes mAppointmentList directly; an out-of-range position is
            // caught and only printed.
            AppointmentSRO appointment = mAppointmentList.get(position);
            Intent intent = new Intent(getActivity(), AppointmentDetailActivity.class);
            intent.putExtra("appointmentId",appointment.getAppointmentId());
            intent.putExtra("ggCode",appointment.getGgCode());
            intent.putExtra("appointmentType",appointment.getType());
            startActivity(intent);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onCancelClicked(int position) {
        try {
            AppointmentSRO appointment = mAppointmentList.get(position);
            showConfirmDialog(appointment);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onCallClicked(int position) {
        try {
            AppointmentSRO appointmentSRO = mAppointmentList.get(position);
            showAppointmentCallDialog(appointmentSRO.getDoctorUsername());
            // The flag is set as soon as the dialog appears, whether or not the user then
            // confirms.
            isCallClicked = "Yes";
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    private void showAppointmentCallDialog(final String userName) {

        // Choosing "Yes" starts the call enquiry and shows AppointmentCallDialog at once, without
        // waiting for the enquiry to respond.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                mContext, 2131427396);
        alertDialogBuilder
                .setMessage("Would you like us to call the doctor?")
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                initiateCall(userName);
                                final AppointmentCallDialog appointmentCallDialog = new AppointmentCallDialog(getActivity());
                                appointmentCallDialog.show();
                            }
                        })
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                dialog.cancel();
                            }
                        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        // This call comes after the builder's setCancelable(false), so the shown dialog can still
        // be dismissed with back or an outside touch.
        alertDialog.setCancelable(true);
    }

    /**
     * Sends an enquiry that uses the doctor's username as the reference code, with fixed type,
     * action and source values.
     */
    private void initiateCall(String username) {
        Map<String,String> requestParams = new HashMap<>();
        requestParams.put("refCodeType","SRP");
        requestParams.put("refCode",username);
        requestParams.put("actionType","ACN");
        requestParams.put("eSource","MA-AL");
        Call<String> equiryApi = Valderix.getApiService().initateEnquiry(requestParams);
        equiryApi.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject responseObj = new JSONObject(response.body());
                        if (responseObj.getJSONObject("status").optString("code").equals("200")) {
                            String deepLink = responseObj.optString("dLink");
                            // The deep link is opened only when the status is 200 and the link is
                            // neither empty nor the literal text "null".
                            if (!TextUtils.isEmpty(deepLink) && !deepLink.equalsIgnoreCase("null")) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                                intent.putExtra(WebViewActivity.EXTRA_HIDE_ACTION_BAR_ON_TOUCH, false);
                                intent.putExtra("user_type", "member");
                                startActivity(intent);

                            }
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            }

            // Network failures of the enquiry are ignored, so the user sees no error.
            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    @Override
    public void onDirectionsClicked(int position) {
        try {
            AppointmentSRO appointmentSRO = mAppointmentList.get(position);
            // The same row action does two jobs: in past mode it opens the feedback dialog, and in
            // upcoming mode it opens a maps view with the clinic's latitude and longitude as the
            // destination.
            if(mAppointmentType.equalsIgnoreCase(APPOINTMENT_TYPE_PAST)){
                isFeedbackClicked = "Yes";
                SendFeedbackDetailDialog sendFeedbackDetailDialog = new SendFeedbackDetailDialog(getActivity(),appointmentSRO.getRfAppointmentCode(),appointmentSRO.getClinicSlug(),appointmentSRO.getDoctorNamePrefix(),appointmentSRO.getDoctorName(),appointmentSRO.getStart(),appointmentSRO.getDoctorProfilePic(),"Past Appointments");
                sendFeedbackDetailDialog.show();
            }else {
                isDirectionClicked = "Yes";
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse("http://maps.google.com/maps?daddr=" + appointmentSRO.getClLat() + "," + appointmentSRO.getClLong()));
                mContext.startActivity(intent);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Nothing happens until the user confirms; "Yes" starts the cancellation request and closes
     * the dialog.
     */
    private void showConfirmDialog(final AppointmentSRO appointmentSRO) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(mContext);
        builder.setTitle("Alert");
        builder.setMessage("Are you sure you want to cancel this appointment?");
        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        cancelAppointment(appointmentSRO);
                        dialog.cancel();
                    }
                })
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        android.support.v7.app.AlertDialog dialog = builder.create();
        dialog.show();
    }
    /**
     * Shows a progress dialog, then calls the video cancellation endpoint with rfAppointmentCode
     * for "VID" mode, or the regular endpoint with appointmentId for any other mode. The
     * cancellation reason is always sent empty.
     */
    private void cancelAppointment(final AppointmentSRO appointmentSRO) {
        appointmentRequestDetailProgress = new RequestProgressDialog(
                mContext, "Please wait..",0);
        appointmentRequestDetailProgress.show();
        Call<String> appointmentCancellationApi;
        Map<String,String> requestParams = new HashMap<>();
        requestParams.put("ggCode",appointmentSRO.getGgCode());
        requestParams.put("appointmentType",appointmentSRO.getType());
        requestParams.put("cancellationReason","");
        if (appointmentSRO.getAppointmentMode().equalsIgnoreCase("VID")) {
            requestParams.put("rfAppointmentCode",appointmentSRO.getRfAppointmentCode());
            appointmentCancellationApi = Valderix.getApiService().cancelVideoAppointment(requestParams);
        } else {
            requestParams.put("appointmentId",appointmentSRO.getAppointmentId());
            appointmentCancellationApi = Valderix.getApiService().cancelAppointment(requestParams);
        }
        appointmentCancellationApi.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                boolean success = response.isSuccessful();
                try {
                    if (success) {
                        // On status 200 the row is removed from the database and from the list.
                        // List removal is by object, so it relies on AppointmentSRO equality to
                        // find the instance held by the dialog.
                        JSONObject responseObj = new JSONObject(response.body());
                        if (responseObj.getJSONObject("status").optString("code").equals("200")) {
                            isAppointmentCanceled = "Yes";
                            DBAdapter dbAdapter = new DBAdapter(mContext);
                            dbAdapter.removeAppointmentSRO(appointmentSRO.getAppointmentId());
                            mAppointmentList.remove(appointmentSRO);
                            // When the last row is removed, the empty-state panel replaces the
                            // recycler without another fetch.
                            if (mAppointmentList.size() == 0){
                                lnrLyt_no_data.setVisibility(View.VISIBLE);
                                recyclerVw_appointments.setVisibility(View.GONE);
                            }
                            mAdapter.notifyDataSetChanged();
                        }else {
                            Utils.showToast(mContext,responseObj.getJSONObject("status").optString("message"));
                        }
                        // Dismissal is also repeated after the try block; the isShowing check
                        // makes the second call do nothing, and it still runs when parsing throws.
                        if (appointmentRequestDetailProgress != null
                                && appointmentRequestDetailProgress.isShowing()) {
                            appointmentRequestDetailProgress.dismiss();
                        }
                        JsonParser jsonParser = new JsonParser();
                        jsonParser.varifyResponse(response.body());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (appointmentRequestDetailProgress != null
                        && appointmentRequestDetailProgress.isShowing()) {
                    appointmentRequestDetailProgress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<String> call1, Throwable t) {
                // On a network failure only the progress dialog is closed; the list stays
                // unchanged.
                if (appointmentRequestDetailProgress != null
                        && appointmentRequestDetailProgress.isShowing()) {
                    appointmentRequestDetailProgress.dismiss();
                }
            }
        });

    }

    @Override
    public void onStop() {

        // Records a snapshot of the action flags, the source value and the number of rows loaded
        // at the moment the fragment stops.
        localyticsMap.put("Cancel Clicked",isAppointmentCanceled);
        localyticsMap.put("Directions Clicked",isDirectionClicked);
        localyticsMap.put("Source",source);
        localyticsMap.put("Appointments Displayed",String.valueOf(mAppointmentList.size()));
        localyticsMap.put("Feedback Clicked",isFeedbackClicked);
        localyticsMap.put("Call Clicked",isCallClicked);
        // Any type other than upcoming is reported as the past tab.
        if(mAppointmentType.equalsIgnoreCase(APPOINTMENT_TYPE_UPCOMING))
            localyticsMap.put("Selected Tab",APPOINTMENT_TYPE_UPCOMING);
        else
            localyticsMap.put("Selected Tab",APPOINTMENT_TYPE_PAST);
        // The event is sent on every stop, so moving away and back produces one event per stop,
        // each carrying the flags gathered so far.
        AnalyticsManager.sendLocalyticsEvent("Appointments Screen Viewed",localyticsMap);

        super.onStop();
    }
}
