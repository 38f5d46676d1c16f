/*
 * Sends a doctor code to the server through the injected AddDoctorCode use case. On success it
 * stores how many doctors came back and opens the home screen on its search tab. On failure it
 * shows a toast.
 */
package com.valderix.core.presenters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.widget.Toast;

import com.valderix.core.apiResponse.AddDoctorCodeResponse;
import com.valderix.core.domain.AddDoctorCode;
import com.valderix.core.ui.activity.HomeScreenActivity;
import com.valderix.core.utils.AppPreferences;

import java.util.Map;

public class AddDoctorCodePresenter extends BasePresenterImpl<BaseView> {

    AddDoctorCode addDoctorCode;

    public AddDoctorCodePresenter(Context context) {
        super(context);
    }

    public void addDoctorCode(String code) {
        // A null or empty code returns at once, with no request and no toast.
        if (!TextUtils.isEmpty(code)) {
            Map<String, String> param = new ArrayMap<>();
            param.put("code", code);

            addDoctorCode.getAddDoctorCodeResponse(param, new AddDoctorCode.AddDoctorCodeCallBack() {
                @Override
                public void addDoctorCodeDataLoaded(AddDoctorCodeResponse addDoctorCodeResponse) {
                    // The doctor is added: the home screen's search tab lists my doctors.
                    if (addDoctorCodeResponse.doctors != null) {
                        // The stored count is updated only when the response includes a doctors
                        // list. An empty list stores 0.
                        AppPreferences.setMyDoctorCount(baseContext, addDoctorCodeResponse.doctors.size());
                    }
                    if (view != null && view.isActive()) {
                        Intent home = new Intent(baseContext, HomeScreenActivity.class);
                        home.putExtra("extra_selected_tab_index", HomeScreenActivity.TAB_SEARCH);
                        // CLEAR_TOP returns to an existing home screen in the task by finishing
                        // the activities above it, instead of stacking a new copy.
                        home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        view.moveToNextScreen(home, true);
                    }
                }

                @Override
                public void onDataNotAvailable() {
                    // The toast is shown even when the view is inactive, because it only needs
                    // baseContext.
                    Toast.makeText(baseContext, "This doctor code could not be added. Please check it and try again.", Toast.LENGTH_LONG).show();
                }
            });
        }
    }
}
