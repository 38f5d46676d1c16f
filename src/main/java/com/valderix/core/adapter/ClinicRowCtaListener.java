/*
 * Callbacks for clinic-row action taps, each receiving the tapped row's clinic location mapping.
 */
package com.valderix.core.adapter;

import com.valderix.core.object.ClinicLocationMapping;

public interface ClinicRowCtaListener{
    void onSubmitFeedbackTapped(ClinicLocationMapping clinicLocationMapping);
    void onBookAppointmentTapped(ClinicLocationMapping clinicLocationMapping);
    void onCallDoctorTapped(ClinicLocationMapping clinicLocationMapping);
}
