/*
 * Shows one tab of the user's appointments, past or upcoming as picked by the "pastAppointment"
 * argument, as a paged list backed by a local cache. A refresh (from start-up, swipe, reconnection
 * or a cancel) resets the offset and sets forceRefresh, so the next good response replaces the
 * list and, when no corporate code is stored, the cached rows too. Load-more appends pages of 10,
 * asking from the current list size. Offline, the cache is read on a background thread and posted
 * back to the main thread. Row actions open details, cancel after confirmation, request a call, or
 * open directions or feedback; onStop reports what was used.
 */
package com.valderix.core.ui.fragment;

import android.app.ProgressDialog;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.AppointmentsResponse;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.jsonparser.JsonParser;
import com.valderix.core.object.AppointmentSRO;
import com.valderix.core.object.ValderixEnquiry;
import com.valderix.core.ui.activity.NewAppointmentDetailActivity;
import com.valderix.core.ui.activity.NewSearchActivity;
import com.valderix.core.ui.adapter.AppointmentListAdapter;
import com.valderix.core.ui.dialog.SendFeedbackDetailDialog;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.DynamicCTAUtil;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.HealthFeedItemDecoration;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.phoenix.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own refresh, load-more, button and row listener, so every callback reads and changes
 * the same mAppointmentList the adapter was built with.
 */
public class ClinicAppointmentsFragment extends Hilt_ClinicAppointmentsFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreCallbacks, View.OnClickListener, AppointmentListAdapter.ApptViewHolder.AppointmentTappedListener {
    public RecyclerView recyclerVw_appointments;
    android.content.Context mContext;
    View rootView;
    /**
     * Handed to the adapter at construction; each change here is followed by a
     * notifyDataSetChanged call so the rows match.
     */
    ArrayList<AppointmentSRO> mAppointmentList = new ArrayList<>();
    CustomProgressBar progBar_appointments;
    LinearLayout lnrLyt_no_data;
    CustomFontTextView txtVw_title, txtVw_subtitle;
    ImageView imgVw;
    Button btn_one, btn_two;
    CardView cardHeader;
    private SwipeRefreshLayout lySwipeRefresh;
    AppointmentListAdapter mAdapter;
    private DBAdapter dbAdapter;
    /**
     * Held per instance, so the past and upcoming tabs each stop paging after their own short page.
     */
    private boolean mLoadMore = true;
    /**
     * Offset sent as the "start" parameter; onRefresh sets it to 0 and loadDataIntoUI sets it to
     * the list size, so after two full pages of 10 the next request asks from 20.
     */
    private int start;
    /**
     * True from onRefresh until a response or failure is handled; while set, onLoadMore does
     * nothing and a good response clears the list before adding.
     */
    private boolean forceRefresh;
    /**
     * Filled and sent as one analytics event in onStop.
     */
    private ArrayMap<String, String> localyticsMap = new ArrayMap<>();
    /**
     * Passed into the call enquiry and the analytics map as is.
     */
    private String source = "";
    /**
     * Tab key from the arguments; later code calls equalsIgnoreCase on it, so the argument must be
     * present before the view is built.
     */
    String mAppointmentType;
    /**
     * This and the next three flags hold "Yes" or "No" for the analytics event and are never set
     * back to "No".
     */
    private String isAppointmentCanceled = "No";
    private String isDirectionClicked = "No";
    private String isFeedbackClicked = "No";
    private String isCallClicked = "No";
    private RequestProgressDialog appointmentRequestDetailProgress;
    /**
     * Lets the first connectivity value pass without a refresh, since onActivityCreated already
     * refreshes.
     */
    private boolean isFirstTime = true;
    /**
     * Only its null-ness is read: when non-null, the local cache is not cleared or written on
     * responses and is not read at start-up.
     */
    private String corpCode = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();


