/*
 * Drives the home screen's startup work and reports results to an OnHomeScreenActionListener.
 * initPresenter fetches the user's relatives into the local database, starts CitySyncService when
 * no cities are stored, shows update and rating dialogs after a one-second delay, loads keyword
 * categories, and parses the cached base config to request sponsored content. The cached config is
 * parsed at most once per presenter. initPresenter and the broadcast receiver registered in
 * onResume share the isAppBaseConfigResponseParsed flag, so whichever sees the JSON first does the
 * parse. The listener and the injected use cases must be in place before initPresenter, because
 * its callbacks and delayed task call them.
 */
package com.valderix.core.presenters;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.GetKeywordCategoriesResponse;
import com.valderix.core.apiResponse.NewAppBaseConfigResponse;
import com.valderix.core.apiResponse.PatientRelativeResponse;
import com.valderix.core.data.response.home.SwanConfiguration;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.domain.GetKeywordCategoryData;
import com.valderix.core.domain.GetSwanContent;
import com.valderix.core.object.SponsoredContent;
import com.valderix.core.object.SubAccountSRO;
import com.valderix.core.object.VersionUpdate;
import com.valderix.core.services.CitySyncService;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Database.RavenStorage;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.manager.ParsingManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends the raw BasePresenterImpl with no view type, so results reach the UI only through the
 * listener field.
 */
public class HomeScreenPresenter extends BasePresenterImpl {

    /**
     * Kept alongside baseContext from BasePresenterImpl. This class uses mContext for preferences,
     * the database and notification storage.
     */
    private Context mContext;
    /**
     * Every callback below calls it directly.
     */
    private OnHomeScreenActionListener mHomeScreenActionListener;
    private DBAdapter dbAdapter;
    /**
     * Latest parsed base config. It is written on a background thread and read in the main-thread
     * runnable posted right after.
     */
    private NewAppBaseConfigResponse data;
    /**
     * Set before parsing starts rather than after it succeeds, so a second trigger never starts a
     * parallel parse. A config that fails to parse is not retried by this presenter.
     */
    private boolean isAppBaseConfigResponseParsed = false;
    /**
     * Configurations from the last parse that had a non-empty list. hitSwanRequest tags every
     * returned item with the first entry's pageType.
     */
    private List<SwanConfiguration> swanConfigurationList;

    /**
     * Assigned after construction by HomeScreenPresenter_MembersInjector and used by
     * hitSwanRequest.
     */
    @Inject
    GetSwanContent getSwanContent;
    /**
     * Injected the same way as getSwanContent. initPresenter calls it, so injection must happen
     * first.
     */
    @Inject
    GetKeywordCategoryData getKeywordCategoryData;

    /**
     * Package-private, so instances come from HomeScreenPresenter_Factory. The DBAdapter is
     * created once here and is used both on the calling thread and on the background executor.
     */
    HomeScreenPresenter(Context context) {
        super(context);
        this.mContext = context;
        this.dbAdapter = new DBAdapter(mContext);
    }

