/*
 * Builds CitySyncWorker through WorkManager's default factory and runs doWork directly on the test
 * thread. It then checks that the worker requested the city list from the server, which the class
 * starts once, and that the cities landed in the table DBAdapter reads.
 */
package com.valderix.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.valderix.AppRun;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.CityCodes;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class CitySyncWorkerTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void theCitySyncFillsTheCityTable() {
        // WorkManager's scheduler does not run work under Robolectric: the worker the app enqueues
        // (Valderix.onCreate, sign-in) is made by WorkManager's own factory and run as WorkManager would.
        Application app = RuntimeEnvironment.getApplication();
        // The parameters carry empty input data, no tags, run attempt 0 and a single-thread
        // executor. The remaining service arguments are left null.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.<String>emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(), null, null, null, null);
        // createWorkerWithDefaultFallback builds the class by name through reflection, so
        // CitySyncWorker needs a public constructor taking a Context and WorkerParameters.
        Worker worker = (Worker) WorkerFactory.getDefaultWorkerFactory()
                .createWorkerWithDefaultFallback(app, CitySyncWorker.class.getName(), params);

        // doWork runs synchronously here. Its result is compared by value with Result.success(),
        // which carries no output data.
        assertEquals(ListenableWorker.Result.success(), worker.doWork());
        // requestedPaths records the paths the server received, so this proves the worker fetched
        // the list rather than only reading rows already stored.
        assertTrue(ApiStandIn.requestedPaths().contains("v2/get/cities"));
        List<String> names = new ArrayList<>();
        // getCityData(false) reads the stored rows, and the check looks for one known name, not
        // for a count.
        for (CityCodes city : new DBAdapter(app).getCityData(false)) names.add(city.getName());
        assertTrue(names.toString(), names.contains("Delhi"));
    }
}
