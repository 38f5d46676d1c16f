/*
 * Shows a strip of date tabs from today through the next 30 days and fetches one doctor's clinic
 * appointment slots for a window of those dates. Each day's slots are laid out in morning,
 * afternoon and evening sections. Fetched days are cached in appointmentDateSlotMap under the
 * string Utils.getddMMM gives for the date. Selecting a tab reads that cache and requests a new
 * window only on a miss. Arguments are read in onCreate, dates and tabs are built in
 * onActivityCreated, and the first request covers the first seven days. Choosing a slot merges its
 * clock time into the selected tab's date and hands the epoch milliseconds to
 * IBookAppointmentListener.
 */
package com.valderix.core.ui.fragment.clinicAppointment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.google.android.material.tabs.TabLayout;
import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.AppointmentSlotsResponse;
import com.valderix.core.object.AppointmentDateSlot;
import com.valderix.core.object.ClinicDayTimeSlots;
import com.valderix.core.object.ValderixEnquiry;
import com.valderix.core.ui.activity.BookAppointmentActivity;
import com.valderix.core.ui.adapter.AppointmentSlotsAdapter;
import com.valderix.core.ui.viewHolders.DateHeaderViewHolder;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.DynamicCTAUtil;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.FragmentClinicTimeslotBinding;
import com.valderix.phoenix.databinding.RowAppointmentDateHeaderBinding;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the tab listener for the date strip and as the listener that each DateHeaderViewHolder
 * reports slot taps to, so the fields below are shared between the network callback, the tab
 * callbacks and the slot callbacks.
 */