        // Used for reading, clearing and saving cached appointments for this tab.
        dbAdapter = new DBAdapter(getActivity());
        if (getArguments() != null) {
            if (getArguments().containsKey("pastAppointment")) {
                mAppointmentType = getArguments().getString("pastAppointment");
            }
            // A stored corporate code is only checked when arguments were supplied.
            if (AppPreferences.getCorpCode(requireContext()) != null) {
                corpCode = "corpCode";
            }
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cache is shown first only for users without a corporate code; the refresh that
        // follows does nothing offline except stop the swipe indicator.
        if (corpCode == null) {
            initDataFromDatabase();
        }
        onRefresh();
    }

    private void initDataFromDatabase() {
        // Reads the cache only when there is no connection; online, the network response fills the
        // list instead.
        if (!RavenUtils.checkIfInternetAvialable(requireContext())) {
            DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(() -> {
                // The boolean picks past (true) or upcoming (false) cached rows.
                final List<AppointmentSRO> cachedAppointments = dbAdapter.getappoinmentSROs(mAppointmentType.equalsIgnoreCase("pastAppointment"));
                // The list and views are changed on the main looper, not on the background thread
                // that read the database.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mAppointmentList.clear();
                        mAppointmentList.addAll(cachedAppointments);
                        // An empty cache leaves the spinner and the empty-state views as they
                        // were.
                        if (mAppointmentList.size() > 0) {
                            progBar_appointments.setVisibility(View.GONE);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_healthfeed, container, false);
        setUpUIElements();
        setNetworkListener();
        return rootView;
    }

    private void setNetworkListener() {
        // Observed with the view lifecycle, so updates stop when the view is destroyed; the first
        // value only clears isFirstTime, and each later true value refreshes.
        Valderix.getConnectionLiveData().observe(getViewLifecycleOwner(), connected -> {
            if (connected && !isFirstTime) {
                onRefresh();
            } else {
                isFirstTime = false;
            }
        });
    }

    private void setUpUIElements() {
        lySwipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.lySwipeRefresh);
        lySwipeRefresh.setOnRefreshListener(this);

        lnrLyt_no_data = (LinearLayout) rootView.findViewById(R.id.lnrLyt_no_data);
        txtVw_title = (CustomFontTextView) rootView.findViewById(R.id.txtVw_title);
        txtVw_subtitle = (CustomFontTextView) rootView.findViewById(R.id.txtVw_subtitle);
        btn_one = (Button) rootView.findViewById(R.id.btn_one);
        btn_two = (Button) rootView.findViewById(R.id.btn_two);
        imgVw = (ImageView) rootView.findViewById(R.id.imgVw);
        // In the empty state only the search button shows; the second button stays hidden.
        btn_two.setVisibility(View.GONE);
        btn_one.setOnClickListener(this);
        btn_two.setOnClickListener(this);

        cardHeader = (CardView) rootView.findViewById(R.id.card_header);
        cardHeader.setVisibility(View.GONE);

        imgVw.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_empty_appointments));
        txtVw_title.setText(getString(R.string.no_appointment_booked_yet));
        txtVw_subtitle.setText(getString(R.string.find_the_best_doctor_in_your_locality));
        btn_one.setText(getString(R.string.book_clinic_appointment));
        btn_two.setText(getString(R.string.consult_online_now));

        progBar_appointments = (CustomProgressBar) rootView.findViewById(R.id.progBar_feed);
        recyclerVw_appointments = (RecyclerView) rootView.findViewById(R.id.recyclerVw_healthFeed);

        // init ui elements
        mAdapter = new AppointmentListAdapter(mAppointmentList, mContext, this, this);
        // Tells the adapter which tab it renders; any type other than "pastAppointment" counts as
        // upcoming here.
        if (mAppointmentType.equalsIgnoreCase("pastAppointment")) {
            mAdapter.setIsPastAppointment(true);
        } else {
            mAdapter.setIsPastAppointment(false);
        }
        recyclerVw_appointments.setHasFixedSize(true);
        recyclerVw_appointments.setAdapter(mAdapter);


        // item decoration
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        int spacing = getResources().getDimensionPixelSize(R.dimen.margin_ten);
        // Spacing of ten units between rows, with the tablet flag passed in.
        HealthFeedItemDecoration itemDecoration = new HealthFeedItemDecoration(spacing, isTablet);
        recyclerVw_appointments.addItemDecoration(itemDecoration);
        recyclerVw_appointments.setLayoutManager(linearLayoutManager);

    }

