package com.valderix.core.utils;

import com.evernote.android.job.JobRequest;

public class GcmNetworkManagerUtil {

    /**
     * @param tag       task tag
     * @param period    interval of job execution
     * @param flex      flex value for job execution
     */
    public static void schedulePeriodicTask(String tag, long period, long flex) {
        // Schedules a persisted periodic job under this tag. Flex is the window at the end of each
        // period in which the job may run.
        JobRequest.Builder builder = new JobRequest.Builder(tag);
        builder.setPeriodic(period,flex);
        builder.setPersisted(true); // keep the job scheduled across device reboots
        JobRequest jobRequest = builder.build();
        jobRequest.schedule();
    }
}
