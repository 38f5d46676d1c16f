package com.valderix.core.ui.adapter;

import android.util.Pair;

import com.valderix.core.apiResponse.AppointmentSlotsResponse;

/**
 * Appointment slots, shown day by day under date headers (DateHeaderViewHolder); the listener
 * hears which slot the user picked.
 */
public class AppointmentSlotsAdapter {

    public interface AppointmentSlotsAdapterListener {

        /** A slot of a listed doctor: its time ("hh:mm a") and (day position, slot index). */
        void onSlotSelected(String time, Pair<Integer, Integer> selectedSlotPair, boolean fromUser);

        /** A slot of an external doctor, as the server sent it. */
        void onSlotSelected(AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots.ExternalTimeSlots externalTimeSlot);
    }
}