    // Rest Request maker
    private void getAppointments() {
        Map<String, String> params = new ArrayMap<>();
        params.put("appointmentMode", "VID");
        params.put("start", String.valueOf(start));
        // The page size of 10 matches the threshold in saveIntoDBAndLoadData that decides whether
        // another page may exist.
        params.put("maxResults", String.valueOf(10));
        // Here the test is the other way round: any type other than "upcomingAppointment" asks for
        // past appointments.
        if (mAppointmentType.equalsIgnoreCase("upcomingAppointment")) {
            params.put("getPastAppointments", "false");
        } else {
            params.put("getPastAppointments", "true");
        }


        // Runs asynchronously; Retrofit delivers the callbacks on the Android main thread, so they
        // can touch views directly.
        Call<AppointmentsResponse> call = Valderix.getLoganConverterApiService().getAppointments(params);
        call.enqueue(new Callback<AppointmentsResponse>() {
            @Override
            public void onResponse(Call<AppointmentsResponse> call, Response<AppointmentsResponse> response) {
                // check for response success
                if (response.isSuccessful()) {
                    // get the response object
                    AppointmentsResponse appointmentsResponse = response.body();
                    // check api status code
                    if (appointmentsResponse != null && appointmentsResponse.getStatus().getCode() == 200) {
                        // a load-more page is appended, a refresh replaces the list
                        if (forceRefresh) {
                            mAppointmentList.clear();
                        }
                        // The old cache for this tab is cleared only on a refresh and only without
                        // a corporate code, just before the new page is saved.
                        if (forceRefresh == true && corpCode == null) {
                            // clear all the previously saved appointments
                            dbAdapter.clearAllAppointment(mAppointmentType.equalsIgnoreCase("pastAppointment"));
                        }
                        // check for the data not being null
                        if (null != appointmentsResponse.getData() && null != appointmentsResponse.getData().getAppts()) {

                            // save the appointments into the database & then load the list view
                            saveIntoDBAndLoadData(appointmentsResponse.getData().getAppts());

                        } else {
                            // Without appointment data, whatever is in the list is shown and
                            // mLoadMore keeps its value; after a refresh the list was just
                            // cleared, so the empty state appears.
                            loadDataIntoUI();
                        }

                    } else {
                        // The server's message is shown only when a body came back; either way the
                        // request ends as a failure.
                        if (appointmentsResponse != null)
                            RavenUtils.showToast(ClinicAppointmentsFragment.this.getActivity(), appointmentsResponse.getStatus().getMessage());
                        onAppointmentsRequestFailed();
                    }
                } else {
                    // An HTTP error status ends the request the same way as a network failure.
                    onAppointmentsRequestFailed();
                }
            }

            // A failure stops the spinners and ends the pending refresh, so paging can go on.
            @Override
            public void onFailure(Call<AppointmentsResponse> call, Throwable t) {
                onAppointmentsRequestFailed();
            }
        });

    }

    /**
     * Rows already shown stay, and start becomes their count, so a later load-more carries on
     * after them rather than from 0.
     */
    private void onAppointmentsRequestFailed() {
        forceRefresh = false;
        loadDataIntoUI();
    }

    /**
     * A page of 10 or more keeps paging on; a page of 7 turns it off, and only a later refresh
     * that returns a full page turns it back on. A null list counts as more.
     */
    private void saveIntoDBAndLoadData(final List<AppointmentSRO> appointments) {
        // check if the load more feature should be enabled / disabled
        mLoadMore = appointments == null || appointments.size() >= 10;
        // force refresh is no more needed
        forceRefresh = false;
        // save the appointments into the database on a different thread
        if (null != appointments && corpCode == null) {
            // Rows are saved one at a time in the background while the list is updated at once,
            // without waiting for the writes.
            DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(() -> {
                for (AppointmentSRO appointmentSRO : appointments) {
                    dbAdapter.addAppointmentSRO(appointmentSRO);
                }
            });
        }

        // add the appointments to the array list
        if (null != appointments)
            mAppointmentList.addAll(appointments);
        // load data into the ui
        loadDataIntoUI();

    }

