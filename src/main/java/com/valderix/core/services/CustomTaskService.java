/*
 * Job factory for the android-job library: the city sync tag yields a new CitySyncJob, and any
 * other tag returns null, meaning no job is made for it.
 */
package com.valderix.core.services;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

public class CustomTaskService implements JobCreator {

    // a tag for our job
    static final String TAG_TASK_CITY_SYNC = "tag_task_city_sync";


    @Override
    public Job create(String tag) {
        switch (tag) {
            case TAG_TASK_CITY_SYNC:
                return new CitySyncJob();
            default:
                return null;
        }
    }
}
