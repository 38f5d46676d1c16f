/*
 * Callbacks a booking host implements so that its fragments can report analytics events, an empty
 * slot result, a chosen time slot or a chosen clinic.
 */
package com.valderix.core.ui.fragment.clinicAppointment;

import com.valderix.core.object.ClinicLocationMapping;

public interface IBookAppointmentListener {
    void sendLocalyticsEventForSlotScreenOpened();
    void sendLocalyticsEventForSlotSelected();
    void noSlotsAvailable(boolean sameDay);
    void onClinicTimeSlotSlected(long selectedDateTime);
    void onClinicTimeSlotSlected(int day, long slotTime);
    void onClinicSelected(ClinicLocationMapping clinic);
}
