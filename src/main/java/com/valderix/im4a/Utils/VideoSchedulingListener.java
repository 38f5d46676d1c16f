/*
 * Callback through which a reschedule request passes the target fragment type and its arguments in
 * a Bundle.
 */
package com.valderix.im4a.Utils;

import android.os.Bundle;

import com.valderix.im4a.patientqna.VideoSchedulerActivity;

public interface VideoSchedulingListener {
    public void onRescheduleAppointmentRequested(VideoSchedulerActivity.FragmentTypeEnum fragmentTypeEnum, Bundle bundle);
}
