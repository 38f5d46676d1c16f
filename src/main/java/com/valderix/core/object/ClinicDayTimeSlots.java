/*
 * Describes one part of a clinic day by its timing label, with that part's slot strings, the
 * matching external slot objects from the appointment slots response, and selection state for a
 * list. getSlotImage maps the timing label to an icon drawable.
 */
package com.valderix.core.object;

import android.util.Pair;

import com.valderix.core.apiResponse.AppointmentSlotsResponse;
import com.valderix.phoenix.R;

import java.util.ArrayList;

public class ClinicDayTimeSlots {

    private boolean selected;
    private String timing;
    private ArrayList<String> timeSlots;
    private ArrayList<AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots.ExternalTimeSlots> timeSlotsExternal;

    /**
     * Starts at (0, 0) rather than null, so reading it before any selection gives (0, 0) instead
     * of failing.
     */
    private Pair<Integer, Integer> selectedSlotPair = new Pair<>(0, 0);

    private int position;

    public ClinicDayTimeSlots() {
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTiming() {
        return timing;
    }

    public void setTiming(String timing) {
        this.timing = timing;
    }

    public ArrayList<String> getTimeSlots() {
        return timeSlots;
    }

    public void setTimeSlots(ArrayList<String> timeSlots) {
        this.timeSlots = timeSlots;
    }

    public ArrayList<AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots.ExternalTimeSlots> getTimeSlotsExternal() {
        return timeSlotsExternal;
    }

    public void setTimeSlotsExternal(ArrayList<AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots.ExternalTimeSlots> timeSlotsExternal) {
        this.timeSlotsExternal = timeSlotsExternal;
    }

    public Pair<Integer, Integer> getSelectedSlotPair() {
        return selectedSlotPair;
    }

    public void setSelectedSlotPair(Pair<Integer, Integer> selectedSlotPair) {
        this.selectedSlotPair = selectedSlotPair;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Compares timing ignoring case. "Morning" or "MORNING" gives ic_morning and "afternoon" gives
     * ic_afternoon. Any other text, such as "Evening" or "", falls through to ic_evening. timing
     * must be set first, since equalsIgnoreCase is called on it.
     */
    public int getSlotImage() {
        if (timing.equalsIgnoreCase("morning")) {
            return R.drawable.ic_morning;
        } else if (timing.equalsIgnoreCase("Afternoon")) {
            return R.drawable.ic_afternoon;
        } else {
            return R.drawable.ic_evening;
        }
    }

}
