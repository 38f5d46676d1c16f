/*
 * Shows one appointment and handles directions, cancellation and opening the doctor's profile.
 * start reads the identifiers and an optional AppointmentSRO from the bundle. If the SRO is
 * present, the screen is filled from it. If not, detail is fetched through the injected
 * AppointmentDetail and kept in appointmentDetailSRO. The click handlers prefer the fetched detail
 * and fall back to the bundle SRO. Cancelling uses the stored identifiers, picks the video or
 * regular endpoint by appointmentMode, and on server code "200" removes the local copy and reports
 * the appointmentId back to the view.
 */
package com.valderix.core.presenters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.collection.ArrayMap;

import com.valderix.core.Valderix;
import com.valderix.core.contract.AppointmentDetailContract;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.domain.AppointmentDetail;
import com.valderix.core.jsonparser.JsonParser;
import com.valderix.core.object.AppointmentDetailResponse;
import com.valderix.core.object.AppointmentSRO;
import com.valderix.core.object.doctorProfile.ClinicProfileSRO;
import com.valderix.core.ui.activity.DoctorProfileActivity;
import com.valderix.core.utils.Utils;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppointmentDetailPresenter extends BasePresenterImpl<AppointmentDetailContract.View> {
    /**
     * appointmentId, ggCode, appointmentType, appointmentCode and appointmentMode are the keys
     * sent when fetching and cancelling. They come from the bundle or from appointmentSRO.
     */
    private String appointmentId;
    private String ggCode;
    private String appointmentType;
    private String appointmentCode;
    private String appointmentMode;
    /**
     * Set only from the bundle. When it is non-null, start skips the server fetch.
     */
    private AppointmentSRO appointmentSRO;
    /**
     * Set only when server data arrives while the view is active. onDirectionsClicked and
     * showDoctorProfile prefer it over appointmentSRO.
     */
    private AppointmentDetailResponse.Data.AppointmentDetailSRO appointmentDetailSRO;

    AppointmentDetail appointmentDetail;

    /**
     * Package-private; it is built through AppointmentDetailPresenter_Factory, and
     * appointmentDetail is injected afterwards.
     */
    AppointmentDetailPresenter(Context context) {
        super(context);
    }

    /**
     * The bundle is read first, so the fetch can use its ids. When an SRO was passed, its values
     * overwrite the bundle's ids and the screen is filled locally.
     */
    public void start(Bundle bundle) {
        loadDataFromBundle(bundle);
        if (appointmentSRO == null) {
            syncDataFromServer();
        } else {
            appointmentType = appointmentSRO.getType();
            appointmentId = appointmentSRO.getAppointmentId();
            ggCode = appointmentSRO.getGgCode();
            appointmentCode = appointmentSRO.getRfAppointmentCode();
            appointmentMode = appointmentSRO.getAppointmentMode();
            loadDataIntoUi();
        }
    }

    private void loadDataFromBundle(Bundle bundle) {
        if (bundle != null) {
            appointmentId = bundle.getString("appointmentId");
            ggCode = bundle.getString("ggCode");
            appointmentType = bundle.getString("appointmentType");
            // containsKey keeps a value set earlier when a later bundle lacks the key. getString
            // alone would overwrite it with null.
            if(bundle.containsKey("appointmentCode")) {
                appointmentCode = bundle.getString("appointmentCode");
            }
            if(bundle.containsKey("appointmentMode")){
                appointmentMode = bundle.getString("appointmentMode");
            }
            appointmentSRO = bundle.getParcelable("appointmentSRO");
        }
    }

    /**
     * Any id missing from the bundle is sent as a null map value.
     */
    private void syncDataFromServer() {
        Map<String, String> params = new ArrayMap<>();
        params.put("appointmentId", appointmentId);
        params.put("ggCode", ggCode);
        params.put("appointmentType", appointmentType);

        // view is read without a null check, so setView must come before start.
        if (view.isActive()) {
            view.showProgressDialog();
        }

        appointmentDetail.getAppointmentDetail(params, new AppointmentDetail.AppointmentDetailCallback() {
            @Override
            public void onDataFetched(AppointmentDetailResponse.Data.AppointmentDetailSRO parsedModel) {
                // If the view is inactive when data arrives, the result is not stored and
                // appointmentDetailSRO stays null.
                if(view.isActive()) {
                    loadDataIntoUi(parsedModel);
                    view.hideProgressDialog();
                }
            }

            @Override
            public void onError() {
                if (view.isActive()) {
                    view.hideProgressDialog();
                }
            }
        });
    }

    /**
     * Builds the doctor label as prefix, space, name. For example "Dr." and "X" give "Dr. X", and
     * a missing prefix gives just "X". It also dereferences minProfileSRO and clinicProfileSRO
     * without null checks.
     */
    private void loadDataIntoUi(AppointmentDetailResponse.Data.AppointmentDetailSRO appointmentDetailSRO) {
        this.appointmentDetailSRO = appointmentDetailSRO;

        StringBuilder doctorNameBuilder = new StringBuilder("");
        if(!TextUtils.isEmpty(appointmentDetailSRO.minProfileSRO.getNamePrefix())) {
            doctorNameBuilder.append(appointmentDetailSRO.minProfileSRO.getNamePrefix());
            doctorNameBuilder.append(" ");
        }
        if(!TextUtils.isEmpty(appointmentDetailSRO.minProfileSRO.getDoctorName())) {
            doctorNameBuilder.append(appointmentDetailSRO.minProfileSRO.getDoctorName());
        }
        view.setDoctorDetail(doctorNameBuilder.toString());
        view.setPatientName(appointmentDetailSRO.patientName);
        view.setClinicName(appointmentDetailSRO.clinicProfileSRO.name);
        view.setClinicAddress(appointmentDetailSRO.clinicProfileSRO.getFormattedAddress());
        view.setAppointmentDateAndTime(DateUtils.formatDateRange(
                baseContext, appointmentDetailSRO.startTime, appointmentDetailSRO.endTime,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL));

        // The cancel button is hidden once the start time has passed. Otherwise it is left as it
        // was.
        if(appointmentDetailSRO.startTime<System.currentTimeMillis()) {
            view.showOrHideCancelButton(false);
        }

        ClinicProfileSRO cl = appointmentDetailSRO.clinicProfileSRO;
        // A location of exactly 0.0, 0.0 counts as no location and hides the directions button.
        if(cl.latitude==0.0 && cl.longitude==0.0) {
            view.showOrHideDirectionsButton(false);
        }
    }

    /**
     * Fills the screen from the bundle SRO. Besides the past-start rule, it hides cancel for
     * status CAN or CLD in any case. It hides directions if either coordinate string is null or
     * empty.
     */
    private void loadDataIntoUi() {
        if(view.isActive()) {
            StringBuilder doctorNameBuilder = new StringBuilder("");
            if(!TextUtils.isEmpty(appointmentSRO.getDoctorNamePrefix())) {
                doctorNameBuilder.append(appointmentSRO.getDoctorNamePrefix());
                doctorNameBuilder.append(" ");
            }
            if(!TextUtils.isEmpty(appointmentSRO.getDoctorName())) {
                doctorNameBuilder.append(appointmentSRO.getDoctorName());
            }
            view.setDoctorDetail(doctorNameBuilder.toString());
            view.setPatientName(appointmentSRO.getPatientName());
            view.setClinicName(appointmentSRO.getClName());
            view.setClinicAddress(appointmentSRO.getFormttedClinicAddress());
            view.setAppointmentDateAndTime(DateUtils.formatDateRange(
                    baseContext, appointmentSRO.getStart(), appointmentSRO.getEnd(),
                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL));

            if(appointmentSRO.getStart()<System.currentTimeMillis()) {
                view.showOrHideCancelButton(false);
            }
            if(!TextUtils.isEmpty(appointmentSRO.getStatus()) &&
                    (appointmentSRO.getStatus().equalsIgnoreCase("CAN") ||
                            appointmentSRO.getStatus().equalsIgnoreCase("CLD"))) {
                view.showOrHideCancelButton(false);
            }

            if(TextUtils.isEmpty(appointmentSRO.getClLat()) || TextUtils.isEmpty(appointmentSRO.getClLong())) {
                view.showOrHideDirectionsButton(false);
            }
        }
    }

    /**
     * If neither appointmentDetailSRO nor appointmentSRO is set, the click does nothing.
     */
    public void onDirectionsClicked() {
        if(appointmentDetailSRO != null && appointmentDetailSRO.clinicProfileSRO != null) {
            ClinicProfileSRO cl = appointmentDetailSRO.clinicProfileSRO;
            launchGoogleMaps(cl.latitude, cl.longitude, cl.name);
        } else if(appointmentSRO != null) {
            launchGoogleMaps(appointmentSRO.getClLat(), appointmentSRO.getClLong(), appointmentSRO.getClName());
        }
    }

    /**
     * Coordinates go into the URI exactly as the SRO strings hold them. For example "12.9", "77.6"
     * and "Clinic" give geo:0,0?q=12.9,77.6(Clinic), a query for that point labelled with the
     * clinic name.
     */
    private void launchGoogleMaps(String lat, String lng, String clName) {
        try {
            Uri geoLocation = Uri.parse("geo:0,0?q=" + lat + "," + lng + "(" + clName + ")");
            Intent intent = new Intent(Intent.ACTION_VIEW, geoLocation);
            if (view.isActive()) {
                view.moveToNextScreen(intent, false);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Same as the String overload, but the doubles are turned to text with Double.toString. For
     * example 12.9 gives "12.9".
     */
    private void launchGoogleMaps(double lat, double lng, String clName) {
        try {
            Uri geoLocation = Uri.parse("geo:0,0?q=" + Double.toString(lat) + "," + Double.toString(lng) + "(" + clName + ")");
            Intent intent = new Intent(Intent.ACTION_VIEW, geoLocation);
            if (view.isActive()) {
                view.moveToNextScreen(intent, false);
            }
        } catch (Exception e) {

        }

    }

    /**
     * Shows progress without checking that the view is active. The dialog is hidden in either call
     * outcome once the view is active.
     */
    public void onCancelClicked() {
        view.showProgressDialog();
        cancelAppointment();
    }

    private void cancelAppointment() {
        Call<String> call;
        Map<String, String> params = new ArrayMap<>();
        params.put("ggCode", ggCode);
        params.put("appointmentType", appointmentType);
        // The reason is always the fixed code "fu".
        params.put("cancellationReason", "fu");

        // Video appointments are cancelled by rfAppointmentCode on the video endpoint. All others
        // are cancelled by appointmentId.
        if(appointmentMode!=null && appointmentMode.equalsIgnoreCase("VID")) {
            params.put("rfAppointmentCode", appointmentCode);
            call = Valderix.getApiService().cancelVideoAppointment(params);
        } else {
            params.put("appointmentId", appointmentId);
            call = Valderix.getApiService().cancelAppointment(params);
        }

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (view.isActive()) {
                    view.hideProgressDialog();
                }
                // A non-2xx reply hides the dialog and does nothing else.
                if (response.isSuccessful()) {
                    parseJSONResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (view.isActive()) {
                    view.hideProgressDialog();
                }
            }
        });
    }

    /**
     * Any parsed reply shows its status message as a toast. Only code "200" removes the stored
     * appointment, passes the body to JsonParser.verifyResponse, and returns the appointmentId to
     * the view. Parse errors are swallowed.
     */
    private void parseJSONResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String responseMsg = jsonObject.getJSONObject("status").optString("message");
            Utils.showToast(baseContext, responseMsg);
            if (jsonObject.getJSONObject("status").optString("code").equals("200")) {
                new DBAdapter(baseContext).removeAppointmentSRO(appointmentId);
                new JsonParser().verifyResponse(response);
                Intent returnIntent = new Intent();
                returnIntent.putExtra("appointmentId", appointmentId);
                view.successfullyCancelled(returnIntent);
            }
        } catch (Exception e) {

        }
    }

    public void onDoctorDetailClicked() {
        showDoctorProfile();
    }

    /**
     * The username comes from the fetched profile, or else from the bundle SRO. With neither set,
     * no username extra is added.
     */
    private void showDoctorProfile() {
        Intent intent = new Intent(baseContext, DoctorProfileActivity.class);
        if(appointmentDetailSRO != null
                && appointmentDetailSRO.minProfileSRO != null) {
            intent.putExtra("userName", appointmentDetailSRO.minProfileSRO.getUsername());
        } else if(appointmentSRO!=null) {
            intent.putExtra("userName", appointmentSRO.getDoctorUsername());
        }
        intent.putExtra("extra_source_for_localytics", "Appointment Detail");
        // When only bundle data exists, the profile extra is null.
        intent.putExtra("extra_mindoc_sro_obj", appointmentDetailSRO != null ? appointmentDetailSRO.minProfileSRO : null);
        intent.putExtra("fromConsultScreen", false);
        intent.putExtra("from", "Appointment Detail");
        intent.putExtra("qSource", "MA-SRP");
        if(view != null) {
            view.moveToNextScreen(intent,false);
        }
    }
}
