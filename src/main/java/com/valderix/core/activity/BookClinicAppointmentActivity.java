/*
 * Runs the clinic appointment booking screen for one doctor: a horizontal date picker covering
 * today plus the next 31 days, with that day's free slots sorted into collapsible morning,
 * afternoon and evening grids. Input comes from intent extras or a deep link; when no doctor
 * profile arrives, getDocAdditionalInfo loads it first and then starts the slot fetch.
 * getAvailableTimeSlots caches each returned day in dateToTimeSlotsMap, keyed by its day-month
 * text, and showTimeSlots either renders a cached day or fetches a window around it. A tapped slot
 * enables the book button, which hands the selection to the confirmation screen, and the analytics
 * flags gathered along the way are sent in onStop.
 */
package com.valderix.core.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.core.Valderix;
import com.valderix.core.adapter.AppointmentSlotAdapter;
import com.valderix.core.apiResponse.AppointmentSlotsResponse;
import com.valderix.core.apiResponse.DoctorProfileResponse;
import com.valderix.core.control.ExpandableGridView;
import com.valderix.core.control.HorizontalPicker;
import com.valderix.core.dialog.AppointmentCallDialog;
import com.valderix.core.doctor.UserProfile;
import com.valderix.core.object.AppointmentSlot;
import com.valderix.core.object.ClinicLocationMapping;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.im4a.View.DoctorMinimalRowLayout;
import com.valderix.im4a.View.WebViewActivity;
import com.valderix.im4a.object.MinDoctorProfileSRO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookClinicAppointmentActivity extends BaseActionBarActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, HorizontalPicker.OnItemClicked, HorizontalPicker.OnItemSelected {
    /**
     * Label prefix on picker entry 0 only. showTimeSlots strips it so the label matches the bare
     * day-month keys that getAvailableTimeSlots builds with the same Utils.getddMMM formatter.
     */
    private static String TODAY_PREFIX = "Today, ";
    /**
     * Picker labels in display order; index n is the day n days after today, so a picker index can
     * be turned back into a date by adding days to startDate.
     */
    ArrayList<String> dateArrayList = new ArrayList<>();
    DoctorMinimalRowLayout relLyt_minimalDoc;
    Bundle mBundle;
    NestedScrollView scrollVw_bookAppointment;
    private CustomProgressBar progBar_appointmentSlot;
    ImageView imgVw_previousDate, imgVw_nextDate;
    LinearLayout lnrLyt_morning, lnrLyt_afterNoon, lnrLyt_evening;
    Drawable upDrawable, downDrawable;
    private String selectedDate;
    CustomFontTextView txtVw_morning, txtVw_afterNoon, txtVw_evening;
    CustomFontTextView btn_bookAppointment;
    private AppointmentSlotAdapter morningSlotsAdapter, afternoonSlotsAdapter, eveningSlotsAdapter;
    CustomFontTextView txtVw_noSlots;
    ExpandableGridView grdVw_morning, grdVw_afterNoon, grdVw_evening;
    View vw_dividerMorning, vw_dividerEvening, vw_dividerAfternoon;
    LinearLayout lnrLyt_clinicImages;
    Context mContext;
    CustomFontTextView txtVw_otherDetail;
    String selectedClinicUclmCode;
    HorizontalPicker picker_timeSlots;
    Button btn_call;
    MinDoctorProfileSRO userProfile;
    /**
     * Slot cache keyed by the day-month string. A day missing from the map means it has not been
     * fetched yet, and showTimeSlots then requests a window around it; a refetch overwrites the
     * same key.
     */
    private HashMap<String, AppointmentSlot> dateToTimeSlotsMap = new HashMap<>();
    boolean isSponsored = false;
    boolean isOnline = false;
    /**
     * Moment onCreate built the picker; showTimeSlots adds the picker index to it to find the
     * calendar year of the selected day.
     */
    private Date startDate;

    private List<ClinicLocationMapping> clinicLocationMappingSROs = new ArrayList<>();

    /**
     * Set in onCreate to today plus 7 days; together with startDate it bounds the first slot
     * request.
     */
    private Date endDate = null;
    private String selectedTime;
    private UserProfile userProfileSRO;
    private ClinicLocationMapping selectedClinic;
    private String docUsername;
    /**
     * Server-side epoch millis of the selected day, copied from the cached AppointmentSlot and
     * passed on to the confirmation screen.
     */
    private long selectedLongDate;

    /**
     * Date of the last picker entry, today plus 31 days; showTimeSlots never asks for slots past
     * it.
     */
    Date dateAfter30Days;
    /**
     * Array copy of dateArrayList given to the picker; its indexes are the picker indexes used by
     * showTimeSlots, setUpArrows and onClick.
     */
    CharSequence[] appointmentDateStrings;

    String mSourceForLocalytics = "DeepLink";
    /**
     * Analytics attributes for this visit: the two flags start as "No" in onCreate, onClick and
     * onItemClick flip them to "Yes", and onStop adds the source and sends them.
     */
    private HashMap<String, String> localyticsMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(2130968608, 2130968626);
        setContentView(2130903079);
        mContext = this;

        // Extras must be read before the UI decides below whether a profile already exists, and
        // the views must be bound before their visibility is changed on the next lines.
        getDataFromBundle();
        setUpUIElements();
        setupActionBar();

        progBar_appointmentSlot.setVisibility(View.VISIBLE);
        imgVw_previousDate.setVisibility(View.GONE);

        // Builds 32 labels: today with the prefix, then one per day for i = 0..30. Because the
        // calendar advances before each read, i = 6 gives today+7 (endDate) and i = 30 gives
        // today+31 (dateAfter30Days).
        Calendar c = Calendar.getInstance();
        dateArrayList.add(TODAY_PREFIX + Utils.getddMMM(c.getTime()));
        startDate = c.getTime();
        int noOfDaysforAppointmentToShown = 30;
        for (int i = 0; i <= noOfDaysforAppointmentToShown; i++) {
            c.add(Calendar.DAY_OF_MONTH, 1);
            Date d = c.getTime();
            String dString = Utils.getddMMM(d);
            dateArrayList.add(dString);
            if (i == 6) {
                endDate = d;
            }
            if (i == noOfDaysforAppointmentToShown) {
                dateAfter30Days = d;
            }
        }

        appointmentDateStrings = dateArrayList.toArray(new CharSequence[dateArrayList.size()]);
        picker_timeSlots.setValues(appointmentDateStrings);

        // Empty adapters exist from the start so onItemClick can call setSelectedTime on all
        // three; loadTimeSlotsIntoView replaces the adapter of each section that has slots.
        morningSlotsAdapter = new AppointmentSlotAdapter(mContext, new ArrayList<String>());
        afternoonSlotsAdapter = new AppointmentSlotAdapter(mContext, new ArrayList<String>());
        eveningSlotsAdapter = new AppointmentSlotAdapter(mContext, new ArrayList<String>());

        // With a profile from the extras the first week is requested at once. Otherwise the
        // profile request runs first, because getAvailableTimeSlots reads the username from
        // userProfile.
        if (userProfile != null) {
            loadDataIntoUI();
            getAvailableTimeSlots(startDate.getTime(), endDate.getTime());
        } else {
            getDocAdditionalInfo();
        }

        // Slot sections stay hidden behind the spinner until a day's slots are rendered.
        toggleSlotViewsVisiblity(View.GONE);

        localyticsMap.put("Book Appointment Tapped", "No");
        localyticsMap.put("Appointment Slot Selected", "No");
    }

    /**
     * Fills the doctor summary row, the experience and fee text and the clinic photo strip;
     * userProfile must already be set.
     */
    private void loadDocInfo() {
        relLyt_minimalDoc.loadDataIntoUI(userProfile, mBundle, localyticsMap);
        MinDoctorProfileSRO.setExpAndFees(txtVw_otherDetail, userProfile, this, false);
        MinDoctorProfileSRO.inflateClinicImages(lnrLyt_clinicImages, userProfile.getClPhotoSROs(), this);
    }

    private void loadDataIntoUI() {
        loadDocInfo();
    }

    /**
     * Reads deep-link query parameters first and then the extras, so a clinic code or profile
     * username from the extras replaces the one from the link.
     */
    private void getDataFromBundle() {
        String action = getIntent().getAction();

        String data = getIntent().getDataString();
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            // The custom scheme is swapped for https: because OkHttp's HttpUrl.parse accepts only
            // http and https URLs; query parameters are then read the same way for either form.
            if (data.startsWith("valderix:")) {
                data = data.replace("valderix:", "https:");
            }
            HttpUrl url = HttpUrl.parse(data);
            docUsername = url.queryParameter("username");
            selectedClinicUclmCode = url.queryParameter("uclmCode");
        }

        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            // The username of a serialized profile replaces any username taken from the link.
            if (mBundle.containsKey("selectedDoctor")) {
                userProfile = (MinDoctorProfileSRO) getIntent().getSerializableExtra("selectedDoctor");
                if (userProfile != null)
                    docUsername = userProfile.getUsername();
            }

            if (getIntent().hasExtra("clinicLocation"))
                selectedClinic = (ClinicLocationMapping) getIntent().getSerializableExtra("clinicLocation");

            if (getIntent().hasExtra("clinicUclmCode"))
                selectedClinicUclmCode = getIntent().getStringExtra("clinicUclmCode");

            if (getIntent().hasExtra("isSponsored"))
                isSponsored = getIntent().getBooleanExtra("isSponsored", false);

            if (getIntent().hasExtra("isOnline"))
                isOnline = getIntent().getBooleanExtra("isOnline", false);

            if (getIntent().hasExtra("appointmentFees"))
                getIntent().getStringExtra("appointmentFees");

            if (mBundle.containsKey("extra_source_for_localytics"))
                mSourceForLocalytics = mBundle.getString("extra_source_for_localytics");
        }
    }

    /**
     * Binds views and makes this activity the listener for the picker, the arrows, the section
     * headers, the grids, the book button and the call button; onClick and onItemClick tell
     * sources apart by view id.
     */
    private void setUpUIElements() {
        relLyt_minimalDoc = (DoctorMinimalRowLayout) findViewById(R.id.relLyt_minimalDoc);
        scrollVw_bookAppointment = (NestedScrollView) findViewById(R.id.scrollVw_bookAppointment);
        // Opens the doctor's full profile, forwarding the summary object and the online and
        // sponsored flags read from the extras.
        relLyt_minimalDoc.setOnClickListener(v -> {
            Intent intent = new Intent(BookClinicAppointmentActivity.this, DoctorProfileActivity.class);
            intent.putExtra("userName", userProfile.getUsername());
            intent.putExtra("extra_source_for_localytics", "Book Clinic Appointment");
            intent.putExtra("extra_mindoc_sro_obj", userProfile);
            intent.putExtra("fromConsultScreen", false);
            intent.putExtra("from", "Book Clinic Appointment");
            intent.putExtra("qSource", "MA-SRP");
            intent.putExtra("isOnline", isOnline);
            intent.putExtra("isSponsored", isSponsored);
            startActivity(intent);
        });
        lnrLyt_clinicImages = (LinearLayout) findViewById(R.id.lnrLyt_clinicImages);
        txtVw_otherDetail = (CustomFontTextView) findViewById(R.id.txtVw_otherDetail);

        txtVw_morning = (CustomFontTextView) findViewById(R.id.txtVw_morning);
        txtVw_afterNoon = (CustomFontTextView) findViewById(R.id.txtVw_afterNoon);
        txtVw_evening = (CustomFontTextView) findViewById(R.id.txtVw_evening);

        vw_dividerMorning = (View) findViewById(R.id.vw_dividerMorning);
        vw_dividerAfternoon = (View) findViewById(R.id.vw_dividerAfternoon);
        vw_dividerEvening = (View) findViewById(R.id.vw_dividerEvening);

        btn_bookAppointment = (CustomFontTextView) findViewById(R.id.btn_bookAppointment);

        progBar_appointmentSlot = (CustomProgressBar) findViewById(R.id.progBar_appointmentSlot);

        picker_timeSlots = (HorizontalPicker) findViewById(R.id.picker_timeSlots);

        imgVw_previousDate = (ImageView) findViewById(R.id.imgVw_previousDate);
        imgVw_nextDate = (ImageView) findViewById(R.id.imgVw_nextDate);

        grdVw_evening = (ExpandableGridView) findViewById(R.id.grdVw_evening);
        grdVw_afterNoon = (ExpandableGridView) findViewById(R.id.grdVw_afterNoon);
        grdVw_morning = (ExpandableGridView) findViewById(R.id.grdVw_morning);

        lnrLyt_morning = (LinearLayout) findViewById(R.id.lnrLyt_morning);
        lnrLyt_afterNoon = (LinearLayout) findViewById(R.id.lnrLyt_afterNoon);
        lnrLyt_evening = (LinearLayout) findViewById(R.id.lnrLyt_evening);

        txtVw_noSlots = (CustomFontTextView) findViewById(R.id.txtVw_noSlots);
        btn_call = (Button) findViewById(R.id.btn_call);

        picker_timeSlots.setOnItemClickedListener(this);
        picker_timeSlots.setOnItemSelectedListener(this);
        imgVw_nextDate.setOnClickListener(this);
        imgVw_previousDate.setOnClickListener(this);
        lnrLyt_morning.setOnClickListener(this);
        lnrLyt_afterNoon.setOnClickListener(this);
        lnrLyt_evening.setOnClickListener(this);
        btn_bookAppointment.setOnClickListener(this);
        grdVw_morning.setOnItemClickListener(this);
        grdVw_afterNoon.setOnItemClickListener(this);
        grdVw_evening.setOnItemClickListener(this);
        grdVw_morning.setExpanded(true);
        grdVw_morning.setFocusable(false);
        grdVw_afterNoon.setExpanded(true);
        grdVw_afterNoon.setFocusable(false);
        grdVw_evening.setExpanded(true);
        grdVw_evening.setFocusable(false);
        btn_call.setOnClickListener(this);

        // Bounds are set by hand because setCompoundDrawables, used by the toggle methods, draws
        // nothing for a drawable without bounds. The up drawable marks an expanded section, the
        // down drawable a collapsed one.
        upDrawable = ResourcesCompat.getDrawable(getResources(), 2130838202, null);
        upDrawable.setBounds(0, 0, upDrawable.getMinimumWidth(), upDrawable.getMinimumHeight());
        downDrawable = ResourcesCompat.getDrawable(getResources(), 2130837596, null);
        downDrawable.setBounds(0, 0, upDrawable.getMinimumWidth(), upDrawable.getMinimumHeight());

    }

    /**
     * Asks for the doctor's profile by username, adding the clinic code only when one is known;
     * the response supplies both the profile and the doctor's clinic mappings.
     */
    private void getDocAdditionalInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("username", docUsername);
        if (!TextUtils.isEmpty(selectedClinicUclmCode))
            map.put("extra_clinic_uclm_code", selectedClinicUclmCode);
        Call<DoctorProfileResponse> getDocDetail = Valderix.getLoganConverterApiService().getDoctorProfileInfo(map);

        getDocDetail.enqueue(new Callback<DoctorProfileResponse>() {
            @Override
            public void onResponse(Call<DoctorProfileResponse> call, Response<DoctorProfileResponse> response) {
                try {
                    DoctorProfileResponse res = response.body();
                    // Clinic mappings and the profile are kept only when the body parsed and its
                    // status code is 200.
                    if (res != null && res.getStatus().getCode() == 200) {
                        if (res.getClinicLocationUclmMappingSROs() != null) {
                            clinicLocationMappingSROs.addAll(res.getClinicLocationUclmMappingSROs());
                        }
                        userProfileSRO = res.getUserProfileSRO();
                    }

                    userProfile = Utils.convertUserProfileToMinProfile(userProfileSRO);
                    // Clinic codes are compared case-insensitively. Each match overwrites
                    // selectedClinic and the clinic name, city and code on the profile, so with
                    // duplicates the last matching mapping wins.
                    for (ClinicLocationMapping clinic : clinicLocationMappingSROs) {
                        if (clinic.getUclmSRO().getUclmCode().equalsIgnoreCase(selectedClinicUclmCode)) {
                            selectedClinic = clinic;
                            userProfile.setClinicName(selectedClinic.getClinicProfileSRO().getName());
                            userProfile.setCity(selectedClinic.getClinicProfileSRO().getCityName());
                            userProfile.setUclmCode(selectedClinic.getUclmSRO().getUclmCode());
                        }
                    }

                    // The first slot fetch for a deep-linked screen starts here, once the username
                    // is known. If an exception occurs, progress is hidden and an error is shown.
                    loadDataIntoUI();
                    getAvailableTimeSlots(startDate.getTime(), endDate.getTime());
                } catch (Exception e) {
                    e.printStackTrace();
                    showLoadError();
                }
            }

            @Override
            public void onFailure(Call<DoctorProfileResponse> call, Throwable t) {
                showLoadError();
            }
        });
    }

    /**
     * Replaces the default title with a custom action bar view whose back area calls onBackPressed
     * and whose title is fixed text.
     */
    private void setupActionBar() {
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);

        final ViewGroup actionBarLayout = (ViewGroup) getLayoutInflater().inflate(2130903066, null);
        RelativeLayout layoutBackAction = (RelativeLayout) actionBarLayout.findViewById(R.id.layoutBackAction);
        layoutBackAction.setOnClickListener(v -> onBackPressed());

        TextView txtVw_actionBarTitle = (TextView) actionBarLayout.findViewById(R.id.action_bar_title);
        txtVw_actionBarTitle.setText("Book Appointment");

        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(actionBarLayout);
        actionBar.setDisplayShowHomeEnabled(false);
    }

    /**
     * Requests slots between the two millisecond bounds for a single doctor and clinic, sent as
     * index 0 of the request list, e.g. "slotRequestSROs[0].username". The body comes back as a
     * raw String and is parsed with LoganSquare.
     */
    private void getAvailableTimeSlots(long startMillis, long endMillis) {
        Map<String, String> map = new HashMap<>();
        map.put("start", String.valueOf(startMillis));
        map.put("end", String.valueOf(endMillis));
        map.put(String.format("slotRequestSROs[%s].username", 0), userProfile.getUsername());
        map.put(String.format("slotRequestSROs[%s].uclmCode", 0), selectedClinicUclmCode);
        Call<String> slotsApi = Valderix.getApiService().getAppointmentSlots(map);
        slotsApi.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        AppointmentSlotsResponse res = LoganSquare.parse(response.body(), AppointmentSlotsResponse.class);
                        if (res.getStatus().getCode() == 200) {
                            // Only the first clinic-location entry in the response is read; each
                            // of its daily entries becomes one cached AppointmentSlot.
                            if (res.getData().getClinicLocationWiseTimeSlotSRO() != null && res.getData().getClinicLocationWiseTimeSlotSRO().size() > 0 && res.getData().getClinicLocationWiseTimeSlotSRO().get(0).getDailySlots() != null) {
                                for (int i = 0; i < res.getData().getClinicLocationWiseTimeSlotSRO().get(0).getDailySlots().size(); i++) {
                                    AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots dailySlots = res.getData().getClinicLocationWiseTimeSlotSRO().get(0).getDailySlots().get(i);
                                    // The key is built from the server's date with the same
                                    // formatter as the picker labels, which is what lets
                                    // showTimeSlots find it.
                                    String dateString = Utils.getddMMM(new Date(dailySlots.getDate()));
                                    AppointmentSlot appointmentSlot = new AppointmentSlot();
                                    appointmentSlot.setFormattedDate(dateString);
                                    appointmentSlot.setDate(dailySlots.getDate());
                                    HashMap<String, ArrayList<String>> timingMaps = new HashMap<>();
                                    ArrayList<String> morningSlots = new ArrayList<>();
                                    ArrayList<String> afterNoonSlots = new ArrayList<>();
                                    ArrayList<String> eveningSlots = new ArrayList<>();

                                    if (!TextUtils.isEmpty(dateString) && dailySlots.getTimeSlots() != null && dailySlots.getTimeSlots().size() > 0) {
                                        for (int j = 0; j < dailySlots.getTimeSlots().size(); j++) {
                                            String timeSlot = dailySlots.getTimeSlots().get(j);

                                            String startTime = "";
                                            // A slot is read as "start-end" and only the start is
                                            // kept; without a dash the start stays empty.
                                            if (timeSlot.contains("-")) {
                                                String[] parts = timeSlot.split("-");
                                                startTime = parts[0];
                                            }

                                            Date date = Utils.getparsedHHmm(startTime);
                                            String parsedTime = Utils.gethhmma(date);

                                            // Example: "14:30-14:45" gives hour 14 and minute 30
                                            // and lands in the afternoon list; "17:45" is still
                                            // afternoon, while "18:00" falls through to evening.
                                            // When the start has no colon, hour stays 0 and the
                                            // slot counts as morning.
                                            int hour = 0, min = 0;
                                            if (startTime.contains(":")) {
                                                String[] tempStrings = startTime.split(":");
                                                hour = Integer.parseInt(tempStrings[0]);
                                                min = Integer.parseInt(tempStrings[1]);
                                            }

                                            // Group slots: before 12 is morning, 12 to 17 afternoon, rest evening
                                            if (hour <= 11 && min <= 59) {
                                                morningSlots.add(parsedTime);
                                            } else if (hour >= 12 && hour <= 17 && min <= 59) {
                                                afterNoonSlots.add(parsedTime);
                                            } else {
                                                eveningSlots.add(parsedTime);
                                            }
                                        }
                                    }
                                    // All three keys are always stored, even with empty lists;
                                    // loadTimeSlotsIntoView decides visibility from list sizes,
                                    // not from key presence.
                                    timingMaps.put("Morning", morningSlots);
                                    timingMaps.put("AfterNoon", afterNoonSlots);
                                    timingMaps.put("Evening", eveningSlots);

                                    appointmentSlot.setSlotTimings(timingMaps);
                                    dateToTimeSlotsMap.put(dateString, appointmentSlot);
                                }
                            }
                            // Renders whatever the picker shows now, which may have changed while
                            // the request was in flight; if that day is still not cached,
                            // showTimeSlots starts another fetch.
                            setUpArrows(picker_timeSlots.getSelectedItem());
                            showTimeSlots(picker_timeSlots.getSelectedItem());
                        } else {
                            showLoadError();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showLoadError();
                    }
                } else {
                    showLoadError();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showLoadError();
            }
        });
    }

    /**
     * Shows the slots for picker index pos from the cache, or shows the spinner and fetches a
     * window around that day.
     */
    private void showTimeSlots(int pos) {
        scrollVw_bookAppointment.setVisibility(View.VISIBLE);
        txtVw_noSlots.setVisibility(View.GONE);
        btn_call.setVisibility(View.GONE);
        String tempSelectedDate = appointmentDateStrings[pos].toString();
        if (tempSelectedDate.contains(TODAY_PREFIX)) {
            tempSelectedDate = tempSelectedDate.replace(TODAY_PREFIX, "");
        }
        // Moving to another day drops the chosen time and disables booking; re-rendering the same
        // day, as after a fetch, keeps the choice.
        if (!tempSelectedDate.equals(selectedDate)) {
            selectedTime = null;
            btn_bookAppointment.setEnabled(false);
        }
        selectedDate = tempSelectedDate;

        if (dateToTimeSlotsMap.containsKey(tempSelectedDate)) {
            progBar_appointmentSlot.setVisibility(View.GONE);
            toggleSlotViewsVisiblity(View.VISIBLE);
            // Taken from the cached entry so the confirmation screen gets the server's date value
            // for this day.
            selectedLongDate = dateToTimeSlotsMap.get(tempSelectedDate).getDate();
            loadTimeSlotsIntoView(dateToTimeSlotsMap.get(tempSelectedDate).getSlotTimings(), tempSelectedDate);
        } else {
            toggleSlotViewsVisiblity(View.GONE);
            progBar_appointmentSlot.setVisibility(View.VISIBLE);
            String stringDate = tempSelectedDate;
            Date d = Utils.getparsedddMMM(stringDate);
            // Picker index plus startDate gives the real calendar day, used only for its year,
            // e.g. a December start whose later entries fall in January.
            Calendar c = new GregorianCalendar();
            c.setTime(this.startDate);
            c.add(Calendar.DAY_OF_MONTH, pos);

            // Fetch a week around the selected date, capped at the last shown day
            int year = c.get(Calendar.YEAR);
            // The parsed day-month text has no year, so the picker day's year is applied after parsing.
            c.setTime(d);
            c.set(Calendar.YEAR, year);
            c.add(Calendar.DAY_OF_MONTH, -3);

            // These locals shadow the fields, so the startDate and endDate fields stay unchanged.
            // Example: pos 10 gives today+7 to today+13; pos 29 would end at today+32, past
            // dateAfter30Days (today+31), so the end is capped there.
            Date startDate = c.getTime();
            c.add(Calendar.DAY_OF_MONTH, 6);

            Date endDate = c.getTime();
            if (c.getTime().compareTo(dateAfter30Days) > 0) {
                getAvailableTimeSlots(startDate.getTime(), dateAfter30Days.getTime());
            } else {
                getAvailableTimeSlots(startDate.getTime(), endDate.getTime());
            }
        }
    }

    /**
     * Hides the spinner and shows a toast; the slot views keep whatever state they had.
     */
    private void showLoadError() {
        progBar_appointmentSlot.setVisibility(View.GONE);
        Toast.makeText(mContext, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Changes only the section headers and grids; dividers are handled per section in
     * loadTimeSlotsIntoView.
     */
    private void toggleSlotViewsVisiblity(int visiblity) {
        lnrLyt_morning.setVisibility(visiblity);
        lnrLyt_afterNoon.setVisibility(visiblity);
        lnrLyt_evening.setVisibility(visiblity);
        grdVw_morning.setVisibility(visiblity);
        grdVw_afterNoon.setVisibility(visiblity);
        grdVw_evening.setVisibility(visiblity);
    }

    /**
     * Each section is shown only when its list is non-empty and then gets a new adapter and a
     * header marked selected; empty sections are hidden with their divider and marked unselected.
     */
    private void loadTimeSlotsIntoView(HashMap<String, ArrayList<String>> slotTimings, String dateString) {
        txtVw_noSlots.setVisibility(View.GONE);
        btn_call.setVisibility(View.GONE);
        boolean isMorningVisible = false;
        if (slotTimings.containsKey("Morning") && slotTimings.get("Morning") != null && slotTimings.get("Morning").size() > 0) {
            isMorningVisible = true;
            lnrLyt_morning.setVisibility(View.VISIBLE);
            grdVw_morning.setVisibility(View.VISIBLE);
            vw_dividerMorning.setVisibility(View.VISIBLE);
            morningSlotsAdapter = new AppointmentSlotAdapter(mContext, slotTimings.get("Morning"));
            grdVw_morning.setAdapter(morningSlotsAdapter);
            lnrLyt_morning.setSelected(true);
        } else {
            isMorningVisible = false;
            lnrLyt_morning.setVisibility(View.GONE);
            grdVw_morning.setVisibility(View.GONE);
            vw_dividerMorning.setVisibility(View.GONE);
            lnrLyt_morning.setSelected(false);
        }

        boolean isAfternoonVisible = false;
        if (slotTimings.containsKey("AfterNoon") && slotTimings.get("AfterNoon") != null && slotTimings.get("AfterNoon").size() > 0) {

            isAfternoonVisible = true;
            lnrLyt_afterNoon.setVisibility(View.VISIBLE);
            grdVw_afterNoon.setVisibility(View.VISIBLE);
            vw_dividerAfternoon.setVisibility(View.VISIBLE);
            afternoonSlotsAdapter = new AppointmentSlotAdapter(mContext, slotTimings.get("AfterNoon"));
            grdVw_afterNoon.setAdapter(afternoonSlotsAdapter);
            lnrLyt_afterNoon.setSelected(true);
        } else {
            isAfternoonVisible = false;
            lnrLyt_afterNoon.setVisibility(View.GONE);
            grdVw_afterNoon.setVisibility(View.GONE);
            vw_dividerAfternoon.setVisibility(View.GONE);
            lnrLyt_afterNoon.setSelected(false);
        }

        boolean isEveningVisible = false;
        if (slotTimings.containsKey("Evening") && slotTimings.get("Evening") != null && slotTimings.get("Evening").size() > 0) {
            isEveningVisible = true;
            lnrLyt_evening.setVisibility(View.VISIBLE);
            grdVw_evening.setVisibility(View.VISIBLE);
            vw_dividerEvening.setVisibility(View.VISIBLE);
            eveningSlotsAdapter = new AppointmentSlotAdapter(mContext, slotTimings.get("Evening"));
            grdVw_evening.setAdapter(eveningSlotsAdapter);
            lnrLyt_evening.setSelected(true);
        } else {
            isEveningVisible = false;
            lnrLyt_evening.setVisibility(View.GONE);
            grdVw_evening.setVisibility(View.GONE);
            vw_dividerEvening.setVisibility(View.GONE);
            lnrLyt_evening.setSelected(false);
        }

        if (!isMorningVisible && !isAfternoonVisible && !isEveningVisible) {
            // The string resource is formatted with the day text; when the doctor accepts calls,
            // "or" is appended and the call button is shown under the message.
            String noSlotsText = String.format(getResources().getString(2131296568), dateString);
            txtVw_noSlots.setVisibility(View.VISIBLE);
            if (userProfile.getIsCallAllowed()) {
                btn_call.setVisibility(View.VISIBLE);
                txtVw_noSlots.setText(noSlotsText + "\n\nor");
            } else {
                btn_call.setVisibility(View.GONE);
                txtVw_noSlots.setText(noSlotsText);
            }
        }

        // Expands only the first non-empty section. For morning: the afternoon and evening toggles
        // each collapse their own section and also collapse morning, morning is then forced to
        // unselected, and toggleMorningView therefore takes its expand branch and sets the up
        // arrow.
        if (isMorningVisible) {
            toggleAfterNoonView();
            toggleEveningView();
            lnrLyt_morning.setSelected(false);
            toggleMorningView();
        } else if (isAfternoonVisible) {
            toggleMorningView();
            toggleEveningView();
            lnrLyt_afterNoon.setSelected(false);
            toggleAfterNoonView();
        } else if (isEveningVisible) {
            toggleMorningView();
            toggleAfterNoonView();
            lnrLyt_evening.setSelected(false);
            toggleEveningView();
        }
    }

    /**
     * Both picker callbacks do the same work: update the arrows and render the slots for the new
     * index.
     */
    @Override
    public void onItemSelected(int index) {
        setUpArrows(index);
        showTimeSlots(index);
    }

    @Override
    public void onItemClicked(int index) {
        setUpArrows(index);
        showTimeSlots(index);
    }

    /**
     * Yes sends the enquiry, records a positive call event and shows the call dialog; No records a
     * negative event. The built dialog is made cancelable after show, which replaces the builder's
     * false setting.
     */
    private void askCallConfirmation(String username) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext, 2131427396);

        alertDialogBuilder.setMessage("This call is for appointment-related enquiries. Do you want to proceed with the call?")
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                initiateCall(username);
                                Utils.sendCallDoctorEvent("SRP", true);

                                AppointmentCallDialog appointmentCallDialog = new AppointmentCallDialog(mContext);
                                appointmentCallDialog.show();
                            }
                        })
                .setNegativeButton("No", (dialog, id) -> {
                    Utils.sendCallDoctorEvent("SRP", false);
                    dialog.cancel();
                });

        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();
        alertDialog.setCancelable(true);

    }

    /**
     * Posts a call enquiry with the username as reference when one is present. On a "200" status
     * it opens the returned link through ACTION_VIEW; the "null" text check is there because
     * org.json's optString returns "null" for a JSON null value.
     */
    private void initiateCall(String username) {
        Map<String, String> map = new HashMap<>();
        map.put("refCodeType", "SRP");
        if (!TextUtils.isEmpty(username))
            map.put("refCode", username);
        map.put("eSource", "MA-DPBA");
        map.put("actionType", "ACN");

        Call<String> equiryApi = Valderix.getApiService().initateEnquiry(map);
        equiryApi.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        if (jsonObject != null) {
                            JSONObject statusObj = jsonObject.getJSONObject("status");
                            if (statusObj.optString("code").equals("200")) {
                                String dLink = jsonObject.optString("dLink");
                                if (!TextUtils.isEmpty(dLink) && !dLink.equalsIgnoreCase("null")) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dLink));
                                    intent.putExtra(WebViewActivity.EXTRA_HIDE_ACTION_BAR_ON_TOUCH, false);
                                    intent.putExtra("user_type", "member");
                                    intent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
                                    intent.putExtra("qSource", "MA-DPBA");
                                    mContext.startActivity(intent);
                                }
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

    @Override
    public void onClick(View view) {
        // The arrows step the picker by one and stop at index 0 and at the last index (31).
        int pos = picker_timeSlots.getSelectedItem();
        switch (view.getId()) {
            case R.id.imgVw_previousDate:
                if (pos != 0)
                    picker_timeSlots.setSelectedItem(pos - 1);
                break;
            case R.id.imgVw_nextDate:
                if (pos != appointmentDateStrings.length - 1)
                    picker_timeSlots.setSelectedItem(pos + 1);
                break;
            case R.id.lnrLyt_morning:
                toggleMorningView();
                break;
            case R.id.lnrLyt_afterNoon:
                toggleAfterNoonView();
                break;
            case R.id.lnrLyt_evening:
                toggleEveningView();
                break;
            case R.id.btn_bookAppointment:
                localyticsMap.put("Book Appointment Tapped", "Yes");
                String currentSelectedDate = selectedDate;
                if (currentSelectedDate.contains(TODAY_PREFIX)) {
                    currentSelectedDate.replace(TODAY_PREFIX, "");
                }
                Intent confirmAppointmentIntent = new Intent(mContext, ConfirmClinicAppointmentActivity.class);
                confirmAppointmentIntent.putExtra("selectedDoctor", userProfile);
                confirmAppointmentIntent.putExtra("clinicUclmCode", selectedClinicUclmCode);
                // selectedDate already lacks the today prefix, since showTimeSlots stored it
                // stripped, so the confirmation screen gets bare day-month text with the chosen
                // time and the server date.
                confirmAppointmentIntent.putExtra("selectedDate", selectedDate);
                confirmAppointmentIntent.putExtra("selectedLongDate", selectedLongDate);
                confirmAppointmentIntent.putExtra("selectedTime", selectedTime);
                confirmAppointmentIntent.putExtra("isOnline", isOnline);
                confirmAppointmentIntent.putExtra("isSponsored", isSponsored);
                confirmAppointmentIntent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
                if (selectedClinic != null) {
                    confirmAppointmentIntent.putExtra("clinicLocation", selectedClinic);
                }
                startActivity(confirmAppointmentIntent);
                break;
            case R.id.btn_call:
                // docUsername is set from either the deep link or the profile extra, so the call
                // works for both ways of entry.
                askCallConfirmation(docUsername);
                break;
        }
    }

    /**
     * Hides the previous arrow on the first day and the next arrow on the last day; every other
     * index shows both.
     */
    private void setUpArrows(int pos) {
        if (pos == 0) {
            imgVw_previousDate.setVisibility(View.GONE);
        } else {
            imgVw_previousDate.setVisibility(View.VISIBLE);
        }

        if (pos == appointmentDateStrings.length - 1) {
            imgVw_nextDate.setVisibility(View.GONE);
        } else {
            imgVw_nextDate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Accordion toggle: this section flips between expanded and collapsed, and the other two are
     * always collapsed with down arrows, so at most one grid is visible afterwards.
     */
    private void toggleMorningView() {
        if (lnrLyt_morning.isSelected()) {
            lnrLyt_morning.setSelected(false);
            grdVw_morning.setVisibility(View.GONE);
            txtVw_morning.setCompoundDrawables(null, null, downDrawable, null);
        } else {
            lnrLyt_morning.setSelected(true);
            grdVw_morning.setVisibility(View.VISIBLE);
            txtVw_morning.setCompoundDrawables(null, null, upDrawable, null);
        }
        txtVw_afterNoon.setCompoundDrawables(null, null, downDrawable, null);
        txtVw_evening.setCompoundDrawables(null, null, downDrawable, null);
        grdVw_afterNoon.setVisibility(View.GONE);
        grdVw_evening.setVisibility(View.GONE);
        lnrLyt_afterNoon.setSelected(false);
        lnrLyt_evening.setSelected(false);
    }

    /**
     * Same accordion rule as toggleMorningView, with the afternoon section as the one that flips.
     */
    private void toggleAfterNoonView() {
        if (lnrLyt_afterNoon.isSelected()) {
            lnrLyt_afterNoon.setSelected(false);
            grdVw_afterNoon.setVisibility(View.GONE);
            txtVw_afterNoon.setCompoundDrawables(null, null, downDrawable, null);
        } else {
            lnrLyt_afterNoon.setSelected(true);
            grdVw_afterNoon.setVisibility(View.VISIBLE);
            txtVw_afterNoon.setCompoundDrawables(null, null, upDrawable, null);
        }
        txtVw_morning.setCompoundDrawables(null, null, downDrawable, null);
        txtVw_evening.setCompoundDrawables(null, null, downDrawable, null);
        grdVw_morning.setVisibility(View.GONE);
        grdVw_evening.setVisibility(View.GONE);
        lnrLyt_morning.setSelected(false);
        lnrLyt_evening.setSelected(false);
    }

    /**
     * Same accordion rule as toggleMorningView, with the evening section as the one that flips.
     */
    private void toggleEveningView() {
        if (lnrLyt_evening.isSelected()) {
            lnrLyt_evening.setSelected(false);
            grdVw_evening.setVisibility(View.GONE);
            txtVw_evening.setCompoundDrawables(null, null, downDrawable, null);
        } else {
            lnrLyt_evening.setSelected(true);
            grdVw_evening.setVisibility(View.VISIBLE);
            txtVw_evening.setCompoundDrawables(null, null, upDrawable, null);
        }
        txtVw_morning.setCompoundDrawables(null, null, downDrawable, null);
        txtVw_afterNoon.setCompoundDrawables(null, null, downDrawable, null);
        grdVw_morning.setVisibility(View.GONE);
        grdVw_afterNoon.setVisibility(View.GONE);
        lnrLyt_morning.setSelected(false);
        lnrLyt_afterNoon.setSelected(false);
    }

    /**
     * Takes the chosen time from the tapped cell's text and enables booking. The grid that was
     * tapped highlights that time, the other two adapters get an empty selection, and all three
     * redraw, so only one slot is marked across sections.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CustomFontTextView txtVw_slot = (CustomFontTextView) view.findViewById(R.id.txtVw_slot);
        selectedTime = txtVw_slot.getText().toString();
        btn_bookAppointment.setEnabled(true);
        btn_bookAppointment.setVisibility(View.VISIBLE);

        switch (parent.getId()) {
            case R.id.grdVw_morning:
                morningSlotsAdapter.setSelectedTime(selectedTime);
                afternoonSlotsAdapter.setSelectedTime("");
                eveningSlotsAdapter.setSelectedTime("");
                break;
            case R.id.grdVw_afterNoon:
                morningSlotsAdapter.setSelectedTime("");
                afternoonSlotsAdapter.setSelectedTime(selectedTime);
                eveningSlotsAdapter.setSelectedTime("");
                break;
            case R.id.grdVw_evening:
                morningSlotsAdapter.setSelectedTime("");
                afternoonSlotsAdapter.setSelectedTime("");
                eveningSlotsAdapter.setSelectedTime(selectedTime);
                break;

        }

        if (morningSlotsAdapter != null)
            morningSlotsAdapter.notifyDataSetChanged();

        if (afternoonSlotsAdapter != null)
            afternoonSlotsAdapter.notifyDataSetChanged();

        if (eveningSlotsAdapter != null)
            eveningSlotsAdapter.notifyDataSetChanged();

        localyticsMap.put("Appointment Slot Selected", "Yes");
    }

    /**
     * Adds the source, falling back to "DeepLink" when it is empty, and sends the event. This runs
     * on every stop, so one visit that is stopped several times sends the event several times.
     */
    @Override
    protected void onStop() {
        super.onStop();

        if (!TextUtils.isEmpty(mSourceForLocalytics))
            localyticsMap.put("Source", mSourceForLocalytics);
        else
            localyticsMap.put("Source", "DeepLink");
        AnalyticsManager.sendLocalyticsEvent("Book Appointment", localyticsMap);
    }
}