    /**
     * Relatives are fetched only while the preference flag set by addDataIntoDatabase is false.
     * The cached config is parsed only if neither an earlier call nor the broadcast receiver has
     * parsed it.
     */
    public void initPresenter() {
        if (!AppPreferences.isUserRelativesFetched(mContext)) {
            getAllRelatives();
        }
        // If counting cities throws, the error is logged and the sync service is not started.
        try {
            if (dbAdapter.getCityCount() == 0)
                baseContext.startService(new Intent(baseContext, CitySyncService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Handler() binds to the calling thread's Looper, so initPresenter must run on a thread
        // that has one. The tasks below run 1000 ms later on that thread.
        new Handler().postDelayed(() -> {
            try {
                AnalyticsManager.triggerInAppMessage("Home Screen");
                AppPreferences.setIsEmergencyActionAllowed(mContext, true);

                // The dialog appears only when the preference reports an update and the database
                // also holds a VersionUpdate.
                if (AppPreferences.getIsNewupdateAvailable(mContext)) {
                    VersionUpdate versionUpdate = dbAdapter.getVersionUpdate();
                    if (versionUpdate != null) {
                        mHomeScreenActionListener.showVersionUpdateDialog(versionUpdate);
                    }
                }

                // Passes the current time. RavenStorage decides which notifications count as old.
                new RavenStorage(mContext).deleteOldNotification(System.currentTimeMillis());
                // Requested on every initPresenter. Whether a rating dialog actually appears is up
                // to the listener.
                mHomeScreenActionListener.showRateAppDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 1000);
        getKeywordCategoryData();


        // Handles a config that was already cached when this screen opened. If the config arrives
        // later, onReceiveApiData picks it up, as long as the receiver is registered.
        String response = AppPreferences.getAppBaseConfigResponseJSON(baseContext);
        if (!TextUtils.isEmpty(response) && !isAppBaseConfigResponseParsed) {
            isAppBaseConfigResponseParsed = true;
            parseAppBaseResponse(response);
        }
    }

    /**
     * Two preference gates apply: initPresenter's fetched flag, and then either not all relatives
     * added yet or an upgrade flag being set. The request map is empty. A network failure or a
     * non-200 status leaves the fetched flag unset, so the next initPresenter tries again.
     */
    private void getAllRelatives() {

        if (!AppPreferences.getIsAllRelativesAdded(mContext) || AppPreferences.getUpgradeCalled(mContext)) {

            ArrayMap<String, String> request = new ArrayMap<>();

            Valderix.getLoganConverterApiService().getPatientRelatives(request).enqueue(new Callback<PatientRelativeResponse>() {
                @Override
                public void onResponse(Call<PatientRelativeResponse> call, Response<PatientRelativeResponse> response) {
                    try {
                        if (response.isSuccessful()) {
                            final PatientRelativeResponse patientDetailsResponse = response.body();
                            // Both a 2xx HTTP response and a body status code of 200 are required.
                            // The database inserts are then handed to a background executor, which
                            // keeps them off the callback thread.
                            if (patientDetailsResponse.getStatus().getCode() == 200)
                                DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(() -> addDataIntoDatabase(patientDetailsResponse));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<PatientRelativeResponse> call, Throwable t) {

                }
            });
        }

    }


    /**
     * Runs on a background executor. Each dateOfBirth in yyyy-MM-dd form is rewritten as epoch
     * milliseconds in decimal, parsed in the device's default time zone. For example, "2000-01-01"
     * becomes the millisecond count of local midnight on that day. A value that does not parse is
     * logged and stored unchanged. Every relative is marked isRelative and added, and then the
     * fetched flag is set so later initPresenter calls skip the fetch.
     */
    private void addDataIntoDatabase(PatientRelativeResponse patientDetailsResponse) {
        for (SubAccountSRO subAccountSRO : patientDetailsResponse.patientRelatives) {

            if (!TextUtils.isEmpty(subAccountSRO.dateOfBirth)) {

                // A new formatter per relative, since SimpleDateFormat instances are not
                // thread-safe.
                @SuppressLint("SimpleDateFormat") DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Date date = null;

                try {
                    date = format.parse(subAccountSRO.dateOfBirth);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (date != null) {
                    subAccountSRO.dateOfBirth = String.valueOf(date.getTime());
                }
            }

            subAccountSRO.isRelative = true;

            dbAdapter.addSubAccountSRO(subAccountSRO);
        }

        AppPreferences.setUserRelativesFetched(mContext, true);

    }

    /**
     * Sends an empty parameter map. The listener is called only when both the response and its
     * category list are non-empty, and onDataNotAvailable is ignored.
     */
    private void getKeywordCategoryData() {
        HashMap<String, String> data = new HashMap<>();

        getKeywordCategoryData.getKeywordCategories(data, new GetKeywordCategoryData.KeywordCategoryCallBack() {
            @Override
            public void onKeywordCategoryDataLoaded(GetKeywordCategoriesResponse getKeywordCategories) {
                if (getKeywordCategories != null && getKeywordCategories.kwdCategorySROs.size() > 0) {
                    mHomeScreenActionListener.sendKeywordCategoryData(getKeywordCategories);
                }

            }

            @Override
            public void onDataNotAvailable() {

            }
        });
    }

    /**
     * Parsing runs on a background executor. The follow-up is posted to the main Looper, so
     * hitSwanRequest and the listener run on the main thread. A null parse ends here with no
     * callback.
     */
    private void parseAppBaseResponse(final String response) {
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(new Runnable() {
            @Override
            public void run() {
                data = ParsingManager.doParsing(NewAppBaseConfigResponse.class, response);
                if (data == null) {
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Sponsored content is requested only when the config has at least one
                        // swan configuration.
                        if (data.swanConfiguration != null && data.swanConfiguration.size() > 0) {
                            swanConfigurationList = data.swanConfiguration;
                            hitSwanRequest(swanConfigurationList);
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds indexed form fields per configuration. For two entries the map holds
     * spcDTO[0].posNums, spcDTO[0].posType, spcDTO[0].pageType and the same three for spcDTO[1].
     * The shared pageType key is overwritten on every pass, so it ends with the last entry's
     * value. source uses the first entry: a first pageType of P gives "MA-P".
     */
    private void hitSwanRequest(final List<SwanConfiguration> swanConfigurationList) {
        final List<SwanConfiguration> swanConfigurations = swanConfigurationList;
        Map<String, String> data = new ArrayMap<>();

        int i = 0;
        for (SwanConfiguration swanConfiguration : swanConfigurations) {
            data.put("spcDTO[" + i + "].posNums", swanConfiguration.posNums);
            data.put("spcDTO[" + i + "].posType", swanConfiguration.posType);
            data.put("spcDTO[" + i + "].pageType", swanConfiguration.pageType);
            data.put("pageType", swanConfiguration.pageType);
            i++;
        }

        if (swanConfigurations.size() > 0) {
            String pageType = swanConfigurations.get(0).pageType;
            data.put("source", "MA-" + pageType);
        }

        // Each returned item is tagged with the first configuration's pageType. When it carries
        // impression pixels and a context exists, its IMPR pixel fires before any display
        // decision.
        getSwanContent.getV3SwanContent(data, new GetSwanContent.GetSwanContentCallback() {
            @Override
            public void onDataFetched(List<SponsoredContent> sponsoredContentList) {
                for (SponsoredContent sponsoredContent : sponsoredContentList) {
                    sponsoredContent.pageType = swanConfigurationList.get(0).pageType;
                    if (baseContext != null) {
                        if (sponsoredContent.getExtPixels() != null && sponsoredContent.getExtPixels().getIMPR() != null && !sponsoredContent.getExtPixels().getIMPR().isEmpty()) {
                            Utils.hitPixelAPI(sponsoredContent.getExtPixels().getIMPR(), sponsoredContent, "IMPR", baseContext);
                        }
                    }

                    // "Default" and "APP-OPEN", compared without case, both go to the listener.
                    // Each matching item triggers its own call, so several matches mean several
                    // calls.
                    if ("Default".equalsIgnoreCase(sponsoredContent.getPosType()) || "APP-OPEN".equalsIgnoreCase(sponsoredContent.getPosType())) {
                        mHomeScreenActionListener.showAppOpenInventory(sponsoredContent);
                    }
                }
            }

            @Override
            public void onDataNotAvailable() {
            }
        });
    }

    /**
     * Listens for the local broadcast with action "13" only while resumed. onPause unregisters
     * this same receiver instance, so the two calls must stay paired.
     */
    @Override
    public void onResume() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(String.valueOf(13));
        LocalBroadcastManager.getInstance(baseContext).registerReceiver(onReceiveApiData, filter);
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(baseContext).unregisterReceiver(onReceiveApiData);
    }

    /**
     * LocalBroadcastManager delivers this on the main thread. It re-reads the cached JSON and
     * parses it only if nothing has parsed it yet, which covers a config cached after
     * initPresenter ran.
     */
    private BroadcastReceiver onReceiveApiData = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            if (action.equalsIgnoreCase(String.valueOf(13))) {
                String responseJson = AppPreferences.getAppBaseConfigResponseJSON(baseContext);
                if (responseJson != null && responseJson.length() > 0 && !isAppBaseConfigResponseParsed) {
                    isAppBaseConfigResponseParsed = true;
                    parseAppBaseResponse(responseJson);
                }
            }
        }

    };

    /**
     * Must be called before initPresenter.
     */
    public void setHomeScreenActionListener(OnHomeScreenActionListener homeScreenActionListener) {
        mHomeScreenActionListener = homeScreenActionListener;
    }

    /**
     * Implemented by the home screen UI. showAppOpenInventory may be called once per matching
     * sponsored item, and sendKeywordCategoryData is called only with a non-empty category list.
     */
    public interface OnHomeScreenActionListener {
        void sendKeywordCategoryData(GetKeywordCategoriesResponse response);

        void showVersionUpdateDialog(VersionUpdate versionUpdate);

        void showRateAppDialog();

        void showAppOpenInventory(SponsoredContent sponsoredContent);
    }
}
