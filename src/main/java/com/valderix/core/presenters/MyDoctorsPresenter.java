/*
 * Drives the my-doctors screen: it loads the user's doctors and specialities into one mixed list,
 * removes a doctor on request, and turns row clicks into navigation intents. Data arrives from
 * injected use cases through callbacks. Every view call runs only while view.isActive holds. start
 * triggers the first load. When a removal leaves no doctors, the saved count is cleared and a
 * home-screen refresh event is posted instead of removing the row.
 */
package com.valderix.core.presenters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.valderix.core.apiResponse.AddDoctorCodeResponse;
import com.valderix.core.contract.MyDoctors;
import com.valderix.core.data.response.myDoctor.AddDoctorModel;
import com.valderix.core.data.response.myDoctor.BaseMyDoctorModel;
import com.valderix.core.data.response.myDoctor.DoctorCardModel;
import com.valderix.core.data.response.myDoctor.HeadingModel;
import com.valderix.core.data.response.myDoctor.SpecialitiesModel;
import com.valderix.core.domain.AddDoctorCode;
import com.valderix.core.domain.GetMyDoctors;
import com.valderix.core.domain.RemoveMyDoctor;
import com.valderix.core.ui.activity.BookAppointmentActivity;
import com.valderix.core.ui.activity.DoctorProfileActivity;
import com.valderix.core.ui.activity.DoctorSearchActivity;
import com.valderix.core.ui.activity.HomeScreenActivity;
import com.valderix.core.ui.qna.PrivateConsultsActivity;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.PhxConstants;
import com.valderix.im4a.object.MinDoctorProfileSRO;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Map;

public class MyDoctorsPresenter extends BasePresenterImpl<MyDoctors.View> {

    /**
     * These are set by MyDoctorsPresenter_MembersInjector, not by the constructor. start and
     * removeDoctor dereference them, so injection must come first.
     */
    GetMyDoctors getMyDoctors;
    RemoveMyDoctor removeMyDoctor;
    AddDoctorCode addDoctorCode;

    public MyDoctorsPresenter(Context context) {
        super(context);
    }

    public void start() {
        getAllDoctors();
    }

    /**
     * Builds the list in a fixed order: an add-doctor entry first, then one card per doctor, then
     * a heading and one entry per speciality only if specialities exist. With 2 doctors and 3
     * specialities that is 1+2+1+3 = 7 items.
     */
    private void getAllDoctors() {
        // The doctors request sends no parameters.
        final ArrayMap<String, String> map = new ArrayMap<>();
        getMyDoctors.getDoctorsResponse(map, new GetMyDoctors.GetDoctorsCallBack() {
            @Override
            public void getDoctorsDataLoaded(AddDoctorCodeResponse addDoctorCodeResponse) {
                if (addDoctorCodeResponse != null) {
                    ArrayList<BaseMyDoctorModel> list = new ArrayList<>();
                    list.add(new AddDoctorModel());
                    if (addDoctorCodeResponse.doctors != null && !addDoctorCodeResponse.doctors.isEmpty()) {
                        for (AddDoctorCodeResponse.DoctorsBean doctorsBean : addDoctorCodeResponse.doctors) {
                            DoctorCardModel doctorCardModel = new DoctorCardModel();
                            doctorCardModel.doctorsBean = doctorsBean;
                            list.add(doctorCardModel);
                        }
                    }
                    if (addDoctorCodeResponse.specialities != null && !addDoctorCodeResponse.specialities.isEmpty()) {
                        list.add(new HeadingModel());
                        for (AddDoctorCodeResponse.SpecialitiesBean specialitiesBean : addDoctorCodeResponse.specialities) {
                            SpecialitiesModel specialitiesModel = new SpecialitiesModel();
                            specialitiesModel.specialitiesBean = specialitiesBean;
                            list.add(specialitiesModel);
                        }
                    }

                    // The list is built before this check, so an inactive view simply discards it.
                    if (view.isActive()) {
                        view.hideProgressBar();
                        view.addItems(list, true);
                    }
                }
            }

            @Override
            public void onDataNotAvailable() {

            }
        });
    }