    /**
     * Every request ends here: start becomes the list size, both spinners stop, the adapter's
     * load-more footer is turned off, and the list or the empty state is shown.
     */
    private void loadDataIntoUI() {
        // set the start index of the next data request based on the appointments already in the array list
        start = mAppointmentList.size();
        // invisible the progress bar
        progBar_appointments.setVisibility(View.GONE);

        // disable the swipe refresh layout
        lySwipeRefresh.setRefreshing(false);

        // load more set to false
        mAdapter.setIsLoadMoreFeeds(false);
        // tell the adapter to refresh the list view
        mAdapter.notifyDataSetChanged();
        // check for the data to be displayed on the list view not being empty
        if (mAppointmentList != null && mAppointmentList.size() > 0) {
            // display the list view
            lnrLyt_no_data.setVisibility(View.GONE);
            // Shows the list when it has rows; the else branch shows the empty state with the
            // search button.
            recyclerVw_appointments.setVisibility(View.VISIBLE);
        } else {
            // display some proper ui indicating the user that
            // there are no appointments for him to see
            lnrLyt_no_data.setVisibility(View.VISIBLE);
            recyclerVw_appointments.setVisibility(View.GONE);
        }
    }

    /**
     * On each refresh, start goes to 0 and forceRefresh is set before the request, so the response
     * replaces the list instead of appending to it.
     */
    @Override
    public void onRefresh() {
        // on swipe refresh handler
        try {
            // Offline, only the swipe indicator stops; the list, offset and flags stay as they
            // were.
            if (RavenUtils.isConnected(getActivity())) {
                lySwipeRefresh.setRefreshing(true);
                start = 0;
                forceRefresh = true;
                // send the request for loading appointments
                getAppointments();
            } else {
                lySwipeRefresh.setRefreshing(false);
            }
        } catch (Exception ex) {
        }
    }

    // on load more handler
    @Override
    public void onLoadMore() {
        // check for all the requirement to perform load more actions
        if (mLoadMore && !forceRefresh) {
            // Offline, a load-more request is dropped; the footer spinner turned on next is turned
            // off again in loadDataIntoUI.
            if (RavenUtils.isConnected(getActivity())) {
                // tell the adapter to display the load more progress bar
                mAdapter.setIsLoadMoreFeeds(true);
                // send the request for loading appointments
                getAppointments();
            }
        }
    }

