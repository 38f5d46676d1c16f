/*
 * Job that, when run, starts CitySyncService: as a foreground service with a showNotification
 * extra on Android O and later, otherwise as a plain started service.
 */
package com.valderix.core.services;

import android.content.Intent;
import android.os.Build;

import com.evernote.android.job.Job;

class CitySyncJob extends Job {

    @Override
    protected Result onRunJob(Params params) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            Intent intent = new Intent(getContext(), CitySyncService.class);
            intent.putExtra("showNotification", true);
            getContext().startForegroundService(intent);
        } else
            getContext().startService(new Intent(getContext(), CitySyncService.class));

        // SUCCESS is returned as soon as the service is started; the job does not wait for the
        // sync to finish.
        return Result.SUCCESS;
    }
}
