/*
 * Loads a doctor's profile and that doctor's consultation packages with two parallel asynchronous
 * requests, then hands both results to one listener. initPresenter stores the doctor identifiers,
 * resets the shared counter and the two package lists, and starts both requests. Each callback,
 * whether it succeeds or fails, bumps the counter and calls sendData, which notifies the listener
 * once both requests have answered. The listener must be set through
 * setDoctorProfileActionListener before the second answer arrives, because sendData calls it
 * directly.
 */
package com.valderix.core.presenters;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.DoctorProfileResponse;
import com.valderix.core.apiResponse.HealthPackagesResponse;
import com.valderix.core.object.HealthPackage;
import com.valderix.core.utils.AnalyticsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DoctorProfilePresenter extends BasePresenterImpl {
    private DoctorProfileActionListener mDoctorProfileActionListener;
    /**
     * Holds the last profile body received. initPresenter does not clear it, so a round whose
     * profile request fails passes the value from an earlier round, or null on the first round.
     */
    private DoctorProfileResponse mDocProfileResponse;
    private String docUsername;
    private String uclmCode;
    /**
     * Filled by manageParsedResponse and replaced by a new list on each initPresenter call,
     * together with primeConsultationList.
     */
    private ArrayList<HealthPackage> instantConsultationList = new ArrayList<>();
    private ArrayList<HealthPackage> primeConsultationList = new ArrayList<>();
    /**
     * Both callbacks of both requests increment this, and sendData fires only at exactly 2. Each
     * initPresenter call resets it to 0.
     */
    private int noOfResponseCame = 0;
    /**
     * A null argument to initPresenter leaves this unchanged, so a value set by an earlier call is
     * kept.
     */
    private String corpCode = null;

    DoctorProfilePresenter(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void initPresenter(String uclmCode, String docUsername, String corpCode) {
        this.docUsername = docUsername;
        this.uclmCode = uclmCode;
        if (corpCode != null) {
            this.corpCode = corpCode;
        }
        // The counter is reset before the requests fire so that it only counts this round's
        // callbacks. The lists are replaced rather than cleared, so a list already handed to the
        // listener is not emptied.
        noOfResponseCame = 0;
        instantConsultationList = new ArrayList<>();
        primeConsultationList = new ArrayList<>();
        // Both requests are enqueued back to back and may finish in either order. sendData waits
        // for both.
        getDoctorAdditionalInfo();
        getDoctorConsultationPackages();
    }

    private void getDoctorAdditionalInfo() {
        Map<String, String> params = new ArrayMap<>();
        params.put("username", docUsername);
        // uclmCode is sent only when non-empty, while username is always put in the map.
        if (!TextUtils.isEmpty(uclmCode)) {
            params.put("uclmCode", uclmCode);
        }
        Valderix.getLoganConverterApiService().getDoctorProfileInfo(params).enqueue(new Callback<DoctorProfileResponse>() {
            @Override
            public void onResponse(Call<DoctorProfileResponse> call, Response<DoctorProfileResponse> response) {
                // Retrofit gives a null body for a non-2xx response. Only a parsed profile is
                // stored and reported to analytics, but the counter still advances.
                if (response.body() != null) {
                    mDocProfileResponse = response.body();
                    HashMap<String, String> eventAttributeMap = new HashMap<>();
                    // Without the profile sub-object, the screen event is still sent, with an
                    // empty attribute map.
                    if (mDocProfileResponse.getUserProfileSRO() != null) {
                        eventAttributeMap.put("speciality", mDocProfileResponse.getUserProfileSRO().getSpecialityName());
                    }
                    AnalyticsManager.setScreenData("PPV", eventAttributeMap);
                }
                noOfResponseCame++;
                sendData();
            }

            @Override
            public void onFailure(Call<DoctorProfileResponse> call, Throwable t) {
                // A failure counts as an answer so the listener still fires, with whatever profile
                // and lists the fields hold.
                noOfResponseCame++;
                sendData();
                t.printStackTrace();
            }
        });
    }

    private void getDoctorConsultationPackages() {
        Map<String, String> params = new ArrayMap<>();
        // Asks for the first page, from offset 0 with up to 10 results, and requests both SC and
        // IC package types through indexed keys.
        params.put("start", String.valueOf(0));
        params.put("maxResults", String.valueOf(10));
        params.put("username", docUsername);
        params.put("packageTypes[0]", "SC");
        params.put("packageTypes[1]", "IC");
        Valderix.getLoganConverterApiService().getHealthPackages(params).enqueue(new Callback<HealthPackagesResponse>() {
            @Override
            public void onResponse(Call<HealthPackagesResponse> call, Response<HealthPackagesResponse> response) {
                // Packages are parsed only when the HTTP call succeeded, a body is present and the
                // status code inside the body is 200. Otherwise the lists stay empty for this
                // round.
                if (response.isSuccessful() && response.body() != null && response.body().getStatus().getCode() == 200) {
                    manageParsedResponse(response.body().getHealthPackages());
                }
                noOfResponseCame++;
                sendData();
            }

            @Override
            public void onFailure(Call<HealthPackagesResponse> call, Throwable t) {
                noOfResponseCame++;
                sendData();
            }
        });
    }

    /**
     * SC and CP packages go to the prime list, IC packages to the instant list, and other types
     * are dropped. The lists are appended to; each initPresenter call starts new ones. An exception
     * stops the loop, but packages added before it stay.
     */
    private void manageParsedResponse(List<HealthPackage> healthPackages) {
        try {
            HealthPackage hp;
            if ((healthPackages != null) && (healthPackages.size() > 0)) {
                for (int i = 0; i < healthPackages.size(); i++) {
                    hp = healthPackages.get(i);
                    if (hp.getType().equalsIgnoreCase("SC") || hp.getType().equalsIgnoreCase("CP")) {
                        primeConsultationList.add(hp);
                    } else if (hp.getType().equalsIgnoreCase("IC")) {
                        instantConsultationList.add(hp);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void sendData() {
        // Retrofit calls exactly one of onResponse or onFailure per request. The two requests of
        // one round therefore bring the count to 2 once, after the later answer.
        if (2 == noOfResponseCame) {
            mDoctorProfileActionListener.onProfileResponseCame(mDocProfileResponse, instantConsultationList, primeConsultationList);
        }
    }

    public void setDoctorProfileActionListener(DoctorProfileActionListener mDoctorProfileActionListener) {
        this.mDoctorProfileActionListener = mDoctorProfileActionListener;
    }

    /**
     * Receives the stored profile, which may be null, and the presenter's own two list instances.
     */
    public interface DoctorProfileActionListener {
        void onProfileResponseCame(DoctorProfileResponse docProfileResponse, ArrayList<HealthPackage> instantConsultations, ArrayList<HealthPackage> primeConsultations);
    }

}