public class SelectSlotFragment extends Hilt_SelectSlotFragment implements
        TabLayout.OnTabSelectedListener,
        AppointmentSlotsAdapter.AppointmentSlotsAdapterListener {


    /**
     * Inflated in getFragmentLayout; every method that touches views reads it, so none of them may
     * run before the view exists.
     */
    public FragmentClinicTimeslotBinding binding;
    IBookAppointmentListener appointmentListener;
    Context mContext;
    /**
     * Midnight today, the start of the first request.
     */
    Date startDate;
    /**
     * Midnight of the seventh day, index 6 of dateList, the end of the first request.
     */
    Date endDate;
    /**
     * Midnight of the last tab's day, index 30; later request windows are capped at it.
     */
    Date dateAfter30Days;
    /**
     * One local-midnight Date per tab, in tab order, so a tab position indexes straight into this
     * list.
     */
    ArrayList<Date> dateList;
    /**
     * With 30, getNext30Dates builds 31 tabs, indices 0 to 30, because its loop includes both
     * ends.
     */
    int noOfDaysforAppointmentToShown = 30;
    /**
     * Cache of parsed days keyed by Utils.getddMMM of the day; a later response for the same day
     * replaces the entry, and days outside the tab range may be stored but are never shown.
     */
    Map<String, AppointmentDateSlot> appointmentDateSlotMap = new ArrayMap<>();
    Bundle mBundle;
    private String corpCode = null;
    private MinDoctorProfileSRO userProfile;
    private String selectedClinicUclmCode;
    /**
     * Taken from the latest response; it decides both how setAllSlotsOfDay parses slots and how
     * they are rendered and selected.
     */
    private boolean isExternalDoctor = false;
    /**
     * Passed unchanged to every section in addTimeSlots; selectFirstSlot sets it to (0, 0) and the
     * String onSlotSelected replaces it with the tapped pair.
     */
    private Pair<Integer, Integer> currentlySelectedSlotPair = new Pair<>(0, 0);
    /**
     * Sections of the selected day last built in loadTimeSlotsIntoUI; onSlotSelected redraws the
     * rows from this list.
     */
    private List<ClinicDayTimeSlots> clinicDayTimeSclots;
    /**
     * Next open slot for the selected day as given by the server, used by the next-availability
     * button.
     */
    Date nextAvailableDate;
    private String bookAptVia = "";
    /**
     * Read from the arguments; false hides the call button in onViewCreated.
     */
    private boolean shouldShowCallBtn = true;
    /**
     * When true, loadTimeSlotsIntoUI selects the first slot of each day it shows, and the view
     * holders receive the same flag.
     */
    private boolean shouldSelectFirstSlot = false;
    /**
     * Date of the selected tab, set in loadTimeSlotsIntoUI; chosen slot times are merged onto it.
     */
    Date mSelectedDate;
    /**
     * Kept from onCreateView because getFragmentLayout inflates against it.
     */
    private ViewGroup container;

    public SelectSlotFragment() {

    }

    public static SelectSlotFragment newInstance(Bundle bundle) {

        // Arguments attached here are read back in onCreate; getDataFromBundle lists the keys it
        // accepts.
        SelectSlotFragment selectSlotFragment = new SelectSlotFragment();
        selectSlotFragment.setArguments(bundle);
        return selectSlotFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read before the view is built, so shouldShowCallBtn is already known when
        // onViewCreated runs.
        mBundle = getArguments();
        getDataFromBundle();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup aContainer, @Nullable Bundle savedInstanceState) {
        // Stored before delegating, since getFragmentLayout reads this field when it inflates the
        // binding.
        this.container = aContainer;
        return super.onCreateView(inflater, aContainer, savedInstanceState);
    }

    @Override
    public View getFragmentLayout() {
        // Inflated with attachToParent false, so the returned root is attached by the caller
        // rather than here.
        binding = FragmentClinicTimeslotBinding.inflate(getLayoutInflater(), container, false);

        return binding.getRoot();
    }

    @Override
    public void initializePresenter() {

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Only hiding happens here; with the default true the button keeps the visibility set in
        // its layout.
        if (!shouldShowCallBtn) {
            binding.btnCallDoc.setVisibility(View.GONE);
        }
        // All four buttons share onClick, which switches on the view id.
        binding.btnCallDoc.setOnClickListener(view1 -> onClick(view1));
        binding.btnShowNextSlot.setOnClickListener(view12 -> onClick(view12));
        binding.imgVwLeft.setOnClickListener(view13 -> onClick(view13));
        binding.imgVwRight.setOnClickListener(view14 -> onClick(view14));

    }


    public void onClick(View view) {

        // Read once up front; only the two arrow cases use it.
        int selectedTab = binding.tabLayoutDates.getSelectedTabPosition();

        switch (view.getId()) {

            case R.id.btn_callDoc:
                // The tap event is posted before the confirmation built by buildLybEnquiry is
                // shown; mContext is set in onActivityCreated.
                EventBus.getDefault().post(new BookAppointmentActivity.EventCallTapped());
                DynamicCTAUtil.showLybCallConfirmation(buildLybEnquiry(), mContext);
                break;

            case R.id.btn_showNextSlot:
                EventBus.getDefault().post(new BookAppointmentActivity.EventNextAvailabilityTapped());
                // contains and indexOf use Date.equals, which compares milliseconds, so
                // nextAvailableDate is first moved to local midnight of its day.
                Date nextAvailableDay = nextAvailableDate == null ? null : getStartOfDay(nextAvailableDate);
                if (dateList.contains(nextAvailableDay)) {
                    int index = dateList.indexOf(nextAvailableDay);
                    // Selecting the tab fires onTabSelected, which loads or fetches that day; a
                    // date past the last tab, or no date at all, leaves the tabs unchanged.
                    binding.tabLayoutDates.getTabAt(index).select();
                }
                break;

            case R.id.imgVw_left:
                if (selectedTab > 0) {
                    // Going through select() triggers onTabSelected, so slots and arrow visibility
                    // update just as for a direct tap.
                    binding.tabLayoutDates.getTabAt(selectedTab - 1).select();
                }
                break;

            case R.id.imgVw_right:
                // The last index is also where onTabSelected hides the right arrow. Both follow
                // the tab count built in getNext30Dates.
                if (selectedTab < dateList.size() - 1) {
                    binding.tabLayoutDates.getTabAt(selectedTab + 1).select();
                }
                break;

            default:
                break;

        }

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // Rebuilds dateList, startDate, endDate and dateAfter30Days from the current day each time
        // the view is set up.
        getNext30Dates();
        // Set before setUpTabs because getTabView inflates each tab with mContext.
        mContext = getActivity();
        setUpTabs();

        // A non-empty cache means slots from an earlier request on this instance, which are shown
        // without a new request; otherwise the first seven days, startDate through endDate, are
        // requested.
        if (appointmentDateSlotMap == null || appointmentDateSlotMap.isEmpty()) {
            getAvailableTimeSlots(startDate.getTime(), endDate.getTime());
        } else {
            loadTimeSlotsIntoUI();
        }
    }

    /**
     * Uses the default Calendar time zone, as getNext30Dates does, so the result equals the
     * matching dateList entry. Example: 3:45 PM on a day becomes 00:00:00.000 of that same day.
     */
    private static Date getStartOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private void setUpTabs() {

        // One tab is added per dateList entry, in order and unselected, so a tab position and a
        // list index always match.
        for (int i = 0; i < dateList.size(); i++) {
            binding.tabLayoutDates.addTab(binding.tabLayoutDates.newTab()
                    .setCustomView(getTabView(dateList.get(i))), false);
        }

        // Tab 0 is selected before this fragment is registered as the listener, so this first
        // selection does not reach onTabSelected; onActivityCreated loads the first day itself.
        binding.tabLayoutDates.getTabAt(0).select();
        binding.tabLayoutDates.addOnTabSelectedListener(this);
    }

    private View getTabView(Date date) {

        // Inflated with a null parent, so its layout params are set explicitly below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_date_slot, null);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Each tab's width is the display width minus 115 dp, halved; month, day number and
        // weekday are formatted in the default locale.
        int width = displayMetrics.widthPixels - Utils.dipToPix(mContext.getResources(), 115);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.width = width / 2;
        params.addRule(RelativeLayout.RIGHT_OF);
        view.setLayoutParams(params);

        SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Locale.getDefault());
        String month = monthFormat.format(date);

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd", Locale.getDefault());
        String dateString = dateFormat.format(date);

        SimpleDateFormat dayFormat = new SimpleDateFormat("EEE", Locale.getDefault());
        String dayOfWeek = dayFormat.format(date);

        CustomFontTextView txtVwDate = (CustomFontTextView) view.findViewById(R.id.txtVw_date);
        CustomFontTextView txtVwDay = (CustomFontTextView) view.findViewById(R.id.txtVw_day);
        CustomFontTextView txtVwMonth = (CustomFontTextView) view.findViewById(R.id.txtVw_month);

        txtVwDate.setText(dateString);
        txtVwDay.setText(dayOfWeek);
        txtVwMonth.setText(month);
        return view;
    }

    private void getDataFromBundle() {

        // Each key is optional; a missing key leaves the field at its initial value, such as
        // shouldShowCallBtn true and bookAptVia empty.
        if (mBundle != null) {
            if (mBundle.containsKey("corpCode")) {
                corpCode = mBundle.getString("corpCode");
            }
            if (mBundle.containsKey("userProfile")) {
                userProfile = (MinDoctorProfileSRO) mBundle.getSerializable("userProfile");
            }
            if (mBundle.containsKey("clinicUclmCode")) {
                selectedClinicUclmCode = mBundle.getString("clinicUclmCode");
            }
            if (mBundle.containsKey("shouldShowCallBtn")) {
                shouldShowCallBtn = mBundle.getBoolean("shouldShowCallBtn");
            }
            if (mBundle.containsKey("shouldSelectFirstSlot")) {
                shouldSelectFirstSlot = mBundle.getBoolean("shouldSelectFirstSlot");
            }
            if (mBundle.containsKey("book_appointement_via")) {
                bookAptVia = mBundle.getString("book_appointement_via");
            }
        }
    }


    // Builds today plus the following days; endDate marks the first week, dateAfter30Days the last day shown.
    private void getNext30Dates() {

        // The calendar is moved to midnight first, so every dateList entry and the three marker
        // dates carry no time of day.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        startDate = calendar.getTime();
        dateList = new ArrayList<>();
        // Stepping back one day lets the first pass add a day and land on today, so
        // dateList.get(0) equals startDate. The loop runs noOfDaysforAppointmentToShown + 1 times:
        // with 30, i = 6 sets endDate and i = 30 sets dateAfter30Days.
        calendar.add(Calendar.DATE, -1);
        for (int i = 0; i <= noOfDaysforAppointmentToShown; i++) {
            calendar.add(Calendar.DATE, 1);
            Date strDate = calendar.getTime();
            dateList.add(calendar.getTime());
            if (i == 6) {
                endDate = strDate;
            }
            if (i == noOfDaysforAppointmentToShown) {
                dateAfter30Days = strDate;
            }
        }
    }

    /**
     * Set this before slots arrive or a slot is chosen: setAllSlotsOfDay and both onSlotSelected
     * overloads call the listener directly, while loadEmptyView checks it first.
     */
    public void setAppointmentListener(IBookAppointmentListener aAppointmentListener) {
        this.appointmentListener = aAppointmentListener;
    }

    /**
     * Requests slots between two epoch-millisecond bounds for one doctor and one clinic, sent as
     * the zeroth entry of an indexed slotRequestSROs list. With no connection it shows a toast and
     * returns; with no user profile it returns with no message and no spinner.
     */
    private void getAvailableTimeSlots(long start, long end) {

        if (!RavenUtils.isConnected(getContext())) {
            RavenUtils.showToast(getContext(), getString(R.string.please_check_your_internet_connection));
            return;
        }

        if (userProfile == null) return;

        // Spinner on and both result areas hidden until the callback decides which one to show.
        binding.progBarAppointmentSlot.setVisibility(View.VISIBLE);
        binding.lnrLytSlots.setVisibility(View.GONE);
        binding.lnrLytEmptySlot.setVisibility(View.GONE);

        Map<String, String> requestParams = new ArrayMap<>();
        requestParams.put("start", String.valueOf(start));
        requestParams.put("end", String.valueOf(end));
        requestParams.put(String.format("slotRequestSROs[%s].username", 0), userProfile.getUsername());
        requestParams.put(String.format("slotRequestSROs[%s].uclmCode", 0), selectedClinicUclmCode);

        Valderix.getLoganConverterApiService().getAppointmentSlots(requestParams).enqueue(new Callback<AppointmentSlotsResponse>() {
            @Override
            public void onResponse(Call<AppointmentSlotsResponse> call, Response<AppointmentSlotsResponse> response) {

                if (response.isSuccessful()) {

                    try {

                        AppointmentSlotsResponse appointmentSlotsResponse = response.body();

                        // Only a body status of 200 reaches loadTimeSlotsIntoUI. Any other status,
                        // an exception inside this block, or a call failure ends the loading state
                        // with a message.
                        if (appointmentSlotsResponse.getStatus().getCode() == 200) {

                            // Set before the loop because setAllSlotsOfDay branches on it for
                            // every day of this response.
                            isExternalDoctor = appointmentSlotsResponse.isExternalClinic();

                            // Only the first clinic location in the response is read.
                            if (appointmentSlotsResponse.getData().getClinicLocationWiseTimeSlotSRO() != null && appointmentSlotsResponse.getData().getClinicLocationWiseTimeSlotSRO().size() > 0) {
                                if (appointmentSlotsResponse.getData().getClinicLocationWiseTimeSlotSRO().get(0).getDailySlots() != null) {

                                    List<AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots> dailySlots = appointmentSlotsResponse.getData().getClinicLocationWiseTimeSlotSRO().get(0).getDailySlots();
                                    for (AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots ds : dailySlots) {
                                        // Each day is keyed by the same Utils.getddMMM string the
                                        // tabs use, so loadTimeSlotsIntoUI can find it.
                                        String formattedDate = Utils.getddMMM(new Date(ds.getDate()));
                                        AppointmentDateSlot appointmentDateSlot = setAllSlotsOfDay(ds, formattedDate);
                                        appointmentDateSlotMap.put(formattedDate, appointmentDateSlot);
                                    }
                                }
                            }

                            // Checking the key first keeps loadTimeSlotsIntoUI from sending
                            // another request on a miss; a miss shows the empty view with no next
                            // date instead. If the fragment is not visible on a miss, nothing
                            // changes and the spinner stays as it was.
                            String selectedDay = Utils.getddMMM(dateList.get(binding.tabLayoutDates.getSelectedTabPosition()));
                            if (appointmentDateSlotMap.containsKey(selectedDay)) {
                                loadTimeSlotsIntoUI();
                            } else if (isVisible()) {
                                binding.progBarAppointmentSlot.setVisibility(View.GONE);
                                loadEmptyView(0);
                            }

                        } else {
                            showSlotsLoadError();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        showSlotsLoadError();
                    }
                } else {
                    showSlotsLoadError();
                }

            }

            @Override
            public void onFailure(Call<AppointmentSlotsResponse> call, Throwable t) {
                showSlotsLoadError();
            }
        });
    }

    private void showSlotsLoadError() {
        // The response can arrive after the fragment is detached; isAdded guards the binding and
        // getString calls below.
        if (!isAdded()) return;
        binding.progBarAppointmentSlot.setVisibility(View.GONE);
        RavenUtils.showToast(getContext(), getString(R.string.something_went_wrong));
    }

    // Slots are bucketed by start hour: before 12 is morning, 12 to 17 afternoon, the rest evening.
    private AppointmentDateSlot setAllSlotsOfDay(AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots dailySlot, String formattedDate) {

        AppointmentDateSlot appointmentDateSlot;

        // Both branches take the text before the first hyphen as the start time and read hour and
        // minute around its colon. Example: 14:30-15:00 gives hour 14, so afternoon; 18:00-18:15
        // gives hour 18, so evening. Text with no hyphen gives an empty start and hour 0, which
        // lands in morning. A non-numeric hour or minute throws NumberFormatException, which the
        // response callback catches and reports as a load error.
        if (isExternalDoctor) {

            String startTime;
            String hhmm;
            int hour;
            int minute;

            ArrayList<AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots.ExternalTimeSlots> morningSlots = new ArrayList<>();
            ArrayList<AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots.ExternalTimeSlots> afternoonSlots = new ArrayList<>();
            ArrayList<AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots.ExternalTimeSlots> eveningSlots = new ArrayList<>();

            if (!TextUtils.isEmpty(formattedDate)) {
                if (dailySlot.getExternalTimeSlots() != null && dailySlot.getExternalTimeSlots().size() > 0) {
                    for (int j = 0; j < dailySlot.getExternalTimeSlots().size(); j++) {
                        String timeSlot = dailySlot.getExternalTimeSlots().get(j).timeSlot;
                        if (timeSlot.contains("-")) {
                            startTime = timeSlot.split("-")[0];
                        } else {
                            startTime = "";
                        }
                        // The stored text is the start time reformatted by Utils.gethhmma;
                        // onSlotSelected later parses it with the pattern hh:mm a.
                        hhmm = Utils.gethhmma(Utils.getparsedHHmm(startTime));
                        if (startTime.contains(":")) {
                            hour = Integer.parseInt(startTime.split(":")[0]);
                            minute = Integer.parseInt(startTime.split(":")[1]);
                        } else {
                            hour = 0;
                            minute = 0;
                        }
                        // A new object holds the reformatted time with the original slotId, so the
                        // response's own slot list keeps its raw text.
                        AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots.ExternalTimeSlots t = new AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots.ExternalTimeSlots();
                        t.timeSlot = hhmm;
                        t.slotId = dailySlot.getExternalTimeSlots().get(j).slotId;
                        if (hour <= 11 && minute <= 59) {
                            morningSlots.add(t);
                        } else if (hour >= 12 && hour <= 17 && minute <= 59) {
                            afternoonSlots.add(t);
                        } else {
                            eveningSlots.add(t);
                        }
                    }
                }
            }
            // An external day stores its slots only in the External lists; the plain morning,
            // afternoon and evening lists are left unset.
            appointmentDateSlot = new AppointmentDateSlot();
            appointmentDateSlot.setNextAvailableDate(dailySlot.getNextSlotTime());
            appointmentDateSlot.setFormattedDate(formattedDate);
            appointmentDateSlot.setDate(dailySlot.getDate());
            appointmentDateSlot.setAfternoonExternal(afternoonSlots);
            appointmentDateSlot.setMorningExternal(morningSlots);
            appointmentDateSlot.setEveningExternal(eveningSlots);

        } else {

            ArrayList<String> morningList = new ArrayList<>();
            ArrayList<String> afternoonList = new ArrayList<>();
            ArrayList<String> eveningList = new ArrayList<>();

            String startTime;
            String hhmm;
            int hour;
            int minute;
            if (!TextUtils.isEmpty(formattedDate)) {
                if (dailySlot.getTimeSlots() != null && dailySlot.getTimeSlots().size() > 0) {

                    for (int j = 0; j < dailySlot.getTimeSlots().size(); j++) {
                        String timeSlot = dailySlot.getTimeSlots().get(j);

                        if (timeSlot.contains("-")) {
                            startTime = timeSlot.split("-")[0];
                        } else {
                            startTime = "";
                        }
                        hhmm = Utils.gethhmma(Utils.getparsedHHmm(startTime));
                        if (startTime.contains(":")) {
                            hour = Integer.parseInt(startTime.split(":")[0]);
                            minute = Integer.parseInt(startTime.split(":")[1]);
                        } else {
                            hour = 0;
                            minute = 0;
                        }
                        if (hour <= 11 && minute <= 59) {
                            morningList.add(hhmm);
                        } else if (hour >= 12 && hour <= 17 && minute <= 59) {
                            afternoonList.add(hhmm);
                        } else {
                            eveningList.add(hhmm);
                        }

                    }

                }


            }
            appointmentDateSlot = new AppointmentDateSlot();
            appointmentDateSlot.setNextAvailableDate(dailySlot.getNextSlotTime());
            // Fires for every day in the response whose next slot time is positive, so one
            // response can send this event several times.
            if (dailySlot.getNextSlotTime() > 0) {
                appointmentListener.sendLocalyticsEventForSlotScreenOpened();
            }
            appointmentDateSlot.setFormattedDate(formattedDate);
            appointmentDateSlot.setDate(dailySlot.getDate());
            appointmentDateSlot.setAfternoon(afternoonList);
            appointmentDateSlot.setMorning(morningList);
            appointmentDateSlot.setEvening(eveningList);
        }

        return appointmentDateSlot;
    }

    private void loadTimeSlotsIntoUI() {

        // Does nothing while the fragment is not visible, including when onTabSelected calls it
        // then.
        if (!isVisible()) return;

        binding.progBarAppointmentSlot.setVisibility(View.GONE);
        binding.lnrLytSlots.setVisibility(View.VISIBLE);

        // The selected tab position indexes dateList directly because setUpTabs added one tab per
        // entry in order.
        int pos = binding.tabLayoutDates.getSelectedTabPosition();
        mSelectedDate = dateList.get(pos);
        String formattedDate = Utils.getddMMM(mSelectedDate);

        if (appointmentDateSlotMap.containsKey(formattedDate)) {

            AppointmentDateSlot appointmentDateSlot = appointmentDateSlotMap.get(formattedDate);
            // A next-slot time of zero becomes the epoch here, which matches no dateList entry, so
            // the next-availability button then selects nothing.
            nextAvailableDate = new Date(appointmentDateSlot.getNextAvailableDate());

            List<ClinicDayTimeSlots> clinicDayTimeSclots = setDateTimeSlot(appointmentDateSlot);
            this.clinicDayTimeSclots = clinicDayTimeSclots;

            if (!clinicDayTimeSclots.isEmpty()) {
                binding.lnrLytSlots.setVisibility(View.VISIBLE);
                binding.lnrLytEmptySlot.setVisibility(View.GONE);
                addTimeSlots(clinicDayTimeSclots);
                // With shouldSelectFirstSlot the first slot of the first section is picked at
                // once, which redraws the rows a second time.
                if (shouldSelectFirstSlot) {
                    selectFirstSlot();
                }
            } else {
                // A day with no slots still carries the time of the next open one, so the empty
                // view can offer it.
                loadEmptyView(appointmentDateSlot.getNextAvailableDate());
            }

        } else if (isExternalDoctor) {

            // External doctors request only the selected day, from its midnight to the next
            // midnight.
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(mSelectedDate);
            Date sDate = calendar.getTime();
            calendar.add(Calendar.DATE, 1);
            Date eDate = calendar.getTime();
            getAvailableTimeSlots(sDate.getTime(), eDate.getTime());

        } else {

            // Fetch a window of three days on either side of the selected date, capped at the last shown day.
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(mSelectedDate);
            calendar.add(Calendar.DATE, -3);
            Date sDate = calendar.getTime();
            calendar.add(Calendar.DATE, 6);
            Date eDate = calendar.getTime();

            // Example: on tab 28 the window spans the dates at index 25 to 31; 31 is past the last
            // tab, so the end moves to dateAfter30Days at index 30. On tab 1 the start falls two
            // days before today and is sent unchanged.
            if ((calendar.getTime().compareTo(dateAfter30Days)) > 0) {
                getAvailableTimeSlots(sDate.getTime(), dateAfter30Days.getTime());

            } else {
                getAvailableTimeSlots(sDate.getTime(), eDate.getTime());
            }
        }
    }

    private void selectFirstSlot() {

        // Uses the String overload with fromUser false, so the slot-selected event is skipped but
        // the listener still receives the time. It reads getTimeSlots of the first section, the
        // list that is filled for non-external days.
        onSlotSelected(clinicDayTimeSclots.get(0).getTimeSlots().get(0), new Pair<Integer, Integer>(0, 0), false);
    }

    public List<ClinicDayTimeSlots> setDateTimeSlot(AppointmentDateSlot appointmentDateSlot) {

        // Sections are added morning, afternoon, evening and empty buckets are skipped, so index 0
        // is the earliest non-empty part of the day and is the one marked selected.
        List<ClinicDayTimeSlots> clinicDayTimeSlots = new ArrayList<>();

        if (isExternalDoctor) {

            if (appointmentDateSlot.getMorningExternal() != null && appointmentDateSlot.getMorningExternal().size() > 0) {
                ClinicDayTimeSlots cdts = new ClinicDayTimeSlots();
                cdts.setTiming(mContext.getString(R.string.morning));
                cdts.setTimeSlotsExternal(appointmentDateSlot.getMorningExternal());
                clinicDayTimeSlots.add(cdts);
            }
            if (appointmentDateSlot.getAfternoonExternal() != null && appointmentDateSlot.getAfternoonExternal().size() > 0) {
                ClinicDayTimeSlots cdts = new ClinicDayTimeSlots();
                cdts.setTiming(mContext.getString(R.string.afternoon));
                cdts.setTimeSlotsExternal(appointmentDateSlot.getAfternoonExternal());
                clinicDayTimeSlots.add(cdts);
            }
            if (appointmentDateSlot.getEveningExternal() != null && appointmentDateSlot.getEveningExternal().size() > 0) {
                ClinicDayTimeSlots cdts = new ClinicDayTimeSlots();
                cdts.setTiming(mContext.getString(R.string.evening));
                cdts.setTimeSlotsExternal(appointmentDateSlot.getEveningExternal());
                clinicDayTimeSlots.add(cdts);
            }
        } else {
            if (appointmentDateSlot.getMorning() != null && appointmentDateSlot.getMorning().size() > 0) {
                ClinicDayTimeSlots cdts = new ClinicDayTimeSlots();
                cdts.setTiming(mContext.getString(R.string.morning));
                cdts.setTimeSlots((ArrayList<String>) appointmentDateSlot.getMorning());
                clinicDayTimeSlots.add(cdts);
            }
            if (appointmentDateSlot.getAfternoon() != null && appointmentDateSlot.getAfternoon().size() > 0) {
                ClinicDayTimeSlots cdts = new ClinicDayTimeSlots();
                cdts.setTiming(mContext.getString(R.string.afternoon));
                cdts.setTimeSlots(appointmentDateSlot.getAfternoon());
                clinicDayTimeSlots.add(cdts);
            }
            if (appointmentDateSlot.getEvening() != null && appointmentDateSlot.getEvening().size() > 0) {
                ClinicDayTimeSlots cdts = new ClinicDayTimeSlots();
                cdts.setTiming(mContext.getString(R.string.evening));
                cdts.setTimeSlots((ArrayList<String>) appointmentDateSlot.getEvening());
                clinicDayTimeSlots.add(cdts);
            }
        }

        if (!clinicDayTimeSlots.isEmpty()) {
            clinicDayTimeSlots.get(0).setSelected(true);
        }
        return clinicDayTimeSlots;
    }

    private void addTimeSlots(List<ClinicDayTimeSlots> clinicDayTimeSlots) {

        // Clears and rebuilds every section row; each row's view holder gets this fragment as its
        // listener, the shared selected pair and the section's index.
        binding.lnrLytSlots.removeAllViews();
        int position = 0;
        for (ClinicDayTimeSlots clinicDayTimeSlot : clinicDayTimeSlots) {
            clinicDayTimeSlot.setSelectedSlotPair(currentlySelectedSlotPair);
            clinicDayTimeSlot.setPosition(position);
            RowAppointmentDateHeaderBinding headerBinding = RowAppointmentDateHeaderBinding.inflate(LayoutInflater.from(getContext()), null,
                    false);
            new DateHeaderViewHolder(headerBinding, getContext(), this, isExternalDoctor)
                    .loadDataIntoUI(clinicDayTimeSlot, shouldSelectFirstSlot);
            binding.lnrLytSlots.addView(headerBinding.getRoot());
            position++;
        }
    }

    private void loadEmptyView(long nextAvailableDate) {

        binding.lnrLytSlots.setVisibility(View.GONE);
        binding.lnrLytEmptySlot.setVisibility(View.VISIBLE);
        // A positive time shows the next-availability button with that date and tells the listener
        // true; zero or less hides it and tells the listener false.
        if (nextAvailableDate > 0) {
            String date = Utils.getEEEMMMdd(new Date(nextAvailableDate));
            // The label is the string resource, a space, the date from Utils.getEEEMMMdd and a
            // trailing marker.
            binding.btnShowNextSlot.setText(getResources().getString(R.string.next_availability) + " " + date + " >");
            binding.btnShowNextSlot.setVisibility(View.VISIBLE);

            if (appointmentListener != null) {
                appointmentListener.noSlotsAvailable(true);
            }

        } else {
            binding.btnShowNextSlot.setVisibility(View.GONE);
            if (appointmentListener != null) {
                appointmentListener.noSlotsAvailable(false);
            }
        }
    }


    public void startValderixCall() {
        // Goes through SelectSlotFragmentPermissionsDispatcher with this fragment; permission
        // results come back through onRequestPermissionsResult below.
        SelectSlotFragmentPermissionsDispatcher.startValderixCallWithCheck(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // The dispatcher receives the result first, then the base class.
        SelectSlotFragmentPermissionsDispatcher.onRequestPermissionsResult(this,
                requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    private ValderixEnquiry buildLybEnquiry() {

        // Fixed action and source codes are filled in; refCode and uclmCode come from userProfile
        // only when it is set and the value is non-empty, otherwise they are left unset here. The
        // bundle carries the profile and a call source of 10005.
        ValderixEnquiry enquiry = new ValderixEnquiry();
        enquiry.actionType = "ACN";
        if (userProfile != null && !TextUtils.isEmpty(userProfile.getUsername())) {
            enquiry.refCode = userProfile.getUsername();
        }
        enquiry.refCodeType = "SRP";
        enquiry.alertMessage = getString(R.string.are_you_sure_you_want_to_call_doctor);
        enquiry.analyticsEventName = "Book Appointment";
        enquiry.eSource = "MA-DPBA";
        if (userProfile != null && !TextUtils.isEmpty(userProfile.getUclmCode())) {
            enquiry.uclmCode = userProfile.getUclmCode();
        }

        Bundle bundle = new Bundle();
        if (userProfile != null) {
            bundle.putSerializable("userProfile", userProfile);
        }
        bundle.putInt("call_source", 10005);
        enquiry.bundle = bundle;
        return enquiry;
    }

    void onCameraNeverAskAgain() {
        // Opens the app settings screen with the to_make_a_call_the_doctor message.
        RavenUtils.openAppSettingsScreen(getContext(), getString(R.string.to_make_a_call_the_doctor));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // Loading runs before the arrows change; a cache miss starts a request and the arrows
        // still update at once.
        loadTimeSlotsIntoUI();
        // Arrow visibility follows the tab index: the left arrow is hidden at 0, and the right
        // arrow at the last index.
        if (tab.getPosition() == 0) {
            binding.imgVwLeft.setVisibility(View.GONE);
            binding.imgVwRight.setVisibility(View.VISIBLE);
        } else if (tab.getPosition() == dateList.size() - 1) {
            binding.imgVwLeft.setVisibility(View.VISIBLE);
            binding.imgVwRight.setVisibility(View.GONE);
        } else {
            binding.imgVwLeft.setVisibility(View.VISIBLE);
            binding.imgVwRight.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onSlotSelected(String time, Pair<Integer, Integer> selectedSlotPair, boolean fromUser) {

        // Only user taps send this event; selectFirstSlot passes false.
        if (fromUser) {
            appointmentListener.sendLocalyticsEventForSlotSelected();
        }

        // Stores the tapped pair and redraws all rows so the new selection shows, then joins the
        // slot time to the selected date. Example: 02:30 PM sets HOUR_OF_DAY 14 and MINUTE 30 on
        // the selected day's midnight; seconds and milliseconds stay zero. Parsing uses the
        // default locale.
        SimpleDateFormat format = new SimpleDateFormat("hh:mm a");
        currentlySelectedSlotPair = selectedSlotPair;
        addTimeSlots(clinicDayTimeSclots);
        try {
            Date date = format.parse(time);
            Calendar calendarTime = Calendar.getInstance();
            calendarTime.setTime(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(mSelectedDate);
            calendar.set(Calendar.HOUR_OF_DAY, calendarTime.get(Calendar.HOUR_OF_DAY));
            calendar.set(Calendar.MINUTE, calendarTime.get(Calendar.MINUTE));
            // slot_date uses day/month/year, while slot_time keeps the time text as shown in the
            // row.
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

            Map<String, String> appointmentDetail = new HashMap<>();

            if (userProfile != null) {
                appointmentDetail.put("doctor_slug", userProfile.getUsername());
                appointmentDetail.put("speciality", userProfile.getSpeciality());
                appointmentDetail.put("city", userProfile.getCity());
                appointmentDetail.put("doctor_name", userProfile.getDoctorName());
                appointmentDetail.put("clinic_name", userProfile.getClinicName());
                appointmentDetail.put("clinic_slug", userProfile.getClinicSlug());
            }

            appointmentDetail.put("slot_date", formatter.format(mSelectedDate));
            appointmentDetail.put("slot_time", time);
            AnalyticsManager.sendLocalyticsEvent(getActivity(), appointmentDetail, "GA_book_appointment_slot_selected_app");

            // The merged epoch milliseconds go to the listener; on a ParseException the pair and
            // rows are already updated but the listener is not called.
            appointmentListener.onClinicTimeSlotSlected(calendar.getTimeInMillis());

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSlotSelected(AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots.ExternalTimeSlots externalTimeSlot) {
        // This overload leaves the selected pair and the rows as they are and sends no analytics;
        // it merges the time the same way and passes the slot id along with it.
        SimpleDateFormat format = new SimpleDateFormat("hh:mm a");

        try {
            Date date = format.parse(externalTimeSlot.timeSlot);
            Calendar calendarTime = Calendar.getInstance();
            calendarTime.setTime(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(mSelectedDate);
            calendar.set(Calendar.HOUR_OF_DAY, calendarTime.get(Calendar.HOUR_OF_DAY));
            calendar.set(Calendar.MINUTE, calendarTime.get(Calendar.MINUTE));
            appointmentListener.onClinicTimeSlotSlected(externalTimeSlot.slotId, calendar.getTimeInMillis());
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
