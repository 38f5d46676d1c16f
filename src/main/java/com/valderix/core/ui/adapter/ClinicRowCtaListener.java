/*
 * Callbacks for the three actions on a clinic row, each given that row's ClinicLocationMapping.
 */
package com.valderix.core.ui.adapter;

import com.valderix.core.object.ClinicLocationMapping;

public interface ClinicRowCtaListener
{
    void onBookAppointmentTapped(ClinicLocationMapping docProfileSRO);

    void onCallDoctorTapped(ClinicLocationMapping docProfileSRO);

    void onClinicSelected(ClinicLocationMapping clinicLocationMapping);
}