    /**
     * Both buttons open the search screen with the same source extras; btn_one also asks it to
     * show appointments first.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_one: {
                Intent intent = new Intent(getActivity(), NewSearchActivity.class);
                intent.putExtra("qSource", "MA-MAA");
                intent.putExtra("extra_source_for_localytics", "My Appointments");
                intent.putExtra("extra_question_type", "Prime");
                intent.putExtra("showAppointmentFirst", true);
                intent.putExtra("shouldMoreToDoctorSearch", true);
                ClinicAppointmentsFragment.this.getActivity().startActivity(intent);
                break;
            }
            case R.id.btn_two: {

                Intent intent = new Intent(getActivity(), NewSearchActivity.class);
                intent.putExtra("qSource", "MA-MAA");
                intent.putExtra("extra_source_for_localytics", "My Appointments");
                intent.putExtra("extra_question_type", "Prime");
                intent.putExtra("shouldMoreToDoctorSearch", true);
                ClinicAppointmentsFragment.this.getActivity().startActivity(intent);
                break;
            }
        }
    }

    /**
     * Opens the detail screen for the tapped row with request code 101, which onActivityResult
     * checks; a bad position is caught and logged.
     */
    @Override
    public void onItemClicked(int position) {
        try {
            AppointmentSRO appointmentSRO = this.mAppointmentList.get(position);
            Intent intent = new Intent(getActivity(), NewAppointmentDetailActivity.class);
            intent.putExtra("appointmentSRO", appointmentSRO);
            this.startActivityForResult(intent, 101);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A cancel goes through a confirmation dialog first; a bad position is caught and logged.
     */
    @Override
    public void onCancelClicked(int position) {
        try {
            AppointmentSRO appointmentSRO = this.mAppointmentList.get(position);
            showConfirmDialog(appointmentSRO);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCallClicked(int pos) {
        try {
            AppointmentSRO appointmentSRO = this.mAppointmentList.get(pos);
            // The flag is set only if the call confirmation was shown without an exception.
            DynamicCTAUtil.showLybCallConfirmation(buildLybEnquiry(appointmentSRO.getDoctorUsername()), mContext);
            isCallClicked = "Yes";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a call request with fixed action, type and message values and the doctor's username
     * as the reference code.
     */
    private ValderixEnquiry buildLybEnquiry(String doc_username) {
        ValderixEnquiry enquiry = new ValderixEnquiry();
        enquiry.actionType = "ACN";
        enquiry.refCode = doc_username;
        enquiry.refCodeType = "SRP";
        enquiry.alertMessage = "Would you like us to call the doctor?";
        enquiry.analyticsEventName = "Clinic Appointment";
        enquiry.eSource = "MA-AL";
        enquiry.source = source;
        enquiry.sourceForLocalytics = "My Appointments";
        return enquiry;
    }

    @Override
    public void onDirectionsClicked(int position) {
        try {
            AppointmentSRO appointmentSRO = this.mAppointmentList.get(position);

            // On the past tab this action opens the feedback dialog instead of directions.
            if (this.mAppointmentType.equalsIgnoreCase("pastAppointment")) {
                isFeedbackClicked = "Yes";
                new SendFeedbackDetailDialog(getActivity(), appointmentSRO
                        .getRfAppointmentCode(), appointmentSRO.getClinicSlug(),
                        appointmentSRO.getDoctorNamePrefix(),
                        appointmentSRO.getDoctorName(),
                        appointmentSRO.getStart(), appointmentSRO.getDoctorProfilePic(), "Past Appointments").show();

            } else {
                isDirectionClicked = "Yes";
                // Opens a maps view with the clinic's latitude and longitude, joined by a comma,
                // as the destination.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + appointmentSRO.getClLat() + "," + appointmentSRO.getClLong()));
                mContext.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void showConfirmDialog(final AppointmentSRO appointmentSRO) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(getString(R.string.are_you_sure_you_want_to_cancel_appointment));

        // Yes cancels the appointment and then closes the dialog; No only closes it.
        builder.setPositiveButton(getString(R.string.yes), (dialog, id) -> {
            cancelAppointment(appointmentSRO);
            dialog.cancel();

        })
                .setNegativeButton(getString(R.string.no), (dialog, id) -> dialog.cancel());

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Shows a blocking spinner, then sends the cancel request; the spinner is dismissed on every
     * outcome.
     */
    private void cancelAppointment(final AppointmentSRO appointmentSRO) {
        Call<String> cancelApptCall;
        appointmentRequestDetailProgress = new RequestProgressDialog(mContext, getString(R.string.please_wait_lc), ProgressDialog.STYLE_SPINNER);
        appointmentRequestDetailProgress.show();

        Map<String, String> paramsMap = new ArrayMap<String, String>();
        paramsMap.put("ggCode", appointmentSRO.getGgCode());
        paramsMap.put("appointmentType", appointmentSRO.getType());
        paramsMap.put("cancellationReason", "");

        // Video appointments are cancelled by rfAppointmentCode on the video endpoint; all others
        // use appointmentId on the plain cancel endpoint.
        if (appointmentSRO.getAppointmentMode().equalsIgnoreCase("VID")) {
            paramsMap.put("rfAppointmentCode", appointmentSRO.getRfAppointmentCode());
            cancelApptCall = Valderix.getApiService().cancelVideoAppointment(paramsMap);
        } else {

            paramsMap.put("appointmentId", appointmentSRO.getAppointmentId());
            cancelApptCall = Valderix.getApiService().cancelAppointment(paramsMap);
        }

        cancelApptCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        // The body is parsed as JSON text, and status.code is compared as the
                        // string "200".
                        JSONObject jsonObject = new JSONObject(response.body());
                        if (jsonObject.getJSONObject("status").optString("code").equals("200")) {
                            // remove appointment from db
                            isAppointmentCanceled = "Yes";
                            // The row is removed from the cache by appointmentId and from the list
                            // by object identity before the views are updated.
                            new DBAdapter(mContext).removeAppointmentSRO(appointmentSRO.getAppointmentId());
                            mAppointmentList.remove(appointmentSRO);
                            mAdapter.notifyDataSetChanged();
                            // Switches to the empty state when the last row goes, or back to the
                            // list if the empty state was showing.
                            if (mAppointmentList.size() == 0) {
                                lnrLyt_no_data.setVisibility(View.VISIBLE);
                                recyclerVw_appointments.setVisibility(View.GONE);
                            } else if (lnrLyt_no_data.getVisibility() == View.VISIBLE) {
                                lnrLyt_no_data.setVisibility(View.GONE);
                                recyclerVw_appointments.setVisibility(View.VISIBLE);
                            }
                            // Reloads from the cache when offline, as checked inside, and
                            // refetches from the server when connected.
                            initDataFromDatabase();
                            onRefresh();
                        } else {
                            Utils.showToast(mContext, jsonObject.getJSONObject("status").optString("message"));
                        }
                        // Dismissed here and again below; the isShowing check makes the second
                        // call do nothing.
                        if (appointmentRequestDetailProgress != null && appointmentRequestDetailProgress.isShowing())
                            appointmentRequestDetailProgress.dismiss();
                        JsonParser parser = new JsonParser();
                        parser.verifyResponse(response.body());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Also covers an HTTP error status or a parse exception, where the block above did
                // not reach its dismiss.
                if (appointmentRequestDetailProgress != null && appointmentRequestDetailProgress.isShowing())
                    appointmentRequestDetailProgress.dismiss();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure only closes the spinner; no message is shown and the row
                // stays.
                if (appointmentRequestDetailProgress != null && appointmentRequestDetailProgress.isShowing())
                    appointmentRequestDetailProgress.dismiss();
            }
        });
    }

    /**
     * Each stop sends one event with the current flags, the row count and the tab; since the flags
     * are never reset, later stops report them again.
     */
    @Override
    public void onStop() {
        localyticsMap.put("Cancel Clicked", isAppointmentCanceled);
        localyticsMap.put("Directions Clicked", isDirectionClicked);
        localyticsMap.put("Source", source);
        // The count is the current list size, including pages added by load-more.
        localyticsMap.put("Appointments Displayed", String.valueOf(mAppointmentList.size()));
        localyticsMap.put("Feedback Clicked", isFeedbackClicked);
        localyticsMap.put("Call Clicked", isCallClicked);
        if (mAppointmentType.equalsIgnoreCase("upcomingAppointment")) {
            localyticsMap.put("Selected Tab", "upcomingAppointment");
        } else {
            localyticsMap.put("Selected Tab", "pastAppointment");
        }
        AnalyticsManager.sendLocalyticsEvent(getContext(), localyticsMap, "Appointments Screen Viewed");
        super.onStop();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful return from the detail screen opened with code 101.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            if (data != null) {
                String appointmentId = "";
                if (data.hasExtra("appointmentId"))
                    appointmentId = data.getStringExtra("appointmentId");
                AppointmentSRO appointmentSRO = null;
                // Finds the first row whose appointmentId equals the returned extra; only that row
                // is removed.
                for (AppointmentSRO sro : mAppointmentList) {
                    if (sro.getAppointmentId().equals(appointmentId)) {
                        appointmentSRO = sro;
                        break;
                    }
                }
                if (appointmentSRO != null) {
                    // Only the in-memory list changes here; the cached copy in the database is
                    // left as it was.
                    mAppointmentList.remove(appointmentSRO);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