    /**
     * A null or blank docId does nothing. Otherwise the id is sent under the username key, and a
     * progress dialog covers the request; the dialog is hidden again on both success and failure.
     */
    public void removeDoctor(String docId, int position) {
        if (!TextUtils.isEmpty(docId)) {
            final Map<String, String> map = new ArrayMap<>();
            map.put("username", docId);
            if (view.isActive()) {
                view.shouldShowProgressDialog(true);
            }
            removeMyDoctor.getRemoveDoctorResponse(map, new RemoveMyDoctor.RemoveDoctorCallBack() {
                @Override
                public void removeDoctorDataLoaded(AddDoctorCodeResponse addDoctorCodeResponse) {
                    if (view.isActive()) {
                        view.shouldShowProgressDialog(false);
                    }
                    // A null response only hides the dialog and leaves the list as it was.
                    if (addDoctorCodeResponse != null) {
                        // This holds when the response still lists at least one doctor. For
                        // example, removing one of three doctors leaves two, and only the row at
                        // position is dropped.
                        if (addDoctorCodeResponse.doctors != null && (addDoctorCodeResponse.doctors == null || !addDoctorCodeResponse.doctors.isEmpty())) {
                            if (view.isActive()) {
                                view.removeItem(position);
                            }
                        } else {
                            // No doctors left: reset the count and let the home screen refresh
                            AppPreferences.setMyDoctorCount(baseContext, 0);
                            EventBus.getDefault().post(new HomeScreenActivity.RefreshHomeScreen());
                        }
                    }
                }

                @Override
                public void onDataNotAvailable() {
                    if (view.isActive()) {
                        view.shouldShowProgressDialog(false);
                    }
                }
            });
        }
    }

    /**
     * Opens doctor search filtered by the speciality name, with the shouldSetSearchBarClickable
     * extra set to false.
     */
    public void onSpecialityClick(String speciality) {
        Intent intent = new Intent(baseContext, DoctorSearchActivity.class);
        intent.putExtra("shouldSetSearchBarClickable", false);
        intent.putExtra(PhxConstants.EXTRA_SPECIALITY_NAME, speciality);
        if (view.isActive()) {
            view.moveToNextScreen(intent, false);
        }
    }

    public void onBookAppointmentButtonClick(AddDoctorCodeResponse.DoctorsBean doctorsBean) {
        Intent intent = new Intent(baseContext, BookAppointmentActivity.class);
        intent.putExtra("extra_doc_user_name", doctorsBean.userName);
        if (view.isActive()) {
            view.moveToNextScreen(intent, false);
        }
    }

    /**
     * A null bean does nothing. Otherwise the bean's picture, first name, username and prefix are
     * copied into a MinDoctorProfileSRO, which goes to the profile screen as an extra along with
     * fixed source and question-type labels.
     */
    public void onDoctorInfoClick(AddDoctorCodeResponse.DoctorsBean doctorsBean) {
        if (doctorsBean != null) {
            MinDoctorProfileSRO minDoctorProfileSRO = new MinDoctorProfileSRO();
            minDoctorProfileSRO.setProfilePicPath(doctorsBean.picUrl);
            minDoctorProfileSRO.setDoctorName(doctorsBean.firstName);
            minDoctorProfileSRO.setUsername(doctorsBean.userName);
            minDoctorProfileSRO.setNamePrefix(doctorsBean.namePrefix);
            Intent intent = new Intent(baseContext, DoctorProfileActivity.class);
            intent.putExtra("userName", doctorsBean.firstName);
            intent.putExtra("extra_source_for_localytics", "RBSS");
            intent.putExtra("qSource", "HP > RBSS");
            intent.putExtra("extra_mindoc_sro_obj", minDoctorProfileSRO);
            intent.putExtra("extra_question_type", "Prime");
            if (view.isActive()) {
                view.moveToNextScreen(intent, false);
            }
        }
    }

    /**
     * Opens the private consults screen for the doctor's username; a null bean is ignored.
     */
    public void onViewDoctorConsultationClick(AddDoctorCodeResponse.DoctorsBean doctorsBean) {
        if (doctorsBean != null) {
            Intent intent = new Intent(baseContext, PrivateConsultsActivity.class);
            intent.putExtra("username", doctorsBean.userName);
            if (view.isActive()) {
                view.moveToNextScreen(intent, false);
            }
        }
    }
}
