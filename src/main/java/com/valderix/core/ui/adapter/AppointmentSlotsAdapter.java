package com.valderix.core.ui.adapter;

import android.util.Pair;

import com.valderix.core.apiResponse.AppointmentSlotsResponse;

/**
 * Appointment slots, shown day by day under date headers (DateHeaderViewHolder); the listener
 * hears which slot the user picked.
 */
public class AppointmentSlotsAdapter {

    public interface AppointmentSlotsAdapterListener {
        /**
         * Used for in-house slots identified by clinic id and a pair of positions.
         */
        void onSlotSelected(String clinicId, Pair<Integer, Integer> positions, boolean isTimeSlotPress);
        /**
         * Used for external doctor slots, which pass the slot object itself.
         */
        void onSlotSelected(AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots.ExternalTimeSlots externalTimeSlots);
    }
}
